/*
 * Wires the home screen's views into a HomeFragment: the constructor looks up each view by its
 * layout id under the given root and assigns it to the matching fragment field, and unbind
 * reverses this. Fields include a banner, several RecyclerViews, indicator texts, search bars, a
 * hovering scroll view, images, a refresh layout and an X5WebView. The constructor must run after
 * the fragment's layout is inflated, because every lookup is required. unbind must be called once,
 * when the fragment's views go away, so the fragment stops holding them.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.widget.HoveringScrollview;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private HomeFragment target;

  /**
   * source is the inflated root view that all ids are searched under; target is the fragment whose
   * package-visible fields receive the views.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not the
    // stated class; the quoted text names the field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    // The field name and the id can differ, as here: mRecyclerView is bound to
    // recyclerview_category.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'mRecyclerView'", RecyclerView.class);
    target.recyclerview_muen = Utils.findRequiredViewAsType(source, R.id.recyclerview_muen, "field 'recyclerview_muen'", RecyclerView.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
    target.ll_indicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'll_indicators'", LinearLayout.class);
    target.tv_indicators_one = Utils.findRequiredViewAsType(source, R.id.tv_indicators_one, "field 'tv_indicators_one'", TextView.class);
    target.tv_indicators_two = Utils.findRequiredViewAsType(source, R.id.tv_indicators_two, "field 'tv_indicators_two'", TextView.class);
    target.tv_indicators_three = Utils.findRequiredViewAsType(source, R.id.tv_indicators_three, "field 'tv_indicators_three'", TextView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
    target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
    target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
    target.rl_one = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    target.img_main_active = Utils.findRequiredViewAsType(source, R.id.img_main_active, "field 'img_main_active'", ImageView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    target.img_buy_full = Utils.findRequiredViewAsType(source, R.id.img_buy_full, "field 'img_buy_full'", ImageView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.recyclerview_top = Utils.findRequiredViewAsType(source, R.id.recyclerview_top, "field 'recyclerview_top'", RecyclerView.class);
    target.recyclerview_category_top = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_top, "field 'recyclerview_category_top'", RecyclerView.class);
    target.main_rl_bg_color = Utils.findRequiredViewAsType(source, R.id.main_rl_bg_color, "field 'main_rl_bg_color'", RelativeLayout.class);
    // mWebView is bound to the web_view id, so renaming either side in the layout or fragment must
    // keep this pairing.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder no longer refers to the fragment
    // afterwards.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added above must also be cleared
    // here.
    target.mBanner = null;
    target.mRecyclerView = null;
    target.recyclerview_muen = null;
    target.recyclerview_goods = null;
    target.ll_indicators = null;
    target.tv_indicators_one = null;
    target.tv_indicators_two = null;
    target.tv_indicators_three = null;
    target.rl_search = null;
    target.refresh_layout = null;
    target.search01 = null;
    target.search02 = null;
    target.hoveringScrollview = null;
    target.rl_one = null;
    target.img_main_active = null;
    target.ll_close = null;
    target.rl_close = null;
    target.img_buy_full = null;
    target.img_top = null;
    target.recyclerview_top = null;
    target.recyclerview_category_top = null;
    target.main_rl_bg_color = null;
    target.mWebView = null;
  }
}
