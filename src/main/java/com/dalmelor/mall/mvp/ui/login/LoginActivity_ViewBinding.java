/*
 * Fills LoginActivity's 12 view fields from its view tree and routes clicks on seven of them to
 * LoginActivity.onViewClicked. Each clickable view is kept in its own field, so unbind can remove
 * the listener it set. Plain fields use findRequiredViewAsType. Clickable ones use
 * findRequiredView followed by castView, so a missing id and a wrong type fail with separate
 * messages. phone_number_edit, password_edit, login_btn, ll_choose and img_choose get no click
 * routing here. onViewClicked receives the clicked view and must tell the seven views apart
 * itself.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * Binds the 12 view fields of LoginActivity by layout id and routes the clicks of
 * btn_verify_code_login, forget_password_btn, iv_clear_num, iv_clear_psw, login_btn_wx,
 * tv_privacy_agreement, tv_privacy_policy to onViewClicked; unbind nulls them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These hold the same views as the matching target fields, but the binding owns them, so
     * unbind can still reach them after the target fields are nulled.
     */
    private View viewBtnVerifyCodeLogin;
    private View viewForgetPasswordBtn;
    private View viewTvPrivacyPolicy;
    private View viewIvClearNum;
    private View viewIvClearPsw;
    private View viewLoginBtnWx;
    private View viewTvPrivacyAgreement;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // view is reused for each clickable lookup, so each one is saved to its own field before
        // the next lookup overwrites it.
        View view;
        target.phone_number_edit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'phone_number_edit'", EditText.class);
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
        // login_btn is bound as a field only, with no click routing, so its clicks must be wired
        // up in LoginActivity itself.
        target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", Button.class);
        // The description names both the field and onViewClicked, so the error for a missing id
        // says which method binding also failed.
        view = Utils.findRequiredView(source, R.id.btn_verify_code_login, "field 'btn_verify_code_login' and method 'onViewClicked'");
        target.btn_verify_code_login = Utils.castView(view, R.id.btn_verify_code_login, "field 'btn_verify_code_login'", Button.class);
        viewBtnVerifyCodeLogin = view;
        // DebouncingOnClickListener comes from ButterKnife and filters rapid repeat clicks before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password_btn, "field 'forget_password_btn' and method 'onViewClicked'");
        target.forget_password_btn = Utils.castView(view, R.id.forget_password_btn, "field 'forget_password_btn'", Button.class);
        viewForgetPasswordBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_privacy_policy and tv_privacy_agreement are both routed to onViewClicked, so that
        // method must check the view id to choose the page to show.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
        target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_num, "field 'iv_clear_num' and method 'onViewClicked'");
        target.iv_clear_num = Utils.castView(view, R.id.iv_clear_num, "field 'iv_clear_num'", ImageView.class);
        viewIvClearNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_choose and img_choose are bound without click handlers here, so any tap handling on
        // them is set up in LoginActivity.
        target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_psw, "field 'iv_clear_psw' and method 'onViewClicked'");
        target.iv_clear_psw = Utils.castView(view, R.id.iv_clear_psw, "field 'iv_clear_psw'", ImageView.class);
        viewIvClearPsw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // login_btn_wx is an ImageView, not a Button. Changing its type in the layout means
        // changing the class passed to castView as well.
        view = Utils.findRequiredView(source, R.id.login_btn_wx, "field 'login_btn_wx' and method 'onViewClicked'");
        target.login_btn_wx = Utils.castView(view, R.id.login_btn_wx, "field 'login_btn_wx'", ImageView.class);
        viewLoginBtnWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement' and method 'onViewClicked'");
        target.tv_privacy_agreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        viewTvPrivacyAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.img_choose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'img_choose'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the twelve activity fields, including those that also have a stored view below.
        target.phone_number_edit = null;
        target.password_edit = null;
        target.login_btn = null;
        target.btn_verify_code_login = null;
        target.forget_password_btn = null;
        target.tv_privacy_policy = null;
        target.iv_clear_num = null;
        target.ll_choose = null;
        target.iv_clear_psw = null;
        target.login_btn_wx = null;
        target.tv_privacy_agreement = null;
        target.img_choose = null;

        // Removing each listener drops the anonymous listener, and with it the captured reference
        // to the activity. Each stored view must be non-null at this point, which holds because
        // the constructor sets all seven or throws.
        viewBtnVerifyCodeLogin.setOnClickListener(null);
        viewBtnVerifyCodeLogin = null;
        viewForgetPasswordBtn.setOnClickListener(null);
        viewForgetPasswordBtn = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        viewTvPrivacyPolicy = null;
        viewIvClearNum.setOnClickListener(null);
        viewIvClearNum = null;
        viewIvClearPsw.setOnClickListener(null);
        viewIvClearPsw = null;
        viewLoginBtnWx.setOnClickListener(null);
        viewLoginBtnWx = null;
        viewTvPrivacyAgreement.setOnClickListener(null);
        viewTvPrivacyAgreement = null;
    }
}
