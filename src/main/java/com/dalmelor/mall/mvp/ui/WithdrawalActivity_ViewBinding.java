/*
 * Fills the 14 view fields of WithdrawalActivity from its view tree and sets them back to null in
 * unbind. Each lookup must find a view with that id, of the stated class or a subclass, or it
 * throws. Lookups run in source order, so a failure partway through leaves the earlier fields set.
 * The fields must stay non-private in WithdrawalActivity, because they are written directly.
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

/**
 * Binds the 14 view fields of WithdrawalActivity by layout id; unbind nulls them again.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; it is null after unbind.
     */
    private WithdrawalActivity target;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source can be any view that contains every one of these ids; the one-argument constructor
     * passes the decor view.
     */
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
        this.target = target;

        target.tv_zfb_name = Utils.findRequiredViewAsType(source, R.id.tv_zfb_name, "field 'tv_zfb_name'", TextView.class);
        target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.tv_update_wx = Utils.findRequiredViewAsType(source, R.id.tv_update_wx, "field 'tv_update_wx'", TextView.class);
        target.tv_ti = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tv_ti'", TextView.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        // recyclerview_with must be an androidx RecyclerView in the layout, not the older
        // support-library class.
        target.recyclerview_with = Utils.findRequiredViewAsType(source, R.id.recyclerview_with, "field 'recyclerview_with'", RecyclerView.class);
        // ll_title is looked up as a RelativeLayout, so the layout element with that id must be a
        // RelativeLayout or a subclass.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
        target.tv_tixian_h5 = Utils.findRequiredViewAsType(source, R.id.tv_tixian_h5, "field 'tv_tixian_h5'", TextView.class);
        target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
        target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
        target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
        // img_wx and img_zfb are ImageViews, while tv_wx and tv_zfb next to them are TextViews.
        // Changing one element's type in the layout means changing its class here and in the
        // activity field.
        target.img_wx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'img_wx'", ImageView.class);
        target.img_zfb = Utils.findRequiredViewAsType(source, R.id.img_zfb, "field 'img_zfb'", ImageView.class);
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared before the fields, so even a partial teardown
        // leaves no link back to the activity.
        this.target = null;

        target.tv_zfb_name = null;
        target.tv_zfb = null;
        target.tv_update = null;
        target.tv_update_wx = null;
        target.tv_ti = null;
        target.tv_one = null;
        target.recyclerview_with = null;
        target.ll_title = null;
        target.tv_tixian_h5 = null;
        target.ll_wx = null;
        target.ll_three = null;
        target.tv_wx = null;
        target.img_wx = null;
        target.img_zfb = null;
    }
}
