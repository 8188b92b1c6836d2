/*
 * ButterKnife binder for RegistersActivity: it looks up the title, back and next views by id and
 * stores them in the activity. unbind clears them and can succeed only once.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class RegistersActivity_ViewBinding implements Unbinder {
  private RegistersActivity target;

  public RegistersActivity_ViewBinding(RegistersActivity target) {
    // With no root given, the lookup uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegistersActivity_ViewBinding(RegistersActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistersActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_back = null;
    target.tv_next = null;
  }
}
