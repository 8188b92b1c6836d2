/*
 * Looks up all of OrderActivity's view fields by layout id under one root, assigns them, and nulls
 * the same fields again on unbind. The one-argument constructor uses the activity's decor view as
 * the root, and the two-argument one accepts any root that contains every id. Assignments run top
 * to bottom, so when one lookup fails, the fields above it are already set and the rest stay null.
 * unbind works once: it detaches the activity from this binding before clearing its fields.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the 37 view fields of OrderActivity by layout id; unbind nulls them again.
 */
public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root for all lookups below, and ids are searched only in its subtree.
     */
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        // Kept so that unbind knows which activity's fields to clear; it is the binding's only
        // state.
        this.target = target;

        // Each call throws an IllegalStateException naming the quoted field when its id is absent
        // under source or the view is not the requested class. A layout change that drops or
        // retypes any of these ids therefore fails when the activity binds.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.ll_all_type = Utils.findRequiredViewAsType(source, R.id.ll_all_type, "field 'll_all_type'", LinearLayout.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        // img_type is requested as an ImageView, so the layout may use an ImageView subclass for
        // this id but not a plain View.
        target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
        target.ll_all_line = Utils.findRequiredViewAsType(source, R.id.ll_all_line, "field 'll_all_line'", LinearLayout.class);
        target.ll_pay_line = Utils.findRequiredViewAsType(source, R.id.ll_pay_line, "field 'll_pay_line'", LinearLayout.class);
        target.ll_get_line = Utils.findRequiredViewAsType(source, R.id.ll_get_line, "field 'll_get_line'", LinearLayout.class);
        target.ll_settlt_line = Utils.findRequiredViewAsType(source, R.id.ll_settlt_line, "field 'll_settlt_line'", LinearLayout.class);
        target.ll_fair_line = Utils.findRequiredViewAsType(source, R.id.ll_fair_line, "field 'll_fair_line'", LinearLayout.class);
        // Some ids here are RelativeLayouts and others with similar prefixes are LinearLayouts.
        // The class passed must match the field's declared type, or the assignment would not
        // compile.
        target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        target.rl_pdd = Utils.findRequiredViewAsType(source, R.id.rl_pdd, "field 'rl_pdd'", RelativeLayout.class);
        target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
        target.rl_get = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'rl_get'", RelativeLayout.class);
        target.rl_settl = Utils.findRequiredViewAsType(source, R.id.rl_settl, "field 'rl_settl'", RelativeLayout.class);
        target.rl_fair = Utils.findRequiredViewAsType(source, R.id.rl_fair, "field 'rl_fair'", RelativeLayout.class);
        target.rl_choose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rl_choose'", RelativeLayout.class);
        target.rl_choose_item = Utils.findRequiredViewAsType(source, R.id.rl_choose_item, "field 'rl_choose_item'", RelativeLayout.class);
        // The four list views, recycle_order, recyclerview_type, recyclerview_income and
        // recyclerview_issue, are all bound as androidx RecyclerView.
        target.recycle_order = Utils.findRequiredViewAsType(source, R.id.recycle_order, "field 'recycle_order'", RecyclerView.class);
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.recyclerview_type = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerview_type'", RecyclerView.class);
        target.recyclerview_income = Utils.findRequiredViewAsType(source, R.id.recyclerview_income, "field 'recyclerview_income'", RecyclerView.class);
        target.tv_time_one = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tv_time_one'", TextView.class);
        target.tv_time_two = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tv_time_two'", TextView.class);
        target.recyclerview_issue = Utils.findRequiredViewAsType(source, R.id.recyclerview_issue, "field 'recyclerview_issue'", RecyclerView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.ll_search_order = Utils.findRequiredViewAsType(source, R.id.ll_search_order, "field 'll_search_order'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_order_all = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tv_order_all'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_already = Utils.findRequiredViewAsType(source, R.id.tv_already, "field 'tv_already'", TextView.class);
        target.tv_all_income = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tv_all_income'", TextView.class);
        // refresh_layout is bound here as the library SmartRefreshLayout, whereas
        // MyEarningActivity binds a FastSmartRefreshLayout, so the two activities' layouts may use
        // different classes for the same id.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tv_red_order_one = Utils.findRequiredViewAsType(source, R.id.tv_red_order_one, "field 'tv_red_order_one'", TextView.class);
        target.tv_red_order_two = Utils.findRequiredViewAsType(source, R.id.tv_red_order_two, "field 'tv_red_order_two'", TextView.class);
        target.tv_red_order_three = Utils.findRequiredViewAsType(source, R.id.tv_red_order_three, "field 'tv_red_order_three'", TextView.class);
        target.tv_red_order_all = Utils.findRequiredViewAsType(source, R.id.tv_red_order_all, "field 'tv_red_order_all'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here the binding no longer refers to the activity; only the local variable does.
        this.target = null;

        // These 37 assignments mirror the constructor one for one. Adding a bound view means
        // adding its null here too, or the activity keeps that view after unbind.
        target.ll_back = null;
        target.ll_all_type = null;
        target.ll_type = null;
        target.img_type = null;
        target.ll_all_line = null;
        target.ll_pay_line = null;
        target.ll_get_line = null;
        target.ll_settlt_line = null;
        target.ll_fair_line = null;
        target.rl_all = null;
        target.rl_pdd = null;
        target.rl_pay = null;
        target.rl_get = null;
        target.rl_settl = null;
        target.rl_fair = null;
        target.rl_choose = null;
        target.rl_choose_item = null;
        target.recycle_order = null;
        target.tv_type_name = null;
        target.recyclerview_type = null;
        target.recyclerview_income = null;
        target.tv_time_one = null;
        target.tv_time_two = null;
        target.recyclerview_issue = null;
        target.tv_reset = null;
        target.tv_sure = null;
        target.ll_search_order = null;
        target.tv_no_data = null;
        target.tv_order_all = null;
        target.tv_no = null;
        target.tv_already = null;
        target.tv_all_income = null;
        target.refresh_layout = null;
        target.tv_red_order_one = null;
        target.tv_red_order_two = null;
        target.tv_red_order_three = null;
        target.tv_red_order_all = null;
    }
}
