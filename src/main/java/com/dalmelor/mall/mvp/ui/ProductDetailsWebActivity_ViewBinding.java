/*
 * Binds the timer banner, progress bar and two text views of ProductDetailsWebActivity to its
 * fields, and clears them again in unbind. Butter Knife uses this pattern of a binding constructor
 * paired with unbind.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class ProductDetailsWebActivity_ViewBinding implements Unbinder {
  private ProductDetailsWebActivity target;

  public ProductDetailsWebActivity_ViewBinding(ProductDetailsWebActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsWebActivity_ViewBinding(ProductDetailsWebActivity target, View source) {
    this.target = target;

    // Throws if any view is missing from the layout or has a different type.
    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsWebActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_timer = null;
    target.progressBar = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
  }
}
