/*
 * Binds order-status chips styled like those in OrderItemAdapter: the title, plus the chosen
 * background and red text when the tag is "1", and the plain style otherwise. Selection state
 * belongs to the caller's items. A tap calls onStatus with the row's current layout position, so
 * the listener must be registered first.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.Platform;

public class OrderStatusAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

    private Context context;
    private int currentPosition;
    private TextView product_ticket;

    public OrderStatusAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    public interface OnItemSelectListener {
        public void onStatus(int position);

    }

    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Platform item) {

        RelativeLayout mainContent = helper.getView(R.id.main_content);
        TextView tvTitle = helper.getView(R.id.title);
        tvTitle.setText(item.getTitle());
        // Any tag other than "1" renders the plain style, and both styles are set in full for
        // recycled rows; the tag must be non-null.
        if (item.getTag().equals("1")) {
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_order_type_choose));
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_FF3333));
        } else {
            tvTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_order_type));
            tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));

        }
        // Reads the position at tap time, so inserts or removals after binding don't shift the
        // reported index.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.onStatus(helper.getLayoutPosition());
            }
        });

    }
}
