/*
 * Binds SearchOrderActivity's six view fields from the activity_search_order layout and clears
 * them again on unbind. The constructor fills the fields, and unbind clears them. Between those
 * two calls, the target field tells whether the bindings are still live.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

/**
 * ButterKnife binding for SearchOrderActivity. findRequiredViewAsType throws if a view id is
 * missing from activity_search_order or has a different type.
 */
public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run.
   */
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every field in one pass; the first failed lookup stops the constructor and leaves the
   * later fields null.
   */
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycle_order = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recycle_order'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Only one unbind is allowed; the second finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the destroyed view tree is not held by the activity fields.
    target.ll_back = null;
    target.ed_search = null;
    target.tv_search = null;
    target.refresh_layout = null;
    target.recycle_order = null;
    target.tv_no_data = null;
  }
}
