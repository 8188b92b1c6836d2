/*
 * Binds the four views of DetailsSpeciesActivity by id under a root view and sets the same four
 * fields back to null on unbind. With the one-argument constructor the root is the window's decor
 * view, so the content view must already be set. The first missing id or wrong type stops the
 * constructor with an exception.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class DetailsSpeciesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, so a repeated unbind call throws.
   */
  private DetailsSpeciesActivity target;

  public DetailsSpeciesActivity_ViewBinding(DetailsSpeciesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsSpeciesActivity_ViewBinding(DetailsSpeciesActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailsSpeciesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.recyclerview_goods = null;
    target.refresh_layout = null;
  }
}
