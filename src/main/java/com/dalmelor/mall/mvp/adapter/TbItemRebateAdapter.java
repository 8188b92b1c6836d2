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
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class TbItemRebateAdapter extends BaseQuickAdapter<MeunGoodsItemTbBean.Item, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    /**
     * Overwritten by each convert call, so it holds the coupon view of the row bound last.
     */
    private TextView product_ticket;

    public TbItemRebateAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public interface OnItemSelectListener {
        /**
         * @param position 当前item 在列表的位置
         * @param itemid    itemid
         */
        void onItemSelect(int position, String itemid);
    }

    private TbItemRebateAdapter.OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(TbItemRebateAdapter.OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeunGoodsItemTbBean.Item item) {
        ImageView goodsimg = helper.getView(R.id.goods_img);
        LinearLayout main_content_ll = helper.getView(R.id.main_content);
        product_ticket = helper.getView(R.id.product_ticket);
        helper.setText(R.id.goods_name,item.getTitle());
        helper.setText(R.id.goods_store,item.getShopTitle());
        // Volume is appended to "已售:" with no unit, so 40 reads "已售:40".
        helper.setText(R.id.tv_sale, "已售:" + item.getVolume());
        // TextUtils.isEmpty treats null and "" alike as no coupon. An amount of "8" shows "8元券"
        // and a "¥"-prefixed result of XUtils.subtractNum1 for the final price and "8".
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            product_ticket.setVisibility(View.VISIBLE);
            helper.setText(R.id.product_ticket, item.getCouponAmount() + "元券");
            helper.setText(R.id.goods_price, "¥" + XUtils.subtractNum1(item.getZkFinalPrice(),item.getCouponAmount()));
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.goods_price, "¥" + item.getZkFinalPrice());
            // Text is reset to "0元券" on the hidden label so a recycled row drops the previous
            // item's amount.
            helper.setText(R.id.product_ticket, "0元券");
        }
        // Coin value and unit are concatenated with no separator.
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());
        // The scheme is prepended without checking, so the item's picture URL must come without
        // one.
        Glide.with(context).load("http://"+item.getPictUrl()).transform(new GlideRoundTransform(context,5)).into(goodsimg);
        main_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within ButtonUtils' double-click window are ignored, so only one detail
                // screen starts.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform",item.getPlatform()+"");
                intent.putExtra("couponShareUrl",item.getCouponShareUrl());
                intent.putExtra("clickUrl",item.getClickUrl());
                intent.putExtra("itemId",item.getItemId());
                // Coupon amount and its start and end times are forwarded with the links, final
                // price and coin fields. Platform is stringified by concatenation.
                intent.putExtra("couponAmount",item.getCouponAmount());
                intent.putExtra("couponStartTime",item.getCouponStartTime());
                intent.putExtra("couponEndTime",item.getCouponEndTime());
                intent.putExtra("zkPrice",item.getZkFinalPrice());
                intent.putExtra("sharePb",item.getSharePb());
                intent.putExtra("nextPb",item.getNextPb());
                intent.putExtra("nextGrade",item.getNextGrade());
                context.startActivity(intent);
            }
        });
    }
}
