/*
 * Base for the money tests. Before each test it starts MallServer through TestBackend and logs in
 * one fixed phone number; after each test it destroys every activity opened through open and stops
 * the server. Subclasses drive screens with click, text, waitFor and next. They prepare backend
 * state either over HTTP with call, using the logged-in user's token, or by writing the server's
 * private user records through reflection. call and the bind helpers rely on the login done in
 * startBackend.
 */
package com.dalmelor.mall.money;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/** Shared by the money tests: a logged-in user on the backend stand-in, clicks, waits, setup calls. */
public abstract class MoneyTestBase {
    /**
     * setGold finds the user by this number, and the bind helpers read the last SMS code sent to
     * it.
     */
    protected static final String PHONE = "13900139000";
    protected MallServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        TestBackend.login(server, PHONE);
    }

    @After
    public void stopBackend() {
        // Screens stay registered on the static EventBus until destroyed.
        for (ActivityController<?> c : opened) {
            // Each activity goes through pause, stop and destroy in order, the lifecycle sequence
            // required before destroy.
            c.pause().stop().destroy();
        }
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already resumed and on screen.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** A real click, past ButtonUtils' double-click window. */
    protected static void click(android.view.View v) throws Exception {
        TestBackend.click(v);
    }

    protected static void click(Activity a, int id) throws Exception {
        click(a.findViewById(id));
    }

    protected static void click(Dialog d, int id) throws Exception {
        click(d.findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Waits while letting the fake clock run, so timers and posted ad callbacks fire. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Two phases. For up to 15 s, each round advances the main looper's clock 100 ms and
        // sleeps 10 ms so background HTTP threads can answer; a 7000 ms timer fires after about 70
        // rounds. TestBackend.waitFor then gets the last word on a condition still false.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
            Thread.sleep(10);
        }
        TestBackend.waitFor(done);
    }

    protected static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @SuppressWarnings("unchecked")
    protected static <D extends Dialog> D waitDialog(Class<D> cls) throws InterruptedException {
        // Both the class and isShowing are checked, because the latest dialog can be an earlier,
        // already dismissed one of the same class.
        waitFor(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (D) ShadowDialog.getLatestDialog();
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task due by
        // then; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static Intent next() {
        // Pops the oldest started activity not yet taken, or returns null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A request from outside the screen under test (another device, earlier screens), as the user. */
    protected JsonElement call(String path, String json) throws Exception {
        // Goes straight to the server over HttpURLConnection, outside the app's own HTTP client,
        // and sends the token the app stored at login.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", XUtils.getToken());
        // A null body sends a GET; any JSON turns it into a POST, because setDoOutput switches the
        // default method.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole stream as one token. The reply must
            // be a JSON object or getAsJsonObject throws, and an error status makes getInputStream
            // throw, failing the setup.
            return JsonParser.parseString(sc.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected void bindAlipay(String account, String name) throws Exception {
        // Requests an SMS code first, then binds with the code the server recorded for PHONE.
        call("user/sendSetPwdSms", null);
        call("user/bindaliaccount", "{\"account\":\"" + account + "\",\"realName\":\"" + name
                + "\",\"smsCode\":\"" + MallServer.lastCode(PHONE) + "\"}");
    }

    protected void bindWeChat(String code) throws Exception {
        call("wxAuth/wxBindsendSmsCode", null);
        call("wxAuth/wxbind", "{\"code\":\"" + code + "\",\"smsCode\":\"" + MallServer.lastCode(PHONE) + "\"}");
    }

    /** The withdrawal ad position, stored as the splash screen stores it from ad2/mallappv3. */
    protected void withdrawalAdConfig() throws Exception {
        // Only the entry with that position number is stored, under the key the app reads; with
        // several matches the last one wins, and with none the key is left untouched.
        for (JsonElement e : call("ad2/mallappv3?appType=2&client=2", null).getAsJsonObject().getAsJsonArray("result")) {
            if (e.getAsJsonObject().get("positionNo").getAsString().equals("P202104010000")) {
                XUtils.setSP("startTiXian", e.toString());
            }
        }
    }

    /** The user's gold balance on the stand-in (no route sells gold; earning 10000 takes weeks). */
    @SuppressWarnings("unchecked")
    protected void setGold(long gold) throws Exception {
        // Walks the server's private users map and sets gold on every record whose mobile equals
        // PHONE. The field names must match MallServer's user class, or getDeclaredField throws
        // NoSuchFieldException.
        Field users = MallServer.class.getDeclaredField("users");
        users.setAccessible(true);
        for (Object u : ((Map<String, Object>) users.get(server)).values()) {
            Field mobile = u.getClass().getDeclaredField("mobile");
            mobile.setAccessible(true);
            if (PHONE.equals(mobile.get(u))) {
                Field f = u.getClass().getDeclaredField("gold");
                f.setAccessible(true);
                f.setLong(u, gold);
            }
        }
    }
}
