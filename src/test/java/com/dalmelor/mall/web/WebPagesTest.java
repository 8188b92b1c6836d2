/*
 * Opens WebActivity and WeboldActivity with the extras their callers pass. Through Robolectric's
 * shadow of the inner WebView, it checks which URL is loaded, where each link load goes and that
 * the back button finishes the activity. Activities are built through the base class's open(), so
 * teardown destroys them, and every test starts its own backend.
 */
package com.dalmelor.mall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.WeboldActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** WebActivity and WeboldActivity show the pages their callers pass. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends WebTestBase {

    @Test
    public void webActivityShowsTheItemPageAndHandsAppLinksOut() {
        // 订单页打开商品链接 (OrderActivity.getDetailsTbSuccess)
        String item = server.baseUrl() + "h5/#/item/2001";
        // The img_url extra is loaded exactly as given, with no query appended, as the next
        // assertion shows.
        WebActivity a = open(WebActivity.class, intent(WebActivity.class).putExtra("img_url", item));
        ShadowWebView w = web(a);
        assertEquals(item, w.getLastLoadedUrl());

        // A non-http scheme is claimed (true) and sent out as an ACTION_VIEW intent rather than
        // loaded. The null view argument is never used on this path, or the call would throw.
        assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(null, "tbopen://m.taobao.com/item?id=2001"));
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tbopen://m.taobao.com/item?id=2001", out.getDataString());
        // An ordinary link under the same page is loaded into the WebView itself, so the last
        // loaded URL moves to it.
        w.getWebViewClient().shouldOverrideUrlLoading(null, item + "/detail");
        assertEquals(item + "/detail", w.getLastLoadedUrl());

        a.findViewById(R.id.ll_back).performClick();
        assertTrue(a.isFinishing());

        // pdd_type "1": 页面内的跳转也交给系统 (拼多多 App 或浏览器)
        WebActivity pdd = open(WebActivity.class, intent(WebActivity.class).putExtra("img_url", item).putExtra("pdd_type", "1"));
        // With pdd_type "1", even this ordinary link leaves the WebView. It becomes the next
        // started activity, and the WebView keeps the original URL.
        web(pdd).getWebViewClient().shouldOverrideUrlLoading(null, item + "/pdd");
        assertEquals(item + "/pdd", shadowOf(pdd).getNextStartedActivity().getDataString());
        assertEquals(item, web(pdd).getLastLoadedUrl());
    }

    @Test
    public void weboldActivityShowsTheAgreement() {
        // 登录弹窗的 "用户服务协议" (LoginDialog)
        String pact = server.baseUrl() + "h5/#/userPact";
        Intent i = intent(WeboldActivity.class).putExtra("img_url", pact).putExtra("title_name", "用户服务协议");
        WeboldActivity a = open(WeboldActivity.class, i);
        assertEquals(pact, web(a).getLastLoadedUrl());
        // The title_name extra is shown unchanged in the header.
        assertEquals("用户服务协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.ll_back).performClick();
        assertTrue(a.isFinishing());
    }
}
