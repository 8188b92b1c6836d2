/*
 * Lays out a week of sign-in days, styling each cell by comparing the bean's today value with its
 * own dayTime. Days before today show either a red make-up label or the coins earned. Today shows
 * either a pulsing hand with a sign prompt or the amount earned. Later days are greyed and show
 * optional display text, and a tap on any cell opens SignInActivity. The img_hand field is
 * reassigned on every bind and then used by showRepeatBtn, so the animation targets the hand of
 * the cell being bound.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.SignWeekBean;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.utils.ButtonUtils;

/**
 * SignWeekAdapter
 */
public class SignWeekAdapter extends BaseQuickAdapter<SignWeekBean, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private ImageView img_hand;
    private ScaleAnimation enterAnim;


    public SignWeekAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    //定义接口
    public interface OnItemSelectListener {
        void onItemSelect(int posi, String weekTime);
    }


    //实例化接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, SignWeekBean weekBean) {
        ImageView img_sign = helper.getView(R.id.img_sign);
        img_hand = helper.getView(R.id.img_hand);
        LinearLayout ll_hand = helper.getView(R.id.ll_hand);
        TextView tv_item_status = helper.getView(R.id.tv_item_status);
        TextView tv_item_data = helper.getView(R.id.tv_item_data);
        RelativeLayout content = helper.getView(R.id.main_content);
        helper.setText(R.id.tv_item_data, weekBean.getMonthDay());

        // getToday is a string parsed to int on every bind, so a non-numeric value throws
        // NumberFormatException; with today 15 and dayTime 13, the cell takes this past-day
        // branch.
        if (Integer.parseInt(weekBean.getToday()) > weekBean.getDayTime()) {
            if (weekBean.getTodaySignFlag().equals("false")) {
                tv_item_status.setTextColor(context.getColor(R.color.red));
                tv_item_data.setTextColor(context.getColor(R.color.color_666665));
                helper.setText(R.id.tv_item_status, "补签");
            } else {
                tv_item_status.setTextColor(context.getColor(R.color.color_666665));
                tv_item_data.setTextColor(context.getColor(R.color.color_666665));
                // subZeroAndDot turns an amount of "10.00" into "10" here.
                helper.setText(R.id.tv_item_status, "+" + subZeroAndDot(weekBean.getAmount()) + "金币");
            }
            ll_hand.setVisibility(View.GONE);
            img_sign.setBackground(context.getResources().getDrawable(R.mipmap.icon_data_no));
        } else if (Integer.parseInt(weekBean.getToday()) == weekBean.getDayTime()) {
            tv_item_data.setTextColor(context.getColor(R.color.red));
            if (weekBean.getTodaySignFlag().equals("false")) {
                ll_hand.setVisibility(View.VISIBLE);
                // showRepeatBtn must run after img_hand is reassigned above, since it animates
                // whatever view that field holds.
                showRepeatBtn();
                tv_item_status.setText("签到");
            } else {
                ll_hand.setVisibility(View.GONE);
                // clearAnimation stops a pulse left on a recycled hand view once today is already
                // signed.
                img_hand.clearAnimation();
                helper.setText(R.id.tv_item_status, "+" + subZeroAndDot(weekBean.getAmount()) + "金币");
            }
            img_sign.setBackground(context.getResources().getDrawable(R.mipmap.icon_data));

        } else {
            ll_hand.setVisibility(View.GONE);
            tv_item_status.setTextColor(context.getColor(R.color.color_CDCDD1));
            tv_item_data.setTextColor(context.getColor(R.color.color_CDCDD1));
            img_sign.setBackground(context.getResources().getDrawable(R.mipmap.icon_data));
            // An empty or null display text becomes an empty string, so a recycled cell does not
            // keep old text.
            if (!TextUtils.isEmpty(weekBean.getDisplayText())) {
                helper.setText(R.id.tv_item_status, weekBean.getDisplayText());
            } else {
                helper.setText(R.id.tv_item_status, "");
            }
        }

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, SignInActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 实现重复动画的的按钮效果
     */
    private void showRepeatBtn() {

        // 设置缩放动画
        enterAnim = new ScaleAnimation(0.8f, 1.5f, 0.8f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scaling from 0.8 to 1.5 about the view's centre over 750 ms, reversed and repeated
        // forever, gives one full grow-and-shrink cycle every 1500 ms.
        enterAnim.setDuration(750);
        //不断循环并且反转
        enterAnim.setRepeatMode(Animation.REVERSE);
        // 设置重复次数 这里设置为无限
        enterAnim.setRepeatCount(Animation.INFINITE);
        // Nothing happens on start, repeat or end; the pulse continues until clearAnimation is
        // called on the hand view.
        enterAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        img_hand.startAnimation(enterAnim);
    }


    /**
     * Drops the fractional part when the string contains ".00", cutting at the first dot: "5.00"
     * gives "5", while "5.50" and null or empty input come back unchanged.
     */
    public String subZeroAndDot(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.contains(".00")) {
                s = s.substring(0, s.indexOf("."));
                return s;
            }
        }
        return s;
    }
}
