/*
 * Drives MainActivity through the app's start path using the Host helper. Each test starts a
 * server, logs in and stores a user mode through the server's HTTP API. It launches Splash, waits
 * until the mode reaches AdConstants.user_mode, and launches MainActivity with the intent Splash
 * started. The tests cover the bottom-bar layout per mode, each tab's fragment showing server data
 * and the mode popup saving the mode. They also cover the centre button, the update dialog with
 * its download, including the install-permission detour, and Back. The server field is set by
 * every test and stopped in @After.
 */
package com.dalmelor.mall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.dialog.UpdateAppDialog;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.SplashActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.fragment.GoodsFragment;
import com.dalmelor.mall.mvp.ui.fragment.HomeFragment;
import com.dalmelor.mall.mvp.ui.fragment.MoreNewsFragment;
import com.dalmelor.mall.mvp.ui.fragment.MyFragment;
import com.dalmelor.mall.mvp.ui.fragment.StrategyFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoDyFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoMoreFragment;
import com.dalmelor.mall.utils.XUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.MallServer;

/** MainActivity's frame: bottom bar layouts, tabs, mode popup, centre button, update check, Back. */
@RunWith(RobolectricTestRunner.class)
public class MainFrameTest {
    /**
     * Holds the controller of the last launched screen; tests destroy it through host.controller
     * before opening another.
     */
    private final Host host = new Host();
    /**
     * Assigned by each test's start path; tearDown stops it, so a test that leaves it null fails
     * there.
     */
    private MallServer server;

    /** A logged-in user whose stored mode is userMode; the app starts from Splash to MainActivity. */
    private MainActivity start(String userMode) throws Exception {
        server = TestBackend.start();
        TestBackend.login(server, "13900139000");
        return open(userMode);
    }

    /** As start("0"), with the stand-in publishing a newer release than the app's 1.0.0. */
    private MainActivity startWithNewerRelease() throws Exception {
        // The second string sets version 1.0.1 with an "@files/" path; the download test expects
        // it to resolve to the server's files/mall-1.0.1.apk.
        server = TestBackend.startWith("\"versionNum\": \"1.0.0\", \"versionUrl\": \"\"",
                "\"versionNum\": \"1.0.1\", \"versionUrl\": \"@files/mall-1.0.1.apk\"");
        TestBackend.login(server, "13900139000");
        return open("0");
    }

    /**
     * Stores userMode on the server before Splash starts, so Splash reads that mode.
     */
    private MainActivity open(String userMode) throws Exception {
        get("usermode/updateUserMode?modeType=" + userMode);
        host.launch(SplashActivity.class, null);
        // Splash keeps the stand-in's answer for MainActivity; the test's clock must not pass it
        TestBackend.waitFor(() -> userMode.equals(AdConstants.user_mode));
        // follow(5) steps the app for up to 5 seconds until Splash starts a screen, and
        // MainActivity is launched with that intent.
        MainActivity main = host.launch(MainActivity.class, host.follow(5));
        // the mode arrives from the stand-in: wait for the mode's first tab, then let the rest land
        Class<?> first = userMode.equals("1") ? VideoFragment.class : userMode.equals("2") ? MoreNewsFragment.class : HomeFragment.class;
        TestBackend.waitFor(() -> first.isInstance(main.getVisibleFragment()));
        // Two more seconds let the tab's remaining server answers land.
        Host.idle(2);
        return main;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * First checks that every tab fragment sits in R.id.fl, then opens modes "0", "1" and "2" in
     * turn and checks which bar entries show.
     */
    @Test
    public void userModePicksTheBarLayoutAndFirstTab() throws Exception {
        MainActivity main = start("0");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the app's tab fragments are checked; fragments from other packages may use
            // other containers.
            if (f.getClass().getPackage().getName().endsWith("ui.fragment")) {
                assertEquals(R.id.fl, f.getId());
            }
        }
        // main is reassigned below, so each lambda reads its own effectively final copy.
        MainActivity shop = main;
        TestBackend.waitFor(() -> shows(shop, R.id.ll_main) && shows(shop, R.id.ll_good) && !shows(shop, R.id.ll_video)
                && shop.getVisibleFragment() instanceof HomeFragment);
        // The screen is destroyed before open() launches the next one, which replaces
        // host.controller.
        host.controller.pause().stop().destroy();

        main = open("1");
        MainActivity video = main;
        TestBackend.waitFor(() -> shows(video, R.id.ll_video) && shows(video, R.id.ll_more_video) && !shows(video, R.id.ll_main)
                && video.getVisibleFragment() instanceof VideoFragment);
        host.controller.pause().stop().destroy();

        main = open("2");
        MainActivity reading = main;
        TestBackend.waitFor(() -> shows(reading, R.id.ll_more_news) && !shows(reading, R.id.ll_video) && !shows(reading, R.id.ll_main)
                && reading.getVisibleFragment() instanceof MoreNewsFragment);
    }

