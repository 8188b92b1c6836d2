/*
 * Shows one week of step results, one cell per StepBean labelled with its weekday name. When
 * isComplete is "1", the cell shows the coins earned and the step count with the gold icon.
 * Otherwise it shows the tv_show view and the greyed gold icon instead.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.StepBean;

/**
 * StepWeekAdapter
 */
public class StepWeekAdapter extends BaseQuickAdapter<StepBean, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    private TextView product_ticket;



    public StepWeekAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    //定义接口
    public interface OnItemSelectListener {
        void onItemSelect(int posi, String weekId);
    }


    //实例化接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, StepBean itemBean) {
        helper.setText(R.id.tv_week, itemBean.getWeekName());
        ImageView img_gold = helper.getView(R.id.img_gold);
        if (itemBean.getIsComplete().equals("1")) {
            // In this BaseViewHolder, setGone with true makes the view visible and with false sets
            // it GONE, so tv_show is hidden here.
            helper.setGone(R.id.tv_show, false);
            helper.setGone(R.id.tv_gold_num, true);
            helper.setGone(R.id.tv_step, true);
            helper.setText(R.id.tv_gold_num, "+" + itemBean.getUserGoldCoin() + "金币");
            helper.setText(R.id.tv_step, itemBean.getStep() + "步");
            img_gold.setBackground(context.getResources().getDrawable(R.mipmap.step_gold));
        }else {
            // Both branches set every toggled view, so a recycled cell never keeps the other
            // state's layout.
            helper.setGone(R.id.tv_show, true);
            helper.setGone(R.id.tv_gold_num, false);
            helper.setGone(R.id.tv_step, false);
            img_gold.setBackground(context.getResources().getDrawable(R.mipmap.step_gold_no));
        }
    }

}
