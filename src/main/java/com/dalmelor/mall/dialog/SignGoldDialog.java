/*
 * Shows a sign-in reward popup from dialog_sign_gold with a close image and a tv_two action. Its
 * listeners are attached in initView, and initEvent is empty. The close image dismisses; tv_two
 * calls onContinueClick without dismissing, leaving closing to the listener.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class SignGoldDialog extends Dialog {

    private TextView tv_two;
    private String bean;

    public OnClickBottomListener onClickBottomListener;

    public SignGoldDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_gold); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        // The view with id tv_buy is cast to ImageView, so the layout must declare it as an
        // ImageView or onCreate throws a ClassCastException.
        ImageView iv_close = findViewById(R.id.tv_buy);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_two = findViewById(R.id.tv_two);
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick();
                }
            }
        });
    }

    /**
     * Chainable; the listener is read at click time, so it can be set after show.
     */
    public SignGoldDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
