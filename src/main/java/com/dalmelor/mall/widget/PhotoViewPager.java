/*
 * A ViewPager for full-size images that catches an IllegalArgumentException raised while it
 * decides whether to take over a multi-touch gesture.
 */
package com.dalmelor.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的ViewPager: 图片多指缩放时ViewPager会因触点下标越界抛IllegalArgumentException, 这里吞掉该异常
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only interception is guarded. When the superclass throws, the stack trace is printed and
        // false is returned, so the gesture stays with the child image.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
