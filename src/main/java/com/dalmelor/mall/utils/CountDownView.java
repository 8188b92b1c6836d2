package com.dalmelor.mall.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 开屏跳过倒计时: 显示在屏幕上时开始倒数(显示"跳过 N"), 倒数结束或stopCount()时回调一次countDownFinished;
 * 被隐藏时暂停, 再显示时接着倒数
 */
public class CountDownView extends AppCompatTextView {

    //倒计时总长(毫秒)
    private static final long COUNT_DOWN_TIME = 5000;

    private OnCountDownFinishListener mListener;
    private CountDownTimer mTimer;
    private long mRemaining = COUNT_DOWN_TIME;
    private boolean mFinished;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    /**
     * 停止倒数并立即回调结束(跳过)
     */
    public void stopCount() {
        finish();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (isVisible) {
            startCount();
        } else {
            pauseCount();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseCount();
    }

    private void startCount() {
        if (mFinished || mTimer != null) {
            return;
        }
        setText("跳过 " + (mRemaining + 999) / 1000);
        mTimer = new CountDownTimer(mRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mRemaining = millisUntilFinished;
                setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                mRemaining = 0;
                mTimer = null;
                finish();
            }
        };
        mTimer.start();
    }

    private void pauseCount() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void finish() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        pauseCount();
        if (mListener != null) {
            mListener.countDownFinished();
        }
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}
