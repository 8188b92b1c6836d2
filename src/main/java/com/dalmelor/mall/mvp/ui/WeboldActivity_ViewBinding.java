/*
 * Fills WeboldActivity's ll_back, tv_title and webview fields from its view tree, and clears them
 * again in unbind. Because the fields are assigned directly, they must stay non-private in
 * WeboldActivity.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.X5WebView;

/**
 * ButterKnife binding for WeboldActivity. findRequiredViewAsType throws if a view id is missing
 * from activity_webold or has a different type.
 */
public class WeboldActivity_ViewBinding implements Unbinder {
  private WeboldActivity target;

  /**
   * Looks views up from the window's decor view, so the content view must already be set.
   */
  public WeboldActivity_ViewBinding(WeboldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeboldActivity_ViewBinding(WeboldActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WeboldActivity target = this.target;
    // target is nulled just below, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.webview = null;
  }
}
