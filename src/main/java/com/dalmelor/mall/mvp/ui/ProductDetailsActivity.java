/*
 * Shows one product from one of three platforms and lets the user collect it, share it or go to
 * buy it. initView reads the intent extras for the chosen platform and displays whatever the
 * caller already knew. initData then starts that platform's detail request behind a progress
 * dialog, and the matching success callback fills in name, shop, sales, images and prices. The
 * getters hand the stored ids, links and shown values to DetailsPresenter, whose results come back
 * through the callbacks below. Buying goes through a link-conversion request; platform 2 first
 * checks authorization and may bind through an EventBus message.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.JdBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetail;
import com.dalmelor.mall.bean.ProductDetailJd;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.DetailsContract;
import com.dalmelor.mall.mvp.presenter.DetailsPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.XUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情: "platform" 1 拼多多 (goodsId / goodsSign / searchId), 2 淘宝 (itemId 与列表带来的价格、券),
 * 3 京东 (skuId 与列表带来的价格、券、图片; "order_type" 1 时按 skuId 重新取推广信息).
 * 图片、标题等由详情接口补齐; 领券购买先转链, 装了对应 App 就跳 App, 否则用网页打开.
 * 从任务中心进来时 "action" 是任务类型: 1 浏览商品 (详情加载后领活跃值), 3 分享商品 (分享后领活跃值),
 * 领到后以结果码 11 返回. "is_update" 1 表示从收藏打开 (已收藏).
 */
