package com.dalmelor.mall.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.utils.ButtonUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/** Shared by the shop tests: the backend stand-in, a logged-in phone, clicks and waits. */
public abstract class ShopTestBase {
    protected MallServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        TestBackend.login(server, "13900139000");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** A real click, past ButtonUtils' double-click window. */
    protected static void click(View v) throws Exception {
        Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    protected static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
