/*
 * Wires up SpendDetailsActivity's detail screen. It looks up each annotated view in the layout by
 * id and writes it straight into the activity's fields. The constructor must run after the layout
 * is inflated. Unbind must run at most once; it drops the activity reference first, then every
 * field. The target field is the only state kept, and while it is non-null the bindings are live.
 */
package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * Binds the 19 view fields of SpendDetailsActivity by layout id; unbind nulls them again.
 */
public class SpendDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind.
     */
    private SpendDetailsActivity target;

    public SpendDetailsActivity_ViewBinding(SpendDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Can take any root that contains the ids, such as an inflated view rather than the window.
     */
    public SpendDetailsActivity_ViewBinding(SpendDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws at once, naming the field in the
        // message, and the later fields stay unassigned.
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.tv_expend_money = Utils.findRequiredViewAsType(source, R.id.tv_expend_money, "field 'tv_expend_money'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_arrive_account = Utils.findRequiredViewAsType(source, R.id.tv_arrive_account, "field 'tv_arrive_account'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        // Both the TextView tv_arrive_time and its RelativeLayout row rl_arrive_time are bound, so
        // the activity can set the text and show or hide the whole row on its own.
        target.rl_arrive_time = Utils.findRequiredViewAsType(source, R.id.rl_arrive_time, "field 'rl_arrive_time'", RelativeLayout.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // The rows rl_four, rl_three, ll_two, rl_type and rl_time are bound as containers, which
        // lets the activity show or hide whole groups of fields.
        target.rl_four = Utils.findRequiredViewAsType(source, R.id.rl_four, "field 'rl_four'", RelativeLayout.class);
        target.tv_spend_gold_type = Utils.findRequiredViewAsType(source, R.id.tv_spend_gold_type, "field 'tv_spend_gold_type'", TextView.class);
        target.tv_spend_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_spend_gold_num, "field 'tv_spend_gold_num'", TextView.class);
        target.tv_spend_gold_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_gold_time, "field 'tv_spend_gold_time'", TextView.class);
        target.rl_three = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rl_three'", RelativeLayout.class);
        target.tv_change_time = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tv_change_time'", TextView.class);
        target.tv_show_two = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tv_show_two'", TextView.class);
        // img_spend is the only ImageView here; the rest are text views or layouts.
        target.img_spend = Utils.findRequiredViewAsType(source, R.id.img_spend, "field 'img_spend'", ImageView.class);
        target.tv_zfb_show = Utils.findRequiredViewAsType(source, R.id.tv_zfb_show, "field 'tv_zfb_show'", TextView.class);
        target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
        target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
        target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SpendDetailsActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a half-finished unbind still counts as
        // done.
        this.target = null;

        // After this the activity's view fields are null, so touching them after unbind throws
        // NullPointerException.
        target.ll_back = null;
        target.tv_expend_money = null;
        target.tv_account = null;
        target.tv_arrive_account = null;
        target.tv_arrive_time = null;
        target.rl_arrive_time = null;
        target.tv_status = null;
        target.rl_four = null;
        target.tv_spend_gold_type = null;
        target.tv_spend_gold_num = null;
        target.tv_spend_gold_time = null;
        target.rl_three = null;
        target.tv_change_time = null;
        target.tv_show_two = null;
        target.img_spend = null;
        target.tv_zfb_show = null;
        target.ll_two = null;
        target.rl_type = null;
        target.rl_time = null;
    }
}
