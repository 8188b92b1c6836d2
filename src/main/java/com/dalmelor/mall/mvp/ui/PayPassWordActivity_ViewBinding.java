/*
 * Binds PayPassWordActivity's back row, three EditTexts, forgot text and confirm text by id, and
 * clears them on unbind.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * ButterKnife binding for PayPassWordActivity. findRequiredViewAsType throws if a view id is
 * missing from activity_pay_pass_word or has a different type.
 */
public class PayPassWordActivity_ViewBinding implements Unbinder {
  private PayPassWordActivity target;

  public PayPassWordActivity_ViewBinding(PayPassWordActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayPassWordActivity_ViewBinding(PayPassWordActivity target, View source) {
    // Held only so that unbind can find the activity; unbind sets it back to null.
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ed_old_pwd = Utils.findRequiredViewAsType(source, R.id.ed_old_pwd, "field 'ed_old_pwd'", EditText.class);
    target.ed_new_pwd = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd, "field 'ed_new_pwd'", EditText.class);
    target.ed_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.ed_new_pwd_again, "field 'ed_new_pwd_again'", EditText.class);
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPassWordActivity target = this.target;
    // Because target is cleared below, calling unbind a second time throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, six in all, so the activity drops its references to
    // the views.
    target.ll_back = null;
    target.ed_old_pwd = null;
    target.ed_new_pwd = null;
    target.ed_new_pwd_again = null;
    target.tv_forget_pwd = null;
    target.tv_sure = null;
  }
}
