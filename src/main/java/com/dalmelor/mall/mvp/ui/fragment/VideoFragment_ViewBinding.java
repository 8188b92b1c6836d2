/*
 * Connects VideoFragment's eight view fields to an inflated layout. These are a ViewPager, the
 * timer bar and its two labels, a progress bar, an activity image and two close containers. The
 * constructor finds and casts each by id, failing on a missing or mistyped view. unbind nulls all
 * eight and clears the target, and it may run only once.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // The progress bar is looked up under progress_bar_h, the same id VideoDyFragment's binding
    // uses for its progressBar field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.rl_timer = Utils.findRequiredViewAsType(source, R.id.rl_timer, "field 'rl_timer'", RelativeLayout.class);
    target.tv_show_one = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tv_show_one'", TextView.class);
    target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBar'", ProgressBar.class);
    target.img_main_active = Utils.findRequiredViewAsType(source, R.id.img_main_active, "field 'img_main_active'", ImageView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // The target doubles as the bound flag; once unbind has nulled it, further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rl_timer = null;
    target.tv_show_one = null;
    target.tv_show_two = null;
    target.progressBar = null;
    target.img_main_active = null;
    target.ll_close = null;
    target.rl_close = null;
  }
}
