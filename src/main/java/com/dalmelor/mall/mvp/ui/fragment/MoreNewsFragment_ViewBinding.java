/*
 * Binds the views of MoreNewsFragment: an X5WebView, a timer container, two text views and a
 * horizontal progress bar. It looks each one up by id under the inflated root and assigns it to a
 * fragment field. unbind nulls these fields once, when the fragment's view is torn down.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.X5WebView;

public class MoreNewsFragment_ViewBinding implements Unbinder {
  private MoreNewsFragment target;

  public MoreNewsFragment_ViewBinding(MoreNewsFragment target, View source) {
    this.target = target;

    // The layout ids differ from the field names here: webview_news_more goes to webviews and
    // progress_bar_h goes to progressBar. A renamed id must be changed in this file too.
    target.webviews = Utils.findRequiredViewAsType(source, R.id.webview_news_more, "field 'webviews'", X5WebView.class);
    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoreNewsFragment target = this.target;
    // The target is cleared before the fields, and a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviews = null;
    target.rl_timer = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
    target.progressBar = null;
  }
}
