package com.dalmelor.mall.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/** Shared by the account tests: the backend stand-in, typing, clicks, waits and started screens. */
public abstract class AccountTestBase {
    protected MallServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        XUtils.setSP("token", "");
    }

    @After
    public void stopBackend() {
        // closed screens leave EventBus, so a later test's login events reach only its own screens
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs a phone in through the app's own code login; the token is where the app keeps it. */
    protected String login(String phone) throws Exception {
        return TestBackend.login(server, phone);
    }

    /** The logged-in user's info as the backend keeps it (user/userInfo). */
    protected JsonObject userInfo(String token) throws Exception {
        return api("user/userInfo", token, null).getAsJsonObject("result");
    }

    /** A direct call to the backend, for what a test sets up or checks outside the screen under test. */
    protected JsonObject api(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
        }
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A real click, past ButtonUtils' double-click window. */
    protected static void click(Activity a, int id) throws Exception {
        TestBackend.click(a.findViewById(id));
    }

    /** Waits until a toast with this text shows (answers come back on io). */
    protected static void waitToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next started screen; the login screens start it 3 s after the answer (a delayed post). */
    protected static Intent waitStarted() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** Idles the main looper until done holds (answers come back on io, RxJava hands over to main). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out, last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /**
     * The captcha text for the screen's uuid, once the screen has fetched its image: each fetch
     * issues a new text, so reading it before the screen's own fetch would be overwritten.
     */
    protected String captcha(String uuid) throws Exception {
        waitFor(() -> server.captcha(uuid) != null);
        return server.captcha(uuid);
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
