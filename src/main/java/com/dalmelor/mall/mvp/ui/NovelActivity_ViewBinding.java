/*
 * Binds NovelActivity's back row, title text and content frame by id, and nulls them on unbind; a
 * second unbind throws.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class NovelActivity_ViewBinding implements Unbinder {
  private NovelActivity target;

  public NovelActivity_ViewBinding(NovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NovelActivity_ViewBinding(NovelActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // fl_content must be a FrameLayout in the activity's layout, since NovelActivity replaces its
    // contents with the story fragment.
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NovelActivity target = this.target;
    // target is nulled right below, so this check rejects repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.fl_content = null;
  }
}
