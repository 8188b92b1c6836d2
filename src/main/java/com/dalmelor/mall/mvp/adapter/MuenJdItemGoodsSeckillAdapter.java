/*
 * Fills a compact goods row for each item and opens ProductDetailsActivity on tap. convert strikes
 * through and shows the list price, then shows the lowest price, reduced through
 * XUtils.subtractNum1 by the first coupon's discount when a coupon exists. It loads the first
 * image with rounded corners. The click handler sends the same extras as the list adapter, adds
 * jump_type "2", and drops rapid repeat taps.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class MuenJdItemGoodsSeckillAdapter extends BaseQuickAdapter<MeunGoodsItemJdBean.Item, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    /**
     * Overwritten on every convert call with the current row's price view; the text itself is set
     * through helper, so the field only ever holds the most recently bound view.
     */
    private TextView goods_sale_price;

    /**
     * context is used for Glide and for startActivity without FLAG_ACTIVITY_NEW_TASK, so an
     * Activity context is expected.
     */
    public MuenJdItemGoodsSeckillAdapter(int layoutResId, Context context) {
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
        RelativeLayout linearLayout = helper.getView(R.id.main_content);
        // In this layout the struck-through view is goods_old_price and holds the list price from
        // getPrice().
        TextView textView = helper.getView(R.id.goods_old_price);
        goods_sale_price = helper.getView(R.id.goods_sale_price);
        // The strike-through is added to the paint's existing flags, keeping the others.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("\uffe5"+item.getPriceInfo().getPrice());
        helper.setText(R.id.goods_title, item.getSkuName());

        // A null or empty coupon list falls back to the plain lowest price; only the first
        // coupon's discount is ever subtracted.
        if (item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0) {
            helper.setText(R.id.goods_sale_price, "\u00a5" + XUtils.subtractNum1(item.getPriceInfo().getLowestPrice(),item.getCouponInfo().getCouponList().get(0).getDiscount()));
        } else {
            helper.setText(R.id.goods_sale_price, "\u00a5" + item.getPriceInfo().getLowestPrice());
        }

        // Only the first image's URL is loaded; an empty image list throws
        // IndexOutOfBoundsException during binding.
        Glide.with(context)
                .load(item.getImageInfo().getImageList().get(0).getUrl())
                .transform(new GlideRoundTransform(context, 5))
                .into(imageView);

        // The root here is a RelativeLayout despite the variable name, and each bind replaces its
        // click listener, so taps use the item bound last.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform", "" + item.getPlatform());
                intent.putExtra("skuId", item.getSkuId());
                intent.putExtra("new_price", item.getPriceInfo().getLowestPrice());
                intent.putExtra("old_price", item.getPriceInfo().getPrice());
                intent.putExtra("order_count", item.getInOrderCount30Days());
                intent.putExtra("shop_name", item.getShopInfo().getShopName());
                intent.putExtra("current_pb", item.getCurrentPb());
                intent.putExtra("next_pd", item.getNextPb());
                intent.putExtra("next_grade", item.getNextGrade());
                // This string value tags the detail screen as opened from this adapter; the other
                // goods adapters send "1" or no jump_type at all.
                intent.putExtra("jump_type", "2");
                if (item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0) {
                    intent.putExtra("coun_price", item.getCouponInfo().getCouponList().get(0).getDiscount());
                    intent.putExtra("coun_link", item.getCouponInfo().getCouponList().get(0).getLink());
                    intent.putExtra("start_time", item.getCouponInfo().getCouponList().get(0).getGetStartTime());
                    intent.putExtra("end_time", item.getCouponInfo().getCouponList().get(0).getGetEndTime());
                }
                // The image list must be Serializable at runtime or this cast throws
                // ClassCastException.
                intent.putExtra("product_img", (Serializable) item.getImageInfo().getImageList());
                intent.putExtra("materialUrl", item.getMaterialUrl());
                context.startActivity(intent);
            }
        });
    }
}
