package com.dalmelor.mall.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 数字滚动显示: 从0增长到目标值
 */
public class RunTextView extends AppCompatTextView {

    //滚动时长(毫秒)
    private static final long DURATION = 1000;

    private ValueAnimator mAnimator;

    public RunTextView(Context context) {
        super(context);
    }

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RunTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 整数显示为整数(如 "1200"), 带小数的保留两位(如 "12.50")
     */
    public void runWithAnimation(final float number) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final boolean isInteger = number == (long) number;
        mAnimator = ValueAnimator.ofFloat(0, number);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setText(format(value, isInteger));
            }
        });
        mAnimator.start();
    }

    private static String format(float value, boolean isInteger) {
        if (isInteger) {
            return String.valueOf(Math.round(value));
        }
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
