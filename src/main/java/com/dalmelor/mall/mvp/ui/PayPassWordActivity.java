/*
 * Changes the payment password from three fields: the old password, the new one and the new one
 * again. The confirm button checks the fields locally and only then calls
 * UpdatePayPresenter.getUpdatePayPwd, whose answer arrives in getUpdatePaySuccess or
 * getUpdatePayFail. getOld, getNew and getNewAgain expose the field texts through the view
 * contract. The forgot link replaces this screen with SetPayPassWordActivity.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.UpdatePayContract;
import com.dalmelor.mall.mvp.presenter.UpdatePayPresenter;
import com.dalmelor.mall.utils.ButtonUtils;

/**
 * 修改支付密码(已设置过支付密码时进入): 输入原密码和两次新密码后提交;
 * 忘记密码时转到 SetPayPassWordActivity 用短信验证码重设.
 */
public class PayPassWordActivity extends BaseMvpActivity<UpdatePayPresenter> implements UpdatePayContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ed_old_pwd)
    EditText ed_old_pwd;
    @BindView(R.id.ed_new_pwd)
    EditText ed_new_pwd;
    @BindView(R.id.ed_new_pwd_again)
    EditText ed_new_pwd_again;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    private String phone;

    @Override
    protected UpdatePayPresenter createPresenter() {
        return new UpdatePayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pass_word;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // May be null when the caller sent no phone extra; it is only forwarded to the reset
        // screen.
        phone = getIntent().getStringExtra("phone");
        ll_back.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Drops taps that ButtonUtils counts as a fast repeat, so the update request is not sent
        // twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                //重设支付密码, type 非空时显示"新密码"文案
                Intent intent = new Intent(this, SetPayPassWordActivity.class);
                // The phone extra is added only when present, so the reset screen gets no phone
                // key rather than an empty one.
                if (!TextUtils.isEmpty(phone)) {
                    intent.putExtra("phone", phone);
                }
                intent.putExtra("type", "1");
                startActivity(intent);
                // Because this screen finishes here, returning from the reset screen skips it.
                finish();
                break;
            case R.id.tv_sure:
                // Checks run in order and stop at the first failure: an empty old password, then
                // either new field empty, then a mismatch. For example, a new password of "1234"
                // with "1243" typed again shows the mismatch toast and sends nothing.
                if (TextUtils.isEmpty(getOld())) {
                    showToast("请输入原支付密码");
                } else if (TextUtils.isEmpty(getNew()) || TextUtils.isEmpty(getNewAgain())) {
                    showToast("请输入新支付密码");
                } else if (!getNew().equals(getNewAgain())) {
                    showToast("支付密码不一致");
                } else {
                    mPresenter.getUpdatePayPwd();
                }
                break;
        }
    }

    @Override
    public String getOld() {
        return getXString(ed_old_pwd);
    }

    @Override
    public String getNew() {
        return getXString(ed_new_pwd);
    }

    @Override
    public String getNewAgain() {
        return getXString(ed_new_pwd_again);
    }

    @Override
    public void getUpdatePaySuccess(String msg) {
        // The server message is ignored; a fixed text is shown and the screen closes.
        showToast("修改支付密码成功");
        finish();
    }

    @Override
    public void getUpdatePayFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }
}
