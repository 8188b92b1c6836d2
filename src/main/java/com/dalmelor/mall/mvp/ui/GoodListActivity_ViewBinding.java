/*
 * Looks up each annotated view of GoodListActivity in a root view and stores it in the activity's
 * matching field, and unbind nulls the same fields. The one-argument constructor uses the window's
 * decor view as the root. findRequiredViewAsType fails when an id is missing or its view has
 * another type, so the layout must contain every id listed here.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class GoodListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private GoodListActivity target;

  public GoodListActivity_ViewBinding(GoodListActivity target) {
    // The decor view is the root here, so any id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodListActivity_ViewBinding(GoodListActivity target, View source) {
    this.target = target;

    // This list matches the activity's @BindView fields; ll_back is absent because the activity
    // looks it up itself.
    target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.img_sales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'img_sales'", ImageView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.ll_tv_recommend = Utils.findRequiredViewAsType(source, R.id.ll_tv_recommend, "field 'll_tv_recommend'", LinearLayout.class);
    target.ll_tv_sales = Utils.findRequiredViewAsType(source, R.id.ll_tv_sales, "field 'll_tv_sales'", LinearLayout.class);
    target.ll_tv_price = Utils.findRequiredViewAsType(source, R.id.ll_tv_price, "field 'll_tv_price'", LinearLayout.class);
    target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views it was bound to.
    target.recycler_menu = null;
    target.tv_recommend = null;
    target.tv_sales = null;
    target.tv_price = null;
    target.tv_shop = null;
    target.img_sales = null;
    target.img_price = null;
    target.ll_goods = null;
    target.refresh_layout = null;
    target.rl_search = null;
    target.content = null;
    target.ll_tv_recommend = null;
    target.ll_tv_sales = null;
    target.ll_tv_price = null;
    target.recycler_goods = null;
  }
}
