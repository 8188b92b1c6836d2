package com.dalmelor.mall.content;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.MallServer;

/** Shared by the content tests: the backend stand-in, a logged-in phone and the ad slots the splash screen stores. */
public abstract class ContentTestBase {
    protected MallServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected void login() throws Exception {
        TestBackend.login(server, "13700137000");
    }

    /** Stores the ad slots as SplashActivity does with the answer of ad2/mallappv3. */
    protected void storeAdSlots() throws Exception {
        String text;
        try (InputStream in = new URL(server.baseUrl() + "ad2/mallappv3").openStream()) {
            text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        for (JsonElement e : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("result")) {
            JsonObject ad = e.getAsJsonObject();
            String no = ad.get("positionNo").getAsString();
            if (no.equals("P202012240003")) XUtils.setSP("startSign", ad.toString());
            if (no.equals("P202103180000")) XUtils.setSP("startZhongJiang", ad.toString());
            if (no.equals("P202104010000")) XUtils.setSP("startTiXian", ad.toString());
            if (no.equals("P202106010000")) com.dalmelor.mall.config.AdConstants.ad_cha = ad.toString();
        }
    }

    /** GET on the stand-in with the logged-in token; the "result" of its answer. */
    protected JsonElement call(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", XUtils.getToken());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next())
                    .getAsJsonObject().get("result");
        }
    }

    protected long gold() throws Exception {
        return call("user/userInfo").getAsJsonObject().get("jbBalance").getAsLong();
    }

    /** The system WebView inside the app's X5 web view. */
    protected static android.webkit.WebView web(android.view.View x5) {
        return (android.webkit.WebView) ((android.view.ViewGroup) x5).getChildAt(0);
    }

    /** gold() for use inside waitFor. */
    protected static long gold(ContentTestBase t) {
        try {
            return t.gold();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Hosts a tab fragment in a plain activity, as MainActivity's frame does. */
    protected static <F extends androidx.fragment.app.Fragment> F host(F fragment) {
        androidx.appcompat.app.AppCompatActivity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Starts MainActivity in the user's mode (1 video, 2 reading), taps the bottom-bar tab; returns the fragment it shows. */
    protected static <F extends androidx.fragment.app.Fragment> F tab(String mode, int tabId, Class<F> type) {
        com.dalmelor.mall.config.AdConstants.user_mode = mode;
        com.dalmelor.mall.mvp.ui.MainActivity main = Robolectric.buildActivity(com.dalmelor.mall.mvp.ui.MainActivity.class).setup().get();
        pass(2);
        main.findViewById(tabId).performClick();
        pass(2);
        return type.cast(main.getVisibleFragment());
    }

    protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    /** Runs the main looper's clock on, e.g. past a countdown. */
    protected static void pass(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
