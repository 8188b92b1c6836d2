/*
 * Binds the eight views NewsFragment uses, including an X5WebView, from its inflated layout onto
 * the fragment's fields. unbind nulls them again and may be called only once.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.X5WebView;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // The field is named webviews but the id is webview_news. Renaming either one means updating
    // this line, because the lookup goes by id and the error text by field name.
    target.webviews = Utils.findRequiredViewAsType(source, R.id.webview_news, "field 'webviews'", X5WebView.class);
    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
    // Likewise, progressBar maps to the id progress_bar_h, which must be a ProgressBar in the
    // layout or the lookup throws.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
    target.img_main_active = Utils.findRequiredViewAsType(source, R.id.img_main_active, "field 'img_main_active'", ImageView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind ends here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviews = null;
    target.rl_timer = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
    target.progressBar = null;
    target.img_main_active = null;
    target.ll_close = null;
    target.rl_close = null;
  }
}
