/*
 * Binds continuous sign-in reward tiers (SignBean.AwardVo) to rows that show the streak length in
 * days and the coin reward. Each row also has a button whose text, colour and background follow
 * the tier's status. A tap on that button hands the row's layout position to the registered
 * OnItemSelectListener.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.SignBean;

/**
 * SignTaskAdapter
 * 签到任务适配器
 */
public class SignTaskAdapter extends BaseQuickAdapter<SignBean.AwardVo, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    private SignBean.AwardVo mWeek;
    private String week_tag;

    public SignTaskAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
    }


    //定义接口
    public interface OnItemSelectListener {
        void onItemSelect(int posi);
    }


    //实例化接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.AwardVo mWeek) {
        TextView tv_sign_in = helper.getView(R.id.tv_sign_in);
        helper.setText(R.id.tv_sign_task_day, mWeek.getContinueDays());
        // The label is built from the continuous_day and day string resources placed around the
        // day count, so its wording follows the device language.
        helper.setText(R.id.tv_sign_task_continuous_day, context.getResources().getString(R.string.continuous_day)   + mWeek.getContinueDays() + context.getResources().getString(R.string.day));
        helper.setText(R.id.add_gold_num_three, "+" + mWeek.getJbAmout() + context.getResources().getString(R.string.gold));

        // Status "1", "2" and "3" pick the to_unfinished, to_receive and to_received texts with
        // matching colour and background; any other value leaves the button as the recycled view
        // last had it.
        if (mWeek.getStatus().equals("1")){
            tv_sign_in.setText(context.getResources().getString(R.string.to_unfinished));
            tv_sign_in.setTextColor(context.getResources().getColor(R.color.color_FF2929));
            tv_sign_in.setBackground(context.getResources().getDrawable(R.drawable.sign_now_no_received));
        }else if (mWeek.getStatus().equals("2")){
            tv_sign_in.setText(context.getResources().getString(R.string.to_receive));
            tv_sign_in.setTextColor(context.getResources().getColor(R.color.white));
            tv_sign_in.setBackground(context.getResources().getDrawable(R.drawable.sign_now_change_color));
        }else if (mWeek.getStatus().equals("3")){
            tv_sign_in.setText(context.getResources().getString(R.string.to_received));
            tv_sign_in.setTextColor(context.getResources().getColor(R.color.white));
            tv_sign_in.setBackground(context.getResources().getDrawable(R.drawable.sign_now_received));
        }

        tv_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read on click, not captured at bind time, and is stored in
                // currentPosition before being passed on.
                currentPosition = helper.getLayoutPosition();
                mSelectListener.onItemSelect(currentPosition);
            }
        });
    }

}
