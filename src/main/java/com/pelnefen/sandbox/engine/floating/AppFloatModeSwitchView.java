/*
 * Popup inside AppFloatPanel that switches the floating control between mini and traditional mode
 * and turns global mute on or off for all hosted apps. On attach it looks up its views and
 * strings, applies optional mute icons from FloatStyle, records the orientation and the display
 * rotation, and sets margins that keep its background clear of the navigation bar. Configuration
 * changes and system UI visibility changes run the same margin update again. The mode buttons save
 * the choice through the panel and move the position of the visible floating view over to the
 * other view. The mute button flips the engine-wide mute and shows a text toast that a delayed
 * handler message hides again.
 */
package com.pelnefen.sandbox.engine.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.tools.NavBarUtil;
import com.pelnefen.sandbox.tools.ResourceIds;

/**
 * @Description: 应用内切换悬浮窗模式和静音的弹出视图
 */

public class AppFloatModeSwitchView extends FrameLayout implements View.OnClickListener, View.OnSystemUiVisibilityChangeListener {

    /**
     * The last system UI visibility flags reported to this view; updateLayoutMargins reads only
     * the hide-navigation bit.
     */
    protected int uiVisibility;
    /**
     * Set from display width versus height on attach, then from the orientation in each new
     * configuration.
     */
    protected boolean landscape;
    /**
     * A Surface.ROTATION_* value. It is read from the default display on attach and refreshed by
     * onConfigurationChanged.
     */
    protected int rotation;
    private View bgView;
    private View cancelView;
    private TextView miniButton;
    private TextView traditionalButton;

    private View muteView;
    private ImageView muteOnIcon;
    private ImageView muteOffIcon;

    private TextView toastText;

    /**
     * Handler message code that hides the toast text; any other code goes to the default Handler
     * behavior.
     */
    private static final int TOAST_HIDE_MSG = 1000;

    private String muteOnText;
    private String muteOffText;

    private Handler handler;

    public AppFloatModeSwitchView(@NonNull Context context) {
        super(context);
    }

