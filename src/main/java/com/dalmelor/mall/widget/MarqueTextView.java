/*
 * A single-line text view whose text scrolls as a marquee with no repeat limit, and which reports
 * itself as focused so the scrolling runs even when it never gets real focus.
 */
package com.dalmelor.mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字: 单行, 始终视为有焦点, 不需要获取焦点也能一直滚动
 */
public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context) {
        super(context);
        init();
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 asks the marquee to repeat forever instead of stopping after a fixed number of
        // passes.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee only while the view counts as focused or selected, so always
        // answering true keeps it scrolling alongside other views.
        return true;
    }
}
