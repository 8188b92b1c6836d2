package com.dalmelor.mall.widget;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 阅读/观看计时: 倒数时tv_show_one显示剩余秒数, 进度条随时间走满, 计时块不可点;
 * 结束后tv_show_one隐藏, tv_show_two(领取提示)显示, 计时块可点
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView tvShowOne;
    private final TextView tvShowTwo;
    private final ProgressBar progressBar;
    private final RelativeLayout rlTimer;

    /**
     * @param totalSeconds      总秒数, 作为进度条的最大值
     * @param millisInFuture    总时长(毫秒)
     * @param countDownInterval 间隔(毫秒)
     */
    public CountDownTimerUtils(TextView tvShowOne, TextView tvShowTwo, ProgressBar progressBar, int totalSeconds,
                               RelativeLayout rlTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvShowOne = tvShowOne;
        this.tvShowTwo = tvShowTwo;
        this.progressBar = progressBar;
        this.rlTimer = rlTimer;
        if (progressBar != null) {
            progressBar.setMax(totalSeconds);
            progressBar.setProgress(0);
        }
        if (rlTimer != null) {
            rlTimer.setClickable(false);
        }
        if (tvShowOne != null) {
            tvShowOne.setVisibility(View.VISIBLE);
            tvShowOne.setText(totalSeconds + "s");
        }
        if (tvShowTwo != null) {
            tvShowTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int left = (int) ((millisUntilFinished + 999) / 1000);
        if (tvShowOne != null) {
            tvShowOne.setText(left + "s");
        }
        if (progressBar != null) {
            progressBar.setProgress(progressBar.getMax() - left);
        }
    }

    @Override
    public void onFinish() {
        if (progressBar != null) {
            progressBar.setProgress(progressBar.getMax());
        }
        if (tvShowOne != null) {
            tvShowOne.setVisibility(View.GONE);
        }
        if (tvShowTwo != null) {
            tvShowTwo.setVisibility(View.VISIBLE);
        }
        if (rlTimer != null) {
            rlTimer.setClickable(true);
        }
    }

    /**
     * 同cancel()
     */
    public void cancle() {
        cancel();
    }
}
