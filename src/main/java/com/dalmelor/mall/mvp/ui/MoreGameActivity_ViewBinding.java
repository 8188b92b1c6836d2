/*
 * Looks up MoreGameActivity's three view fields by id in the constructor and sets them back to
 * null in unbind. unbind may run only once; a missing or mistyped view makes the constructor
 * throw.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class MoreGameActivity_ViewBinding implements Unbinder {
  private MoreGameActivity target;

  public MoreGameActivity_ViewBinding(MoreGameActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreGameActivity_ViewBinding(MoreGameActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_game = Utils.findRequiredViewAsType(source, R.id.rl_game, "field 'rl_game'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreGameActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.rl_game = null;
  }
}
