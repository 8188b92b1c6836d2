package com.dalmelor.mall.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import backend.MallServer;

/**
 * Shared by the web tests: the backend stand-in, a logged-in phone, WeChat installed (signed as the
 * WeChat SDK checks), pages opened as their callers open them, and the page's side of the JS bridge.
 */
public abstract class WebTestBase {
    protected MallServer server;
    protected String token;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        token = TestBackend.login(server, "13700137000");
        installWeChat();
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        AdConstants.ad_cha = "";
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) return c;
        }
        throw new IllegalArgumentException("not opened here");
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The system WebView inside the X5 stand-in, as Robolectric records it. */
    protected static ShadowWebView web(Activity a) {
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.webview);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    /** The page calls PCNWebInteration.jsTunedupNativeWithTypeParamSign(typeId, base64(json), sign). */
    protected static void js(Activity a, String typeId, String json) throws Exception {
        WebViewActivity.webAppInterface bridge =
                (WebViewActivity.webAppInterface) web(a).getJavascriptInterface("PCNWebInteration");
        String options = json == null ? "" : Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        bridge.jsTunedupNativeWithTypeParamSign(typeId, options, "");
        ShadowLooper.idleMainLooper();
    }

    protected interface Check {
        boolean holds() throws Exception;
    }

    /** Idles the main looper until the check holds (answers come from the backend on io threads). */
    protected static void waitFor(Check check) throws InterruptedException {
        TestBackend.waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The user's gold as the backend keeps it (user/userInfo). */
    protected long gold() throws Exception {
        JsonObject o = JsonParser.parseString(get("user/userInfo")).getAsJsonObject();
        return o.getAsJsonObject("result").get("jbBalance").getAsLong();
    }

    /** WeChat installed, signed as the SDK expects it, so the SDK hands requests over to it. */
    private static void installWeChat() throws Exception {
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** GET path on the backend with the user's token; the raw answer. */
    protected String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return sc.next();
        }
    }

    /** The ad positions as SplashActivity stores them: lottery reward video and interstitial. */
    protected void storeAdsAsSplashDoes() throws Exception {
        for (JsonElement e : JsonParser.parseString(get("ad2/mallappv3")).getAsJsonObject().getAsJsonArray("result")) {
            String no = e.getAsJsonObject().get("positionNo").getAsString();
            if (no.equals("P202103180000")) {
                XUtils.setSP("startZhongJiang", e.toString());
            } else if (no.equals("P202106010000")) {
                AdConstants.ad_cha = e.toString();
            }
        }
    }

    /** The ad actions the backend received (ad2/action), as text. */
    protected String adActions() throws Exception {
        Field f = MallServer.class.getDeclaredField("adActions");
        f.setAccessible(true);
        synchronized (server) {
            return String.valueOf(f.get(server));
        }
    }
}
