/*
 * Menu of account-recovery options in the login flow. Each button moves the shared navigator to
 * another view obtained from the HuoLoginActivity host, and the constructors require that activity
 * as context. Going back simply pops the navigator's stack.
 */
package com.game.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.game.sdk.ui.HuoLoginActivity;
import com.game.sdk.util.ResIdUtil;

public class HuoForgetView extends HuoBaseView implements OnClickListener {
    private HuoLoginActivity activity;
    private LoginNavigator navigator;
    private View backButton;
    private View findAccountButton;
    private View findPwdButton;
    private View customerServiceButton;

    public HuoForgetView(Context context) {
        super(context);
        initViews();
    }

    public HuoForgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HuoForgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HuoForgetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * All four buttons share this view as their listener, and onClick tells them apart by
     * comparing ids.
     */
    private void initViews() {
        activity = (HuoLoginActivity) getContext();
        navigator = activity.getNavigator();
        LayoutInflater.from(getContext()).inflate(ResIdUtil.getIdentifier(getContext(), "layout", "huo_sdk_include_user_forget"), this);
        backButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.back"));
        findAccountButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.find_account"));
        findPwdButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.find_pwd"));
        customerServiceButton = findViewById(ResIdUtil.getIdByRName(activity, "R.id.customer_service"));
        backButton.setOnClickListener(this);
        findAccountButton.setOnClickListener(this);
        findPwdButton.setOnClickListener(this);
        customerServiceButton.setOnClickListener(this);
    }

    /**
     * Find-account and customer-service push their views and leave this menu on the stack, so back
     * returns here. Find-password instead removes this menu from the stack after showing its view,
     * so back from there does not land on this menu.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            navigator.goBack();
        } else if (v.getId() == findAccountButton.getId()) {
            navigator.showView(activity.getFindAccountView());
        } else if (v.getId() == findPwdButton.getId()) {
            navigator.showView(activity.getFindPwdView());
            navigator.removeFromBackStack(this);
        } else if (v.getId() == customerServiceButton.getId()) {
            navigator.showView(activity.getCustomerServiceView());
        }
    }
}
