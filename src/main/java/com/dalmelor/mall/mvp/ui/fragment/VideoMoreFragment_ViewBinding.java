/*
 * Binds four views of VideoMoreFragment from a given root view into its fields, and clears them
 * again on unbind. The constructor looks up each view by id and casts it to the field's type,
 * failing when an id is absent. unbind drops the target first, so a second call throws instead of
 * clearing twice.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class VideoMoreFragment_ViewBinding implements Unbinder {
  private VideoMoreFragment target;

  public VideoMoreFragment_ViewBinding(VideoMoreFragment target, View source) {
    this.target = target;

    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
    // progressBar is filled from the view with id progress_bar_h, so the field name and the id
    // differ.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_timer = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
    target.progressBar = null;
  }
}
