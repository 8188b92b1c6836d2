/*
 * Renders product cards from SelfBean items, showing the name, sale price, struck-through original
 * price, sales count, coupon value, coin income and first photo. Tapping a card opens a web detail
 * page for the product in WebViewActivity. The detail address is assembled at tap time from
 * AppConfig's web base address, the current token from XUtils and the product SKU, so a token that
 * changes after binding is still picked up.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.SelfBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

/**
 * SelfGoodsAdapter
 */
public class SelfGoodsAdapter extends BaseQuickAdapter<SelfBean, BaseViewHolder> {
    private Context context;
    private OnItemSelectListener mSelectListener;
    private int currentPosition;
    private TextView product_ticket;

    public SelfGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    //定义接口
    public interface OnItemSelectListener {
        void onItemSelect(int posi, String limitTime);
    }

    //实例化接口
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mSelectListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfBean itemBean) {
        ImageView goods_img = helper.getView(R.id.goods_img);
        LinearLayout content = helper.getView(R.id.main_content);
        TextView goods_price_sale = helper.getView(R.id.goods_price_sale);
        // product_ticket is a field, so it is rebound to the view of whichever item was bound
        // last.
        product_ticket = helper.getView(R.id.product_ticket);
        // OR-ing the strike-through flag into the existing paint flags keeps any flags already
        // set.
        goods_price_sale.getPaint().setFlags(goods_price_sale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.goods_name, itemBean.getProductName());
        helper.setText(R.id.goods_price, "¥" + itemBean.getRealPriceGoods());
        helper.setText(R.id.goods_sale, "销量:" + itemBean.getSalesVolume() + "件");
        product_ticket.setVisibility(View.VISIBLE);
        product_ticket.setText("券" + itemBean.getProductCoupons() + "元");
        helper.setText(R.id.tv_income, itemBean.getCurrentPb() + "金币");
        goods_price_sale.setText("¥" + itemBean.getOriginalPriceGoods());
        // Only the first photo is shown; DiskCacheStrategy.ALL caches both the downloaded and the
        // transformed image on disk, so recycled rows can reload from cache.
        Glide.with(context).load(itemBean.getPhotoList().get(0)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideRoundTransform(context, 5)).into(goods_img);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title_name", "产品详情");
                intent.putExtra("can_back", "1");
                intent.putExtra("jump_self", "1");
                // The token goes in the query string before the hash fragment, and the SKU is the
                // last path segment of the fragment route.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/?token=" + XUtils.getToken() + "#/product/detail/mall/" + itemBean.getProductSku());
                context.startActivity(intent);
            }
        });
    }
}
