/*
 * Binds goods from the MeunGoodsPddBean list to cards showing the image, name, store, a fixed
 * platform label and the price after coupon. Each card also shows sales, a coupon badge, gold-coin
 * income and a struck-through list price. The coupon and list price strings are parsed and divided
 * by 100 here, so unparseable values fail during binding. Tapping a card opens
 * ProductDetailsActivity with the goods identifiers and entry "4", unless ButtonUtils reports a
 * fast double click.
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
import com.dalmelor.mall.bean.MeunGoodsPddBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class PddGoodsAdapter extends BaseQuickAdapter<MeunGoodsPddBean.Item, BaseViewHolder> {

    private Context context;
    private int currentPosition;
    private TextView product_ticket;

    public PddGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    public interface OnItemSelectListener {
        public void onItemSelect(int position, String id);

    }

    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener mSelectListener) {
        this.mSelectListener = mSelectListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, MeunGoodsPddBean.Item item) {
        ImageView goodsImg = helper.getView(R.id.goods_img);
        LinearLayout mainContent = helper.getView(R.id.main_content);
        TextView goodsPriceSale = helper.getView(R.id.goods_price_sale);
        // Overwritten on every bind, so after binding it points at the last row bound; it is only
        // read within this call.
        product_ticket = helper.getView(R.id.product_ticket);
        // The strike-through is added to the paint's existing flags, keeping the others.
        goodsPriceSale.getPaint().setFlags(goodsPriceSale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // The leading spaces indent the first line of the name.
        helper.setText(R.id.goods_name,"            " + item.getGoodsName());
        helper.setText(R.id.goods_store, item.getMallName());
        helper.setText(R.id.tv_pingt, "拼多多");
        // The price shown is what XUtils.subtractNum returns for the group price and the coupon
        // discount, with a ¥ prefix.
        helper.setText(R.id.goods_price, "¥" + XUtils.subtractNum(item.getMinGroupPrice(), item.getCouponDiscount()));
        // The 件 unit is added only for a non-empty tip other than "0"; otherwise the tip is shown
        // as it is.
        if (!TextUtils.isEmpty(item.getSalesTip()) && !item.getSalesTip().equals("0")) {
            helper.setText(R.id.goods_sale, "销量:" + item.getSalesTip() + "件");
        } else {
            helper.setText(R.id.goods_sale, "销量:" + item.getSalesTip());
        }
        // Integer division truncates: a discount of "500" gives 券5元, "250" gives 券2元, and anything
        // under "100" gives 0 and hides the badge. The discount must be an integer string, since
        // parseInt throws on anything else.
        if (!TextUtils.isEmpty(item.getCouponDiscount()) && Integer.parseInt(item.getCouponDiscount()) / 100 != 0) {
            product_ticket.setVisibility(View.VISIBLE);
            helper.setText(R.id.product_ticket, "券" + Integer.parseInt(item.getCouponDiscount()) / 100 + "元");
        } else {
            product_ticket.setVisibility(View.GONE);
            helper.setText(R.id.product_ticket, "券0元");
        }
        helper.setText(R.id.tv_income, item.getCurrentPb() + "金币");
        // A min normal price of "1990" becomes 19.9 and shows as ￥19.9; Double's string form keeps
        // at least one decimal, so "2000" shows ￥20.0.
        goodsPriceSale.setText("￥" + (Double.parseDouble(item.getMinNormalPrice()) / 100));
        Glide.with(context).load(item.getGoodsThumbnailUrl()).transform(new GlideRoundTransform(context, 5)).into(goodsImg);

        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) return;
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform","" + item.getPlatform());
                intent.putExtra("goodsId",item.getGoodsId());
                intent.putExtra("goodsSign",item.getGoodsSign());
                intent.putExtra("searchId",item.getSearchId());
                // The entry extra is fixed at "4" for this list, and the platform is passed as a
                // string.
                intent.putExtra("entry","4");
                context.startActivity(intent);
            }
        });

    }
}
