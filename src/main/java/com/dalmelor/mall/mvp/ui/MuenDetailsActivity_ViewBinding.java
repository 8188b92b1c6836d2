/*
 * Looks up MuenDetailsActivity's six view fields by id, including the banner and the refresh
 * layout from their libraries, and nulls them in unbind. A missing or mistyped view makes the
 * constructor throw.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class MuenDetailsActivity_ViewBinding implements Unbinder {
  private MuenDetailsActivity target;

  public MuenDetailsActivity_ViewBinding(MuenDetailsActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MuenDetailsActivity_ViewBinding(MuenDetailsActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the expected class before assigning the field.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerview_muen = Utils.findRequiredViewAsType(source, R.id.recyclerview_muen, "field 'recyclerview_muen'", RecyclerView.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MuenDetailsActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any access to these fields in the activity sees null.
    target.ll_back = null;
    target.tv_title = null;
    target.banner = null;
    target.recyclerview_muen = null;
    target.recyclerview_goods = null;
    target.refresh_layout = null;
  }
}
