package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * ButterKnife binding for WelcomeOneActivity. findRequiredViewAsType throws if a view id is
 * missing from activity_welcome_one or has a different type.
 */
public class WelcomeOneActivity_ViewBinding implements Unbinder {
  private WelcomeOneActivity target;

  public WelcomeOneActivity_ViewBinding(WelcomeOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeOneActivity_ViewBinding(WelcomeOneActivity target, View source) {
    this.target = target;

    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start = null;
  }
}
