/*
 * Collects an invite code and hands it to InviteCodePresenter. A click on login_btn calls
 * mPresenter.sendIvviteCode, and the presenter reads the typed code back through getInviteCode. It
 * reports the result through getSuccess or getFail. On success the user moves to MainActivity and
 * this screen closes; on failure only a toast is shown.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.InviteCodeContract;
import com.dalmelor.mall.mvp.presenter.InviteCodePresenter;
import com.dalmelor.mall.mvp.ui.MainActivity;

public class InviteCodeActivity extends BaseMvpActivity<InviteCodePresenter> implements InviteCodeContract.View {


    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.password_edit)
    AutoCompleteTextView password_edit;
    @BindView(R.id.login_btn)
    Button login_btn;


    @Override
    protected InviteCodePresenter createPresenter() {
        return new InviteCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initActionBar();
        // The listener sends no text; the presenter pulls it through getInviteCode.
        login_btn.setOnClickListener(v -> mPresenter.sendIvviteCode());

        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit. Empty text sets the inactive background and disables
                // the button. Any other text sets the commit background and enables it, even a
                // single space, since TextUtils.isEmpty only checks length. Clearing the field
                // disables submission again.
                if (TextUtils.isEmpty(s)){
                    login_btn.setBackground(getResources().getDrawable(R.drawable.invitation_btn_bg));
                    login_btn.setClickable(false);
                    login_btn.setEnabled(false);
                }else {
                    login_btn.setBackground(getResources().getDrawable(R.drawable.invitation_bg_commit));
                    login_btn.setClickable(true);
                    login_btn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }


    private void initActionBar() {
        // The status-bar spacer is set to fully transparent, and the back arrow only finishes this
        // screen.
        findViewById(R.id.mergerStatus).setBackgroundColor(Color.parseColor("#00000000"));
        ImageView leftView = findViewById(R.id.iv_title_left);
        tv_title_center.setText(getResources().getString(R.string.invite_code));
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public String getInviteCode() {
        return getXString(password_edit);
    }

    @Override
    public void getSuccess(String result) {
        // Finishing after MainActivity starts takes this screen off the back stack, so pressing
        // back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void getFail(String msg) {
        // A failure leaves the typed code in place, so the user can edit it and submit again.
        showToast(msg);
    }

    /**
     * The loading hooks do nothing, so no progress indicator appears while the request runs.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg, boolean show) {

    }

    @Override
    public void showLogoutView() {

    }

}
