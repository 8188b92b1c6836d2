/*
 * Checks the product details screen for the three platforms chosen by the "platform" extra ("1",
 * "2", "3"), each with its own id extras. openPdd opens a platform "1" good and returns only once
 * its price and name show. The buy tests check the intent handed on: platforms "1" and "3" check
 * an intent into an installed app. Platform "2" checks an authorisation screen and its toast
 * first, then, after a code is posted on the default EventBus, a web page for the good. The last
 * test taps collect twice and expects the second tap to be refused.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest extends ShopTestBase {

    /**
     * Waits on the exact price text "¥29.9" as the sign that details loaded, then checks the name,
     * so every caller starts from a filled screen.
     */
    private ProductDetailsActivity openPdd() throws Exception {
        ProductDetailsActivity a = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "1").putExtra("goodsId", "1002").putExtra("goodsSign", "sign-1002")
                .putExtra("searchId", "search-1002").putExtra("entry", "4"));
        TextView price = a.findViewById(R.id.tv_price);
        waitFor(() -> "¥29.9".equals(price.getText().toString()));
        assertEquals("不锈钢保温杯 500ml", ((TextView) a.findViewById(R.id.tv_goods_name)).getText().toString());
        return a;
    }

    @Test
    public void pddDetailsBuyHandsTheLinkToPinduoduo() throws Exception {
        // The package must be registered before the screen opens and buy is tapped.
        install("com.xunmeng.pinduoduo");
        ProductDetailsActivity a = openPdd();
        click(a.findViewById(R.id.tv_buy));
        Intent pdd = started(a);
        assertEquals("com.xunmeng.pinduoduo", pdd.getPackage());
        // The data string is the failure message, so a mismatch prints the whole URI; it must
        // start with the app-key scheme and end with h5Url set to the server's page for goods
        // 1002.
        assertTrue(pdd.getDataString(), pdd.getDataString().startsWith("pddopen://?appKey=")
                && pdd.getDataString().endsWith("&h5Url=" + server.baseUrl() + "h5/goods/1002"));
    }

    @Test
    public void taobaoBuyAsksForAuthorisationThenOpensTheLink() throws Exception {
        // The coupon link points at the test server, so the page opened after authorisation can be
        // checked against it.
        String link = server.baseUrl() + "h5/goods/2002";
        ProductDetailsActivity a = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "2").putExtra("itemId", "2002").putExtra("couponShareUrl", link).putExtra("zkPrice", "22.9"));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitFor(() -> "加厚毛绒拖鞋".equals(name.getText().toString()));
        click(a.findViewById(R.id.tv_buy));
        Intent auth = started(a);
        assertEquals("请先授权淘宝", toast());
        assertEquals(WebViewActivity.class.getName(), auth.getComponent().getClassName());
        // The authorisation screen gets the authorise address through its img_url extra.
        assertTrue(auth.getStringExtra("img_url").startsWith("https://oauth.taobao.com/authorize?"));
        // the authorisation page hands its code back
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTb("tb-code"));
        Intent page = started(a);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/goods/tb?from=" + URLEncoder.encode(link, "UTF-8"), page.getStringExtra("img_url"));
    }

    @Test
    public void jdBuyHandsTheLinkToTheJdApp() throws Exception {
        install("com.jingdong.app.mall");
        String link = server.baseUrl() + "h5/goods/3001";
        ProductDetailsActivity a = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "3").putExtra("skuId", "3001").putExtra("materialUrl", link).putExtra("coun_link", link));
        TextView name = a.findViewById(R.id.tv_goods_name);
        waitFor(() -> "电动牙刷".equals(name.getText().toString()));
        click(a.findViewById(R.id.tv_buy));
        Intent jd = started(a);
        assertEquals(Intent.ACTION_VIEW, jd.getAction());
        // Checks ACTION_VIEW and that the params JSON carries a "url" field pointing at the
        // server's jd page with a "from" parameter.
        assertTrue(jd.getDataString(), jd.getDataString().startsWith("openApp.jdMobile://virtual?params=")
                && jd.getDataString().contains("\"url\":\"" + server.baseUrl() + "h5/goods/jd?from"));
    }

    @Test
    public void collectingTwiceIsRefused() throws Exception {
        ProductDetailsActivity a = openPdd();
        click(a.findViewById(R.id.ll_collection));
        // Each poll of toast() idles the main looper, so waitFor sees the toast once the collect
        // answer arrives.
        waitFor(() -> "收藏成功".equals(toast()));
        click(a.findViewById(R.id.ll_collection));
        // The same good collected again gives the already-collected toast and not the success one.
        waitFor(() -> "已收藏".equals(toast()));
    }
}
