/*
 * Connects RunActivity to ten views of its layout: four TextViews, two RelativeLayouts, a
 * LinearLayout, two RecyclerViews and an InnerGridView. Each view is looked up by id and stored
 * straight into the activity's field of the same name. This binding must be created after the
 * layout is set. unbind reverses every assignment, after which the instance cannot be bound again.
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
import com.dalmelor.mall.utils.sign.InnerGridView;

/**
 * Binds the 10 view fields of RunActivity by layout id; unbind nulls them again.
 */
public class RunActivity_ViewBinding implements Unbinder {
    private RunActivity target;

    public RunActivity_ViewBinding(RunActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RunActivity_ViewBinding(RunActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the field description if the id is absent from
        // the root or the view is not of the given class, so the layout and the field types must
        // stay in step.
        target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
        target.recyclerview_step = Utils.findRequiredViewAsType(source, R.id.recyclerview_step, "field 'recyclerview_step'", RecyclerView.class);
        target.rl_step_gold = Utils.findRequiredViewAsType(source, R.id.rl_step_gold, "field 'rl_step_gold'", RelativeLayout.class);
        target.recyclerview_step_week = Utils.findRequiredViewAsType(source, R.id.recyclerview_step_week, "field 'recyclerview_step_week'", RecyclerView.class);
        // The layout must declare this element as InnerGridView or a subclass of it; otherwise the
        // typed lookup fails.
        target.gvDate = Utils.findRequiredViewAsType(source, R.id.gvDate, "field 'gvDate'", InnerGridView.class);
        target.tv_today_people = Utils.findRequiredViewAsType(source, R.id.tv_today_people, "field 'tv_today_people'", TextView.class);
        target.tv_today_step_num = Utils.findRequiredViewAsType(source, R.id.tv_today_step_num, "field 'tv_today_step_num'", TextView.class);
    }

    @Override
    public void unbind() {
        RunActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's assignments field for field; a view bound above
        // but left out here keeps its reference after unbind.
        target.tv_gold = null;
        target.rl_main = null;
        target.ll_back = null;
        target.tv_invite = null;
        target.recyclerview_step = null;
        target.rl_step_gold = null;
        target.recyclerview_step_week = null;
        target.gvDate = null;
        target.tv_today_people = null;
        target.tv_today_step_num = null;
    }
}
