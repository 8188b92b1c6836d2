/*
 * Shows a shopping page in an embedded web view and drives product actions from a feed of posts.
 * initView builds img_url from the server address, token and sid and loads it; the web client
 * sends non-web schemes to other apps, and a script bridge answers only when no page has been
 * recorded yet or the current page's host matches img_url's. Feed callbacks (buy, collect, praise,
 * enlarge) copy the chosen item into fields that the presenter reads back through the contract
 * getters, and the success methods then update the list or open the next screen. A buy on any
 * platform code but "4" shows a dialog and starts a two-second timer whose finish picks the next
 * request by platform. EventBus registration in initView is undone in onDestroy.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.bean.JdBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.MoreDynamicDialog;
import com.dalmelor.mall.dialog.ProductDetailsDialog;
import com.dalmelor.mall.mvp.adapter.DynamicAllItemAdapter;
import com.dalmelor.mall.mvp.contract.GoodsContract;
import com.dalmelor.mall.mvp.presenter.GoodsPresenter;
import com.dalmelor.mall.mvp.ui.ImageDetailActivity;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GoodsFragment extends BaseMvpFragment<GoodsPresenter> implements GoodsContract.View,  View.OnClickListener , DynamicAllItemAdapter.OnItemDeleteListener{
    /**
     * Goods id of the last bought or praised item; the presenter reads it through getItemId, and
     * platform "4" appends it to the product detail URL.
     */
    private String item_id;
    private String img_url;
    // 当前显示的页面; 只有与 img_url 同域名时才响应网页调用
    private volatile String pageUrl;
    /**
     * Page number sent to the presenter as text through getCurrent; eventUpdateGoods resets it to
     * 1 before reloading.
     */
    private int current = 1;
    /**
     * The Collection_ fields down to Collection_goodsThumbnailUrl, with EstimatedGold and
     * GoodsActualPrice, hold a snapshot of the item taken in onCollectSelect, which the presenter
     * reads through the matching getters when CollectionGood runs.
     */
    private String Collection_platform;
    private String Collection_goodsSku;
    private String Collection_goodsPrice;
    private String Collection_goodsName;
    private String EstimatedGold;
    private String GoodsActualPrice;
    private String Collection_coupon;
    private String Collection_salesVolume;
    private String  Collection_goodsThumbnailUrl;
    /**
     * materialUrl and coun_link are filled from the first detail record in
     * getDetailsOrderJdSuccess and read back through getMaterialUrl and getCouponUrl.
     */
    private String materialUrl;
    private String itemUrl;
    private String coun_link;
    /**
     * List index of the row last praised or collected; the success handlers change only that row
     * and redraw it with notifyItemChanged.
     */
    private int adapter_tag;
    /**
     * Coupon link of the last bought item; when non-empty, platform "2" opens it directly instead
     * of asking for details.
     */
    private String couponShareUrl;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.web_view)
    X5WebView mWebView;
    private ProductDetailsDialog dialog;
    /**
     * Request codes that let onActivityResult tell the chooser for uploadMessage (100, array form)
     * from the one for mUploadMessage (2, single Uri form).
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    private String  goods_platform;
    private List<DynamicListBean.DynamicItem> dynamicItems=new ArrayList<>();
    private  List<DynamicListBean.DynamicItem.DynamicImage> dynamicImages;
    private DynamicAllItemAdapter dynamicItemAdapter;
    /**
     * Reused buffer of picture links for the image viewer; onBig clears and refills it on every
     * call.
     */
    private ArrayList<String> show_big_images=new ArrayList<>();
    private MoreDynamicDialog moreDynamicDialog;
    /**
     * Pending file-chooser callbacks from the page; each is completed once in onActivityResult and
     * then cleared so a later chooser can be opened.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Runs once for 2000 ms; the ticks every 1000 ms do nothing, so the timer only delays onFinish
     * while the product dialog stays on screen.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            //判断是哪个平台的哪个步骤
            if (goods_platform.equals("1")){
                // pdd  这个是点击了购买后跳转的
                mPresenter.getJumpUrlPdd();
            }
            else if (goods_platform.equals("2")){
                // tb
                if (TextUtils.isEmpty(couponShareUrl)){
                    mPresenter.getDetailsTb();
                }
                else {
                    Intent intenttb = new Intent(getActivity(), WebActivity.class);
                    intenttb.putExtra("img_url","https:"+couponShareUrl);
                    startActivity(intenttb);
                }

            }
            else if (goods_platform.equals("3")){
                mPresenter.getDetailsOrderJd();
            }
            else if (goods_platform.equals("4")){
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "产品详情");
                intent.putExtra("can_back","1");
                // The token goes into the query as is and the item id after the hash route, e.g.
                // token t1 and id 42 give ".../?token=t1#/product/detail/mall/42".
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/?token=" + XUtils.getToken()+"#/product/detail/mall/"+item_id);
                getActivity().startActivity(intent);
            }
            // Closes the dialog opened in onBuySelect whichever branch ran.
            if(dialog.isShowing()){
                dialog.dismiss();
            }
            this.cancel();
        }
    };

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }
    /**
     * Bridge object exposed to page script under the name PCNWebInteration; the web view calls its
     * methods off the main thread, and the pageUrl it reads is declared volatile.
     */
    public class webAppInterface {
        private Bitmap bmp;
        private String options_t, sign_jingjia_medium, tixian_jingjia_medium, zhongjiang_jingjia_medium, tixian_jingjia_statas, zhongjiang_jingjia_statas;
    @JavascriptInterface
        public void jsTunedupNativeWithTypeParamSign(String type, String param, String sign) throws Exception {
            // Ignores the call when the current page's host differs from img_url's; until
            // doUpdateVisitedHistory has set pageUrl, every call is let through.
            if (pageUrl != null && !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(img_url).getHost())) {
                return;
            }
        // Only type 1028 is handled; a non-numeric type throws NumberFormatException out of the
        // method, and any other number does nothing.
        if (Integer.parseInt(type) == 1028) {
            // param is Base64 text of a JSON object with "type" and "jumpUrl" keys; getString
            // throws if either key is missing.
            String data = new String(Base64.decode(param, Base64.DEFAULT));
            JSONObject jsonobject = new JSONObject(data);
            String isType = jsonobject.getString("type");
            String urlStr = jsonobject.getString("jumpUrl");
            // Type "2" opens jumpUrl with a plain VIEW intent, letting the system pick the app;
            // other type values are ignored.
            if(isType.equals("2")){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(urlStr);
                intent.setData(content_url);
                startActivity(intent);
            }

        }
    }
    }

    /**
     * Expose the web view's history so a caller can check for and step back through pages inside
     * this web view.
     */
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goback() {
        mWebView.goBack();
    }

        @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page there is no history, so the button does nothing.
                if(mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
        mWebView.setLayerType( X5WebView.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = mWebView.getSettings();
        // Registered before JavaScript is enabled and before the first loadUrl below, so the
        // bridge is present from the first page's scripts on.
        mWebView.addJavascriptInterface(new webAppInterface(), "PCNWebInteration" );
        //如果需要在webview上运行js，则需要设置允许运行js
        settings.setJavaScriptEnabled( true );
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();  // 证书无效时不加载页面
            }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // 处理中间页
                        if (url.startsWith("intent://")) {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                // 存在可打开scheme网址的app
                                getContext().startActivity(intent);
                            }
                            return true;
                        }
                        // 处理自定义scheme
                        if (url.startsWith("android-app://")) {
                            Intent intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                // 存在可打开scheme网址的app
                                getContext().startActivity(intent);
                            }
                            return true;
                        }
                        // 其他scheme交给系统处理
                        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://") && !url.startsWith("file://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                               getContext().startActivity(intent);
                            } else {
                                Intent intentSystem = new Intent();
                                intentSystem.setAction(Intent.ACTION_VIEW);
                                String type = "text/html";
                                intentSystem.setDataAndType(Uri.parse(url), type);
                                intentSystem.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intentSystem.addCategory(Intent.CATEGORY_BROWSABLE);

                               getContext().startActivity(intentSystem);
                            }
                            return true;
                        }
                        // Web schemes return false so the web view loads them itself.
                        return false;

                    } catch (Exception e) {
                        // A parse or start failure still consumes the URL, so the web view does
                        // not try to load a scheme it cannot handle.
                        return true;
                    }
                }
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    // Records the page now shown for the host check in the script bridge.
                    pageUrl = url;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
                                        //file 文件上传
                                        @Override
                                        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                                            // Single-file callback path: only image files are
                                            // offered, and the result comes back in
                                            // onActivityResult under FILECHOOSER_RESULTCODE.
                                            mUploadMessage = uploadMsg;
                                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                                            i.addCategory(Intent.CATEGORY_OPENABLE);
                                            i.setType("image/*");
                                            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
                                        }

                                        @Override
                                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                                         FileChooserParams fileChooserParams) {
                                            // A callback still pending from an earlier chooser is
                                            // completed with null first, since the page waits on
                                            // each callback until it receives a value.
                                            if (uploadMessage != null) {
                                                uploadMessage.onReceiveValue(null);
                                                uploadMessage = null;
                                            }
                                            uploadMessage = filePathCallback;
                                            Intent intent = fileChooserParams.createIntent();
                                            try {
                                                startActivityForResult(intent, REQUEST_SELECT_FILE);
                                            } catch (ActivityNotFoundException e) {
                                                // When no app can pick files the callback is cleared
                                                // and false is returned, leaving the request to the
                                                // web view.
                                                uploadMessage = null;
                                                return false;
                                            }

                                            return true;
                                        }
                                    }
                );
        // Builds the start page from the server address plus "/#/goodshop"; with a token, the
        // token is URL-encoded and added after "&" if the URL already has "?" and after "?"
        // otherwise, then "&sid=2593" follows, e.g. token t1 gives
        // ".../#/goodshop?token=t1&sid=2593". Without a token the bare page loads.
        if (!TextUtils.isEmpty(AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/goodshop")) {
            img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/goodshop";
            if (!TextUtils.isEmpty(XUtils.getToken())) {
                if (img_url.contains("?") && !img_url.contains("&token=")) {
                    img_url = img_url + "&token=" + MD5Utils.toURLEncoded(XUtils.getToken());
                    img_url = img_url + "&sid=2593";
                } else if (!img_url.contains("?token=")) {
                    img_url = img_url + "?token=" + MD5Utils.toURLEncoded(XUtils.getToken());
                    img_url = img_url + "&sid=2593";
                }
            }
            mWebView.loadUrl(img_url);
        }
        ll_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home reloads the start page built above, token included, rather than stepping
                // back through history.
                mWebView.loadUrl(img_url);

            }
        });
        // Paired with the unregister in onDestroy; eventUpdateGoods receives its events on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    private void initAdapter() {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateGoods(EventMessageObj.EventUpdateGoodsDynamic eventMessageUserInfo) {
        //刷新列表
        if (dynamicItems!=null&&dynamicItems.size()>0){
            dynamicItems.clear();
        }
        current=1;
        mPresenter.getDyamicList();
    }
    @Override
    public void getDyamicListSuccess(DynamicListBean dynamicListBean) {
        // The progress dialog is dismissed only while attached to an activity; a reply arriving
        // after detach skips that step.
        if (getActivity()!=null){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        // Null or empty records leave the list and adapter untouched; otherwise records are
        // appended, so calls without a clear in between add up.
        if (dynamicListBean.getRecords()!=null&&dynamicListBean.getRecords().size()>0){
            dynamicItems.addAll(dynamicListBean.getRecords());
            dynamicItemAdapter.setNewData(dynamicItems);
        }
    }

    @Override
    public void getDyamicListFail(String msg) {
        if (getActivity()!=null){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void getPraiseSuccess(String s) {
        // Only the row at adapter_tag changes: a praised row becomes unpraised and its count drops
        // by one but not below zero, e.g. "1"/"5" becomes "0"/"4" and "1"/"0" stays at "0"; an
        // unpraised row becomes praised and gains one. An index out of range changes nothing, and
        // a non-numeric count throws NumberFormatException.
        for (int i=0;i<dynamicItems.size();i++){
            if (i==adapter_tag){
                if (dynamicItems.get(i).getIsPraise().equals("1")){
                    dynamicItems.get(i).setIsPraise("0");
                    if ((Integer.parseInt(dynamicItems.get(i).getPraiseQuantity()))>0){
                        dynamicItems.get(i).setPraiseQuantity((Integer.parseInt(dynamicItems.get(i).getPraiseQuantity())-1)+"");
                    }else {
                        dynamicItems.get(i).setPraiseQuantity("0");
                    }
                }else {
                    dynamicItems.get(i).setIsPraise("1");
                    dynamicItems.get(i).setPraiseQuantity((Integer.parseInt(dynamicItems.get(i).getPraiseQuantity())+1)+"");
                }
            }
        }
        dynamicItemAdapter.notifyItemChanged(adapter_tag);

    }

    @Override
    public void getPraiseFail(String msg) {
        if (getActivity()!=null){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        showToast(msg);
    }

    @Override
    public void getColletionGoodSuccess(String s) {
        if (getActivity()!=null){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        showToast("收藏成功");
        // Toggles the collected flag of the row at adapter_tag: "1" becomes "0" and any other
        // value becomes "1".
        for (int i=0;i<dynamicItems.size();i++){
            if (i==adapter_tag){
                if (dynamicItems.get(i).getGoodsCollectionStatus().equals("1")){
                    dynamicItems.get(i).setGoodsCollectionStatus("0");
                }else {
                    dynamicItems.get(i).setGoodsCollectionStatus("1");
                }
            }
        }
        dynamicItemAdapter.notifyItemChanged(adapter_tag);
    }

    @Override
    public void getColletionGoodFail(String msg) {
        if (getActivity()!=null){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        showToast(msg);

    }

    @Override
    public void getPddSuccess(PddJumpBean pddJumpBean) {
        // When that app is installed, JinbaoUtil.openPdd gets a link whose app key, package and
        // back URL are URL-encoded and lowercased and whose h5Url is appended unchanged; otherwise
        // the H5 URL opens in WebViewActivity.
        if(checkPackage("com.xunmeng.pinduoduo")){
            JinbaoUtil.openPdd(
                    "pddopen://?appKey="+MD5Utils.toURLEncoded("YOUR_PDD_APP_KEY").toLowerCase()+"&packageId="+MD5Utils.toURLEncoded("com.dalmelor.mall").toLowerCase()
                            +"&backUrl="+MD5Utils.toURLEncoded("ugo://dalmelor.mall.app").toLowerCase()
                            +"&h5Url="+pddJumpBean.getAppUrl(),
                    "ugo://dalmelor.mall.app");
        }else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title_name", "领券中心");
            intent.putExtra("img_url", pddJumpBean.getH5Url());
            intent.putExtra("pdd_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void getPddFail(String msg) {
    }

    @Override
    public void getJdSuccess(String s) {
        if (checkPackage("com.jingdong.app.mall")) {
            s = s.replaceAll("https://", "");
            JdBean jdBean = new JdBean();
            jdBean.setCategory("jump");
            jdBean.setDes("getCoupon");
            jdBean.setUrl(s);
            Uri uri = Uri.parse("openApp.jdMobile://virtual?params=" + new Gson().toJson(jdBean));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title_name", "京东好货");
            intent.putExtra("img_url", s);
            intent.putExtra("pdd_type", "1");
            startActivity(intent);
        }
    }

    @Override
    public void getJdFail(String msg) {

    }

    @Override
    public void getDetailsOrderJdSuccess(List<DetailsJdBean> detailsJdBeans) {
        // Only the first record is used, and an empty list throws; coun_link keeps its previous
        // value when that record has no coupons, and getJumpUrlJd runs with both values readable
        // through getMaterialUrl and getCouponUrl.
        DetailsJdBean detailsJdBean=detailsJdBeans.get(0);
        materialUrl=detailsJdBean.getMaterialUrl();
        if (detailsJdBean.getCouponInfo().getCouponList()!=null&&detailsJdBean.getCouponInfo().getCouponList().size()>0) {
            coun_link = detailsJdBean.getCouponInfo().getCouponList().get(0).getLink();
        }
        mPresenter.getJumpUrlJd();
    }

    @Override
    public void getDetailstOrderJdFail(String msg) {

    }

    @Override
    public void getDetailsTbSuccess(ProductDetailTb productDetailTb) {
        itemUrl=productDetailTb.getItemUrl();
        // An empty or null item URL opens nothing.
        if (!TextUtils.isEmpty(itemUrl)){
            Intent intenttb = new Intent(getActivity(), WebActivity.class);
            intenttb.putExtra("img_url",itemUrl);
            startActivity(intenttb);
        }
    }
    @Override
    public void getDetailstTbFail(String msg) {

    }

    @Override
    public String getCurrent() {
        // Page number as text, e.g. "1" right after a refresh.
        return current+"";
    }

    @Override
    public String getItemId() {
        return item_id;
    }

    @Override
    public String getCollection_coupon() {
        return Collection_coupon;
    }

    @Override
    public String getEstimatedGold() {
        return EstimatedGold;
    }

    @Override
    public String getGoodsActualPrice() {
        return GoodsActualPrice;
    }

    @Override
    public String getCollection_goodsName() {
        return Collection_goodsName;
    }

    @Override
    public String getCollection_goodsPrice() {
        return Collection_goodsPrice;
    }

    @Override
    public String getCollection_goodsSku() {
        return Collection_goodsSku;
    }

    @Override
    public String getCollection_platform() {
        return Collection_platform;
    }

    @Override
    public String getCollection_salesVolume() {
        return Collection_salesVolume;
    }

    @Override
    public String getCollection_goodsThumbnailUrl() {
        return Collection_goodsThumbnailUrl;
    }

    @Override
    public String getMaterialUrl() {
        return materialUrl;
    }

    @Override
    public String getCouponUrl() {
        return coun_link;
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()){

        }
    }
    @Override
    public void onCollectSelect(DynamicListBean.DynamicItem dynamicItem, int tag) {
        // A null item is ignored; otherwise the item is copied into fields before CollectionGood,
        // because the presenter reads them through the getters. The thumbnail is only replaced
        // when the item has pictures, else the previous one stays.
        if (dynamicItem!=null){
            adapter_tag=tag;
            if (dynamicItem.getCommunitySharingGoodsList()!=null&&dynamicItem.getCommunitySharingGoodsList().size()>0){
                Collection_goodsThumbnailUrl = dynamicItem.getCommunitySharingGoodsList().get(0).getGoodsPictureLink();
            }
            Collection_platform = dynamicItem.getPlatform();
            Collection_goodsSku = dynamicItem.getGoodsId();
            Collection_goodsPrice = dynamicItem.getOriginalPrice();
            Collection_goodsName = dynamicItem.getGoodsName();
            GoodsActualPrice = dynamicItem.getCouponPrice();
            EstimatedGold = dynamicItem.getCurrentPb();
            Collection_coupon = dynamicItem.getCouponAmount();
            Collection_salesVolume = dynamicItem.getSalesVolume();
            mPresenter.CollectionGood();
        }

    }

    @Override
    public void onBuySelect(DynamicListBean.DynamicItem productItem) {
        goods_platform=productItem.getPlatform();
        item_id=productItem.getGoodsId()+"";
        couponShareUrl=productItem.getCouponShareUrl();
        // Code "4" opens the in-app detail page at once; every other code shows
        // ProductDetailsDialog and leaves the follow-up to the timer's onFinish two seconds later.
        if (goods_platform.equals("4")){
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title_name", "产品详情");
            intent.putExtra("can_back","1");
            intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/?token=" + XUtils.getToken()+"#/product/detail/mall/"+item_id);
            getActivity().startActivity(intent);
        }else {
            dialog=new ProductDetailsDialog(getActivity(),productItem.getPlatform(),productItem.getCurrentPb());
            dialog.show();
            countDownTimer.start();
        }
    }
    /**
     * Run from onDestroy so a pending onFinish cannot fire afterwards; once countDownTimer is null
     * the check makes a further call a no-op.
     */
    public void Timecancle(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }
    @Override
    public void onPraiseSelect(String itemId, int tag) {
        // Stores the id and row for getPraise, which reads the id through getItemId;
        // getPraiseSuccess uses the row index.
        item_id=itemId+"";
        adapter_tag=tag;
        mPresenter.getPraise();
    }
    @Override
    public void onBig(String itemPosition, int position, ImageView iv_dynamic_pic) {
        // Rebuilds the viewer list from the tapped row's pictures; itemPosition is passed on as
        // text and the tapped image view becomes the shared element named "one" for the
        // transition.
        dynamicImages=dynamicItems.get(position).getCommunitySharingGoodsList();
        if (show_big_images!=null&&show_big_images.size()>0){
            show_big_images.clear();
        }
        for (int i=0;i<dynamicImages.size();i++){
            show_big_images.add(dynamicImages.get(i).getGoodsPictureLink());
        }
        Intent intent1 = new Intent(getActivity(), ImageDetailActivity.class);
        intent1.putStringArrayListExtra("dynamicItems", show_big_images);
        intent1.putExtra("item_posi", itemPosition);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                iv_dynamic_pic, "one");
        startActivity(intent1, options.toBundle());
    }
    /**
     * 判断某个包是否安装
     * @param packageName 包名
     * @return 已安装返回true
     */
    public boolean checkPackage(String packageName) {
        // A null or empty name returns false without a lookup; otherwise NameNotFoundException
        // from the lookup means the package is not installed.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            getActivity().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result becomes null, which is still delivered so the page's pending
        // request ends.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
        // The array callback gets a one-element array or null, the single-Uri callback gets the
        // Uri itself, and each is cleared after use.
        if (requestCode == REQUEST_SELECT_FILE && uploadMessage != null) {
            uploadMessage.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }
    @Override
    public void onDestroyView() {
        // Frees the web view when the fragment's view is torn down; the null check covers a view
        // that was never bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroyView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any pending timer before unregistering from EventBus, whose registration happened
        // in initView.
        Timecancle();
        EventBus.getDefault().unregister(this);
    }
}
