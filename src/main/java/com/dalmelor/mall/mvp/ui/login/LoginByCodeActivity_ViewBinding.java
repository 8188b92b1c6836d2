/*
 * Fills LoginByCodeActivity's 15 view fields from its view tree and sets them back to null in
 * unbind. No click listeners are set here, so every click on these views must be wired up in
 * LoginByCodeActivity. Each lookup throws when its id is missing or the view is not of the stated
 * class.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * Binds the 15 view fields of LoginByCodeActivity by layout id; unbind nulls them again.
 */
public class LoginByCodeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between binding and unbind.
     */
    private LoginByCodeActivity target;

    public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source must contain all 15 ids. Lookups run in order, and the first one that fails throws,
     * leaving the earlier fields set and the later ones untouched.
     */
    public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target, View source) {
        this.target = target;

        // ll_back, img_choose, ll_choose, tv_privacy_policy and tv_privacy_agreement share ids
        // with other layouts in this package. Each lookup only searches within source, so the ids
        // can repeat across screens.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.login_by_wx = Utils.findRequiredViewAsType(source, R.id.login_by_wx, "field 'login_by_wx'", ImageView.class);
        target.img_choose = Utils.findRequiredViewAsType(source, R.id.img_choose, "field 'img_choose'", ImageView.class);
        target.tv_login_by_psd = Utils.findRequiredViewAsType(source, R.id.tv_login_by_psd, "field 'tv_login_by_psd'", TextView.class);
        target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
        // phone_num_sms_login and phone_num_sms_code are both EditTexts; their roles come from
        // LoginByCodeActivity, not from this binding.
        target.phone_num_sms_login = Utils.findRequiredViewAsType(source, R.id.phone_num_sms_login, "field 'phone_num_sms_login'", EditText.class);
        target.phone_num_sms_code = Utils.findRequiredViewAsType(source, R.id.phone_num_sms_code, "field 'phone_num_sms_code'", EditText.class);
        target.iv_clear_text = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'iv_clear_text'", ImageView.class);
        target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
        // btn_send_sms is a Button, while get_code is a TextView. Each class must match its
        // element in the layout.
        target.btn_send_sms = Utils.findRequiredViewAsType(source, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
        target.tv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        target.tv_privacy_agreement = Utils.findRequiredViewAsType(source, R.id.tv_privacy_agreement, "field 'tv_privacy_agreement'", TextView.class);
        target.login_by_dy = Utils.findRequiredViewAsType(source, R.id.login_by_dy, "field 'login_by_dy'", ImageView.class);
        // ed_code_image (an EditText) and img_code (an ImageView) are bound like the rest, with no
        // behavior attached here.
        target.ed_code_image = Utils.findRequiredViewAsType(source, R.id.ed_code_image, "field 'ed_code_image'", EditText.class);
        target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginByCodeActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binding's reference first makes any later unbind call throw instead of
        // writing to the activity again.
        this.target = null;

        // Only fields are cleared here, because this binding set no listeners.
        target.ll_back = null;
        target.login_by_wx = null;
        target.img_choose = null;
        target.tv_login_by_psd = null;
        target.ll_choose = null;
        target.phone_num_sms_login = null;
        target.phone_num_sms_code = null;
        target.iv_clear_text = null;
        target.get_code = null;
        target.btn_send_sms = null;
        target.tv_privacy_policy = null;
        target.tv_privacy_agreement = null;
        target.login_by_dy = null;
        target.ed_code_image = null;
        target.img_code = null;
    }
}
