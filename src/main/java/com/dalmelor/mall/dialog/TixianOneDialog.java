/*
 * Plays a two-stage sequence in layout dialog_tixian_one. Five rows, rl_one to rl_five, appear one
 * by one about every 500 ms. The fifth appearance starts a second timer that, about once a second,
 * hides each row's progress bar and shows its image. Both timers are built in initView, but only
 * the row timer is started there; dismiss cancels both so no tick changes views after closing.
 * bean only decides whether outside taps cancel, and every key is swallowed.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class TixianOneDialog extends Dialog {
    private LinearLayout main_click;
    private TextView cancel, submit;
    private TextView gold_num;
    private TextView tv_commit;
    private LayoutAnimationController controller;
    /**
     * tag counts ticks of countDownTimer and tag_num counts ticks of timer; neither is reset, so
     * each instance plays the sequence once.
     */
    private int tag = 0;
    private int tag_num = 0;
    private String bean;
    private Context context;
    private CountDownTimer countDownTimer;
    private CountDownTimer timer;

    public TixianOneDialog(Context context, String bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tixian_one);
        // A null or empty bean blocks outside taps; any other value allows them.
        if (TextUtils.isEmpty(bean)) {
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
        }

        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        // Cancelling first stops pending ticks from touching the views after the dialog closes.
        if (timer != null) {
            timer.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    private void initView() {

        RelativeLayout rl_one = findViewById(R.id.rl_one);
        RelativeLayout rl_two = findViewById(R.id.rl_two);
        RelativeLayout rl_three = findViewById(R.id.rl_three);
        RelativeLayout rl_four = findViewById(R.id.rl_four);
        RelativeLayout rl_five = findViewById(R.id.rl_five);
        ProgressBar pb_one = findViewById(R.id.pb_one);
        ProgressBar pb_two = findViewById(R.id.pb_two);
        ProgressBar pb_three = findViewById(R.id.pb_three);
        ProgressBar pb_four = findViewById(R.id.pb_four);
        ProgressBar pb_five = findViewById(R.id.pb_five);
        ImageView img_one = findViewById(R.id.img_one);
        ImageView img_two = findViewById(R.id.img_two);
        ImageView img_three = findViewById(R.id.img_three);
        ImageView img_four = findViewById(R.id.img_four);
        ImageView img_five = findViewById(R.id.img_five);
        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_item);
        // 创建 LayoutAnimationController对象
        controller = new LayoutAnimationController(animation);
        // 设置控件显示间隔时间
        controller.setDelay(0.5f);
        // Reveals the rows one by one, then starts the progress timer
        timer = new CountDownTimer(2500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive at start and then about every 500 ms within 2500 ms, so tag_num
                // runs from 1 to 5 and tick n reveals row n with the shared layout animation.
                switch (++tag_num) {
                    case 1:
                        rl_one.setVisibility(View.VISIBLE);
                        // The controller staggers the row's children by half the animation's
                        // duration, per setDelay(0.5f).
                        rl_one.setLayoutAnimation(controller);
                        break;
                    case 2:
                        rl_two.setVisibility(View.VISIBLE);
                        rl_two.setLayoutAnimation(controller);
                        break;
                    case 3:
                        rl_three.setVisibility(View.VISIBLE);
                        rl_three.setLayoutAnimation(controller);
                        break;
                    case 4:
                        rl_four.setVisibility(View.VISIBLE);
                        rl_four.setLayoutAnimation(controller);
                        break;
                    case 5:
                        rl_five.setVisibility(View.VISIBLE);
                        rl_five.setLayoutAnimation(controller);
                        // countDownTimer is assigned only after timer.start() below. This works
                        // because CountDownTimer delivers ticks through Handler messages, so this
                        // fifth tick cannot run before initView has returned.
                        countDownTimer.start();
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Inside the anonymous timer this resolves to CountDownTimer.cancel(), so
                // finishing stops the timer and leaves the dialog open.
                cancel();
            }
        };
        timer.start();


       // Five one-second ticks: row 1's bar is replaced as soon as row 5 appears, about 2 s after
       // opening, and row 5's bar about 4 s after that.
       countDownTimer=new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                switch (++tag) {
                    case 1:
                        pb_one.setVisibility(View.GONE);
                        img_one.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        pb_two.setVisibility(View.GONE);
                        img_two.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        pb_three.setVisibility(View.GONE);
                        img_three.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        pb_four.setVisibility(View.GONE);
                        img_four.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        pb_five.setVisibility(View.GONE);
                        img_five.setVisibility(View.VISIBLE);
                        break;

                }
            }

            @Override
            public void onFinish() {
                // As in the row timer, this is the timer's own cancel, not the dialog's.
                cancel();
            }
        };
    }

    private void initEvent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
