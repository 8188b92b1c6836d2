package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * Binds one Pinduoduo goods row of the goods list: picture, name, store, price after coupon,
 * coupon tag and sales. Prices and coupons arrive in fen. A tap opens ProductDetailsActivity.
 */
public class GoodsAdapter extends BaseQuickAdapter<GoodsInfoBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * context must be an Activity, because taps start ProductDetailsActivity without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public GoodsAdapter(Context context) {
        super(R.layout.item_goods);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean.ListBean item) {
        ImageView goods_img = helper.getView(R.id.goods_img);
        LinearLayout main_content = helper.getView(R.id.main_content);
        TextView product_ticket = helper.getView(R.id.product_ticket);
        helper.setText(R.id.goods_name, item.getGoodsName());
        helper.setText(R.id.goods_store, item.getMallName());
        // Fen to yuan, e.g. 1990 and 300 give "¥16.9".
        helper.setText(R.id.goods_price, "¥" + (item.getMinGroupPrice() - item.getCouponDiscount()) / 100.0);
        if (!TextUtils.isEmpty(item.getSalesTip())) {
            helper.setText(R.id.goods_sale, "已售" + item.getSalesTip());
        } else {
            helper.setText(R.id.goods_sale, "");
        }
        // Whole yuan only, as the other coupon tags: 350 shows "券3元", and under 100 hides it.
        if (item.getCouponDiscount() / 100 != 0) {
            product_ticket.setVisibility(View.VISIBLE);
            product_ticket.setText("券" + item.getCouponDiscount() / 100 + "元");
        } else {
            product_ticket.setVisibility(View.GONE);
        }
        Glide.with(context).load(item.getGoodsThumbnailUrl()).transform(new GlideRoundTransform(context, 5)).into(goods_img);

        main_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // "1" is Pinduoduo.
                intent.putExtra("platform", "1");
                intent.putExtra("goodsId", item.getGoodsId() + "");
                context.startActivity(intent);
            }
        });
    }
}
