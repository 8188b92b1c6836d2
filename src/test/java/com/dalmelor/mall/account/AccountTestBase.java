package com.dalmelor.mall.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.utils.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/** Shared by the account tests: the backend stand-in, typing, clicks, waits and started screens. */
public abstract class AccountTestBase {
    protected MallServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A real click, past ButtonUtils' double-click window. */
    protected static void click(Activity a, int id) throws Exception {
        Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until a toast with this text shows (answers come back on io). */
    protected static void waitToast(String text) throws InterruptedException {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    /** Runs delayed posts (the login screens wait 3 s before moving on). */
    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The captcha text for the screen's uuid: the image is fetched as the screen would. */
    protected String captcha(String uuid) throws Exception {
        if (server.captcha(uuid) == null) {
            try (InputStream in = new URL(server.baseUrl() + "imageCode/captcha?uuid=" + uuid).openStream()) {
                while (in.read() >= 0) {
                    // drain
                }
            }
        }
        return server.captcha(uuid);
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
