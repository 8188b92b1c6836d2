/*
 * Feedback form with name, phone and message fields and a send button. A send tap only calls the
 * presenter, which pulls the three values back through getName, getPhone and getOptions. On
 * success the screen shows a toast and closes; on failure it stays open with the returned message
 * and the typed input intact.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.ContactUsContract;
import com.dalmelor.mall.mvp.presenter.ContactUsPresenter;
import com.dalmelor.mall.utils.ButtonUtils;

/**
 * 联系我们: 填写姓名、电话和意见后提交反馈, 空字段由 ContactUsPresenter 提示并拦下.
 */
public class ContactUsActivity extends BaseMvpActivity<ContactUsPresenter> implements ContactUsContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_options)
    EditText ed_options;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @Override
    protected ContactUsPresenter createPresenter() {
        return new ContactUsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    /**
     * Nothing to load; the form starts empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, which also keeps one send tap from submitting twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send:
                //空字段的提示在 presenter 里
                mPresenter.sendOptions();
                break;
        }
    }

    @Override
    public String getPhone() {
        return getXString(ed_phone);
    }

    @Override
    public String getName() {
        return getXString(ed_name);
    }

    @Override
    public String getOptions() {
        return getXString(ed_options);
    }

    @Override
    public void sendOptionsSuccess(String msg) {
        // Falls back to a fixed success text when the returned message is null or empty.
        showToast(TextUtils.isEmpty(msg) ? "提交成功" : msg);
        finish();
    }

    @Override
    public void sendOptionsFail(String msg, int code) {
        // The code argument is not used; only the message is shown, and the form keeps its input
        // for another try.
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
