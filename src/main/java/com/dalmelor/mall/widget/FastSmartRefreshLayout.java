package com.dalmelor.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 列表页用的SmartRefreshLayout
 */
public class FastSmartRefreshLayout extends SmartRefreshLayout {

    public FastSmartRefreshLayout(Context context) {
        super(context);
    }

    public FastSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
