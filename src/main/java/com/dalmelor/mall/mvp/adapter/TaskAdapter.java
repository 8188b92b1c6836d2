/*
 * Binds reward tiers into rows, each showing an active-value threshold and a reward icon whose
 * drawable depends on whether the threshold is reached and whether the reward was claimed. Rows
 * that are reachable but unclaimed also get the vertical shake built by shakeAnimation. Tapping an
 * icon passes the row's position and threshold to the listener from setOnItemSelectListener, which
 * has to be registered before the first tap.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.TaskBean;

public class TaskAdapter extends BaseQuickAdapter<TaskBean.AwardSet, BaseViewHolder> {
    private OnItemSelectListener mSelectListener;
    private Context context;
    /**
     * Position of the most recently tapped row, written by the click handler.
     */
    private int currentPosition;

    public TaskAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public interface OnItemSelectListener {
        /**
         * @param position 当前item 在列表的位置
         * @param value    val
         */
        void onItemSelect(int position, String value);
    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.AwardSet item) {
        ImageView rewardView = helper.getView(R.id.reward_one);
        helper.setText(R.id.tv_num, item.getActiveValue());
        // Both strings are parsed as decimal integers, so a non-numeric value throws
        // NumberFormatException. A threshold of 50 against 30 accumulated takes this not-reached
        // branch, while 30 against 30 falls through to the claim check.
        if (Integer.parseInt(item.getActiveValue()) > Integer.parseInt(item.getAll_activeValue())) {
            //      活跃值不够
            rewardView.setBackground(context.getResources().getDrawable(R.drawable.reward_receive_no));
        } else if (item.isReceive()) {
            rewardView.setBackground(context.getResources().getDrawable(R.drawable.reward_receive));
        } else {
            //      活跃值够领取 未领取
            if (rewardView != null) {
                rewardView.setBackground(context.getResources().getDrawable(R.drawable.active_value_no));
                rewardView.setAnimation(shakeAnimation(10));
            }
        }
        rewardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects the current layout.
                currentPosition = helper.getLayoutPosition();
                mSelectListener.onItemSelect(currentPosition,item.getActiveValue());
            }
        });
    }

    public Animation shakeAnimation(int counts) {
        // The x delta goes from 1 to 1, so only the y offset moves, from -2 to 2 pixels. With
        // CycleInterpolator(10) over 2000 ms the icon completes 10 swings, one every 200 ms.
        Animation translateAnimation = new TranslateAnimation(1, 1f, -2, 2f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(2000);
        return translateAnimation;
    }

}
