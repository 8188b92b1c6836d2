/*
 * Each bound row shows the Taobao title, a price that takes off the coupon only when one is
 * present, the income with the unit the bean supplies, and the picture through GlideRoundTransform
 * with 5 as its radius argument.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.TbBean;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * Binds one 有品精选 Taobao goods: picture, title, price after coupon and the income it earns. Prices
 * arrive in yuan.
 */
public class GoodProductTbAdapter extends BaseQuickAdapter<TbBean, BaseViewHolder> {

    private Context context;

    public GoodProductTbAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TbBean item) {
        ImageView goods_img = helper.getView(R.id.goods_img);
        helper.setText(R.id.goods_name, item.getTitle());
        // No coupon means the bare final price.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            // Yuan values go to XUtils.subtractNum1 rather than the subtractNum used by the
            // fen-based adapters.
            helper.setText(R.id.goods_price, "¥" + XUtils.subtractNum1(item.getZkFinalPrice(), item.getCouponAmount()));
        } else {
            helper.setText(R.id.goods_price, "¥" + item.getZkFinalPrice());
        }
        // The unit text comes from the item, unlike the fixed 金币 in the Pinduoduo and JD adapters.
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());
        Glide.with(context).load("http://" + item.getPictUrl()).transform(new GlideRoundTransform(context, 5)).into(goods_img);
    }
}
