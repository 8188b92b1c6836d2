/*
 * Finds the four views of JdListActivity under a root view and stores them in the activity's
 * fields; unbind sets those fields back to null. The one-argument constructor uses the window's
 * decor view, so the content view must be set before binding.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalmelor.mall.R;

public class JdListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, and that null makes a second unbind throw.
   */
  private JdListActivity target;

  public JdListActivity_ViewBinding(JdListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JdListActivity_ViewBinding(JdListActivity target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview_goods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerview_goods'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JdListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, through a local copy of the reference.
    this.target = null;

    target.ll_back = null;
    target.tv_title = null;
    target.recyclerview_goods = null;
    target.refresh_layout = null;
  }
}