    @Test
    public void eachTabShowsItsFragmentWithDataFromTheStandIn() throws Exception {
        MainActivity main = start("0");
        tab(main, R.id.ll_main, HomeFragment.class, "纯棉短袖T恤");
        // Host.shown writes a web view's last loaded URL with a "web:" prefix, so this checks a
        // page on the server was loaded.
        tab(main, R.id.ll_good, GoodsFragment.class, "web:" + server.baseUrl());
        tab(main, R.id.ll_stra, StrategyFragment.class, "省钱攻略");
        tab(main, R.id.ll_my, MyFragment.class, "13900139000");
        // The video tabs exist only in the video layout, so the mode is switched first.
        StartApp.pickMode(main, "短视频赚钱");
        // shown() puts '|' after each text, so "s|" matches a text ending in "s".
        tab(main, R.id.ll_video, VideoFragment.class, "s|");
        tab(main, R.id.ll_more_video, VideoMoreFragment.class, "视频");
        tab(main, R.id.ll_video_dy_more, VideoDyFragment.class, "web:" + server.baseUrl());
        StartApp.pickMode(main, "每日阅读");
        tab(main, R.id.ll_more_news, MoreNewsFragment.class, "web:" + server.baseUrl());
    }

    @Test
    public void modePopupSwitchesTheLayoutAndStoresTheMode() throws Exception {
        MainActivity main = start("0");
        StartApp.pickMode(main, "短视频赚钱");
        assertTrue(shows(main, R.id.ll_video) && !shows(main, R.id.ll_main));
        assertTrue(main.getVisibleFragment() instanceof VideoFragment);
        // The mode picked in the popup must be stored on the server as modeType "1", and "0" after
        // switching back.
        assertTrue(get("usermode/getUserMode").contains("\"modeType\":\"1\""));
        StartApp.pickMode(main, "购物赚钱");
        assertTrue(main.getVisibleFragment() instanceof HomeFragment);
        assertTrue(get("usermode/getUserMode").contains("\"modeType\":\"0\""));
    }

