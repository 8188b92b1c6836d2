/*
 * Binds MeunGoodsBean product rows. For each row it fills in the name, store, sales count, a
 * struck-through original price, the price after any coupon, a coupon ticket, an income label and
 * a rounded image. Branches are tried in order: hot items (isRemen), then isYouping items, then
 * platform "1", "2" or "3", and each branch reads different bean fields and price formats. Clicks
 * are debounced, then either handed to the OnItemSelectListener (hot items and platforms "4" to
 * "6") or turned into a ProductDetailsActivity intent with platform-specific extras. Because the
 * listener is called without a null check, setOnItemSelectListener must be called before such
 * clicks happen.
 */
package com.dalmelor.mall.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MuenGoodsAdapter extends BaseQuickAdapter<MeunGoodsBean, BaseViewHolder> {

    /**
     * Used to create GlideRoundTransform, to scope the Glide requests and to start
     * ProductDetailsActivity.
     */
    private Context context;

    /**
     * Overwritten on each click with the tapped row's layout position, then passed to the
     * listener.
     */
    private int currentPosition;

    /**
     * productTicket is reassigned to the ticket view of whichever row convert is currently
     * binding.
     */
    private TextView product_ticket,productTicket;

    /**
     * Receives the clicks that this adapter does not handle itself.
     */
    private OnItemSelectListener mSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Like productTicket, this field points at the last row bound.
     */
    private RelativeLayout tv_make_gold;

    public MuenGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Runs on the main thread for each visible row. The row views may still hold the previous
     * item's state, so each branch resets the visibility and text it depends on.
     */
    @Override
    protected void convert(BaseViewHolder helper, MeunGoodsBean item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        // Tagging the image view with its bean lets the asynchronous image load below check that
        // the view still shows this item.
        imageView.setTag(R.id.goods_img, item);
        LinearLayout mainContent = helper.getView(R.id.main_content);
        TextView goods_price_sale = helper.getView(R.id.goods_price_sale);
        productTicket =  helper.getView(R.id.product_ticket);
        tv_make_gold =  helper.getView(R.id.tv_make_gold);
        // Reset to visible on every bind because the hot branch hides it, and without the reset a
        // recycled row would keep it hidden.
        tv_make_gold.setVisibility(View.VISIBLE);
        // The strike-through marks goods_price_sale as the original, pre-discount price; it is
        // added to the paint's existing flags.
        goods_price_sale.getPaint().setFlags(goods_price_sale.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 添加中划线
        if(item != null){
            // Hot items show the platform label for "1" or "2" only; any other platform value
            // leaves tv_pingt with whatever text it already had.
            if(item.isRemen()){//热门商品
                tv_make_gold.setVisibility(View.GONE);
                if(item.getPlatform().equals("1")){
                    helper.setText(R.id.tv_pingt,"拼多多");
                } else if(item.getPlatform().equals("2")){
                    helper.setText(R.id.tv_pingt,"抖音");
                }
                // The name is shown with leading spaces in every branch.
                helper.setText(R.id.goods_name,"             "+item.getTitle());
                helper.setText(R.id.goods_store,item.getShopTitle());
                goods_price_sale.setText("￥"+item.getReservePrice());
                helper.setText(R.id.goods_sale,"销量:"+item.getVolume()+"件");
                // An empty or "0" coupon hides the ticket ("0" also clears it) and shows zkFinalPrice
                // as is. Any other amount shows XUtils.subtractNum1(zkFinalPrice,
                // couponAmount) as the price, with the ticket reading 券<amount>元.
                if(!TextUtils.isEmpty(item.getCouponAmount())){
                    if(item.getCouponAmount().equals("0")){
                        productTicket.setVisibility(View.GONE);
                        productTicket.setText("");
                        helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                    }else {
                        productTicket.setVisibility(View.VISIBLE);
                        helper.setText(R.id.goods_price,"¥"+ XUtils.subtractNum1(item.getZkFinalPrice(), item.getCouponAmount()));
                        helper.setText(R.id.product_ticket,"券"+item.getCouponAmount()+"元");
                    }
                }else {
                    productTicket.setVisibility(View.GONE);
                    helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                }
                // Income is currentPb and unit joined without a separator, e.g. "12" and "金币" give
                // "12金币".
                helper.setText(R.id.tv_income,item.getCurrentPb()+item.getUnit());
                // Hot images are fetched on a new background thread started on every bind, instead
                // of being passed to Glide as a URL.
                new Thread(() -> {
                    try {
                        URL url=new URL(item.getPictUrl());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setRequestProperty( "Referer", "");
                        conn.setRequestProperty("User-Agent","Mozilla/5.0") ;
                        conn.connect();
                        // Only an HTTP 200 response is decoded; any other status just disconnects
                        // and leaves the image untouched.
                        int responseCode = conn.getResponseCode();
                        if (responseCode ==  HttpURLConnection.HTTP_OK) {
                            // 获取网络图片的输入流
                            InputStream inputStream = conn.getInputStream();
                            // 使用相应的方法将其转换为Bitmap对象
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // 在这里可以处理Bitmap对象，例如显示在ImageView中
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // If the row was rebound to another item while the download ran,
                                // the tag no longer matches and the stale bitmap is dropped.
                                if (imageView.getTag(R.id.goods_img) != item) return;
                                // Radius 5 is used for every image in this adapter.
                                GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,5);
                                // 当前为子线程，需要在主线程中更新你的UI
                                Glide.with(context).load(bitmap).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(glideRoundTransform).into(imageView);

                            });
                            // Closing right after the post is fine because the bitmap has already
                            // been fully decoded from the stream.
                            inputStream.close();
                        }
                            conn.disconnect();
                        } catch(Exception e){
                            // Bad URLs and I/O failures are logged and the row keeps its current
                            // image.
                            e.printStackTrace();
                        }

                }).start();
            } else if (item.isYouping()){//优品
                helper.setText(R.id.tv_pingt,"优品");
                helper.setText(R.id.goods_name,"             "+item.getTitle());
                helper.setText(R.id.goods_store,item.getShopTitle());
                goods_price_sale.setText("￥"+item.getReservePrice());
                helper.setText(R.id.goods_sale,"销量:"+item.getVolume()+"件");
                if(!TextUtils.isEmpty(item.getCouponAmount())){
                    if(item.getCouponAmount().equals("0")){
                        productTicket.setVisibility(View.GONE);
                        productTicket.setText("");
                        helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                    }else {
                        productTicket.setVisibility(View.VISIBLE);
                        helper.setText(R.id.goods_price,"¥"+ XUtils.subtractNum1(item.getZkFinalPrice(), item.getCouponAmount()));
                        helper.setText(R.id.product_ticket,"券"+item.getCouponAmount()+"元");
                    }
                }else {
                    productTicket.setVisibility(View.GONE);
                    helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                }
                helper.setText(R.id.tv_income,item.getCurrentPb()+item.getUnit());

                GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,5);
                Glide.with(context).load(item.getPictUrl()) .diskCacheStrategy(DiskCacheStrategy.ALL).transform(glideRoundTransform).into(imageView);
            } else if(item.getPlatform().equals("1")){//拼多多
                helper.setText(R.id.goods_name,"             "+item.getGoodsName());
                helper.setText(R.id.goods_store,item.getMallName());
                helper.setText(R.id.tv_pingt,"拼多多");
                // When minGroupPrice is empty, goods_price is not set in this bind at all.
                if(!TextUtils.isEmpty(item.getMinGroupPrice())){
                    if(!TextUtils.isEmpty(item.getCouponDiscount())){
                        // Platform "1" prices go through XUtils.subtractNum, not subtractNum1, when
                        // the coupon is non-empty; otherwise the group price (cents) is shown in yuan.
                        helper.setText(R.id.goods_price,"¥"+XUtils.subtractNum(item.getMinGroupPrice(), item.getCouponDiscount()));
                    }else {
                        // e.g. minGroupPrice "15990" shows as ¥159.9.
                        helper.setText(R.id.goods_price,"¥"+Double.parseDouble(item.getMinGroupPrice()) / 100);
                    }
                }
                helper.setText(R.id.goods_sale,"销量:"+item.getSalesTip()+"件");
                if(!TextUtils.isEmpty(item.getCouponDiscount())){
                    // Integer division drops any remainder: "500" gives 5 and shows 券5元, while
                    // "50" gives 0 and hides the ticket. couponDiscount must parse as an int.
                    if((Integer.parseInt(item.getCouponDiscount())/100) == 0){
                        productTicket.setVisibility(View.GONE);
                        productTicket.setText("");
                    }else {
                        productTicket.setVisibility(View.VISIBLE);
                        productTicket.setText("券"+((Integer.parseInt(item.getCouponDiscount())/100))+"元");
                    }
                }else {
                    productTicket.setVisibility(View.GONE);
                    productTicket.setText("");
                }
                // Unlike the other branches, the income here always has the fixed suffix rather
                // than getUnit().
                helper.setText(R.id.tv_income,item.getCurrentPb()+"金币");
                // e.g. minNormalPrice "19900" shows as ￥199.0 in the struck-through field.
                goods_price_sale.setText("￥"+Double.parseDouble(item.getMinNormalPrice()) / 100);
                GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,5);
                Glide.with(context).load(item.getGoodsThumbnailUrl()) .diskCacheStrategy(DiskCacheStrategy.ALL).transform(glideRoundTransform).into(imageView);

            } else if(item.getPlatform().equals("2")){//淘宝
                // Platform "2" follows the same coupon and price rules as hot items.
                helper.setText(R.id.tv_pingt,"淘宝");
                helper.setText(R.id.goods_name,"             "+item.getTitle());
                helper.setText(R.id.goods_store,item.getShopTitle());
                goods_price_sale.setText("￥"+item.getReservePrice());
                helper.setText(R.id.goods_sale,"销量:"+item.getVolume()+"件");
                if(!TextUtils.isEmpty(item.getCouponAmount())){
                    if(item.getCouponAmount().equals("0")){
                        productTicket.setVisibility(View.GONE);
                        productTicket.setText("");
                        helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                    }else {
                        productTicket.setVisibility(View.VISIBLE);
                        helper.setText(R.id.goods_price,"¥"+ XUtils.subtractNum1(item.getZkFinalPrice(), item.getCouponAmount()));
                        helper.setText(R.id.product_ticket,"券"+item.getCouponAmount()+"元");
                    }
                }else {
                    productTicket.setVisibility(View.GONE);
                    helper.setText(R.id.goods_price,"¥"+item.getZkFinalPrice());
                }
                helper.setText(R.id.tv_income,item.getCurrentPb()+item.getUnit());
                GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,5);
                Glide.with(context).load("http://"+item.getPictUrl()) .diskCacheStrategy(DiskCacheStrategy.ALL).transform(glideRoundTransform).into(imageView);

            } else if(item.getPlatform().equals("3")){//京东
                // Platform "3" reads nested shop, price, coupon and image info objects instead of
                // flat fields.
                helper.setText(R.id.tv_pingt,"京东");
                helper.setText(R.id.goods_name,"             "+item.getSkuName());
                helper.setText(R.id.goods_store,item.getShopInfo().getShopName());
                goods_price_sale.setText("￥"+item.getPriceInfo().getPrice());
                helper.setText(R.id.goods_sale,"销量:"+item.getInOrderCount30Days()+"件");
                // Only the first coupon counts: with lowestPrice "99" and discount "10",
                // XUtils.subtractNum1 gives the shown price.
                if(item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0){
                    productTicket.setVisibility(View.VISIBLE);
                    helper.setText(R.id.product_ticket,"券"+item.getCouponInfo().getCouponList().get(0).getDiscount()+"元");
                    helper.setText(R.id.goods_price,"¥"+XUtils.subtractNum1(item.getPriceInfo().getLowestPrice(), (item.getCouponInfo().getCouponList().get(0).getDiscount())));
                }else {
                    productTicket.setVisibility(View.GONE);
                    helper.setText(R.id.goods_price,"¥"+item.getPriceInfo().getLowestPrice());
                }
                helper.setText(R.id.tv_income,item.getCurrentPb()+item.getUnit());
                GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context,5);
                // The row image is the first entry of the image list.
                Glide.with(context).load(item.getImageInfo().getImageList().get(0).getUrl()) .diskCacheStrategy(DiskCacheStrategy.ALL).transform(glideRoundTransform).into(imageView);
            }

        }
        // Re-set on every bind so the handler captures this row's item and holder.
        mainContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }else {
                    // Read at click time rather than bind time, so the position matches the row
                    // after inserts or moves.
                    currentPosition = helper.getLayoutPosition();
                    // There is no isYouping branch here, so those items route by their platform
                    // value like any other item.
                    if(item.isRemen()){
                        mSelectListener.onItemProductClick(currentPosition,item);
                    }else if(item.getPlatform().equals("1")){
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("platform", item.getPlatform()+"");
                        intent.putExtra("goodsId", item.getGoodsId());
                        intent.putExtra("goodsSign", item.getGoodsSign());
                        intent.putExtra("searchId", item.getSearchId());
                        intent.putExtra("couponDiscount", item.getCouponDiscount());
                        // entry is sent as the constant "4" for this platform.
                        intent.putExtra("entry", "4");
                        context.startActivity(intent);
                    } else if(item.getPlatform().equals("2")){
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        // couponAmount is only added when both prices are present, and it is their
                        // difference rounded to two decimals: reserve "29.9" and zk "19.9" give
                        // 10.0, sent as "10.0". A difference of zero or less is sent as "0".
                        if (!TextUtils.isEmpty(item.getZkFinalPrice()) && !TextUtils.isEmpty(item.getReservePrice())) {
                            double subtract = Math.round((Double.parseDouble(item.getReservePrice()) - Double.parseDouble(item.getZkFinalPrice()))*100) / 100.0;
                            if(subtract > 0){
                                intent.putExtra("couponAmount", subtract+"");
                            }else {
                                intent.putExtra("couponAmount", "0");
                            }
                        }
                        intent.putExtra("platform", item.getPlatform()+"");
                        intent.putExtra("couponShareUrl", item.getCouponShareUrl());
                        intent.putExtra("clickUrl", item.getClickUrl());
                        intent.putExtra("itemId", item.getItemId());
                        intent.putExtra("couponStartTime", item.getCouponStartTime());
                        intent.putExtra("couponEndTime", item.getCouponEndTime());
                        intent.putExtra("zkPrice", item.getZkFinalPrice());
                        intent.putExtra("sharePb", item.getSharePb());
                        intent.putExtra("nextPb", item.getNextPb());
                        intent.putExtra("nextGrade", item.getNextGrade());
                        context.startActivity(intent);
                    } else if(item.getPlatform().equals("3")){
                        Intent intent = new Intent(context, ProductDetailsActivity.class);
                        intent.putExtra("platform", item.getPlatform()+"");
                        intent.putExtra("skuId", item.getSkuId());
                        intent.putExtra("new_price", item.getPriceInfo().getLowestPrice());
                        intent.putExtra("old_price", item.getPriceInfo().getPrice());
                        intent.putExtra("order_count", item.getInOrderCount30Days());
                        intent.putExtra("shop_name", item.getShopInfo().getShopName());
                        intent.putExtra("current_pb",item.getCurrentPb());
                        intent.putExtra("next_pd",item.getNextPb());
                        intent.putExtra("next_grade",item.getNextGrade());
                        // The coupon extras are added only when a first coupon exists, so the
                        // details screen has to cope with them being absent.
                        if(item.getCouponInfo().getCouponList() != null && item.getCouponInfo().getCouponList().size() > 0){
                            intent.putExtra("coun_price", item.getCouponInfo().getCouponList().get(0).getDiscount());
                            intent.putExtra("coun_link", item.getCouponInfo().getCouponList().get(0).getLink());
                            intent.putExtra("start_time", item.getCouponInfo().getCouponList().get(0).getGetStartTime());
                            intent.putExtra("end_time", item.getCouponInfo().getCouponList().get(0).getGetEndTime());
                        }
                        // The image URLs are copied into fresh Imagelist objects in an ArrayList.
                        // ArrayList is Serializable, so the list can travel as a single
                        // Serializable extra.
                        List<MeunGoodsItemJdBean.Item.Images.Imagelist> imageLists = new ArrayList<>();
                        MeunGoodsItemJdBean.Item.Images.Imagelist imagelist = null;
                        for (int i = 0; i < item.getImageInfo().getImageList().size(); i++) {
                            imagelist = new MeunGoodsItemJdBean.Item.Images.Imagelist();
                            imagelist.setUrl(item.getImageInfo().getImageList().get(i).getUrl());
                            imageLists.add(imagelist);
                        }
                        intent.putExtra("product_img", (Serializable) imageLists);
                        intent.putExtra("materialUrl",item.getMaterialUrl());
                        context.startActivity(intent);
                    } else if(item.getPlatform().equals("5")){
                        mSelectListener.onItemProductClick(currentPosition, item);
                    }else if(item.getPlatform().equals("6")){
                        mSelectListener.onItemProductClick(currentPosition, item);
                    }else if(item.getPlatform().equals("4")){
                        mSelectListener.onItemProductClick(currentPosition, item);
                    }
                }


            }
        });
    }

    /**
     * onItemProductClick gets the tapped row's layout position and its bean. convert never calls
     * onItemSelect.
     */
    public interface OnItemSelectListener {

        void onItemSelect(int pos, String cur);

        void onItemProductClick(int pos, MeunGoodsBean cur);
    }

}
