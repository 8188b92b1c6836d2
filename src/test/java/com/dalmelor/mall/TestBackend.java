package com.dalmelor.mall;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.WxLoginBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.contract.LoginByCodeContract;
import com.dalmelor.mall.mvp.presenter.LoginByCodePresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.ClickOne;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/**
 * Shared by the job tests: the backend stand-in on a loopback port, the app pointed at it, and a
 * user logged in through the app's own LoginByCodePresenter (captcha, SMS code, token stored).
 */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts the stand-in on a free port and points AppConfig at it. */
    public static MallServer start() throws Exception {
        MallServer server = MallServer.start(0);
        AppConfig.SERVER_FORMAL_ADDRESS = server.baseUrl();
        AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW = server.baseUrl() + "h5";
        return server;
    }

    /** Starts the stand-in on a copy of its data file where regex is replaced by replacement. */
    public static MallServer startWith(String regex, String replacement) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/backend/mall-data.json")), StandardCharsets.UTF_8);
        String changed = data.replaceAll(regex, replacement);
        assertTrue("not in the data: " + regex, !changed.equals(data));
        File file = File.createTempFile("mall-data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), changed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mall.data", file.getPath());
        try {
            return start();
        } finally {
            System.clearProperty("mall.data");
        }
    }

    /** Logs the phone in as the login screen does; the token ends up where the app keeps it. */
    public static String login(MallServer server, String phone) throws Exception {
        String uuid = "test-" + phone;
        try (InputStream in = new URL(server.baseUrl() + "imageCode/captcha?uuid=" + uuid).openStream()) {
            while (in.read() >= 0) {
                // the captcha is issued when its image is fetched
            }
        }
        LoginView view = new LoginView(phone, uuid, server.captcha(uuid));
        LoginByCodePresenter presenter = new LoginByCodePresenter();
        presenter.attachView(view);
        presenter.sendCodeLogin(true);
        waitFor(() -> view.sent || view.failure != null);
        view.code = MallServer.lastCode(phone);
        presenter.loginByCode();
        waitFor(() -> view.done || view.failure != null);
        presenter.detachView();
        assertTrue("login failed: " + view.failure, view.done);
        return XUtils.getToken();
    }

    /** A real click: past the double-click windows (utils.ButtonUtils, widget.ClickOne), then the main looper runs. */
    public static void click(View v) throws Exception {
        for (Class<?> guard : new Class<?>[]{ButtonUtils.class, ClickOne.class}) {
            Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A drag up past the end of the list, as the finger does to load the next page. */
    public static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = 10, y = 300;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** Runs the main looper until done holds (Retrofit answers on io, RxJava hands over to main). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static class LoginView implements LoginByCodeContract.View {
        final String phone, uuid, captcha;
        volatile String code, failure;
        volatile boolean sent, done;

        LoginView(String phone, String uuid, String captcha) {
            this.phone = phone;
            this.uuid = uuid;
            this.captcha = captcha;
        }

        @Override public String getPhone() { return phone; }
        @Override public String getCaptcha() { return captcha; }
        @Override public String getUuid() { return uuid; }
        @Override public String getLoginCode() { return code; }
        @Override public String getEmail() { return ""; }
        @Override public String getCode() { return ""; }
        @Override public String getDyCode() { return ""; }
        @Override public void sendCodeSuccess(String result) { sent = true; }
        @Override public void sendCodeFail(String msg) { failure = msg; }
        @Override public void loginCodeSuccess(LoginBean loginBean) { done = true; }
        @Override public void loginCodeFail(String msg) { failure = msg; }
        @Override public void loginWxSuccess(WxLoginBean wxLoginBean) { }
        @Override public void loginWxFail(String msg) { failure = msg; }
        @Override public void loginDySuccess(DyLoginBean dyLoginBean) { }
        @Override public void loginDyFail(String msg) { failure = msg; }
        @Override public void getError() { failure = "network error"; }
        @Override public void showToast(String msg) { failure = msg; }
        @Override public void showLoading(String msg, boolean cancelable) { }
        @Override public void hideLoading() { }
        @Override public void showLogoutView() { }
    }
}
