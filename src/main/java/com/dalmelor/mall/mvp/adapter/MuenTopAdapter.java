/*
 * Shows each tag's name in tv_name and reports taps to the OnItemSelectListener with the row's
 * position. setOnItemSelectListener must be called before any tap reaches a row, since the click
 * handler calls the listener without a check.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GoodsTagBean;

public class MuenTopAdapter extends BaseQuickAdapter<GoodsTagBean, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;

    public MuenTopAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public interface OnItemSelectListener {
        /**
         * pos is the adapter layout position read at the moment of the tap.
         */
        void onItemSelect(int pos);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTagBean bean) {

        TextView textView = helper.getView(R.id.tv_name);

        helper.setText(R.id.tv_name, bean.getOptName());

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getLayoutPosition() is read at click time, not bind time, so the position
                // reported is where the row sits when tapped.
                mSelectListener.onItemSelect(helper.getLayoutPosition());

            }
        });


    }
}
