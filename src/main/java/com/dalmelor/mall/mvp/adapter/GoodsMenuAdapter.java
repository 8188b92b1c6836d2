package com.dalmelor.mall.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GoodsTagBean;

/**
 * Binds the tag menu on the left of the goods list. The chosen tag (isChoose) gets a white
 * background, red text and its side bar; taps are handled by the caller's OnItemClickListener.
 */
public class GoodsMenuAdapter extends BaseQuickAdapter<GoodsTagBean, BaseViewHolder> {

    public GoodsMenuAdapter() {
        super(R.layout.item_goods_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTagBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        View view_line = helper.getView(R.id.view_line);
        View main_content = helper.getView(R.id.main_content);
        tv_name.setText(item.getOptName());
        // Both branches set every view, so a recycled row never keeps an old selection.
        if (item.isChoose) {
            main_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF3333));
            view_line.setVisibility(View.VISIBLE);
        } else {
            main_content.setBackgroundColor(0xFFF5F5F5);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            view_line.setVisibility(View.INVISIBLE);
        }
    }
}
