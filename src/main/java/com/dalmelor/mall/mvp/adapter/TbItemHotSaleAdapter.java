/*
 * Binds hot-selling menu goods into ranked cards: the first three layout positions get gold,
 * silver and copper badges, and later rows get none. Each card shows title, shop, "爆卖" count,
 * coupon label, price and coin income. Tapping opens ProductDetailsActivity with links, coupon
 * window, price and coin data. Prices are shown without a currency sign in both coupon branches.
 */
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

public class TbItemHotSaleAdapter extends BaseQuickAdapter<MeunGoodsItemTbBean.Item, BaseViewHolder> {
    private Context context;
    private int currentPosition;
    /**
     * Replaced on every bind, so it refers to the coupon view of the row bound last.
     */
    private TextView product_ticket;

    public TbItemHotSaleAdapter(int layoutResId, Context context) {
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

    private TbItemHotSaleAdapter.OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(TbItemHotSaleAdapter.OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MeunGoodsItemTbBean.Item item) {
        ImageView goodsimg = helper.getView(R.id.goods_img);
        ImageView img_gold = helper.getView(R.id.img_gold);
        LinearLayout main_content_ll = helper.getView(R.id.main_content);
        product_ticket = helper.getView(R.id.product_ticket);
        // Badges follow layout position: 0 gold, 1 silver, 2 copper. BaseQuickAdapter counts
        // header views in layout positions, so adding a header shifts every badge down one item.
        if (helper.getLayoutPosition() == 0) {
            img_gold.setBackground(context.getResources().getDrawable(R.mipmap.icon_gold));
        } else if (helper.getLayoutPosition() == 1) {
            img_gold.setBackground(context.getResources().getDrawable(R.mipmap.icon_silver));
        } else if (helper.getLayoutPosition() == 2) {
            img_gold.setBackground(context.getResources().getDrawable(R.mipmap.icon_copper));
        } else {
            // The badge must be cleared because row views are recycled. Otherwise a view that last
            // showed position 0 could carry the gold badge into position 10.
            img_gold.setBackground(null);
        }

        helper.setText(R.id.goods_name,item.getTitle());
        helper.setText(R.id.goods_store,item.getShopTitle());
        // Volume is placed between "爆卖:" and "件", so 320 reads "爆卖:320件".
        helper.setText(R.id.tv_sale, "爆卖:" + item.getVolume() + "件");
        // A null or empty amount means no coupon. The label is hidden and the raw final price is
        // shown.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            product_ticket.setVisibility(View.VISIBLE);
            // The price is whatever XUtils.subtractNum1 returns for final price and coupon amount,
            // with no "¥" added, unlike the brand and rebate adapters.
            helper.setText(R.id.goods_price,  XUtils.subtractNum1(item.getZkFinalPrice(),item.getCouponAmount()));
            helper.setText(R.id.product_ticket, item.getCouponAmount() + "元券");
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.goods_price, item.getZkFinalPrice());
            // Setting "0元券" on the hidden label stops a recycled row from keeping the last item's
            // coupon text.
            helper.setText(R.id.product_ticket, "0元券");
        }
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());
        Glide.with(context).load("http://"+item.getPictUrl()).transform(new GlideRoundTransform(context,5)).into(goodsimg);
        main_content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the fast-double-click window return before any intent is built.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform",item.getPlatform()+"");
                intent.putExtra("couponShareUrl",item.getCouponShareUrl());
                intent.putExtra("clickUrl",item.getClickUrl());
                intent.putExtra("itemId",item.getItemId());
                // Coupon amount and its start and end times travel alongside the links, price and
                // coin data. Platform is converted to a string by concatenation.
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
