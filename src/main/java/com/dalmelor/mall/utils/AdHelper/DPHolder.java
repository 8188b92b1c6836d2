package com.dalmelor.mall.utils.AdHelper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * 视频内容SDK的组件构建入口; 每次调用都新建一个组件, 由调用方持有和销毁
 */
public class DPHolder {

    private static volatile DPHolder sInstance;

    private DPHolder() {
    }

    public static DPHolder getInstance() {
        if (sInstance == null) {
            synchronized (DPHolder.class) {
                if (sInstance == null) {
                    sInstance = new DPHolder();
                }
            }
        }
        return sInstance;
    }

    /**
     * 沉浸式小视频
     */
    public IDPWidget buildDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }

    /**
     * 宫格视频
     */
    public IDPWidget buildGridWidget(DPWidgetGridParams params) {
        return DPSdk.factory().createGrid(params);
    }
}
