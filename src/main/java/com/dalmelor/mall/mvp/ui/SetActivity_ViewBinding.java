/*
 * Binds SetActivity's five view fields from the activity_set layout and clears them on unbind. The
 * target field holds the activity between the constructor and unbind, and guards against a second
 * unbind.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * ButterKnife binding for SetActivity. findRequiredViewAsType throws if a view id is missing from
 * activity_set or has a different type.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * The decor view is the search root, so this only works once the activity's content is inflated.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every annotated field in declaration order before returning.
   */
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.rl_pay_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pay_pwd, "field 'rl_pay_pwd'", RelativeLayout.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the old views.
    target.ll_back = null;
    target.tv_nick_name = null;
    target.tv_phone = null;
    target.rl_pay_pwd = null;
    target.tv_logout = null;
  }
}
