/*
 * Binds the pay-password screen's ten view fields by id and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor fills every field, and the quoted field name appears in the error if a
 * required view is missing or has the wrong type.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class SetPayPassWordActivity_ViewBinding implements Unbinder {
  private SetPayPassWordActivity target;

  public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target) {
    // Delegates to the two-argument constructor, so both paths bind the same ten fields.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassWordActivity_ViewBinding(SetPayPassWordActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.phone_pay = Utils.findRequiredViewAsType(source, R.id.phone_pay, "field 'phone_pay'", TextView.class);
    target.ed_code_pay = Utils.findRequiredViewAsType(source, R.id.ed_code_pay, "field 'ed_code_pay'", EditText.class);
    target.ed_pwd_pay = Utils.findRequiredViewAsType(source, R.id.ed_pwd_pay, "field 'ed_pwd_pay'", EditText.class);
    target.ed_pwd_again_pay = Utils.findRequiredViewAsType(source, R.id.ed_pwd_again_pay, "field 'ed_pwd_again_pay'", EditText.class);
    target.tv_sure_pay = Utils.findRequiredViewAsType(source, R.id.tv_sure_pay, "field 'tv_sure_pay'", TextView.class);
    target.set_pwd_show_pay = Utils.findRequiredViewAsType(source, R.id.set_pwd_show_pay, "field 'set_pwd_show_pay'", TextView.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
    target.tv_pay_one = Utils.findRequiredViewAsType(source, R.id.tv_pay_one, "field 'tv_pay_one'", TextView.class);
    target.tv_pay_two = Utils.findRequiredViewAsType(source, R.id.tv_pay_two, "field 'tv_pay_two'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPassWordActivity target = this.target;
    // A second unbind throws, because the first call clears target. Target is nulled before the
    // fields, so no binding keeps pointing at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.phone_pay = null;
    target.ed_code_pay = null;
    target.ed_pwd_pay = null;
    target.ed_pwd_again_pay = null;
    target.tv_sure_pay = null;
    target.set_pwd_show_pay = null;
    target.get_code = null;
    target.tv_pay_one = null;
    target.tv_pay_two = null;
  }
}