    @Test
    public void centreActivityButtonOpensTheActivityPage() throws Exception {
        MainActivity main = start("0");
        assertTrue(shows(main, R.id.ll_main_activi));
        // Mode "0" shows the centre entry while the bottom navigation view stays gone.
        assertEquals(View.GONE, main.findViewById(R.id.bottom_navigation_view).getVisibility());
        main.findViewById(R.id.img_activi).performClick();
        // Read straight after the click with no looper idle, so the start must happen inside the
        // click.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("活动", next.getStringExtra("title_name"));
        assertTrue(next.getStringExtra("img_url").endsWith("/#/activity/?token=" + XUtils.getToken()));
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        // With installs allowed, the update goes straight to the download without the settings
        // screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = startWithNewerRelease();
        TestBackend.waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_update).performClick();
        Host.idle(1);
        // One second after the tap the dialog is closed and one download is queued.
        assertFalse(dialog.isShowing());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = null;
        // The request id is not known, so ids 0 to 9 are tried until one returns a request.
        for (long id = 0; id < 10 && request == null; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        assertEquals(server.baseUrl() + "files/mall-1.0.1.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void updateAsksForInstallPermissionThenDownloadsOnReturnFromSettings() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setCanRequestPackageInstalls(false);
        MainActivity main = startWithNewerRelease();
        TestBackend.waitFor(() -> updateDialog() != null);
        updateDialog().findViewById(R.id.tv_update).performClick();
        Host.idle(1);
        // Without install permission, the update opens the unknown-sources settings for a result,
        // and no download is queued yet.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        shadowOf(pm).setCanRequestPackageInstalls(true);
        // Permission is granted before RESULT_OK is delivered, so the return from settings queues
        // the download.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Host.idle(1);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = start("0");
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes with no idle in between, well inside two seconds, so the screen
        // finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnEveryTabAsksToPressAgain() throws Exception {
        MainActivity main = start("0");
        // backOn presses Back once on each tab; the screen must not finish, since each press
        // counts as a first press.
        backOn(main, R.id.ll_main, R.id.ll_good, R.id.ll_stra, R.id.ll_my);
        StartApp.pickMode(main, "短视频赚钱");
        backOn(main, R.id.ll_video, R.id.ll_more_video, R.id.ll_video_dy_more);
        StartApp.pickMode(main, "每日阅读");
        backOn(main, R.id.ll_more_news);
        assertFalse(main.isFinishing());
    }

    /** Before the bar skin arrives (here it never does), a tap on a bar entry still opens its tab. */
    @Test
    public void barEntryOpensItsTabWithoutTheBarSkin() throws Exception {
        // The bar's data key is renamed on the server, so the app never finds it; the rest repeats
        // open() without waiting for a first tab.
        server = TestBackend.startWith("\"navigationBar\":", "\"navigationBarGone\":");
        TestBackend.login(server, "13900139000");
        get("usermode/updateUserMode?modeType=0");
        host.launch(SplashActivity.class, null);
        TestBackend.waitFor(() -> "0".equals(AdConstants.user_mode));
        MainActivity main = host.launch(MainActivity.class, host.follow(5));
        Host.idle(2);
        main.findViewById(R.id.ll_good).performClick();
        Host.idle(2);
        assertSame(GoodsFragment.class, main.getVisibleFragment().getClass());
    }

    /**
     * Returns the last shown UpdateAppDialog, or null while none has been shown.
     */
    private static Dialog updateDialog() {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof UpdateAppDialog ? d : dialog;
        }
        return dialog;
    }

    private static void backOn(MainActivity main, int... tabs) throws Exception {
        for (int id : tabs) {
            main.findViewById(id).performClick();
            Host.idle(1);
            // Clears earlier toasts so the assertion reads the one from this press.
            ShadowToast.reset();
            back(main);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // Four idle seconds pass the two-second window, so the next tab's press is a first
            // press again.
            Host.idle(4);
        }
    }

    /**
     * Clicks a bar entry and checks that its fragment is visible, that every other fragment in
     * R.id.fl is hidden and that its views show the data; the failure message lists what was seen.
     */
    private static void tab(MainActivity main, int id, Class<? extends Fragment> type, String data) throws Exception {
        main.findViewById(id).performClick();
        Host.idle(2);
        Fragment shown = main.getVisibleFragment();
        assertSame(type, shown.getClass());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertTrue(f == shown || f.getId() != R.id.fl || f.isHidden());
        }
        String seen = Host.shown(shown.getView());
        assertTrue(type.getSimpleName() + ": " + seen, seen.contains(data));
    }

    private static boolean shows(MainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void back(MainActivity main) {
        // Only a key-down event is sent, straight to onKeyDown, as a Back press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * GETs a server path with the logged-in token in the "token" header and returns the body as
     * UTF-8 text.
     */
    private String get(String path) throws Exception {
        URLConnection c = new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", XUtils.getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
