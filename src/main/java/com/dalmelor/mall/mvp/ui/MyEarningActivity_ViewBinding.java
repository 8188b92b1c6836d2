/*
 * Looks up each view field of MyEarningActivity by its layout id under a root view and assigns it,
 * then nulls the fields on unbind so the activity no longer holds its views. Fields are assigned
 * in the listed order, so if one lookup throws, the fields above it are already set and the rest
 * stay null.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.widget.FastSmartRefreshLayout;

/**
 * Binds the 13 view fields of MyEarningActivity by layout id; unbind nulls them again.
 */
public class MyEarningActivity_ViewBinding implements Unbinder {
    private MyEarningActivity target;

    public MyEarningActivity_ViewBinding(MyEarningActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyEarningActivity_ViewBinding(MyEarningActivity target, View source) {
        // Stored before any lookup so that unbind can reach the activity later.
        this.target = target;

        // Every lookup here throws an IllegalStateException if the id is missing under source or
        // the view found cannot be cast to the given class.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.recycle_muen = Utils.findRequiredViewAsType(source, R.id.recycle_muen, "field 'recycle_muen'", RecyclerView.class);
        target.recycle_order = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recycle_order'", RecyclerView.class);
        target.rl_in = Utils.findRequiredViewAsType(source, R.id.rl_in, "field 'rl_in'", RelativeLayout.class);
        target.rl_out = Utils.findRequiredViewAsType(source, R.id.rl_out, "field 'rl_out'", RelativeLayout.class);
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
        target.tv_out = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tv_out'", TextView.class);
        target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
        target.ll_out = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'll_out'", LinearLayout.class);
        target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
        target.tv_earning = Utils.findRequiredViewAsType(source, R.id.tv_earning, "field 'tv_earning'", TextView.class);
        // The field is bound as the app's FastSmartRefreshLayout, so the view with this id in the
        // layout must be that class or a subclass of it.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", FastSmartRefreshLayout.class);
        target.tv_my_zhichu = Utils.findRequiredViewAsType(source, R.id.tv_my_zhichu, "field 'tv_my_zhichu'", TextView.class);
    }

    @Override
    public void unbind() {
        MyEarningActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list has to match the bound fields one for one; a field bound above but left out
        // here keeps its view after unbind.
        target.ll_back = null;
        target.recycle_muen = null;
        target.recycle_order = null;
        target.rl_in = null;
        target.rl_out = null;
        target.tv_in = null;
        target.tv_out = null;
        target.ll_in = null;
        target.ll_out = null;
        target.tv_screen = null;
        target.tv_earning = null;
        target.refresh_layout = null;
        target.tv_my_zhichu = null;
    }
}
