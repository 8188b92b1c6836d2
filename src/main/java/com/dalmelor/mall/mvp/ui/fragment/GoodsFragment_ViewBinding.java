/*
 * Binds the fragment's back button, home button and web view by id from a root view, failing if
 * any is missing; unbind nulls them, and a second unbind throws IllegalStateException.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.X5WebView;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind fail rather than touch the fragment again.
    this.target = null;

    target.ll_back = null;
    target.ll_home = null;
    target.mWebView = null;
  }
}