    public AppFloatModeSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatModeSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatModeSwitchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private AppFloatPanel getPanel() {
        return ((AppFloatPanel) getParent());
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (handler == null) {
            // The handler runs on the main looper, so the delayed hide can touch the toast view
            // directly.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    if (msg.what != TOAST_HIDE_MSG) {
                        super.handleMessage(msg);
                        return;
                    }

                    if (toastText != null) {
                        toastText.setVisibility(GONE);
                    }
                }
            };
        }

        if (bgView == null) {
            bgView = findViewById(ResourceIds.getId("R.id.bg"));
        }
        if (miniButton == null) {
            miniButton = findViewById(ResourceIds.getId("R.id.mini"));
        }
        if (traditionalButton == null) {
            traditionalButton = findViewById(ResourceIds.getId("R.id.traditional"));
        }
        if (cancelView == null) {
            cancelView = findViewById(ResourceIds.getId("R.id.cancel"));
        }
        if (muteView == null) {
            muteView = findViewById(ResourceIds.getId("R.id.mute"));
        }
        if (muteOnIcon == null) {
            muteOnIcon = findViewById(ResourceIds.getId("R.id.mute_on"));
        }
        if (muteOffIcon == null) {
            muteOffIcon = findViewById(ResourceIds.getId("R.id.mute_off"));
        }
        if (toastText == null) {
            toastText = findViewById(ResourceIds.getId("R.id.toast"));
        }

        if (muteOnText == null) {
            muteOnText = getContext().getString(ResourceIds.getId("R.string.mute_on"));
        }
        if (muteOffText == null) {
            muteOffText = getContext().getString(ResourceIds.getId("R.string.mute_off"));
        }

        // Every clickable part shares this listener. A tap on bgView reaches onClick but matches
        // no branch and does nothing, while a tap on the root outside the background dismisses the
        // popup.
        setOnClickListener(this);
        bgView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        miniButton.setOnClickListener(this);
        traditionalButton.setOnClickListener(this);
        muteView.setOnClickListener(this);

        // The toast starts hidden on each attach.
        toastText.setVisibility(GONE);

        // Lets updateLayoutMargins learn when the navigation bar is hidden or shown.
        setOnSystemUiVisibilityChangeListener(this);

        if (FloatStyle.muteOnDrawable != null) {
            muteOnIcon.setImageDrawable(FloatStyle.muteOnDrawable);
        }
        if (FloatStyle.muteOffDrawable != null) {
            muteOffIcon.setImageDrawable(FloatStyle.muteOffDrawable);
        }

        // No configuration change has arrived yet, so orientation comes from the display size and
        // rotation from the default display (0 if the WindowManager is null).
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        landscape = dm.widthPixels > dm.heightPixels;
        WindowManager attachWindowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        rotation = attachWindowManager != null ? attachWindowManager.getDefaultDisplay().getRotation() : 0;

        updateLayoutMargins();
    }

    @Override
    public void onClick(View view) {
        // A tap on the root outside the background, or on cancel, only hides the popup.
        if (view == this || view.getId() == cancelView.getId()) {
            setVisibility(GONE);
        } else if (view.getId() == miniButton.getId()) {
            switchMode(AppFloatPanel.MODE_MINI);
        } else if (view.getId() == traditionalButton.getId()) {
            switchMode(AppFloatPanel.MODE_TRADITIONAL);
        } else if (view.getId() == muteView.getId()) {
            // Reads the current global mute state and writes its inverse, so each tap toggles the
            // state.
            boolean mute = !LSBEngine.get().isAllAppMuted();
            LSBEngine.get().setAllAppMute(mute, true);
            muteOnIcon.setVisibility(mute ? VISIBLE : GONE);
            muteOffIcon.setVisibility(mute ? GONE : VISIBLE);
            toastText.setVisibility(VISIBLE);
            toastText.setText(mute ? muteOnText : muteOffText);
            // Removing any pending hide first restarts the 3-second timer on repeated taps, so the
            // toast stays up for 3 seconds after the latest tap.
            handler.removeMessages(TOAST_HIDE_MSG);
            handler.sendEmptyMessageDelayed(TOAST_HIDE_MSG, 3000); // 3秒钟后消失
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation now comes from the new configuration rather than from the display size
        // used on attach. If no WindowManager is available, the rotation keeps its old value.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

        WindowManager windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        if (windowManager != null) {
            Display out = windowManager.getDefaultDisplay();
            rotation = out.getRotation();
        }

        updateLayoutMargins();
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        uiVisibility = visibility;
        updateLayoutMargins();

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Each time the popup is shown, the mute icons are synced with the engine, so they match
        // even if mute changed while the popup was hidden.
        if (visibility == VISIBLE) {
            boolean mute = LSBEngine.get().isAllAppMuted();
            muteOnIcon.setVisibility(mute ? VISIBLE : GONE);
            muteOffIcon.setVisibility(mute ? GONE : VISIBLE);
            // 根据全局静音来显示
        }
    }

    /**
     * Gives the background a margin equal to the navigation bar's height on the side the bar
     * takes. In landscape, ROTATION_90 puts the margin on the right and every other rotation puts
     * it on the left. Portrait reserves the bottom except at ROTATION_180. A hidden navigation bar
     * sets all three margins to 0. For example, landscape at ROTATION_270 with the bar visible
     * gives leftMargin equal to the bar height and 0 for the right and bottom margins.
     */
    private void updateLayoutMargins() {
        FrameLayout.LayoutParams lpBg = (LayoutParams) bgView.getLayoutParams();

        boolean navigationHidden = (uiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        if (landscape) {
            // 横屏
            if (navigationHidden) {
                lpBg.leftMargin = 0;
                lpBg.rightMargin = 0;
            } else if (rotation == Surface.ROTATION_90) {
                lpBg.leftMargin = 0;
                lpBg.rightMargin = NavBarUtil.getNavigationBarHeight(getContext());
            } else {
                lpBg.leftMargin = NavBarUtil.getNavigationBarHeight(getContext());
                lpBg.rightMargin = 0;
            }
            lpBg.bottomMargin = 0;
        } else {
            // 竖屏
            lpBg.leftMargin = 0;
            lpBg.rightMargin = 0;
            if (rotation == Surface.ROTATION_180 || navigationHidden) {
                // 导航栏在顶部或者底部完全隐藏了则不用留边距
                lpBg.bottomMargin = 0;
            } else {
                lpBg.bottomMargin = NavBarUtil.getNavigationBarHeight(getContext());
            }
        }

        // Setting the params again triggers a new layout, so the changed margins take effect.
        bgView.setLayoutParams(lpBg);
    }

    private void switchMode(int mode) {
        // The current mode is taken from whether the traditional view is visible, not from the
        // stored setting.
        AppFloatPanel panel = getPanel();
        BaseAppFloatView floatMini = panel.findViewById(AppFloatPanel.VIEW_ID_MINI);
        BaseAppFloatView floatTraditional = panel.findViewById(AppFloatPanel.VIEW_ID_TRADITIONAL);
        boolean modeTraditional = floatTraditional.getVisibility() == VISIBLE;
        // Choosing the mode that is already on screen only closes the popup and leaves the
        // settings unchanged.
        if (mode == (modeTraditional ? AppFloatPanel.MODE_TRADITIONAL : AppFloatPanel.MODE_MINI)) {
            setVisibility(GONE);
            return;
        }

        // The new mode is saved before the views are swapped.
        panel.setFloatMode(mode);

        // 切换
        if (floatMini != null) {
            // The view being shown takes the current view's x and y, so the control changes form
            // in place, and the old view is hidden.
            if (mode == AppFloatPanel.MODE_MINI) {
                floatMini.showAt(floatTraditional.getX(), floatTraditional.getY());
                floatTraditional.hide();
            } else {
                floatTraditional.showAt(floatMini.getX(), floatMini.getY());
                floatMini.hide();
            }
        }

        setVisibility(GONE);
    }
}
