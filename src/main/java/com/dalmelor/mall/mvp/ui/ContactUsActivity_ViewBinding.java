/*
 * Looks up the five views of ContactUsActivity under a root view, stores each in the activity's
 * field of the same name, and clears all five on unbind. The one-argument constructor roots the
 * lookup at the window's decor view, so the content view must be set before it runs.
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
 * ButterKnife binding for ContactUsActivity. findRequiredViewAsType throws if a view id is missing
 * from activity_contact_us or has a different type.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which makes a second unbind call throw.
   */
  private ContactUsActivity target;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_options = Utils.findRequiredViewAsType(source, R.id.ed_options, "field 'ed_options'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding lets go of the activity; the fields below are then nulled
    // through the local copy.
    this.target = null;

    target.ll_back = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.ed_options = null;
    target.tv_send = null;
  }
}
