/*
 * Shows a usage hint next to the floating mini view and removes itself after a five-second
 * countdown or a tap on the acknowledge button. On attach it creates a main-looper handler, loads
 * the strings and views, and schedules the first countdown tick. Each tick lowers the counter,
 * relabels the button and schedules the next tick until the counter reaches zero. Both ways out
 * clear the stored hint flag through AppFloatPanel.setShowFloatHint(false) and remove the layer
 * from its parent. AppFloatViewMini places the hint panel through setHintPosition after it settles
 * against an edge.
 */
package com.pelnefen.sandbox.engine.floating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnefen.sandbox.tools.FlingScroller;
import com.pelnefen.sandbox.tools.ResourceIds;

/**
 * @Description: 使用说明
 */

public class AppFloatHintLayer extends FrameLayout implements View.OnClickListener {

    /**
     * Message code for a countdown tick; the handler acts only on this code and passes any other
     * code to the default Handler behavior.
     */
    private static final int COUNTDOWN_MSG = 1000;

    private View panelView;
    private TextView hintText;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView knowButton;

    private Handler handler;

    private FlingScroller animHelper;

    /**
     * Seconds left before the layer removes itself. Each tick subtracts one before relabeling, so
     * starting from 5 the button shows 4, 3, 2, 1 and then 0, and the layer is removed on that
     * fifth tick.
     */
    private int countdown = 5;// 5秒钟
    private String clickToExitText;
    private String clickToMuteText;
    private String okText;

    public AppFloatHintLayer(@NonNull Context context) {
        super(context);
    }

    public AppFloatHintLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppFloatHintLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppFloatHintLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (handler == null) {
            // The handler is bound to the main looper, so ticks run on the UI thread and can
            // change views directly.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what != COUNTDOWN_MSG) {
                        super.handleMessage(msg);
                        return;
                    }

                    --countdown;
                    if (knowButton != null) {
                        knowButton.setText(String.format("%s(%d)", okText, countdown));
                    }

                    if (countdown > 0) {
                        handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                    } else {
                        AppFloatPanel.setShowFloatHint(false);
                        // 移除自己
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(AppFloatHintLayer.this);
                        }
                    }
                }
            };
        }

        if (animHelper == null) {
            animHelper = new FlingScroller(getContext());
        }

        if (clickToExitText == null) {
            clickToExitText = getContext().getString(ResourceIds.getId("R.string.click_to_exit_game"));
        }
        if (clickToMuteText == null) {
            clickToMuteText = getContext().getString(ResourceIds.getId("R.string.click_to_mute"));
        }
        if (okText == null) {
            okText = getContext().getString(ResourceIds.getId("R.string.i_know"));
        }

        if (panelView == null) {
            panelView = findViewById(ResourceIds.getId("R.id.panel"));
        }
        if (hintText == null) {
            hintText = findViewById(ResourceIds.getId("R.id.hint"));
        }
        if (leftArrow == null) {
            leftArrow = findViewById(ResourceIds.getId("R.id.left_arrow"));
        }
        if (rightArrow == null) {
            rightArrow = findViewById(ResourceIds.getId("R.id.right_arrow"));
        }
        if (knowButton == null) {
            knowButton = findViewById(ResourceIds.getId("R.id.know"));
        }

        // The layer is its own click listener, so taps on it are taken by this layer and do not
        // reach the views below. onClick acts only on the acknowledge button.
        setOnClickListener(this);
        knowButton.setOnClickListener(this);

        // 特殊渠道下使用点击可以静音的说明
        if (AppFloatPanel.isSpecialChannel()) {
            hintText.setText(clickToMuteText);
        }

        // The first tick fires one second after attach. Detach cancels any pending tick.
        handler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == knowButton.getId()) {
            // Cancels the countdown, so no later tick relabels the button or tries to remove the
            // layer again.
            handler.removeMessages(COUNTDOWN_MSG);
            AppFloatPanel.setShowFloatHint(false);

            // 移除自己
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(AppFloatHintLayer.this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(COUNTDOWN_MSG);
    }

    /**
     * 位置都是动画的终点位置
     */
    public void setHintPosition(boolean left, int x, int y) {
        // x and y are the point the arrow touches. A hint that points left starts its panel at x,
        // and one that points right ends its panel at x. For example, x = 300 with a 200 px wide
        // panel gives leftMargin 300 when left is true and 100 when it is false.
        int panelWidth = panelView.getWidth();
        int panelX = x;
        if (!left) {
            panelX -= panelWidth;
        }

        leftArrow.setVisibility(left ? VISIBLE : GONE);
        rightArrow.setVisibility(left ? GONE : VISIBLE);

        // The margins are written into the panel's existing FrameLayout params, so panelView must
        // be a child of a FrameLayout for this cast to work.
        LayoutParams panelLp = (LayoutParams) panelView.getLayoutParams();
        panelLp.leftMargin = panelX;
        panelLp.topMargin = y;
    }
}
