/*
 * Finds the seven views of BindZfbActivity under a root view, casts each to its field's type and
 * assigns it, then sets the same seven fields to null on unbind. The one-argument constructor
 * takes the window's decor view as its root, so the content view must be set first. Every field
 * name here must match a @BindView field on the activity, and the ids must all exist in one
 * layout.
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
 * ButterKnife binding for BindZfbActivity. findRequiredViewAsType throws if a view id is missing
 * from activity_bind_zfb or has a different type.
 */
public class BindZfbActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a second unbind sees the null and throws.
   */
  private BindZfbActivity target;

  public BindZfbActivity_ViewBinding(BindZfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindZfbActivity_ViewBinding(BindZfbActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ed_account = Utils.findRequiredViewAsType(source, R.id.ed_account, "field 'ed_account'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    target.get_code = Utils.findRequiredViewAsType(source, R.id.get_code, "field 'get_code'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    BindZfbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its link to the activity even though it
    // keeps working through the local copy.
    this.target = null;

    target.ll_back = null;
    target.tv_phone = null;
    target.ed_account = null;
    target.ed_name = null;
    target.ed_code = null;
    target.get_code = null;
    target.tv_sure = null;
  }
}
