/*
 * Binds each StepLevelBean to a list row by writing its step value into tv_step; nothing else in
 * the row changes per item.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.StepLevelBean;

/**
 * RunStepAdapter
 */
public class RunStepAdapter extends BaseQuickAdapter<StepLevelBean, BaseViewHolder> {

    private Context context;
    private int currentPosition;

    public RunStepAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StepLevelBean stepBean) {
        helper.setText(R.id.tv_step, stepBean.getStep());
    }

}
