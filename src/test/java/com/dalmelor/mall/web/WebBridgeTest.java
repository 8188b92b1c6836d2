/*
 * Drives the page bridge of WebViewActivity code by code. Each test opens the activity on a hash
 * route of the server's h5 page and sends a numeric call code with a JSON argument through js. It
 * then reads the outcome from Robolectric shadows: the next started Intent, the latest toast, the
 * last JavaScript the page was asked to evaluate, or whether the activity is finishing. Pay tests
 * hand a PayResp back through WXPayEntryActivity. Outcomes that need a server round trip are
 * polled with waitFor before asserting.
 */
package com.dalmelor.mall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.ContactUsActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.MoreGameActivity;
import com.dalmelor.mall.mvp.ui.NovelActivity;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.PushDynamicActivity;
import com.dalmelor.mall.mvp.ui.RunActivity;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.VideoDyActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The page's calls to PCNWebInteration, code by code. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest extends WebTestBase {

    /**
     * For the path "invite" the page loads baseUrl + "h5/#/invite", so pages differ only by the
     * route after the #, and title_name repeats the path.
     */
    private WebViewActivity page(String path) {
        Intent i = intent(WebViewActivity.class);
        i.putExtra("img_url", server.baseUrl() + "h5/#/" + path);
        i.putExtra("title_name", path);
        return open(WebViewActivity.class, i);
    }

    /**
     * The tests pass shareChannel 2 for a WeChat chat, 3 for the timeline and 6 for Douyin, and
     * shareSource 1001 for a link or 1002 for a poster image.
     */
    private static String share(String url, String channel, String source) {
        return "{\"shareUrl\":\"" + url + "\",\"shareChannel\":\"" + channel
                + "\",\"shareSource\":\"" + source + "\",\"shareTitle\":\"邀请好友\",\"shareDes\":\"一起赚金币\"}";
    }

    @Test
    public void shareLinkAndPosterToWeChat() throws Exception {
        WebViewActivity a = page("invite");
        js(a, "1016", share("https://shop.example/invite", "2", "1001"));
        // The share goes to the WeChat package as an Intent whose extras rebuild a
        // SendMessageToWX.Req, so the scene, title and page URL can be read back.
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("邀请好友", req.message.title);
        assertEquals("https://shop.example/invite", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // 海报页: 给出海报图片地址, 分享到朋友圈
        js(a, "1016", share(server.baseUrl() + "img/poster.png", "3", "1002"));
        // With source 1002, shareUrl is an image on the server, which is downloaded into a
        // non-empty WXImageObject and posted to the timeline.
        req = new SendMessageToWX.Req(shadowOf(a).getNextStartedActivity().getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        // 海报还没加载出来
        js(a, "1016", share("null", "2", "1002"));
        // A shareUrl of the literal string "null" gets a toast and starts nothing.
        assertEquals("网络异常,请在加载出海报后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareToDouyinThenPageClosesOnReturn() throws Exception {
        WebViewActivity a = page("invite");
        js(a, "1016", share("https://shop.example/invite", "6", "1001"));
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.dalmelor.mall.douyinapi.DouYinEntryActivity", sent.getComponent().getClassName());
        // 从抖音回来 (onRestart) 页面关闭
        controller(a).stop().restart();
        // Calling stop and then restart drives onRestart, which the page answers by finishing.
        assertTrue(a.isFinishing());
    }

    /**
     * In these tests payPlatform 1 is WeChat and 2 is Alipay, and id 5001 matches the self/5001
     * route.
     */
    private static String order(String platform) {
        return "{\"payType\":\"2\",\"payPlatform\":\"" + platform
                + "\",\"addrId\":\"1\",\"amount\":\"2\",\"id\":\"5001\",\"goldId\":\"\"}";
    }

    @Test
    public void weChatPayOpensOrdersWhenPaid() throws Exception {
        WebViewActivity a = page("self/5001");
        js(a, "1001", order("1"));
        // The pay request needs a server round trip first, and peek leaves the Intent queued so
        // the next line can take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(sent.getExtras());
        // A prepayId shows the server created the order before WeChat was opened.
        assertNotNull(req.prepayId);

        // 取消付款: 提示, 页面留着; 付款成功: 进入订单页
        payResult(req, BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled payment only shows a toast and leaves the page open.
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // A paid result finishes the entry activity and also the web page, which first starts
        // OrderActivity.
        WXPayEntryActivity entry = payResult(req, BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertEquals(OrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** WeChat hands the pay result back to wxapi.WXPayEntryActivity, as its SDK sends messages. */
    private WXPayEntryActivity payResult(PayReq req, int errCode) throws Exception {
        // The response copies the request's prepayId, and its bundle becomes the extras
        // WXPayEntryActivity receives.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The content URI, the sdkVersion number and the package each appear twice: in their own
        // extras and as the arguments of the reflective call that fills _mmessage_checksum, so
        // changing one place means changing the other.
        String content = "weixin://sendresp?appid=" + req.appId;
        Intent back = intent(WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", (byte[]) Class.forName("com.tencent.mm.opensdk.channel.a.a")
                        .getMethod("a", String.class, int.class, String.class).invoke(null, content, 638058496, "com.tencent.mm"));
        return open(WXPayEntryActivity.class, back);
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        WebViewActivity a = page("self/5001");
        js(a, "1001", order("2"));
        // Alipay's answer arrives as an order-unpaid toast after the server call, and no activity
        // is started.
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void externalBrowser() throws Exception {
        WebViewActivity a = page("jd");
        // Type 2 opens jumpUrl outside the app as an ACTION_VIEW Intent with that URL as its data.
        js(a, "1028", "{\"type\":\"2\",\"jumpUrl\":\"https://shop.example/item/1\"}");
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://shop.example/item/1", sent.getDataString());
    }

    @Test
    public void rewardVideoIsWatchedAndReported() throws Exception {
        // The ad settings Splash would store must be in place before the reward video call, and
        // success shows as a reported ad action with action=4 for that adNo.
        storeAdsAsSplashDoes();
        WebViewActivity a = page("lottery");
        js(a, "1035", "{\"videoType\":\"3\"}");
        waitFor(() -> adActions().contains("action=4, adNo=P202103180000-1"));
    }

    @Test
    public void nativePagesOpen() throws Exception {
        // This table maps each page code to its expected activity; codes 4 and 5 are not covered,
        // and 8 is checked after the loop because it finishes the page instead.
        Object[][] pages = {{"1", SignInActivity.class}, {"2", TaskCenterActivity.class}, {"3", AboutMeActivity.class},
                {"6", ContactUsActivity.class}, {"7", MemberActivity.class}, {"9", HappyMoneyActivity.class},
                {"10", MoreGameActivity.class}, {"11", VideoDyActivity.class}, {"12", NovelActivity.class},
                {"13", WithdrawalActivity.class}, {"14", RunActivity.class}, {"15", OrderActivity.class},
                {"16", SetActivity.class}};
        WebViewActivity a = page("my");
        for (Object[] p : pages) {
            js(a, "1038", "{\"page\":\"" + p[0] + "\"}");
            // getNextStartedActivity removes each Intent it returns, so every code must start
            // exactly one activity for the later checks to line up.
            assertEquals("page " + p[0], ((Class<?>) p[1]).getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // 8: 回到首页
        js(a, "1038", "{\"page\":\"8\"}");
        // Code 8 returns home by finishing the web page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void dataHandedToThePage() throws Exception {
        Intent i = intent(WebViewActivity.class);
        i.putExtra("img_url", server.baseUrl() + "h5/#/detail");
        // share_json is handed back unchanged, wrapped as a single-quoted string argument of
        // nativeProductDetail for 1039 and of nativePageParams for 1041.
        i.putExtra("share_json", "{\"id\":\"5001\"}");
        WebViewActivity a = open(WebViewActivity.class, i);
        js(a, "1039", null);
        assertEquals("javascript:nativeProductDetail('{\"id\":\"5001\"}')", web(a).getLastEvaluatedJavascript());
        js(a, "1041", null);
        assertEquals("javascript:nativePageParams('{\"id\":\"5001\"}')", web(a).getLastEvaluatedJavascript());
        js(a, "1042", null);
        // 1042 answers with the installed versionName, which is read here the same way.
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals("javascript:nativeVersion('{\"versionCode\":\"" + version + "\"}')", web(a).getLastEvaluatedJavascript());

        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", "口令 ABC"));
        js(a, "1043", null);
        assertEquals("javascript:nativeClipboardData('{\"data\":\"口令 ABC\"}')", web(a).getLastEvaluatedJavascript());
        // After 1043 has passed the clipboard text to nativeClipboardData, the clip is gone or
        // empty, so a copied code is handed over once.
        assertTrue(!clip.hasPrimaryClip() || clip.getPrimaryClip().getItemAt(0).getText().length() == 0);
    }

    /** A page reached by a link to another site gets no answer from the bridge; the app's own page does. */
    @Test
    public void bridgeAnswersOnlyPagesOnTheOpenedPagesHost() throws Exception {
        WebViewActivity a = page("detail");
        // The WebView is the first child of the webview container.
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) a.findViewById(R.id.webview)).getChildAt(0);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("", "口令 ABC"));
        // Recording a visit to another host makes the bridge ignore 1043: the clipboard keeps its
        // text and no nativeClipboardData call is made, and String.valueOf covers a null last
        // script.
        web(a).getWebViewClient().doUpdateVisitedHistory(view, "https://elsewhere.example/page", false);
        js(a, "1043", null);
        assertEquals("口令 ABC", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(String.valueOf(web(a).getLastEvaluatedJavascript()).contains("nativeClipboardData"));

        // Returning to the server's h5 URL brings the answer back.
        web(a).getWebViewClient().doUpdateVisitedHistory(view, server.baseUrl() + "h5/#/detail", false);
        js(a, "1043", null);
        assertEquals("javascript:nativeClipboardData('{\"data\":\"口令 ABC\"}')", web(a).getLastEvaluatedJavascript());
    }

    @Test
    public void publishAPost() throws Exception {
        WebViewActivity a = page("detail");
        JsonObject goods = new JsonObject();
        // Every field goes in as a string, push_images too as JSON array text, and the whole goods
        // object is then nested as a string under data.
        for (String[] kv : new String[][]{{"platform", "1"}, {"sharePb", "10"}, {"old_price", "59"}, {"new_price", "39"},
                {"salesVolume", "100"}, {"title_name", "纯棉短袖T恤"}, {"goodsSign", "sign-1001"}, {"couponAmount", "20"},
                {"push_images", "[\"" + server.baseUrl() + "img/t1.png\"]"}}) {
            goods.addProperty(kv[0], kv[1]);
        }
        JsonObject options = new JsonObject();
        options.addProperty("data", goods.toString());
        js(a, "1044", options.toString());
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(PushDynamicActivity.class.getName(), sent.getComponent().getClassName());
        PushDynamicActivity p = open(PushDynamicActivity.class, sent);
        p.findViewById(R.id.tv_push).performClick();
        // The listing is only checked once the screen is finishing after tv_push, by which point
        // the post must be on the server.
        waitFor(p::isFinishing);
        assertTrue(get("communitysharinggoods/getCommunitySharingGoodsPage?current=1&size=10").contains("纯棉短袖T恤"));
    }
}
