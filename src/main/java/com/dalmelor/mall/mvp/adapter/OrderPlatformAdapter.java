/*
 * Binds platform tabs: each shows its title, an underline bar when its tag is "1" and a red marker
 * when its red flag is "1". The caller decides through the items which tab is selected and which
 * carries the marker. A tap reports the tapped row's layout position to the OnItemSelectListener,
 * which has to be set before the first tap.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.Platform;

public class OrderPlatformAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

    private Context context;
    private int currentPosition;
    private TextView product_ticket;

    public OrderPlatformAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    public interface OnItemSelectListener {
        public void onItemSelect(int position);

    }

    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Platform item) {
        LinearLayout llLine = helper.getView(R.id.ll_line);
        RelativeLayout mainContent = helper.getView(R.id.main_content);
        TextView tvRedOrder = helper.getView(R.id.tv_red_order);
        TextView tvTitle = helper.getView(R.id.title);
        tvTitle.setText(item.getTitle());
        // Visibility is set in both branches so recycled rows drop a previous tab's bar or marker;
        // getTag and getRed must return non-null values.
        if (item.getTag().equals("1")) {
            llLine.setVisibility(View.VISIBLE);
        } else {
            llLine.setVisibility(View.GONE);
        }
        if(item.getRed().equals("1")){
            tvRedOrder.setVisibility(View.VISIBLE);
        } else {
            tvRedOrder.setVisibility(View.GONE);
        }
        // The layout position is looked up at tap time, so it matches the row's current place in
        // the list.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.onItemSelect(helper.getLayoutPosition());
            }
        });

    }
}
