/*
 * Container that holds the floating views for one app package and stores their settings. It reads
 * and writes that package's float mode through AppSettings, loading the file again on every call,
 * and on attach it shows only the child that matches the stored mode. Static helpers read and
 * write the global usage-hint flag through GlobalSettings and check the engine's channel id
 * against one fixed value. Child views find their siblings through this panel by the VIEW_ID
 * constants.
 */
package com.pelnefen.sandbox.engine.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnefen.sandbox.engine.EngineContext;
import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.engine.settings.AppSettings;
import com.pelnefen.sandbox.engine.settings.GlobalSettings;

/**
 * @Description: 悬浮窗容器 View，在这里显示悬浮窗
 */

public class AppFloatPanel extends FrameLayout {

    public static final int MODE_MINI = 0; // 迷你模式
    public static final int MODE_TRADITIONAL = 1; // 传统模式

    /**
     * Fixed ids that children pass to findViewById on the panel. A view that was not given its id
     * when it was added cannot be found, and the lookup returns null.
     */
    public static final int VIEW_ID_MINI = 1879048193;        // 迷你模式主视图
    public static final int VIEW_ID_TRADITIONAL = 1879048194; // 传统模式主视图
    public static final int VIEW_ID_EXIT_DIALOG = 1879048195; // 退出确认对话框
    public static final int VIEW_ID_TOUCH_COVER = 1879048196; // 点击穿透层
    public static final int VIEW_ID_MODE_SWITCH = 1879048197; // 模式切换视图
    public static final int VIEW_ID_HINT = 1879048198;        // 使用说明

    /**
     * Package whose settings file backs getFloatMode and setFloatMode. It has to be set before
     * attach, because onAttachedToWindow reads the mode.
     */
    private String appPkg;

    public AppFloatPanel(@NonNull Context context) {
        super(context);
    }

    public AppFloatPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public String getAppPkg() {
        return appPkg;
    }

    public void setAppPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public int getFloatMode() {
        // When load yields no data, the mode falls back to MODE_MINI.
        AppSettings settings = new AppSettings(EngineContext.getAppSettingsFile(appPkg));
        settings.load();
        if (settings.getData() != null) {
            return settings.getData().getFloatMode();
        } else {
            return AppFloatPanel.MODE_MINI;
        }
    }

    public void setFloatMode(int mode) {
        AppSettings settings = new AppSettings(EngineContext.getAppSettingsFile(appPkg));
        settings.load();
        // Without loaded data nothing is saved, so the next getFloatMode returns the earlier value
        // or MODE_MINI.
        if (settings.getData() != null) {
            settings.getData().setFloatMode(mode);
            settings.save();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        int floatMode = getFloatMode();
        BaseAppFloatView miniFloatView = findViewById(VIEW_ID_MINI);
        if (miniFloatView != null) {
            // The inactive view is set to INVISIBLE rather than GONE, so it keeps its place in the
            // layout.
            miniFloatView.setVisibility(floatMode == AppFloatPanel.MODE_MINI ? VISIBLE : INVISIBLE);
        }

        BaseAppFloatView traditionalFloatView = findViewById(VIEW_ID_TRADITIONAL);
        if (traditionalFloatView != null) {
            traditionalFloatView.setVisibility(floatMode == AppFloatPanel.MODE_TRADITIONAL ? VISIBLE : INVISIBLE);
        }
    }

    public static boolean isSpecialChannel() {
        String channelId = LSBEngine.getChannelId();
        // Calling equals on the constant means a null channel id gives false.
        return "1001782".equals(channelId);
    }

    public static boolean isFloatHintShown() {
        GlobalSettings settings = new GlobalSettings(EngineContext.getGlobalSettingsFile());
        settings.load();
        return settings.getData().isShowFloatHint();
    }

    /**
     * Loads the whole global settings file, changes only the hint flag and saves every other value
     * back as it was loaded.
     */
    public static void setShowFloatHint(boolean show) {
        GlobalSettings settings = new GlobalSettings(EngineContext.getGlobalSettingsFile());
        settings.load();
        settings.getData().setShowFloatHint(show);
        settings.save();
    }
}
