/*
 * Shows a product page in a web view and acts as the native side of that page's JavaScript bridge.
 * initView builds the start URL from intent extras, registers the bridge and, when asked, starts a
 * 15-second browse timer. The page then calls jsTunedupNativeWithTypeParamSign with a numeric type
 * code to start WeChat pay, share an image, open login, open an outside link or receive the
 * product data. Bridge calls store meallId, entry, source and type_option, which the contract
 * getters return, before calling the presenter. Presenter results come back through the View
 * callbacks, and payment completion comes back as an EventBus event that is passed on to the page.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.ProductWebBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.ProductDetailsContract;
import com.dalmelor.mall.mvp.presenter.ProductDetailsPresenter;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.ImageUtil;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 跳转第三方详情
 */
public class ProductDetailsWebActivity extends BaseMvpActivity<ProductDetailsPresenter> implements ProductDetailsContract.View, View.OnClickListener {


    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;
    @BindView(R.id.tv_show_one)
    TextView tv_show_one;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;

    private X5WebView webviews;

    /**
     * platform is the raw code from the intent and str_platform is its form in the URL path;
     * meallId, entry and source hold the last pay request from the page, and type_option is set to
     * "2" or "3" just before each getIntegralTask call.
     */
    private String platform, str_platform, product_id, showTimer = "0", img_url, meallId, entry, type_option, source;
    // 当前显示的页面; 只有与本页打开的页面同域名时才响应网页调用
    private volatile String pageUrl;
    private Intent intent;
    private Bitmap bmp;
    /**
     * Read once; the bridge and the event handler call page scripts with a javascript: URL below
     * 18 and with evaluateJavascript from 18 up.
     */
    final int version = Build.VERSION.SDK_INT;
    private TextView textView;
    private CountDownTimer timer;
    /**
     * Seconds since the epoch, recorded each time a WeChat pay request is sent.
     */
    private long timecurrentTimeMillis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_webview;
    }

    @Override
    protected ProductDetailsPresenter createPresenter() {
        return new ProductDetailsPresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webviews = findViewById(R.id.webview);
        textView = findViewById(R.id.tv_title);
        webviews.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webviews.getSettings().setJavaScriptEnabled(true);
        // Maps the platform code to its URL path segment; any other code, or a missing extra,
        // leaves str_platform unset.
        platform = getIntent().getStringExtra("platform");
        if (!TextUtils.isEmpty(platform)){
            if (platform.equals("1")){
                // 拼多多
                str_platform = "pdd";
            }else if (platform.equals("2")){
                // 阿里
                str_platform = "ali";
            }else if (platform.equals("3")){
                // 京东
                str_platform = "jd";
            }
        }
        product_id = getIntent().getStringExtra("product_id");
        showTimer = getIntent().getStringExtra("showTimer");
        img_url = getIntent().getStringExtra("img_url");
        // Registered before the first loadUrl, so the bridge is already attached when the start
        // page loads.
        webviews.addJavascriptInterface(new webAppInterface(), "PCNWebInteration");
        // Without img_url the page is built from the server address, for example platform "2" and
        // product_id "123" give "/#/product/detail/ali/123/?token=" followed by the user token;
        // otherwise img_url is opened as given.
        if (TextUtils.isEmpty(img_url)){
            webviews.loadUrl(AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/product/detail/"+str_platform+"/"+product_id+"/?token="+ XUtils.getToken());
        }else {
            webviews.loadUrl(img_url);
        }

        webviews.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancels the load on any certificate error, so such pages are never shown.
                handler.cancel();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null)
                    return false;
                // Returning true in both branches means this client, not the web view, handles
                // every non-null URL.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 非http/https协议交给系统处理
                    try {
                        // Hands custom schemes to whatever app handles them; if no app does, the
                        // exception is swallowed and nothing opens.
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                android.net.Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;

                } else {
                    // 加载的url是http/https协议地址
                    view.loadUrl(url);
                    // http and https links stay inside this web view instead of going to a
                    // browser.
                    return true;
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Written on the UI thread and read on the bridge thread, which is why pageUrl is
                // volatile.
                pageUrl = url;
            }
        });

        // Only the value "1" starts the timer; a missing or other value leaves the banner hidden.
        if (!TextUtils.isEmpty(showTimer)){
            if (showTimer.equals("1")){
                // 显示定时器
                showTime();
            }
        }

        rl_timer.setOnClickListener(this);
        // Paired with the unregister in onDestroy; eventUpdateMain only receives events while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showLoading(String message, boolean isCancel) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }


    @Override
    public void getWxPayPreSuccess(WxPayBean result) {
        timecurrentTimeMillis = System.currentTimeMillis()/1000;
        // Every field comes straight from the server's prepay result, with nothing computed here.
        PayReq request = new PayReq();
        request.appId = result.getAppId();
        request.partnerId = result.getPartnerId();
        request.prepayId= result.getPrepayId();
        request.packageValue = result.getPackageValue();
        request.nonceStr= result.getNonceStr();
        request.timeStamp= result.getTimeStamp();
        request.sign= result.getSign();
        App.api.sendReq(request);

    }

    @Override
    public void getWxPayPreFail(String msg) {
    }

    @Override
    public void getIntegralSuccess(String message) {

    }

    @Override
    public void getIntegralFail(String msg, int code) {

    }

    @Override
    public void getSetPayFail(String msg, int code) {

    }

    @Override
    public void getetPaySuccess(PayBean result) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // A user with a pay password already set goes to PayPassWordActivity, and other users go
        // to SetPayPassWordActivity; the phone extra is added only when the server returned a
        // mobile number.
        if (result.isSet()) {
            intent = new Intent(this, PayPassWordActivity.class);
            if (!TextUtils.isEmpty(result.getMobile())) {
                intent.putExtra("phone", result.getMobile());
            }
        } else {
            intent = new Intent(this, SetPayPassWordActivity.class);
            if (!TextUtils.isEmpty(result.getMobile())) {
                intent.putExtra("phone", result.getMobile());
            }
        }
        startActivity(intent);
    }

    @Override
    public String getMeallId() {
        // Holds the id from the last 1001 bridge call; it stays null until the page asks to pay.
        return meallId;
    }

    @Override
    public String getEntry() {
        return entry;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getType() {
        // Returns "2" after the browse timer finishes and "3" after a share whose shareSource is
        // "2"; it is null before either happens.
        return type_option;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Tapping the banner ends the page with result code 11 whether or not the timer has
            // finished.
            case R.id.rl_timer:
                // 返回
                setResult(11,new Intent());
                finish();
                break;
        }
    }

    /**
     * 倒计时显示
     */
    private void showTime() {
        rl_timer.setVisibility(View.VISIBLE);
        tv_show_one.setText("浏览15秒");
        tv_show_two.setText("得活跃度");

        // Runs for 15000 ms with one tick per second, so onTick fires about 15 times before
        // onFinish.
        timer = new CountDownTimer(15000 , 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新进度条
                int time=(int) millisUntilFinished/1000;
                // Progress counts up in seconds elapsed; for example 12000 ms left gives time 12
                // and progress 3.
                progressBar.setProgress(15-time);
            }

            @Override
            public void onFinish() {
                tv_show_one.setText("任务完成");
                tv_show_two.setText("点击返回");
                // 计时结束
                type_option = "2";
                // type_option is set first so getType reports the browse task for this call.
                mPresenter.getIntegralTask();
            }
        };
        timer.start();
    }

    // 网页调用原生的方法
    public  class webAppInterface {
        @JavascriptInterface
        public void jsTunedupNativeWithTypeParamSign(String type,String param,String sign) throws Exception {
            // Ignores calls while the current page's host differs from the start URL's host;
            // before the first history update pageUrl is null and calls are accepted.
            if (pageUrl != null && !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(TextUtils.isEmpty(img_url) ? AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW : img_url).getHost())) {
                return;
            }
            // A non-numeric type throws NumberFormatException out of the bridge method; codes not
            // listed here are ignored.
            switch (Integer.parseInt(type)){
                case 1001:
                    // 1001唤起微信支付
                    byte[] bytes = Base64.decode(param, Base64.DEFAULT);
                    String decodedString = new String(bytes);
                    // param is Base64 text holding a JSON object; if id, entry or payType is
                    // missing, getString throws and the pay request is not sent.
                    JSONObject object_str = new JSONObject(decodedString);
                    meallId = object_str.getString("id");
                    entry = object_str.getString("entry");
                    source = object_str.getString("payType");
                    // The three fields are assigned first, so getMeallId, getEntry and getSource
                    // already return this order when getWxPayPre runs.
                    mPresenter.getWxPayPre();
                    break;
                case 1010:
                    // 1010检查是否安装微信
                    boolean isInstallApp_micro = isInstallApp(ProductDetailsWebActivity.this,"com.tencent.mm");
                    // Only shows a hint when WeChat is absent; nothing is reported back to the
                    // page.
                    if (!isInstallApp_micro){
                        showToast("请打开应用列表权限，以便你用微信登录");
                    }
                    break;
                case 1016:
                    // 分享
                    boolean isInstallApp = isInstallApp(ProductDetailsWebActivity.this,"com.tencent.mm");
                    if (isInstallApp){
                        // Unlike 1001 and 1028, this param is plain JSON, not Base64.
                        JSONObject jsonparam = new JSONObject(param);
                        String uri = jsonparam.getString("shareUrl");
                        String shareChannel = jsonparam.getString("shareChannel");
                        String shareSource = jsonparam.getString("shareSource");
                        // Treats the literal text "null" like an empty URL, because the poster may
                        // not have loaded yet.
                        if (TextUtils.isEmpty(uri) || uri.equals("null")) {
                            showToast("网络异常,请在加载出海报后重试");
                            return;
                        }
                        DialogUtil.showDefaulteMessageProgressDialog(ProductDetailsWebActivity.this);
                        // Any URL containing "base64" is decoded locally; other URLs are
                        // downloaded here on the bridge thread, not the UI thread.
                        if (uri.contains("base64")) {
                            // base64图片
                            bmp = ImageUtil.compressImage(ImageUtil.stringToBitmap(uri));
                        } else {
                            // 网络图片
                            InputStream shareStream = new URL(uri).openStream();
                            try {
                                bmp = ImageUtil.compressImage(BitmapFactory.decodeStream(shareStream));
                            } finally {
                                // Closes the stream even when decoding fails.
                                shareStream.close();
                            }
                        }
                        WXImageObject imgObj = new WXImageObject(bmp);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Gives each request a unique id, "img" followed by the current
                        // milliseconds.
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        // 分享
                        if (shareChannel.equals("2") ){
                            // 微信
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        }else if (shareChannel.equals("3")){
                            // 朋友圈
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        // The dialog is dismissed before sendReq; a shareChannel other than "2" or
                        // "3" leaves the scene at the SDK default.
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                        App.api.sendReq(req);
                        // A non-empty shareSource always posts the progress event, and only "2"
                        // also reports the share task.
                        if (!TextUtils.isEmpty(shareSource)){
                            // 是否分享
                            if (shareSource.equals("2")){
                                // 调用接口
                                type_option = "3";
                                // "3" marks the share task for getType.
                                mPresenter.getIntegralTask();
                            }
                            // 更新进度
                            EventBus.getDefault().post(new EventMessageObj.EventUpdateTaskSignBrowse(true));
                        }

                    }else {
                        // 没有安装微信
                        showToast("请打开应用列表权限，以便你用微信登录");
                    }
                    break;
                case 1022:
                    // 跳转登录
                    Intent intent = new Intent(ProductDetailsWebActivity.this,LoginByCodeActivity.class);
                    intent.putExtra("routing","1022");
                    // Opens login for a result with request code 1 and routing "1022".
                    startActivityForResult(intent,1);
                    break;
                case 1028:
                    // 外部跳转
                    byte[] decodeStr = Base64.decode(param, Base64.DEFAULT);
                    String zfbStr = new String(decodeStr);
                    JSONObject jsonObject = new JSONObject(zfbStr);
                    String type_object = jsonObject.getString("type");
                    String jumpUrl = jsonObject.getString("jumpUrl");
                    // Only type "1" opens jumpUrl; other types are ignored, and if no app handles
                    // the link the exception escapes the bridge method.
                    if (type_object.equals("1")){
                        Intent objectIntent = new Intent();
                        objectIntent.setAction(Intent.ACTION_VIEW);
                        objectIntent.setData(Uri.parse(jumpUrl));
                        startActivity(objectIntent);
                    }
                    break;
                case 1039:
                    // 查看商品详情
                    ProductWebBean bean = new ProductWebBean();
                    bean.setPlatform(platform);
                    bean.setId(product_id);
                    Gson gson = new Gson();
                    // The product data is sent only when this page was opened with a product_id.
                    if (!TextUtils.isEmpty(product_id)){
                        // 网页调用在子线程, WebView 只能在主线程调用
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (version < 18){
                                    // bean is serialized to JSON and passed as a single-quoted
                                    // string argument to the page's nativeProductDetail function.
                                    webviews.loadUrl("javascript:nativeProductDetail('"+gson.toJson(bean)+"')");
                                }else {
                                    webviews.evaluateJavascript("javascript:nativeProductDetail('"+gson.toJson(bean)+"')", new com.tencent.smtt.sdk.ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {

                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 判断应用是否安装
     */
    public  boolean isInstallApp(Context context,String packagePackageName){
        // Scans every installed package and compares names exactly; a null list counts as not
        // installed.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if(pinfo != null){
            for(int i=0;i<pinfo.size();i++){
                String pn = pinfo.get(i).packageName;
                if(packagePackageName.equals(pn)){
                    return true;
                }
            }
        }
        return false;
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateMain eventMessage) {
        // Only an event with isUpdate true reaches the page, and it always reports result "0"
        // through wxPayResult.
        if (eventMessage.isUpdate()){
            if (version < 18){
                webviews.loadUrl("javascript:wxPayResult('0')");
            }else {
                webviews.evaluateJavascript("javascript:wxPayResult('0')", new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled first so onFinish cannot call the presenter after the Activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            if (webviews != null) {
                // The web view is detached from its parent before it is stopped, cleared and
                // destroyed.
                ViewParent parent = webviews.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webviews);
                }
                webviews.stopLoading();
                // Turning off JavaScript stops pages from calling the bridge during teardown.
                webviews.getSettings().setJavaScriptEnabled(false);
                webviews.clearHistory();
                webviews.clearView();
                webviews.removeAllViews();
                webviews.destroy();
            }
        } catch (Throwable e) {
            // Any failure during teardown is printed and ignored, so onDestroy still completes.
            e.printStackTrace();
        }

    }

}
