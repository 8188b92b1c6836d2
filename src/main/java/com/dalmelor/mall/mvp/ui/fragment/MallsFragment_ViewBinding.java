/*
 * Binds the two views of MallsFragment, the mall RecyclerView and the SmartRefreshLayout, from the
 * inflated root, and clears them again in unbind.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class MallsFragment_ViewBinding implements Unbinder {
  private MallsFragment target;

  public MallsFragment_ViewBinding(MallsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has another
    // view type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallsFragment target = this.target;
    // Only one unbind is allowed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh_layout = null;
  }
}
