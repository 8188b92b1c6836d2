/*
 * Connects VideoDyFragment's six view fields, including its timer bar, progress bar, web view and
 * video container, to an inflated layout. The constructor finds and casts each required view by
 * id. unbind nulls them and clears the target, and it may run only once per binding.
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

public class VideoDyFragment_ViewBinding implements Unbinder {
  private VideoDyFragment target;

  public VideoDyFragment_ViewBinding(VideoDyFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing or its view has a different type,
    // so the layout must keep all six ids.
    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
    target.webviews = Utils.findRequiredViewAsType(source, R.id.webview_video_more, "field 'webviews'", X5WebView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.cpu_video_container, "field 'mVideoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoDyFragment target = this.target;
    // A null target means this binding was already cleared, so a repeat unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_timer = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
    target.progressBar = null;
    target.webviews = null;
    target.mVideoContainer = null;
  }
}
