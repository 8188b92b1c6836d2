/*
 * Layer inside AppFloatPanel that collapses every floating view visible in the panel when it is
 * tapped. It sets itself as its own click listener on attach and reaches the floating views
 * through the parent panel by their fixed ids.
 */
package com.pelnefen.sandbox.engine.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description: 点击穿透层，点击时收起当前显示的悬浮窗
 */

public class AppFloatTouchCover extends FrameLayout implements View.OnClickListener {

    public AppFloatTouchCover(@NonNull Context context) {
        super(context);
    }

    public AppFloatTouchCover(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatTouchCover(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatTouchCover(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    protected AppFloatPanel getPanel() {
        return ((AppFloatPanel) getParent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Unlike the exit dialog, this checks both views and collapses each visible one.
        // AppFloatViewMini's collapse does nothing, so in practice only the traditional view
        // reacts.
        AppFloatPanel panel = ((AppFloatPanel) getParent());
        BaseAppFloatView floatViewMini = panel.findViewById(AppFloatPanel.VIEW_ID_MINI);
        if (floatViewMini != null && floatViewMini.getVisibility() == VISIBLE) {
            floatViewMini.collapse();
        }

        BaseAppFloatView floatViewTraditional = panel.findViewById(AppFloatPanel.VIEW_ID_TRADITIONAL);
        if (floatViewTraditional != null && floatViewTraditional.getVisibility() == VISIBLE) {
            floatViewTraditional.collapse();
        }
    }
}
