/*
 * Each bound row shows the price from XUtils.subtractNum on the group price and the coupon
 * discount, the gold income with the fixed 金币 unit, and the thumbnail with corners rounded by
 * GlideRoundTransform using 5.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GoodProductBean;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * Binds one 限时特卖 goods (Pinduoduo or JD): picture, name, price after coupon and the gold it earns.
 * Prices arrive in fen.
 */
public class KillProductAdapter extends BaseQuickAdapter<GoodProductBean, BaseViewHolder> {

    private Context context;

    public KillProductAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodProductBean item) {
        ImageView goods_img = helper.getView(R.id.goods_img);
        helper.setText(R.id.goods_name, item.getGoodsName());
        // Both values are in fen and are passed unconverted; XUtils.subtractNum alone decides the
        // shown figure, while the Taobao version calls subtractNum1 on yuan.
        helper.setText(R.id.goods_price, "¥" + XUtils.subtractNum(item.getMinGroupPrice(), item.getCouponDiscount()));
        helper.setText(R.id.tv_income, item.getCurrentPb() + "金币");
        Glide.with(context).load(item.getGoodsThumbnailUrl()).transform(new GlideRoundTransform(context, 5)).into(goods_img);
    }
}
