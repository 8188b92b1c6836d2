/*
 * Connects StrategyFragment's fifteen annotated view fields to the views of an inflated layout,
 * and disconnects them again. The constructor looks up each view by id and casts it to the field's
 * type. unbind nulls every field and drops the target. Binding happens once per instance, and
 * unbind may run only once; a second call throws because the target is already gone.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalmelor.mall.R;
import com.dalmelor.mall.widget.MarqueTextView;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  public StrategyFragment_ViewBinding(StrategyFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails at bind time, naming the quoted field, when the id is
    // missing from source or its view has another type. A layout that drops one of these ids
    // therefore breaks here rather than later.
    target.recyclerview_strategy = Utils.findRequiredViewAsType(source, R.id.recyclerview_strategy, "field 'recyclerview_strategy'", RecyclerView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", ImageView.class);
    target.user_card = Utils.findRequiredViewAsType(source, R.id.user_card, "field 'user_card'", ImageView.class);
    target.img_strategy_bg = Utils.findRequiredViewAsType(source, R.id.img_strategy_bg, "field 'img_strategy_bg'", ImageView.class);
    target.mar_tv = Utils.findRequiredViewAsType(source, R.id.mar_tv, "field 'mar_tv'", MarqueTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.recyclerview_news = Utils.findRequiredViewAsType(source, R.id.recyclerview_news, "field 'recyclerview_news'", RecyclerView.class);
    target.recyclerview_sign = Utils.findRequiredViewAsType(source, R.id.recyclerview_sign, "field 'recyclerview_sign'", RecyclerView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_sign_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'tv_sign_num'", TextView.class);
    target.tv_hello = Utils.findRequiredViewAsType(source, R.id.tv_hello, "field 'tv_hello'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StrategyFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.recyclerview_strategy = null;
    target.tv_user_name = null;
    target.user_image = null;
    target.user_card = null;
    target.img_strategy_bg = null;
    target.mar_tv = null;
    target.mBanner = null;
    target.recyclerview_news = null;
    target.recyclerview_sign = null;
    target.tv_data = null;
    target.tv_sign_num = null;
    target.tv_hello = null;
    target.tv_today = null;
    target.tv_week = null;
    target.ll_one = null;
  }
}
