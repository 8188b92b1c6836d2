/*
 * Drives WebViewActivity through the extras its callers set. It checks the loaded URL, the header
 * buttons, the file chooser callback, and the gold paid by the countdown and reward-video flows.
 * The gold tests read the balance from the backend first, then let waitFor idle the main looper
 * until the balance shows the payment, because those answers arrive on io threads. Each gold test
 * calls storeAdsAsSplashDoes before opening the activity, so the ad position data is saved the way
 * SplashActivity saves it.
 */
package com.dalmelor.mall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/** WebViewActivity: the page it is given, its buttons, the file chooser, the gold countdowns. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends WebTestBase {

    @Test
    public void loadsTheGivenPageWithTheToken() {
        Intent i = intent(WebViewActivity.class);
        i.putExtra("img_url", server.baseUrl() + "h5/#/rule");
        i.putExtra("login_token", token);
        i.putExtra("title_name", "规则");
        WebViewActivity a = open(WebViewActivity.class, i);
        // With login_token set, the token and a fixed sid parameter are appended to img_url as a
        // query. The expected string pins that exact order and form.
        assertEquals(server.baseUrl() + "h5/#/rule?token=" + token + "&sid=2593", web(a).getLastLoadedUrl());
        assertEquals("规则", ((android.widget.TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shareReloadBackAndCloseButtons() throws Exception {
        Intent i = intent(WebViewActivity.class);
        String url = server.baseUrl() + "h5/#/goods";
        i.putExtra("img_url", url);
        i.putExtra("title_name", "商品");
        i.putExtra("jump_self", "1");
        i.putExtra("can_back", "1");
        i.putExtra("need_finish", true);
        WebViewActivity a = open(WebViewActivity.class, i);
        ShadowWebView w = web(a);

        a.findViewById(R.id.ll_push_share).performClick();
        // Share only evaluates this script in the page; that script is all the test checks.
        assertEquals("javascript:sendInformationToNative('1')", w.getLastEvaluatedJavascript());

        // 页面内跳转后, 刷新回到给定的页面并清掉历史
        w.getWebViewClient().shouldOverrideUrlLoading(null, url + "/2");
        assertEquals(url + "/2", w.getLastLoadedUrl());
        a.findViewById(R.id.ll_finsh).performClick();
        assertEquals(url, w.getLastLoadedUrl());
        // Robolectric's WebView does not call the client back on loads, so the history update for
        // the original URL is delivered by hand. The history must be cleared after it.
        w.getWebViewClient().doUpdateVisitedHistory(null, url, false);
        assertTrue(w.wasClearHistoryCalled());

        // 返回: 有历史先后退, 没有就关闭
        w.setCanGoBack(true);
        a.findViewById(R.id.ll_back).performClick();
        assertEquals(1, w.getGoBackInvocations());
        assertFalse(a.isFinishing());
        w.setCanGoBack(false);
        a.findViewById(R.id.ll_back).performClick();
        assertTrue(a.isFinishing());

        // A second instance from the same intent is needed because a is already finishing.
        WebViewActivity b = open(WebViewActivity.class, i);
        b.findViewById(R.id.ll_close).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedFileToThePage() {
        Intent i = intent(WebViewActivity.class);
        i.putExtra("img_url", server.baseUrl() + "h5/#/feedback");
        WebViewActivity a = open(WebViewActivity.class, i);
        // A one-slot array lets the lambda store the result. It stays null unless the callback
        // runs.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        Intent choose = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The chooser must return true to claim the request. The params return fixed values, and
        // createIntent hands back the GET_CONTENT intent that the activity is expected to start
        // for a result.
        assertTrue(web(a).getWebChromeClient().onShowFileChooser(null, callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return choose; }
        }));
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        // A RESULT_OK carrying the image as data must reach the callback as an array holding that
        // Uri. Reading picked[0][0] throws if the callback got null.
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
    }

    @Test
    public void watchVideoCountdownPaysGold() throws Exception {
        storeAdsAsSplashDoes();
        // 聚宝盆 "小视频" (HappyMoneyActivity tv_look_video)
        Intent i = intent(WebViewActivity.class);
        i.putExtra("title_name", "小视频");
        i.putExtra("show_type", "1");
        i.putExtra("img_url", server.baseUrl() + "h5/#/video?id=8");
        i.putExtra("look_time", "1");
        i.putExtra("happy_id", "8");
        i.putExtra("look_gold", "40");
        WebViewActivity a = open(WebViewActivity.class, i);
        long before = gold();
        // Simulated time is advanced two seconds, so the countdown set by look_time has time to
        // run before rl_timer is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        a.findViewById(R.id.rl_timer).performClick();
        // The timer tap must open a dialog. Its submit button leads to the payment, which is
        // checked as the balance rising by exactly the look_gold value of 40.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> gold() == before + 40);
    }

    @Test
    public void quizRewardVideoPaysGold() throws Exception {
        storeAdsAsSplashDoes();
        // 聚宝盆 "趣味测试" (HappyMoneyActivity tv_button_xiao): the page asks for a reward video
        Intent i = intent(WebViewActivity.class);
        i.putExtra("title_name", "趣味测试");
        i.putExtra("show_ad", "test");
        i.putExtra("happy_id", "9");
        i.putExtra("img_url", server.baseUrl() + "h5/#/tarot/?token=" + token);
        WebViewActivity a = open(WebViewActivity.class, i);
        long before = gold();
        // No look_gold extra is set here, yet the page's type 1035 request with this videoType
        // must still raise the balance by 40.
        js(a, "1035", "{\"videoType\":\"3\"}");
        waitFor(() -> gold() == before + 40);
    }

    @Test
    public void interstitialCountdownPaysGold() throws Exception {
        storeAdsAsSplashDoes();
        // 聚宝盆 "热点新闻" (HappyMoneyActivity tv_look_news)
        Intent i = intent(WebViewActivity.class);
        i.putExtra("title_name", "热点新闻");
        i.putExtra("show_type", "2");
        i.putExtra("img_url", server.baseUrl() + "h5/#/news");
        i.putExtra("look_time", "1");
        i.putExtra("happy_id", "14");
        i.putExtra("look_gold", "30");
        WebViewActivity a = open(WebViewActivity.class, i);
        long before = gold();
        // Same timing as the video flow, but no dialog is confirmed here. The rl_timer tap alone
        // must lead to the 30 gold.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        a.findViewById(R.id.rl_timer).performClick();
        waitFor(() -> gold() == before + 30);
    }

    @Test
    public void openingAnArticleCountsARead() throws Exception {
        String before = get("articles/list");
        // The article id may come back as a string or a number, so both forms are accepted.
        assertTrue(before.contains("\"id\":\"21\"") || before.contains("\"id\":21"));
        // 攻略列表 (StrategyItemAdapter)
        Intent i = intent(WebViewActivity.class);
        i.putExtra("img_url", server.baseUrl() + "h5/#/strategy/news/21/?token=" + token);
        i.putExtra("title_name", "攻略");
        i.putExtra("articles_id", "21");
        open(WebViewActivity.class, i);
        // Opening the page with articles_id alone must record a read. The test polls articles/list
        // until it contains 2311 and takes that as the recorded read.
        waitFor(() -> get("articles/list").contains("2311"));
    }
}
