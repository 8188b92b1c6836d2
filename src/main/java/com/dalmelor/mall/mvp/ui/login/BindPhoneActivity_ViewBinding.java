/*
 * Binds the seven views of BindPhoneActivity into its fields by id, and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so the lookup covers
 * the whole layout. Each lookup casts to the field's type and fails with the quoted field name
 * when the id is missing. unbind drops the target before nulling the fields, so a second call
 * throws instead of running twice.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
    target.phone_num_sms_code = Utils.findRequiredViewAsType(source, R.id.phone_num_sms_code, "field 'phone_num_sms_code'", EditText.class);
    target.phone_num_sms_code_image = Utils.findRequiredViewAsType(source, R.id.phone_num_sms_code_image, "field 'phone_num_sms_code_image'", EditText.class);
    target.img_code = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'img_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the countdown's null checks on get_code rely on to see that the
    // views are gone.
    target.et_name = null;
    target.tv_send = null;
    target.tv_title_center = null;
    target.get_code = null;
    target.phone_num_sms_code = null;
    target.phone_num_sms_code_image = null;
    target.img_code = null;
  }
}
