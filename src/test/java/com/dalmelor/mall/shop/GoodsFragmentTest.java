/*
 * Tests the H5 shop tab inside a test Host. The page URL must carry the current token. The page's
 * JavaScript bridge must turn a type 1028 call into an ACTION_VIEW intent. The WebViewClient must
 * pass app schemes to the system and load web links in place. The web view and its client are
 * reached through Robolectric's WebView shadow.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.fragment.GoodsFragment;
import com.dalmelor.mall.utils.XUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentTest extends ShopTestBase {

    @Test
    public void h5ShopLoadsWithTheTokenAndItsBridgeOpensLinks() throws Exception {
        Host h = host(new GoodsFragment());
        // the X5 stand-in wraps a system WebView
        WebView web = (WebView) ((android.view.ViewGroup) h.findViewById(R.id.web_view)).getChildAt(0);
        // Matching the whole URL checks that the token from XUtils is in the loaded address.
        assertEquals(server.baseUrl() + "h5/#/goodshop?token=" + XUtils.getToken() + "&sid=2593",
                shadowOf(web).getLastLoadedUrl());

        // the page asks the app (type 1028) to open a link outside
        Object bridge = shadowOf(web).getJavascriptInterface("PCNWebInteration");
        // The bridge is looked up by its registered name and invoked by reflection, so the test
        // needs nothing but the method's name and signature.
        Method m = bridge.getClass().getMethod("jsTunedupNativeWithTypeParamSign", String.class, String.class, String.class);
        // The parameter is JSON encoded as Base64 with NO_WRAP, so no line breaks enter the
        // string.
        String param = Base64.encodeToString("{\"type\":\"2\",\"jumpUrl\":\"https://m.example.com/shop\"}"
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        m.invoke(bridge, "1028", param, "");
        Intent view = started(h);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://m.example.com/shop", view.getDataString());

        // a shopping app's own scheme leaves the page for the system
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tbopen://m.taobao.com/item?id=2001");
        assertEquals("tbopen://m.taobao.com/item?id=2001", started(h).getDataString());
    }

    @Test
    public void ordinaryLinksInTheShopPageLoadInThePage() throws Exception {
        Host h = host(new GoodsFragment());
        WebView web = (WebView) ((android.view.ViewGroup) h.findViewById(R.id.web_view)).getChildAt(0);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A false return means the page loads the URL itself, and both the shop's own detail route
        // and an outside https link stay in the page.
        assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl() + "h5/#/goodshop/detail?id=1002"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.example.com/shop"));
        // next() being null shows that neither link started an activity.
        assertNull(next());
        // A true return for the pinduoduo scheme means the fragment took the URL over and launched
        // it.
        assertTrue(client.shouldOverrideUrlLoading(web, "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=1002"));
        assertEquals("pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=1002", started(h).getDataString());
    }
}
