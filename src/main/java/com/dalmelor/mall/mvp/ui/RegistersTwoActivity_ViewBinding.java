package com.dalmelor.mall.mvp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmelor.mall.R;

/**
 * Binds the 2 view fields of RegistersTwoActivity by layout id; unbind nulls them again.
 */
public class RegistersTwoActivity_ViewBinding implements Unbinder {
    private RegistersTwoActivity target;

    public RegistersTwoActivity_ViewBinding(RegistersTwoActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegistersTwoActivity_ViewBinding(RegistersTwoActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegistersTwoActivity target = this.target;
        // target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.ll_back = null;
    }
}
