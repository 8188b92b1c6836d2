/*
 * Lets the user enter an invite code and submit it through the presenter. The update tap checks
 * that the text is non-empty, copies it into user_invite, shows a progress dialog and calls
 * getInvite; getInviteCode hands the stored code back. On success a toast is shown,
 * EventUpdateInfo(true) is posted on EventBus for subscribers, and the screen closes; on failure
 * the server message is shown and the screen stays open.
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
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.InviteContract;
import com.dalmelor.mall.mvp.presenter.InvitePresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;

public class InviteActivity extends BaseMvpActivity<InvitePresenter> implements InviteContract.View, View.OnClickListener {

    @BindView(R.id.et_invite)
    EditText et_invite;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_update)
    TextView tv_update;
    /**
     * Code as it stood at submit time; null before the first submit, and set before getInvite so
     * getInviteCode returns it.
     */
    private String user_invite;

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back.setOnClickListener(this);
        tv_update.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_update:
                // Only empty text is rejected; a code of spaces passes TextUtils.isEmpty and is
                // sent.
                if(TextUtils.isEmpty(et_invite.getText().toString())) {
                    showToast(getResources().getString(R.string.invite_code_edit));
                    return;
                }
                user_invite = et_invite.getText().toString();
                DialogUtil.showDefaulteMessageProgressDialog(this);
                mPresenter.getInvite();
                break;
        }
    }

    @Override
    public void getInviteSuccess(String msg) {
        showToast("修改成功");
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // The event is posted before finish, while the screen is still open.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
        finish();
    }

    @Override
    public void getInviteFail(String msg) {
        showToast(msg);
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }
    @Override
    public void showLoading(String title, boolean isScroll) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getInviteCode() {
        return user_invite;
    }

    @Override
    public void showLogoutView() {

    }
}