public class ProductDetailsActivity extends BaseMvpActivity<DetailsPresenter> implements DetailsContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_next_income)
    TextView tv_next_income;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @BindView(R.id.tv_coupon_time)
    TextView tv_coupon_time;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.img_collection)
    ImageView img_collection;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    //淘宝授权页, 回跳地址带回的 code 由 WebViewActivity 以 EventUpdateTb 发回
    private static final String TB_OAUTH_URL = "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TB_APP_KEY&redirect_uri=https://shop.example/&state=1&view=wap";

    /**
     * Intent extra "1", "2" or "3". Any other value skips every platform branch, and getId and
     * getCollection_goodsSku fall back to skuId.
     */
    private String platform;
    /**
     * Returned by both getType and getAction.
     */
    private String action;
    private String entry;
    private String is_update;
    // 拼多多
    private String goodsId;
    private String goodsSign;
    private String searchId;
    // 淘宝
    private String itemId;
    private String clickUrl;
    private String couponShareUrl;
    private String itemUrl;
    /**
     * Set only by eventUpdateTb and read through getTbCode.
     */
    private String tbCode;
    // 京东
    private String skuId;
    private String order_type;
    private String coun_link;
    private String materialUrl;
    /**
     * Serializable image list from the caller. When it is non-empty, it fills the banner in
     * initView and stops the platform-3 details response from replacing those images.
     */
    private List<MeunGoodsItemJdBean.Item.Images.Imagelist> product_img;
    // 订单、收藏进来时详情返回的最低价 (券前), 券后来才到时据此重算券后价
    private String jdLowestPrice;

    // 页面上显示的商品信息, 收藏时原样提交
    private String goodsName;
    /**
     * Struck-through price; set by showPrice or by the detail callbacks.
     */
    private String goodsPrice;
    /**
     * Price after coupon. An empty value tells getDetailsTbSuccess that the caller brought no
     * price.
     */
    private String goodsActualPrice;
    /**
     * Coupon amount as shown; "0" or an empty value hides the coupon row.
     */
    private String couponPrice;
    private String salesVolume;
    /**
     * First banner image, saved for the collection request.
     */
    private String thumbnailUrl;
    private String estimatedGold;

    @Override
    protected DetailsPresenter createPresenter() {
        return new DetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so eventUpdateTb only fires while this
        // screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        platform = intent.getStringExtra("platform");
        action = intent.getStringExtra("action");
        entry = intent.getStringExtra("entry");
        is_update = intent.getStringExtra("is_update");

        tv_title.setText("商品详情");
        // 从收藏 / 攻略里的收藏打开的商品已在收藏中
        img_collection.setImageResource("1".equals(is_update) ? R.mipmap.icon_collection : R.mipmap.icon_collection_no);
        // ORs in the strike-through flag so that the paint's other flags are kept.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each banner page loads its URL string with Glide, center-cropped and without the fade
        // animation.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .centerCrop();
            Glide.with(ProductDetailsActivity.this).load(model).apply(options).into(itemView);
        });

        if ("1".equals(platform)) {
            tv_platform.setText("拼多多");
            goodsId = intent.getStringExtra("goodsId");
            goodsSign = intent.getStringExtra("goodsSign");
            searchId = intent.getStringExtra("searchId");
        } else if ("2".equals(platform)) {
            tv_platform.setText("淘宝");
            itemId = intent.getStringExtra("itemId");
            clickUrl = intent.getStringExtra("clickUrl");
            couponShareUrl = intent.getStringExtra("couponShareUrl");
            String zkPrice = intent.getStringExtra("zkPrice");
            couponPrice = intent.getStringExtra("couponAmount");
            estimatedGold = intent.getStringExtra("sharePb");
            // The next-grade row shows only when both extras are non-empty.
            showNextIncome(intent.getStringExtra("nextGrade"), intent.getStringExtra("nextPb"));
            // zkPrice is used as both the base and the struck-through price, and the actual price
            // comes from XUtils.subtractNum1 when a coupon is present. Without zkPrice, the price
            // stays empty until the details arrive.
            if (!TextUtils.isEmpty(zkPrice)) {
                showPrice(zkPrice, couponPrice, zkPrice);
            }
            // Called even without a price, so the coupon row reflects couponAmount from the start.
            showCoupon(couponPrice, intent.getStringExtra("couponStartTime"), intent.getStringExtra("couponEndTime"));
        } else if ("3".equals(platform)) {
            tv_platform.setText("京东");
            skuId = intent.getStringExtra("skuId");
            order_type = intent.getStringExtra("order_type");
            materialUrl = intent.getStringExtra("materialUrl");
            coun_link = intent.getStringExtra("coun_link");
            couponPrice = intent.getStringExtra("coun_price");
            estimatedGold = intent.getStringExtra("current_pb");
            showNextIncome(intent.getStringExtra("next_grade"), intent.getStringExtra("next_pd"));
            salesVolume = intent.getStringExtra("order_count");
            product_img = (List<MeunGoodsItemJdBean.Item.Images.Imagelist>) intent.getSerializableExtra("product_img");
            // 订单页进来的 "new_price" 只是占位, 价格等详情回来再显示
            if (!"1".equals(order_type)) {
                showPrice(intent.getStringExtra("new_price"), couponPrice, intent.getStringExtra("old_price"));
                showShop(intent.getStringExtra("shop_name"));
                showSales(salesVolume);
            }
            showCoupon(couponPrice, intent.getStringExtra("start_time"), intent.getStringExtra("end_time"));
            // Builds URL strings from the images passed in, so the banner shows them before the
            // details request returns.
            if (product_img != null && product_img.size() > 0) {
                List<String> images = new ArrayList<>();
                for (MeunGoodsItemJdBean.Item.Images.Imagelist imagelist : product_img) {
                    images.add(imagelist.getUrl());
                }
                showImages(images);
            }
        }
        // Shows the earnings row only if the platform branch set estimatedGold; platform 1 sets it
        // later in getDetailsSuccess.
        showIncome();
        // 只有分享任务进来才显示分享
        tv_share.setVisibility("3".equals(action) ? View.VISIBLE : View.GONE);

        ll_back.setOnClickListener(this);
        ll_collection.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // This dialog is closed by the platform's detail success or failure callback, or by
        // getError; the extra platform-3 order request does not close it.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        if ("1".equals(platform)) {
            mPresenter.getDetails();
        } else if ("2".equals(platform)) {
            mPresenter.getDetailsTb();
        } else if ("3".equals(platform)) {
            mPresenter.getDetailsJd();
            // 订单、收藏进来的京东商品没有推广链接和券链接, 按 skuId 再取
            if ("1".equals(order_type)) {
                // Both requests run at once and may answer in either order. Because
                // getDetailsOrderJdSuccess and getDetailsJdSuccess share couponPrice and
                // jdLowestPrice, showPrice ends up called with the same lowest price, coupon and
                // old price either way.
                mPresenter.getDetailsOrderJd();
            }
        }
    }

    /**
     * 券后价 = 价格 - 券面额 (券为空时就是原价).
     */
    private void showPrice(String price, String coupon, String oldPrice) {
        // Subtracts only when both strings are non-empty; with no coupon, the actual price equals
        // price.
        if (!TextUtils.isEmpty(coupon) && !TextUtils.isEmpty(price)) {
            goodsActualPrice = XUtils.subtractNum1(price, coupon);
        } else {
            goodsActualPrice = price;
        }
        // goodsPrice and goodsActualPrice are the values that collection and sharing read later.
        goodsPrice = oldPrice;
        tv_price.setText("¥" + goodsActualPrice);
        tv_old_price.setText("¥" + oldPrice);
    }

    private void showCoupon(String coupon, String startTime, String endTime) {
        // A coupon of "0" hides the row just as an empty one does; for example, "5" shows "5元优惠券".
        if (!TextUtils.isEmpty(coupon) && !coupon.equals("0")) {
            ll_coupon.setVisibility(View.VISIBLE);
            tv_coupon_price.setText(coupon + "元优惠券");
            // The detail callbacks pass null times, so only the initView calls can set the time
            // line.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                tv_coupon_time.setText("使用期限: " + formatTime(startTime) + " - " + formatTime(endTime));
            }
        } else {
            ll_coupon.setVisibility(View.GONE);
        }
    }

    //毫秒时间戳显示成日期, 其他原样显示
    private String formatTime(String time) {
        // Only exactly 13 digits count as milliseconds and are formatted as yyyy.MM.dd in the
        // device time zone. A 10-digit value or an already formatted date is returned unchanged.
        if (time.matches("\\d{13}")) {
            return new SimpleDateFormat("yyyy.MM.dd").format(new Date(Long.parseLong(time)));
        }
        return time;
    }

    private void showShop(String shopName) {
        tv_shop_name.setText(shopName);
    }

    private void showSales(String sales) {
        // Also stored for collection; for example, "1200" shows 销量:1200件.
        salesVolume = sales;
        tv_sales.setText("销量:" + sales + "件");
    }

    private void showIncome() {
        if (!TextUtils.isEmpty(estimatedGold)) {
            tv_income.setVisibility(View.VISIBLE);
            tv_income.setText("预估收益 " + estimatedGold + "金币");
        } else {
            tv_income.setVisibility(View.GONE);
        }
    }

    //升级到下一等级后的预估收益
    private void showNextIncome(String nextGrade, String nextPb) {
        if (!TextUtils.isEmpty(nextGrade) && !TextUtils.isEmpty(nextPb)) {
            tv_next_income.setVisibility(View.VISIBLE);
            tv_next_income.setText("升级" + nextGrade + "预估收益 " + nextPb + "金币");
        } else {
            tv_next_income.setVisibility(View.GONE);
        }
    }

    private void showImages(List<String> images) {
        // An empty or null list leaves both the banner and thumbnailUrl as they were; otherwise
        // the first image becomes the thumbnail that the collection request sends.
        if (images != null && images.size() > 0) {
            thumbnailUrl = images.get(0);
            banner.setData(images, null);
        }
    }

    private void showName(String name) {
        goodsName = name;
        tv_goods_name.setText(name);
    }

    /**
     * 浏览任务: 详情看到了就领活跃值.
     */
    private void browseTask() {
        // Called after each successful detail load, so the browse reward is requested once per
        // load; any other action does nothing here.
        if ("1".equals(action)) {
            mPresenter.getIntegralTask();
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, so a collect or buy request is not sent twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_collection:
                // The dialog stays up until getColletionGoodSuccess or getColletionGoodFail closes
                // it.
                DialogUtil.showDefaulteMessageProgressDialog(this);
                mPresenter.CollectionGood();
                break;
            case R.id.tv_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Shares the current name and after-coupon price as plain text through the system
                // chooser.
                share.putExtra(Intent.EXTRA_TEXT, goodsName + " 券后价¥" + goodsActualPrice);
                startActivity(Intent.createChooser(share, "分享商品"));
                // The share reward is requested as soon as the chooser opens, whether or not the
                // user completes a share.
                if ("3".equals(action)) {
                    mPresenter.getIntegralTask();
                }
                break;
            case R.id.tv_buy:
                // This dialog is closed by the platform's link success or failure callback. On
                // platform 2 it stays up through a passed check or bind, and closes on a failed
                // check before the authorization page opens.
                DialogUtil.showDefaulteMessageProgressDialog(this);
                if ("1".equals(platform)) {
                    mPresenter.getJumpUrlPdd();
                } else if ("2".equals(platform)) {
                    // 淘宝要先确认用户已授权
                    mPresenter.Tbcheck();
                } else if ("3".equals(platform)) {
                    mPresenter.getJumpUrlJd();
                }
                break;
        }
    }

    //判断应用是否安装
    public boolean checkPackage(String packageName) {
        // A null or empty name counts as not installed.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // A NameNotFoundException means the package is not installed. GET_UNINSTALLED_PACKAGES
            // also matches packages that were uninstalled with their data kept.
            getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //淘宝授权页回跳带回的 code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateTb(EventMessageObj.EventUpdateTb event) {
        // Stores the code for getTbCode before BindTbk is requested; on success, getBindTbkSuccess
        // continues to getJumpUrlTb.
        tbCode = event.getCode();
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.BindTbk();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getId() {
        // Returns the id that matches the platform; for example, platform "2" gives itemId, and
        // any value other than "1" or "2" gives skuId.
        if ("1".equals(platform)) {
            return goodsId;
        } else if ("2".equals(platform)) {
            return itemId;
        }
        return skuId;
    }

    /**
     * 淘宝推广链接: 有券用领券链接, 否则用推广点击链接, 都没有时用商品链接.
     */
    @Override
    public String getUrl() {
        if (!TextUtils.isEmpty(couponShareUrl)) {
            return withScheme(couponShareUrl);
        } else if (!TextUtils.isEmpty(clickUrl)) {
            return withScheme(clickUrl);
        }
        // itemUrl is set only by getDetailsTbSuccess, so before the details load this last
        // fallback returns null.
        return itemUrl;
    }

    //淘宝链接常以 "//" 开头
    private String withScheme(String url) {
        // For example, a link starting with "//" gets "https:" added in front; any other string,
        // including a full https link, is returned unchanged.
        return url.startsWith("//") ? "https:" + url : url;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getSearchId() {
        return searchId;
    }

    @Override
    public String getSkuId() {
        return skuId;
    }

    @Override
    public String getType() {
        // Same value as getAction; both expose the task type.
        return action;
    }

    @Override
    public String getCollection_coupon() {
        // Coupon amount as currently shown; for platform 1 it is the whole-unit value derived in
        // getDetailsSuccess.
        return couponPrice;
    }

    @Override
    public String getCollection_platform() {
        return platform;
    }

    @Override
    public String getCollection_goodsName() {
        return goodsName;
    }

    @Override
    public String getCollection_goodsPrice() {
        return goodsPrice;
    }

    /**
     * 收藏的 sku 与收藏列表打开详情时带回的一致: 拼多多 goodsSign, 淘宝 itemId, 京东 skuId.
     */
    @Override
    public String getCollection_goodsSku() {
        if ("1".equals(platform)) {
            return goodsSign;
        } else if ("2".equals(platform)) {
            return itemId;
        }
        return skuId;
    }

    @Override
    public String getCollection_goodsThumbnailUrl() {
        // Null until showImages receives a non-empty list.
        return thumbnailUrl;
    }

    @Override
    public String getCollection_salesVolume() {
        return salesVolume;
    }

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public String getEntry() {
        return entry;
    }

    @Override
    public String getEstimatedGold() {
        return estimatedGold;
    }

    @Override
    public String getGoodsSign() {
        return goodsSign;
    }

    @Override
    public String getGoodsActualPrice() {
        return goodsActualPrice;
    }

    @Override
    public String getTbCode() {
        return tbCode;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCouponUrl() {
        return coun_link;
    }

    @Override
    public String getMaterialUrl() {
        return materialUrl;
    }

    @Override
    public void getColletionGoodSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Switches the icon to collected; nothing in this class switches it back to the
        // uncollected icon.
        img_collection.setImageResource(R.mipmap.icon_collection);
        // Falls back to a fixed text when the server message is empty.
        showToast(TextUtils.isEmpty(msg) ? "收藏成功" : msg);
    }

    @Override
    public void getColletionGoodFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getIntegralSuccess(String msg) {
        // 任务中心收到结果码 11 会刷新任务
        setResult(11);
        // The activity stays open, so the caller receives code 11 whenever the user leaves.
        showToast(msg);
    }

    @Override
    public void getIntegralFail(String msg, int code) {
        showToast(msg);
    }

    /**
     * 本页不上报广告行为, collectAction 不会被调用.
     */
    @Override
    public void getActionSuccess(NullBean result) {

    }

    @Override
    public void getListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getDetailsSuccess(ProductDetail result) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showName(result.getGoodsName());
        showShop(result.getMallName());
        showSales(result.getSalesTip());
        // 拼多多价格以分为单位
        couponPrice = TextUtils.isEmpty(result.getCouponDiscount()) ? "0" : Integer.parseInt(result.getCouponDiscount()) / 100 + "";
        // couponPrice above uses integer division: for example, "500" becomes "5" and "250"
        // becomes "2", and an empty discount becomes "0", which showCoupon hides. Here the group
        // price and the raw discount are passed as received to XUtils.subtractNum, and its result
        // is shown directly.
        goodsActualPrice = XUtils.subtractNum(result.getMinGroupPrice(), TextUtils.isEmpty(result.getCouponDiscount()) ? "0" : result.getCouponDiscount());
        // Divided as a double; for example, "1990" gives "19.9" and "2000" gives "20.0".
        goodsPrice = Double.parseDouble(result.getMinNormalPrice()) / 100 + "";
        tv_price.setText("¥" + goodsActualPrice);
        tv_old_price.setText("¥" + goodsPrice);
        showCoupon(couponPrice, null, null);
        estimatedGold = result.getCurrentPb();
        showIncome();
        // Falls back to the single thumbnail when the gallery is null or empty.
        if (result.getGoodsGalleryUrls() != null && result.getGoodsGalleryUrls().size() > 0) {
            showImages(result.getGoodsGalleryUrls());
        } else {
            List<String> images = new ArrayList<>();
            images.add(result.getGoodsThumbnailUrl());
            showImages(images);
        }
        // Runs only after the page is filled, so the browse reward follows a loaded page.
        browseTask();
    }

    @Override
    public void getDetailsOrderJdSuccess(List<DetailsJdBean> result) {
        // Only the first result is used.
        DetailsJdBean detailsJdBean = result.get(0);
        materialUrl = detailsJdBean.getMaterialUrl();
        // Only the first coupon is used; with no coupons, couponPrice and coun_link keep the
        // values from the intent.
        if (detailsJdBean.getCouponInfo().getCouponList() != null && detailsJdBean.getCouponInfo().getCouponList().size() > 0) {
            coun_link = detailsJdBean.getCouponInfo().getCouponList().get(0).getLink();
            couponPrice = detailsJdBean.getCouponInfo().getCouponList().get(0).getDiscount();
            showCoupon(couponPrice, null, null);
            // jdLowestPrice is non-null only after getDetailsJdSuccess has run, so the price is
            // recomputed here only when this answer comes second.
            if (jdLowestPrice != null) {
                showPrice(jdLowestPrice, couponPrice, goodsPrice);
            }
        }
    }

    @Override
    public void getDetailstFail(String msg, int code) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getDetailstOrderJdFail(String msg) {
        // Does not close the progress dialog; the main detail callback does that.
        showToast(msg);
    }

    @Override
    public void getError() {
        // Shared time-out path for any request: it closes the dialog and shows the time-out
        // string.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    @Override
    public void getJdSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Opens the app when its package is found; otherwise it shows the link in WebViewActivity.
        if (checkPackage("com.jingdong.app.mall")) {
            String url = msg.replaceAll("https://", "");
            JdBean jdBean = new JdBean();
            jdBean.setCategory("jump");
            jdBean.setDes("getCoupon");
            jdBean.setUrl(url);
            // The Gson JSON of the bean is appended to params without encoding, after the custom
            // scheme.
            Uri uri = Uri.parse("openApp.jdMobile://virtual?params=" + new Gson().toJson(jdBean));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title_name", "京东好货");
            intent.putExtra("img_url", msg);
            intent.putExtra("pdd_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void getJdFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getTbSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Platform-2 links open in WebActivity, not the WebViewActivity used for the other
        // platforms' fallbacks.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("img_url", msg);
        startActivity(intent);
    }

    @Override
    public void getTbFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    //已授权: 直接转链
    @Override
    public void getTbChheckSuccess(String msg) {
        // The dialog shown on buy stays up until getTbSuccess or getTbFail.
        mPresenter.getJumpUrlTb();
    }

    //未授权: 打开淘宝授权页
    @Override
    public void getTbChheckFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
        // Nothing waits here; the flow resumes in eventUpdateTb.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title_name", "淘宝授权");
        intent.putExtra("img_url", TB_OAUTH_URL);
        startActivity(intent);
    }

    @Override
    public void getBindTbkSuccess(String msg) {
        // Continues exactly as a passed check would, with the progress dialog still open.
        mPresenter.getJumpUrlTb();
    }

    @Override
    public void getBindTbkFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getDetailsTbSuccess(ProductDetailTb msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Saved as the last fallback for getUrl.
        itemUrl = msg.getItemUrl();
        showName(msg.getTitle());
        showShop(msg.getShopTitle());
        showSales(msg.getVolume());
        // 收藏、订单进来时没有列表带来的价格
        if (TextUtils.isEmpty(goodsActualPrice)) {
            showPrice(msg.getZkFinalPrice(), couponPrice, msg.getReservePrice());
        } else {
            // A price from the list is kept; only the struck-through price comes from the details.
            goodsPrice = msg.getReservePrice();
            tv_old_price.setText("¥" + goodsPrice);
        }
        List<String> images = new ArrayList<>();
        // The main picture goes first, so it becomes thumbnailUrl, followed by the small images.
        // Each one gets a scheme if it starts with "//".
        images.add(withScheme(msg.getPictUrl()));
        if (msg.getSmallImages() != null) {
            for (String image : msg.getSmallImages()) {
                images.add(withScheme(image));
            }
        }
        showImages(images);
        browseTask();
    }

    @Override
    public void getDetailstTbFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getDetailsJdSuccess(ProductDetailJd msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showName(msg.getSkuName());
        // 订单、收藏进来的只有 skuId, 价格、店铺、销量、图片都用详情的
        if ("1".equals(order_type)) {
            // Saved so that a coupon arriving later in getDetailsOrderJdSuccess can recompute the
            // actual price.
            jdLowestPrice = msg.getLowestPrice();
            showPrice(jdLowestPrice, couponPrice, msg.getPrice());
            showShop(msg.getShopName());
            showSales(msg.getInOrderCount30Days());
        }
        // Images from the intent take priority; the details list is used only when none came.
        if (product_img == null || product_img.size() == 0) {
            showImages(msg.getImageList());
        }
        browseTask();
    }

    @Override
    public void getDetailstJdFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getPddSuccess(PddJumpBean msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // With the package installed, opens the app through JinbaoUtil with a URL-encoded,
        // lowercased appKey, package and back URL, plus the returned app URL as h5Url. Otherwise
        // the H5 URL opens in WebViewActivity.
        if (checkPackage("com.xunmeng.pinduoduo")) {
            JinbaoUtil.openPdd(
                    "pddopen://?appKey=" + MD5Utils.toURLEncoded("YOUR_PDD_APP_KEY").toLowerCase() + "&packageId=" + MD5Utils.toURLEncoded("com.dalmelor.mall").toLowerCase()
                            + "&backUrl=" + MD5Utils.toURLEncoded("ugo://dalmelor.mall.app").toLowerCase()
                            + "&h5Url=" + msg.getAppUrl(),
                    "ugo://dalmelor.mall.app");
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("title_name", "领券中心");
            intent.putExtra("img_url", msg.getH5Url());
            intent.putExtra("pdd_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void getPddFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }
}
