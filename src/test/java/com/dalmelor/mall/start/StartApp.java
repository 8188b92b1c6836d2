package com.dalmelor.mall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.SplashActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/**
 * The start: the launcher (SplashActivity) under the app's own App, with the backend stand-in on
 * loopback. Robolectric is the host: it starts each screen the app asks for and saves a PNG of
 * every screen reached under target/start/ (${buildDir}/start/ when buildDir is set).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    private static final String PHONE = "13800138123";
    private final Host host = new Host();
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        // First start: no token, Splash moves on to the code login.
        SplashActivity splash = host.launch(SplashActivity.class, null);
        Intent next = host.follow(5);
        Host.save(splash, "splash");
        assertEquals(LoginByCodeActivity.class.getName(), next.getComponent().getClassName());

        // Log in through the screen: agree, captcha from its image, SMS code, login.
        LoginByCodeActivity login = host.launch(LoginByCodeActivity.class, next);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        String uuid = login.getUuid();
        TestBackend.waitFor(() -> server.captcha(uuid) != null);
        ((EditText) login.findViewById(R.id.phone_num_sms_login)).setText(PHONE);
        ((EditText) login.findViewById(R.id.ed_code_image)).setText(server.captcha(uuid));
        login.findViewById(R.id.ll_choose).performClick();
        login.findViewById(R.id.get_code).performClick();
        TestBackend.waitFor(() -> MallServer.lastCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.phone_num_sms_code)).setText(MallServer.lastCode(PHONE));
        Host.idle(1);
        Host.save(login, "login");
        login.findViewById(R.id.btn_send_sms).performClick();
        next = host.follow(8);
        assertNotNull(ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = host.launch(MainActivity.class, next);
        Host.idle(3);
        Host.save(main, "main");
        host.controller.pause().stop().destroy();

        // Second start, with the token: Splash, its splash ad (stand-in), then MainActivity.
        splash = host.launch(SplashActivity.class, null);
        next = host.follow(5);
        Host.save(splash, "splash-ad");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = host.launch(MainActivity.class, next);
        Host.idle(3);
        assertTrue(main.getVisibleFragment().isVisible());

        // Every tab of the shop layout, then the video and reading layouts from the mode popup.
        tabs(main, R.id.ll_main, R.id.ll_good, R.id.ll_stra, R.id.ll_my);
        pickMode(main, "短视频赚钱");
        tabs(main, R.id.ll_video, R.id.ll_more_video, R.id.ll_video_dy_more);
        pickMode(main, "每日阅读");
        tabs(main, R.id.ll_more_news);
    }

    private static void tabs(MainActivity main, int... ids) throws Exception {
        for (int id : ids) {
            main.findViewById(id).performClick();
            Host.idle(2);
            Host.save(main, "main-" + main.getResources().getResourceEntryName(id).substring(3));
        }
    }

    static void pickMode(MainActivity main, String name) throws Exception {
        main.findViewById(R.id.rl_video).performClick();
        Host.idle(1);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = null;
        for (View v : pop.getContentView().getTouchables()) {
            TextView label = v.findViewById(R.id.tv_model);
            if (label != null && name.contentEquals(label.getText())) {
                row = v;
            }
        }
        assertNotNull(name, row);
        row.performClick();
        Host.idle(1);
    }
}
