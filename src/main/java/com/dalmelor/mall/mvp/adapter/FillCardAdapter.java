/*
 * Shows one makeup-card entry per row. A card with status "1" gets the used image and any other
 * status the unused one. A non-empty expiry is shown with a suffix meaning "before".
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.FillCheckCardBean;

public class FillCardAdapter extends BaseQuickAdapter<FillCheckCardBean, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    private TextView product_ticket;


    public FillCardAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FillCheckCardBean item) {
        ImageView imgCard=helper.getView(R.id.img_card);
        TextView tvEndTime=helper.getView(R.id.tv_time);
        // Both branches set the card background, so a recycled row always reflects the current
        // card's status.
        if (item.getStatus().equals("1")) {
            imgCard.setBackground(context.getResources().getDrawable(R.mipmap.icon_fill_card_used));
        }else {
            imgCard.setBackground(context.getResources().getDrawable(R.mipmap.icon_fill_card));
        }

        // An empty or null expiry leaves the time text as it was; otherwise the suffix is appended
        // to the raw expiry string.
        if (!TextUtils.isEmpty(item.getExpire())) {
            tvEndTime.setText(item.getExpire()+"前");
        }


    }
}
