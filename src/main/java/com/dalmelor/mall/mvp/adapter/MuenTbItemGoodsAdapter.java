package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

public class MuenTbItemGoodsAdapter extends BaseQuickAdapter<MeunGoodsItemTbBean.Item, BaseViewHolder> {

    private Context context;
    private int currentPosition;
    /**
     * Overwritten on each convert call, so it always points at the badge of the row bound last.
     */
    private TextView product_ticket;

    public MuenTbItemGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }



    @Override
    protected void convert(BaseViewHolder helper, MeunGoodsItemTbBean.Item item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        LinearLayout linearLayout = helper.getView(R.id.main_content);
        LinearLayout linearStore = helper.getView(R.id.ll_store);
        TextView textView = helper.getView(R.id.goods_price_sale);
        product_ticket = helper.getView(R.id.product_ticket);
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The leading spaces keep the start of the title's first line free; tv_pingt gets its
        // fixed text right after.
        helper.setText(R.id.goods_name, "            "+item.getTitle());
        helper.setText(R.id.goods_store, item.getShopTitle());
        helper.setText(R.id.tv_pingt, "\u6dd8\u5b9d");
        textView.setText("\uffe5" + item.getReservePrice());
        // The store strip is hidden on every bind, so goods_store is set but never shown in this
        // adapter.
        linearStore.setVisibility(View.GONE);
        helper.setText(R.id.goods_sale, "\u9500\u91cf:" + item.getVolume() + "\u4ef6");
        // Null or an empty string both count as no coupon; the badge's visibility is written in
        // both branches so recycled rows show no stale badge.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            product_ticket.setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_price, "\u00a5" + XUtils.subtractNum1(item.getZkFinalPrice(),item.getCouponAmount()));

            helper.setText(R.id.product_ticket, "\u5238"+ item.getCouponAmount()  +"\u5143");
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.goods_price, "\u00a5" + item.getZkFinalPrice());
        }
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());

        // getPictUrl() must come without a scheme, since one is prepended here.
        Glide.with(context)
                .load("http://" + item.getPictUrl())
                .transform(new GlideRoundTransform(context, 5))
                .into(imageView);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap that ButtonUtils.isFastDoubleClick() flags returns before the intent is
                // built, so it opens nothing.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform", "" + item.getPlatform());
                intent.putExtra("couponShareUrl", item.getCouponShareUrl());
                intent.putExtra("clickUrl", item.getClickUrl());
                intent.putExtra("itemId", item.getItemId());
                intent.putExtra("couponAmount", item.getCouponAmount());
                intent.putExtra("couponStartTime", item.getCouponStartTime());
                intent.putExtra("couponEndTime", item.getCouponEndTime());
                intent.putExtra("zkPrice", item.getZkFinalPrice());
                intent.putExtra("sharePb", item.getSharePb());
                intent.putExtra("nextPb", item.getNextPb());
                intent.putExtra("nextGrade", item.getNextGrade());
                // Sent as the String "1"; the seckill adapter sends "2" under the same key.
                intent.putExtra("jump_type", "1");
                context.startActivity(intent);
            }
        });
    }
}
