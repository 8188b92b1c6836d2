package com.dalmelor.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把纵向滚动位置回调出去, 供页面实现吸顶(悬停)效果
 */
public class HoveringScrollview extends ScrollView {

    private OnCustomserScrollListener onScrollListener;

    public HoveringScrollview(Context context) {
        super(context);
    }

    public HoveringScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoveringScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnCustomserScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onMyScroll(t);
        }
    }

    public interface OnCustomserScrollListener {
        /**
         * @param y 当前纵向滚动距离(像素)
         */
        void onMyScroll(int y);
    }
}
