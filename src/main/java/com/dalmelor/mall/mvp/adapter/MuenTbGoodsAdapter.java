/*
 * Binds a list of goods beans to rows and opens ProductDetailsActivity when a row is tapped. Each
 * convert call fills title, shop, struck-through reserve price and sales count, and shows the
 * coupon badge and coupon-adjusted final price only when a coupon amount is present. It then loads
 * the picture from an http URL built from the item. The click handler passes link, id, coupon,
 * price and pb fields as camelCase extras, with no jump_type and no repeat-tap guard.
 */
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
import com.dalmelor.mall.bean.MeunGoodsTbBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class MuenTbGoodsAdapter extends BaseQuickAdapter<MeunGoodsTbBean, BaseViewHolder> {

    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    /**
     * Reassigned in every convert call; it refers to the row bound last and is used only inside
     * that call.
     */
    private TextView product_ticket;

    /**
     * context is used for Glide and for startActivity without FLAG_ACTIVITY_NEW_TASK, so an
     * Activity context is expected.
     */
    public MuenTbGoodsAdapter(int layoutResId, Context context) {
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
    protected void convert(BaseViewHolder helper, MeunGoodsTbBean item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        LinearLayout linearLayout = helper.getView(R.id.main_content);
        TextView textView = helper.getView(R.id.goods_price_sale);
        product_ticket = helper.getView(R.id.product_ticket);
        // The strike-through is added to the paint's existing flags, keeping the others.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.goods_name, item.getTitle());
        helper.setText(R.id.goods_store, item.getShopTitle());
        // The reserve price is the figure that gets the strike-through; the lower final price goes
        // to goods_price below.
        textView.setText("\uffe5" + item.getReservePrice());
        helper.setText(R.id.goods_sale, "\u9500\u91cf:" + item.getVolume() + "\u4ef6");
        // TextUtils.isEmpty treats both null and an empty string as no coupon, so either hides the
        // badge and shows getZkFinalPrice() unchanged.
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            helper.setText(R.id.goods_price, "\u00a5" + XUtils.subtractNum1(item.getZkFinalPrice(),item.getCouponAmount()));

            helper.setText(R.id.product_ticket, "\u5238"+ item.getCouponAmount()  +"\u5143");
            // Set in both branches because recycled rows would otherwise keep the previous item's
            // badge state.
            product_ticket.setVisibility(View.VISIBLE);

        } else {
            helper.setText(R.id.goods_price, "\u00a5" + item.getZkFinalPrice());
            product_ticket.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());

        // The scheme is prepended, so getPictUrl() is expected without one; a value that already
        // has a scheme would end up with two.
        Glide.with(context)
                .load("http://" + item.getPictUrl())
                .transform(new GlideRoundTransform(context, 5))
                .into(imageView);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other goods adapters, this handler has no
                // ButtonUtils.isFastDoubleClick() check, so every tap starts the activity.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Platform becomes a String through concatenation with an empty string, e.g. 2
                // becomes "2".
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
                context.startActivity(intent);
            }
        });
    }
}
