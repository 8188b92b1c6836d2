/*
 * Looks up each of SearchActivity's 24 view fields by its layout id and assigns it straight into
 * the activity, then clears them all again on unbind. The constructor runs every lookup once, in
 * order, against one root view. If an id is missing or its view is of another type, ButterKnife
 * throws and the rest of the fields stay unassigned. The only state kept here is the target
 * reference, which marks whether the bindings are still live: unbind reads it, then clears it.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null as the "already cleared"
   * marker.
   */
  private SearchActivity target;

  /**
   * Takes the window's decor view as the root to search, so the activity's layout must be inflated
   * before this runs, or every lookup fails.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source root can be any view that contains the ids; the one-argument constructor passes the
   * decor view.
   */
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // The quoted "field '…'" text only appears in ButterKnife's error message when the id is
    // absent or the view has the wrong class.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_pdd = Utils.findRequiredViewAsType(source, R.id.tv_pdd, "field 'tv_pdd'", TextView.class);
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    // ll_history and ll_history_list are separate ids, so both containers must exist in the layout
    // even if only one is shown.
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.ll_history_list = Utils.findRequiredViewAsType(source, R.id.ll_history_list, "field 'll_history_list'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.recycler_history = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recycler_history'", RecyclerView.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_tv_recommend = Utils.findRequiredViewAsType(source, R.id.ll_tv_recommend, "field 'll_tv_recommend'", LinearLayout.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.ll_tv_sales = Utils.findRequiredViewAsType(source, R.id.ll_tv_sales, "field 'll_tv_sales'", LinearLayout.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.img_sales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'img_sales'", ImageView.class);
    target.ll_tv_price = Utils.findRequiredViewAsType(source, R.id.ll_tv_price, "field 'll_tv_price'", LinearLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    // SmartRefreshLayout here must match the class used in the layout XML, or the type check in
    // findRequiredViewAsType throws.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call lands here, because the first one nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the activity is no longer reachable from this binder even
    // if a later line threw.
    this.target = null;

    // Nulling every field lets the old view tree be collected while the activity object itself may
    // still be alive.
    target.ll_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.tv_pdd = null;
    target.tv_tb = null;
    target.tv_jd = null;
    target.ll_history = null;
    target.ll_history_list = null;
    target.tv_delete = null;
    target.recycler_history = null;
    target.ll_hot = null;
    target.recycler_hot = null;
    target.ll_result = null;
    target.ll_tv_recommend = null;
    target.tv_recommend = null;
    target.ll_tv_sales = null;
    target.tv_sales = null;
    target.img_sales = null;
    target.ll_tv_price = null;
    target.tv_price = null;
    target.img_price = null;
    target.tv_coupon = null;
    target.refresh_layout = null;
    target.recyclerview_goods = null;
  }
}
