/*
 * Confirms leaving the hosted app from the floating panel. On attach it looks up the background,
 * exit and play views, tints the play button from the shared FloatStyle color, and registers a
 * local broadcast receiver; detach unregisters it. Tapping the root or play only hides the dialog.
 * Tapping exit, or receiving the exit broadcast, hides the dialog and asks the floating view now
 * visible in the parent AppFloatPanel to close everything, so the dialog has to sit directly
 * inside an AppFloatPanel.
 */
package com.pelnefen.sandbox.engine.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnefen.sandbox.tools.ResourceIds;

/**
 * @Description: 应用内点击退出按钮时的弹出提示对话框
 */

public class AppFloatExitDialog extends FrameLayout implements View.OnClickListener {

    private View bgView;
    private TextView exitButton;
    private TextView playButton;

    public AppFloatExitDialog(@NonNull Context context) {
        super(context);
    }

    public AppFloatExitDialog(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatExitDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatExitDialog(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private AppFloatPanel getPanel() {
        return ((AppFloatPanel) getParent());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Views are looked up by resource name only on the first attach and are kept across later
        // detach and attach cycles.
        if (bgView == null) {
            bgView = findViewById(ResourceIds.getId("R.id.bg"));
        }
        if (exitButton == null) {
            exitButton = findViewById(ResourceIds.getId("R.id.exit"));
        }
        if (playButton == null) {
            playButton = findViewById(ResourceIds.getId("R.id.play"));
        }

        // The root, the background and both buttons share this listener, and onClick tells them
        // apart by reference or by view id.
        setOnClickListener(this);
        bgView.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        // 设置继续游戏按钮背景色
        if (FloatStyle.themeColor != 0) {
            playButton.setBackgroundTintList(ColorStateList.valueOf(FloatStyle.themeColor));
        }

        // Registered on every attach and paired with unregisterReceiver in onDetachedFromWindow,
        // so the exit broadcast is handled only while the dialog is attached.
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(exitReceiver, new IntentFilter(EXIT_ACTION));
    }

    @Override
    public void onClick(View view) {
        // A tap on the dialog's own root area dismisses it in the same way as the play button.
        if (view == this || view.getId() == playButton.getId()) {
            setVisibility(GONE);
        } else if (view.getId() == exitButton.getId()) {
            setVisibility(GONE);

            AppFloatPanel panel = ((AppFloatPanel) getParent());
            // At most one floating view is closed: the mini view is used when it is visible, and
            // the traditional view is checked only when it is not.
            BaseAppFloatView floatViewMini = panel.findViewById(AppFloatPanel.VIEW_ID_MINI);
            if (floatViewMini != null && floatViewMini.getVisibility() == VISIBLE) {
                floatViewMini.closeAll();
                return;
            }

            BaseAppFloatView floatViewTraditional = panel.findViewById(AppFloatPanel.VIEW_ID_TRADITIONAL);
            if (floatViewTraditional != null && floatViewTraditional.getVisibility() == VISIBLE) {
                floatViewTraditional.closeAll();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        LocalBroadcastManager.getInstance(getContext())
                .unregisterReceiver(exitReceiver);
    }


    /**
     * Passes a received exit request to onClick as the exit button, so the broadcast behaves
     * exactly like tapping exit, including hiding this dialog.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onClick(exitButton);
        }
    };

    private static final String EXIT_ACTION = "com.pelnefen.sandbox.app.exit.request"; // 收到此广播时执行退出
}
