/*
 * Binds each saved product to a row: thumbnail, name, estimated gold, current and struck-through
 * old price, coupon value, saved state and platform label. Tapping the dismiss area hands the item
 * id to the registered OnItemListener. Tapping the row opens ProductDetailsActivity with
 * platform-specific extras, or a hosted web page for platform code 4. Platform codes 1 to 4 drive
 * both the label and the click routing, and any other code shows no label and starts nothing.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.CollectionBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionBean.Collection, BaseViewHolder> {
    private int currentPosition;
    private Context context;
    private OnItemListener mItemListener;
    private TextView product_ticket;

    public CollectionListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }
    public void setOnItemSelectListener(OnItemListener listener) {
        mItemListener = listener;
    }
    /**
     * Registered through setOnItemSelectListener, and it must be set before a dismiss tap because
     * the click calls it directly. Only the item id is passed, so any removal or refresh is left
     * to the host.
     */
    public interface OnItemListener {
        void onItem(String goodId);
    }
    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.Collection item) {
        ImageView img_order = (ImageView) helper.getView(R.id.img_order);
        TextView tv_platform = (TextView) helper.getView(R.id.tv_platform);
        TextView tv_old_price = (TextView) helper.getView(R.id.tv_old_price);
        ImageView img_collection = (ImageView) helper.getView(R.id.img_collection);
        TextView tv_collection = (TextView) helper.getView(R.id.tv_collection);
        LinearLayout ll_collection_dismiss = (LinearLayout) helper.getView(R.id.ll_collection_dismiss);
        RelativeLayout main_content = (RelativeLayout) helper.getView(R.id.main_content);

        Glide.with(context)
                .load(item.getGoodsThumbnailUrl())
                .transform(new GlideRoundTransform(context,5))
                .into(img_order);

        helper.setText(R.id.tv_title,item.getGoodsName().toString());
        // Each text is built by concatenation. A coupon price of 5 shows "5元券", and a price of
        // 19.9 shows "¥19.9".
        helper.setText(R.id.tv_make,"预估赚"+item.getEstimatedGold()+"金币");
        helper.setText(R.id.tv_price,"¥"+item.getGoodsActualPrice());
        helper.setText(R.id.tv_old_price,"¥"+item.getGoodsPrice());
        // ORs the strike-through bit into the existing paint flags. Other flags are kept, and
        // rebinding a recycled row sets the same bit again without changing anything.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_quan,item.getCouponPrice()+"元券");
        // Status "1" shows the saved icon, text and colour, and any other non-empty status shows
        // the unsaved look. An empty status leaves those views as they are.
        if(!TextUtils.isEmpty(item.getGoodStatus())){
            if (item.getGoodStatus().equals("1")){
                img_collection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection));
                tv_collection.setText("已收藏");
                tv_collection.setTextColor(context.getResources().getColor(R.color.color_FE005B));
            }else {
                img_collection.setBackground(context.getResources().getDrawable(R.mipmap.icon_collection_no));
                tv_collection.setText("收藏");
                tv_collection.setTextColor(context.getResources().getColor(R.color.color_777B8F));
            }

        }
        // Maps platform codes "1" to "4" to display labels. An empty or unknown code leaves the
        // label text untouched.
        if(!TextUtils.isEmpty(item.getPlatform())){
            if(item.getPlatform().equals("1")){
                tv_platform.setText("拼多多");
            }else if (item.getPlatform().equals("2")){
                tv_platform.setText("淘宝");
            }else if (item.getPlatform().equals("3")){
                tv_platform.setText("京东");
            }else if (item.getPlatform().equals("4")){
                tv_platform.setText("自营");
            }
        }
        ll_collection_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemListener.onItem(item.getId());
            }
        });
        //跳转到页面
        main_content.setOnClickListener(new View.OnClickListener() {
            private Intent intent;

            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // The platform string and is_update "1" are put on this first intent. Code 4
                // replaces the intent entirely, so those two extras reach only the detail screen.
                intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform", "" + item.getPlatform());
                intent.putExtra("is_update", "1");
                // Each platform sends the SKU under a different key: goodsSign for 1, itemId for
                // 2, skuId for 3. Code 3 also adds order_type "1".
                if (item.getPlatform().equals("1")){
                    intent.putExtra("goodsSign",item.getGoodsSku());
                    context.startActivity(intent);
                }else if(item.getPlatform().equals("2")) {
                    intent.putExtra("itemId", item.getGoodsSku());
                    intent.putExtra("couponAmount",item.getCouponPrice());
                    // Code 2 also sends the coupon price and two fixed time strings, whatever the
                    // item holds.
                    intent.putExtra("couponStartTime","1625500800000");
                    intent.putExtra("couponEndTime","1625932799000");
                    context.startActivity(intent);
                }
                else if(item.getPlatform().equals("3")) {
                    intent.putExtra("order_type", "1");
                    intent.putExtra("skuId", item.getGoodsSku());
                    context.startActivity(intent);
                }else if(item.getPlatform().equals("4")) {
                    // For code 4 the token sits before the fragment: the server address +
                    // "/?token=" + the token + "#/product/detail/mall/" + the SKU. The title is
                    // fixed as "产品详情".
                    intent=new Intent(context, WebViewActivity.class);
                    intent.putExtra("title_name","产品详情");
                    String img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/?token="+XUtils.getToken()+"#/product/detail/mall/" + item.getGoodsSku();
                    intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/?token="+XUtils.getToken()+"#/product/detail/mall/" + item.getGoodsSku());
                    context.startActivity(intent);
                }
            }
        });
    }

}
