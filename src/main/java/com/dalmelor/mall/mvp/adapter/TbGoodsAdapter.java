/*
 * Binds product search results into cards showing a platform label, title, shop, sales volume,
 * discounted and struck-through original price, and coin income. Tapping a card opens
 * ProductDetailsActivity with the item's links, price and coin data. The basic info object may be
 * absent, so title, shop, volume and picture fall back to empty text, 0 or null. Price and publish
 * info are read without that check. The coupon label is hidden on every bind and set to zero. Taps
 * inside ButtonUtils' fast-double-click window are dropped.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.TbListBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class TbGoodsAdapter extends BaseQuickAdapter<TbListBean, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    /**
     * Points at the coupon view of whichever row was bound last, because each convert call
     * replaces it.
     */
    private TextView product_ticket;

    public TbGoodsAdapter(int layoutResId, Context context) {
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

    private TbGoodsAdapter.OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(TbGoodsAdapter.OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TbListBean item) {
        ImageView goodsimg = helper.getView(R.id.goods_img);
        LinearLayout main_content_ll = helper.getView(R.id.main_content);
        TextView goods_price_sale = helper.getView(R.id.goods_price_sale);
        product_ticket = helper.getView(R.id.product_ticket);
        // The strike-through is added to the paint's existing flags, keeping the others.
        goods_price_sale.getPaint().setFlags(goods_price_sale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
        // The title is put after a fixed run of leading spaces. Only the spaces remain when basic
        // info is missing.
        helper.setText(R.id.goods_name,"            "+(item.getItemBasicInfo() != null ? item.getItemBasicInfo().getTitle() : ""));
        helper.setText(R.id.goods_store,item.getItemBasicInfo() != null ? item.getItemBasicInfo().getShopTitle() : "");
        helper.setText(R.id.tv_pingt,"淘宝");
        // The sales line is hidden when basic info is missing or volume is 0. Its text is still
        // set below, to "销量:0件" in both of those cases.
        if (item.getItemBasicInfo() != null && item.getItemBasicInfo().getVolume() != 0) {
            helper.setVisible(R.id.goods_sale, true);
        } else {
            helper.setVisible(R.id.goods_sale, false);
        }
        helper.setText(R.id.goods_sale, "销量:" + (item.getItemBasicInfo() != null ? item.getItemBasicInfo().getVolume() : 0)+"件");
        product_ticket.setVisibility(View.GONE);
        // The final discounted price goes into the normal price view, and the reserve price goes
        // into the struck-through view set up above.
        helper.setText(R.id.goods_price,  "¥" + item.getPricePromotionInfo().getZkFinalPrice());
        helper.setText(R.id.product_ticket,  "券" + 0+ "元");
        goods_price_sale.setText("￥" + item.getPricePromotionInfo().getReservePrice());
        helper.setText(R.id.tv_income, item.getCurrentPb() + "金币");
        // The image model is null when basic info is missing. Otherwise it is the item's picture
        // URL, passed through GlideRoundTransform before reaching the row's image view.
        Glide.with(context).load(item.getItemBasicInfo() != null ? item.getItemBasicInfo().getPictUrl() : null).transform(new GlideRoundTransform(context,5)).into(goodsimg);
        main_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within the double-click window returns early, so only one detail
                // screen is started.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Platform becomes a string by concatenation, so a null value arrives as "null".
                // Unlike the other adapters here, no coupon amount or coupon times are sent.
                intent.putExtra("platform",item.getPlatform()+"");
                intent.putExtra("couponShareUrl",item.getPublishInfo().getCouponShareUrl());
                intent.putExtra("clickUrl",item.getPublishInfo().getClickUrl());
                intent.putExtra("itemId",item.getItemId());
                intent.putExtra("zkPrice",item.getPricePromotionInfo().getZkFinalPrice());
                intent.putExtra("sharePb",item.getSharePb());
                intent.putExtra("nextPb",item.getNextPb());
                intent.putExtra("nextGrade",item.getNextGrade());
                context.startActivity(intent);
            }
        });
    }
}
