/*
 * Binds each MeunGoodsItemTbBean.Item into a list row and opens the detail screen when the row is
 * tapped. The row shows the title, shop name, sales count and income. It shows the price reduced
 * through XUtils.subtractNum1 when a coupon amount is present, and loads the picture with rounded
 * corners via Glide. A tap on the row's main content starts ProductDetailsActivity with the item's
 * platform, links, coupon fields, price and share figures as extras under fixed string keys, which
 * the detail screen has to read back by the same names. The Context passed to the constructor
 * serves both the image loading and the activity start.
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

public class TbItemTicketAdapter extends BaseQuickAdapter<MeunGoodsItemTbBean.Item, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    /**
     * Reassigned on every convert call, so it only refers to the coupon view of the row bound most
     * recently; convert reads it right after assigning it.
     */
    private TextView product_ticket;

    /**
     * layoutResId must inflate a row that has the views convert looks up by id: goods_img,
     * main_content, product_ticket, goods_name, goods_store, tv_sale, goods_price and tv_income.
     */
    public TbItemTicketAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MeunGoodsItemTbBean.Item item) {
        //获取控件
        ImageView imgPic = helper.getView(R.id.goods_img);
        LinearLayout mainLinearLayout = helper.getView(R.id.main_content);
        product_ticket = helper.getView(R.id.product_ticket);
        //为控件设置数据
        helper.setText(R.id.goods_name, item.getTitle());
        helper.setText(R.id.goods_store, item.getShopTitle());
        helper.setText(R.id.tv_sale, "已售:" + item.getVolume());

        //用于奖券的处理
        if (!TextUtils.isEmpty(item.getCouponAmount())) {
            product_ticket.setVisibility(View.VISIBLE);
            helper.setText(R.id.product_ticket, "¥" + item.getCouponAmount());
            // The shown price is whatever XUtils.subtractNum1 returns for the final price and the
            // coupon amount, prefixed with the yuan sign.
            helper.setText(R.id.goods_price, "¥" + XUtils.subtractNum1(item.getZkFinalPrice(), item.getCouponAmount()));
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.goods_price, "¥" + item.getZkFinalPrice());
            // The hidden coupon view still gets "¥0" so a recycled row does not keep the previous
            // item's coupon amount in its text.
            helper.setText(R.id.product_ticket, "¥0");
        }
        // The current value and the unit are joined with no separator between them.
        helper.setText(R.id.tv_income, item.getCurrentPb() + item.getUnit());

        //网络为控件填充资源
        Glide.with(context).load("http://" + item.getPictUrl())
                .transform(new GlideRoundTransform(context, 5))
                .into(imgPic);

        //设置item的点击事件
        mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ButtonUtils.isFastDoubleClick reports true the tap is dropped, which stops
                // a quick second tap from opening a second detail screen.
                if (ButtonUtils.isFastDoubleClick()) return;
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // Appending "" turns the platform value into a String whatever type the getter
                // returns.
                intent.putExtra("platform", item.getPlatform() + "");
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

    //设置点击选择得到的监听器
    public interface OnItemSelectListener {
        void onItemSelect(int position, String status);
    }
}
