/*
 * Looks up eighteen views of a ProductDetailsActivity by layout id and writes each one into the
 * activity's matching field, then clears them all again on unbind. The one-argument constructor
 * uses the window's decor view as the root, so the layout must already be inflated when it runs.
 * The two-argument constructor accepts any root view. Each lookup goes through
 * findRequiredViewAsType, so a missing id or a view of the wrong class stops construction with an
 * exception that quotes the field name. Each instance can be unbound only once.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.dalmelor.mall.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; setting it to null on the first unbind is what
   * marks the bindings as cleared.
   */
  private ProductDetailsActivity target;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    this.target = target;

    // The fields are assigned directly, so each must be non-private in ProductDetailsActivity. The
    // id, description and class on each line have to agree with the layout or the lookup fails.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The layout element with this id must be a BGABanner or a subclass of it for the typed lookup
    // to pass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_next_income = Utils.findRequiredViewAsType(source, R.id.tv_next_income, "field 'tv_next_income'", TextView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.ll_collection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
    target.img_collection = Utils.findRequiredViewAsType(source, R.id.img_collection, "field 'img_collection'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the views can still be cleared after this.target is
    // nulled.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that reads any of these fields gets null; a field added to the
    // constructor needs its own line here.
    target.ll_back = null;
    target.tv_title = null;
    target.banner = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.tv_sales = null;
    target.tv_platform = null;
    target.tv_goods_name = null;
    target.tv_shop_name = null;
    target.tv_income = null;
    target.tv_next_income = null;
    target.ll_coupon = null;
    target.tv_coupon_price = null;
    target.tv_coupon_time = null;
    target.ll_collection = null;
    target.img_collection = null;
    target.tv_share = null;
    target.tv_buy = null;
  }
}
