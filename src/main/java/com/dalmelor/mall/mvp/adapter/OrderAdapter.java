/*
 * Binds each order to a row with its payment time, goods image and name, amounts and order number.
 * It also sets a status label with a matching colour and a strike-through on the estimated
 * earnings, the income status, a source label, and optional logistics and remark sections. Its
 * click handlers copy the order number, open a parcel-tracking page for the waybill, hand the
 * goods id and platform to the registered OnItemListener, or open the goods detail page chosen by
 * platform. The only shared field written at click time is the carrier code, which is set just
 * before it is read.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

public class OrderAdapter extends BaseQuickAdapter<OrderBean.OrderVo, BaseViewHolder> {

    /**
     * Used for resources, Glide, the clipboard service, toasts and starting activities.
     */
    private Context context;
    private int currentPosition;
    private TextView product_ticket;
    /**
     * Carrier code for the tracking query, overwritten on each tap of the tracking button before
     * the URL is built.
     */
    private String key_com;
    public OrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    /**
     * Receives the goods id and platform code when a row's link area is tapped; it must be set
     * through setOnItemSelectListener before such a tap.
     */
    public interface OnItemListener {
        public void onItem(String id,String type);

    }

    private OnItemListener mItemListener;

    public void setOnItemSelectListener(OnItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderVo item) {
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        ImageView imgOrder = helper.getView(R.id.img_order);
        TextView tvGoldStatus = helper.getView(R.id.tv_gold_status);
        TextView tvCopy = helper.getView(R.id.tv_copy);
        TextView tvCopyOrder = helper.getView(R.id.tv_copy_order);
        TextView tvMake = helper.getView(R.id.tv_make);
        TextView tvPlatform = helper.getView(R.id.tv_platform);
        RelativeLayout mainContent = helper.getView(R.id.main_content);
        LinearLayout llFive = helper.getView(R.id.ll_five);
        LinearLayout llLink = helper.getView(R.id.ll_link);
        LinearLayout llOrderShow = helper.getView(R.id.ll_order_show);
        TextView tvOrderShow = helper.getView(R.id.tv_order_show);
        tvOrderShow.setText(item.getOrderRemark());
        ImageView iconShixiao = helper.getView(R.id.icon_shixiao);
        helper.setText(R.id.tv_order_time, item.getOrderPayTime());
        // The logistics section is shown only when a carrier name is present, and the carrier and
        // waybill number are filled only in that case.
        if(TextUtils.isEmpty(item.getLogisticsCompany())){
            llFive.setVisibility(View.GONE);
        }else {
            llFive.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_order_pintai, item.getLogisticsCompany());
            helper.setText(R.id.tv_order_danhao, item.getLogisticsOrderNo());
        }
        // Status codes "1" to "4" each pick a label, colour and strike-through; the status must be
        // non-null, since equals is called on it. Only "1" shows the icon_shixiao view and strikes
        // through the earnings text.
        if (item.getOrderStatus().equals("1")) {
            tvOrderStatus.setText(context.getResources().getString(R.string.has_cancel));
            iconShixiao.setVisibility(View.VISIBLE);
            tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_373D52));
            // The strike-through is added here and taken off below, keeping the paint's other
            // flags such as anti-aliasing.
            tvMake.getPaint().setFlags(tvMake.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if(item.getOrderStatus().equals("2")){
            tvOrderStatus.setText(context.getResources().getString(R.string.has_pay));
            iconShixiao.setVisibility(View.GONE);
            tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FF520D));
            // Rows are recycled, so a row that last showed a status "1" order has its
            // strike-through cleared here.
            tvMake.getPaint().setFlags(tvMake.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else if(item.getOrderStatus().equals("3")){
            tvOrderStatus.setText(context.getResources().getString(R.string.has_get));
            iconShixiao.setVisibility(View.GONE);
            tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_FF520D));
            tvMake.getPaint().setFlags(tvMake.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }else if(item.getOrderStatus().equals("4")){
            tvOrderStatus.setText(context.getResources().getString(R.string.has_settl));
            iconShixiao.setVisibility(View.GONE);
            tvOrderStatus.setTextColor(context.getResources().getColor(R.color.color_373D52));
            tvMake.getPaint().setFlags(tvMake.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        Glide.with(context).load(item.getGoodsThumbnailUrl()).transform(new GlideRoundTransform(context, 5)).into(imgOrder);
        // The platform tag is hidden when the order has no type text and otherwise shows that
        // text.
        if(TextUtils.isEmpty(item.getOrderType())){
            tvPlatform.setVisibility(View.GONE);
        }else {
            tvPlatform.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_platform, item.getOrderType());
        }
        helper.setText(R.id.tv_title, item.getGoodsName());
        // Amount and unit are appended directly, so an income of 12 with unit 金币 reads 预估赚12金币.
        helper.setText(R.id.tv_make, "预估赚" + item.getIncomeAmount()+item.getUnit());

        // Income status "0", "1" and "2" select the label; other values set none here.
        if (item.getIncomeStatus().equals("0")) {
            tvGoldStatus.setText(context.getResources().getString(R.string.has_cancel));
        } else if(item.getIncomeStatus().equals("1")){
            tvGoldStatus.setText(context.getResources().getString(R.string.send_wait));
        }else if(item.getIncomeStatus().equals("2")){
            tvGoldStatus.setText(context.getResources().getString(R.string.has_issue));
        }
        // Amounts are shown as the bean returns them, prefixed with a currency sign and without
        // formatting.
        helper.setText(R.id.tv_save, "劲省: ¥" + item.getJsAmout());
        helper.setText(R.id.tv_pay, "¥" + item.getOrderAmount());
        helper.setText(R.id.tv_order_num, item.getOrderSn());
        //分佣等级:1-我的购买  2-我的粉丝进账
        if (item.getDivideGrade().equals("1")) {
            helper.setText(R.id.tv_order_source, context.getResources().getString(R.string.buy_my));
        } else {
            helper.setText(R.id.tv_order_source, context.getResources().getString(R.string.fans));
        }
        if(item.getPlatform().equals("5")){
            llOrderShow.setVisibility(View.VISIBLE);
        }else {
            llOrderShow.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(item.getOrderRemark())){
            llOrderShow.setVisibility(View.GONE);
        }else {
            llOrderShow.setVisibility(View.VISIBLE);
        }
        // Copies the order number as plain text under the label orderNo and confirms with a short
        // toast.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("orderNo", item.getOrderSn());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, context.getResources().getString(R.string.copy_order), Toast.LENGTH_SHORT).show();
            }
        });
        // Maps the carrier name to a tracking code by substring, testing in the listed order so
        // that the first match wins. For example, a name such as 中国邮政EMS hits the EMS test first
        // and yields ems. A name that matches none gives an empty code, and the page still opens
        // with an empty com parameter.
        tvCopyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.getLogisticsCompany().contains("EMS")){
                    key_com = "ems";
                }else if(item.getLogisticsCompany().contains("邮政")){
                    key_com = "youzhengguonei";
                }else if(item.getLogisticsCompany().contains("申通")){
                    key_com = "shentong";
                }else if(item.getLogisticsCompany().contains("圆通")){
                    key_com = "yuantong";
                }else if(item.getLogisticsCompany().contains("中通")){
                    key_com = "zhongtong";
                }else if(item.getLogisticsCompany().contains("顺丰")){
                    key_com = "shunfeng";
                }else if(item.getLogisticsCompany().contains("韵达")){
                    key_com = "yunda";
                }else if(item.getLogisticsCompany().contains("天天")){
                    key_com = "tiantian";
                }else if(item.getLogisticsCompany().contains("德邦")){
                    key_com = "debangwuliu";
                }else if(item.getLogisticsCompany().contains("极兔")){
                    key_com = "jtexpress";
                }else if(item.getLogisticsCompany().contains("百世")){
                    key_com = "huitongkuaidi";
                }else if(item.getLogisticsCompany().contains("宅急送")){
                    key_com = "zhaijisong";
                }else if(item.getLogisticsCompany().contains("京东")){
                    key_com = "jd";
                }else {
                    key_com = "";
                }
                // The page opens in WebViewActivity, with the full query URL passed under img_url
                // and a fixed title.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title_name", "物流详情");
                intent.putExtra("img_url", "https://m.kuaidi100.com/app/query/?coname=dalmelor&nu="+item.getLogisticsOrderNo()+"&com="+key_com+"&callbackurl=ugo://dalmelor.mall.app");
                context.startActivity(intent);
            }
        });
        // Forwards the goods id and platform code to the listener registered through
        // setOnItemSelectListener.
        llLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemListener.onItem(item.getSkuId(),item.getPlatform());
            }
        });
        // Opens the goods detail screen with extras that depend on the platform code; a platform
        // other than "1", "2", "3" or "5" starts nothing.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("platform",""+item.getPlatform());
                // Platform "1" needs only goodsSign. "2" passes itemId, the coupon price and two
                // fixed coupon time values. "3" passes the SKU, the goods price as old_price, and
                // fixed order_type and new_price values.
                if (item.getPlatform().equals("1")) {
                    intent.putExtra("goodsSign", item.getSkuId());
                    context.startActivity(intent);} else if (item.getPlatform().equals("2")) {
                    intent.putExtra("itemId", item.getSkuId());
                    intent.putExtra("couponAmount",item.getCouponPrice());
                    intent.putExtra("couponStartTime","1625500800000");
                    intent.putExtra("couponEndTime","1625932799000");
                    context.startActivity(intent);
                } else if (item.getPlatform().equals("3")) {
                    intent.putExtra("order_type", "1");
                    intent.putExtra("new_price", "1");
                    intent.putExtra("old_price", item.getGoodsPrice());
                    intent.putExtra("skuId", item.getSkuId());
                    context.startActivity(intent);
                } else if(item.getPlatform().equals("5")){
                    // Platform "5" uses a separate intent for WebViewActivity, so the detail
                    // intent built above goes unused. Its page URL carries the token from XUtils
                    // and the SKU in its fragment path.
                    Intent intent_five = new Intent(context, WebViewActivity.class);
                    intent_five.putExtra("title_name", "产品详情");
                    String url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/?token=" + XUtils.getToken() + "#/product/detail/mall/" + item.getSkuId();
                    intent_five.putExtra("img_url", url);
                    context.startActivity(intent_five);
                }
            }
        });

    }
}
