/*
 * Fills one goods row per list item and makes each row open ProductDetailsActivity.
 * BaseQuickAdapter inflates the layout given to the constructor and calls convert for every bound
 * row. convert writes the texts, the struck-through list price, the coupon badge and the
 * coupon-adjusted price, then loads the first image through Glide. It also installs a click
 * handler that copies the item's ids, prices, shop, pb and grade values, first coupon and image
 * list into intent extras. Rows are recycled, so each bind sets every view it touches.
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
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

import java.io.Serializable;

public class MuenJdItemGoodsAdapter extends BaseQuickAdapter<MeunGoodsItemJdBean.Item, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    /**
     * Reassigned at the start of every convert call, so it only ever points at the badge of the
     * row bound most recently; it is read only within that same call.
     */
    private TextView product_ticket;

    /**
     * layoutResId is the row layout BaseQuickAdapter inflates. context serves Glide,
     * GlideRoundTransform and startActivity; startActivity is called on it without
     * FLAG_ACTIVITY_NEW_TASK, so an Activity context is expected.
     */
    public MuenJdItemGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int pos, String userSex);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeunGoodsItemJdBean.Item item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        LinearLayout linearLayout = helper.getView(R.id.main_content);
        TextView textView = helper.getView(R.id.goods_price_sale);
        product_ticket = helper.getView(R.id.product_ticket);
        // The strike-through is added to the paint's existing flags, keeping the others.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The name is prefixed with a run of spaces, leaving blank room at the start of its first
        // line.
        helper.setText(R.id.goods_name, "            "+item.getSkuName());
        helper.setText(R.id.tv_pingt, "\u4eac\u4e1c");
        // getShopInfo(), getPriceInfo() and getCouponInfo() are dereferenced without checks, so an
        // item missing any of them makes binding throw a NullPointerException.
        helper.setText(R.id.goods_store, item.getShopInfo().getShopName());
        textView.setText("\uffe5" + item.getPriceInfo().getPrice());
        helper.setText(R.id.goods_sale, "\u9500\u91cf:" + item.getInOrderCount30Days() + "\u4ef6");
        // A coupon counts only when the list is non-null and non-empty. Only the first coupon is
        // used: its discount fills the badge, and together with the lowest price it goes through
        // XUtils.subtractNum1 to give the shown price.
        if (item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0) {
            // Visibility is set in both branches because row views are reused; without the GONE
            // below, a coupon-less item could keep a badge left by an earlier item.
            product_ticket.setVisibility(View.VISIBLE);
            helper.setText(R.id.product_ticket, "\u5238"+item.getCouponInfo().getCouponList().get(0).getDiscount()+"\u5143");
            helper.setText(R.id.goods_price, "\u00a5" + XUtils.subtractNum1(item.getPriceInfo().getLowestPrice(),item.getCouponInfo().getCouponList().get(0).getDiscount()));
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.goods_price, "\u00a5" + item.getPriceInfo().getLowestPrice());
        }


        // Plain concatenation with no separator: a current pb of 12.5 and a unit of x give 12.5x,
        // and a null part is written as null.
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());

        // Only the first image is loaded, so an empty image list throws IndexOutOfBoundsException
        // here.
        Glide.with(context)
                .load(item.getImageInfo().getImageList().get(0).getUrl())
                .transform(new GlideRoundTransform(context, 5))
                .into(imageView);

        // Each bind replaces the previous listener, so a tap always reads the item most recently
        // bound to that row.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps for which ButtonUtils.isFastDoubleClick() returns true are dropped before
                // any intent is built.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Concatenating with an empty string turns platform into a String extra whatever
                // its type, so 1 becomes "1".
                intent.putExtra("platform", "" + item.getPlatform());
                intent.putExtra("skuId", item.getSkuId());
                intent.putExtra("new_price", item.getPriceInfo().getLowestPrice());
                intent.putExtra("old_price", item.getPriceInfo().getPrice());
                intent.putExtra("order_count", item.getInOrderCount30Days());
                intent.putExtra("shop_name", item.getShopInfo().getShopName());
                intent.putExtra("current_pb", item.getCurrentPb());
                intent.putExtra("next_pd", item.getNextPb());
                intent.putExtra("next_grade", item.getNextGrade());
                // Coupon extras use the same condition as the badge, so for coupon-less items the
                // receiving screen finds no coun_price, coun_link, start_time or end_time.
                if (item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0) {
                    intent.putExtra("coun_price", item.getCouponInfo().getCouponList().get(0).getDiscount());
                    intent.putExtra("coun_link", item.getCouponInfo().getCouponList().get(0).getLink());
                    intent.putExtra("start_time", item.getCouponInfo().getCouponList().get(0).getGetStartTime());
                    intent.putExtra("end_time", item.getCouponInfo().getCouponList().get(0).getGetEndTime());
                }
                // The cast selects the Serializable overload of putExtra. It throws
                // ClassCastException if the list's class is not Serializable, and the list's
                // elements must serialize when the intent is delivered.
                intent.putExtra("product_img", (Serializable) item.getImageInfo().getImageList());
                intent.putExtra("materialUrl", item.getMaterialUrl());
                context.startActivity(intent);
            }
        });
    }
}
