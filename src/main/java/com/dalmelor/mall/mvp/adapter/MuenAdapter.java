package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.CategorysBean;

/**
 * Binds the home channel menu. The chosen channel (isChoose) is drawn red and bold with its
 * underline shown; taps are handled by the caller's OnItemClickListener.
 */
public class MuenAdapter extends BaseQuickAdapter<CategorysBean, BaseViewHolder> {

    private Context context;

    public MuenAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorysBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        View view_line = helper.getView(R.id.view_line);
        tv_name.setText(item.getTitle());
        // Both branches set colour, style and underline, so a recycled item never keeps an old
        // selection.
        if (item.isChoose) {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_FF3333));
            tv_name.getPaint().setFakeBoldText(true);
            view_line.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_name.getPaint().setFakeBoldText(false);
            view_line.setVisibility(View.INVISIBLE);
        }
    }
}
