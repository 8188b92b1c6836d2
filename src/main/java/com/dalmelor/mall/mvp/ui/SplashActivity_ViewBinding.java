package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.CountDownView;

/**
 * Binds the 6 view fields of SplashActivity by layout id; unbind nulls them again.
 */
public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.adv_self = Utils.findRequiredViewAsType(source, R.id.adv_self, "field 'adv_self'", RelativeLayout.class);
        target.feed_utils_demo_splash_show_container = Utils.findRequiredViewAsType(source, R.id.feed_utils_demo_splash_show_container, "field 'feed_utils_demo_splash_show_container'", RelativeLayout.class);
        target.img_self = Utils.findRequiredViewAsType(source, R.id.img_self, "field 'img_self'", ImageView.class);
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", CountDownView.class);
        target.rl_tv_jump = Utils.findRequiredViewAsType(source, R.id.rl_tv_jump, "field 'rl_tv_jump'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adv_self = null;
        target.feed_utils_demo_splash_show_container = null;
        target.img_self = null;
        target.rl_main = null;
        target.tv_jump = null;
        target.rl_tv_jump = null;
    }
}
