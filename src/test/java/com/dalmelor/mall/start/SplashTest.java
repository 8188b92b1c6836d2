/*
 * Runs SplashActivity under Robolectric against a MallServer started fresh for each test, and
 * checks which screen Splash asks for next: code login with no token, MainActivity after a login,
 * the welcome screen on a first run, MainActivity for a view link carrying jump_url, and
 * MainActivity when the server is given other ad entries. Host launches a screen, and follow
 * returns the Intent that screen starts next.
 */
package com.dalmelor.mall.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.config.SharedConfig;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.SplashActivity;
import com.dalmelor.mall.mvp.ui.WelcomeOneActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.XUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MallServer;

/** Where SplashActivity sends each start, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Host host = new Host();
    private MallServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // An empty token is every test's default, so only tests that call TestBackend.login start
        // logged in.
        XUtils.setSP("token", "");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutTokenSplashOpensTheCodeLogin() throws Exception {
        host.launch(SplashActivity.class, null);
        assertEquals(LoginByCodeActivity.class.getName(), host.follow(5).getComponent().getClassName());
    }

    @Test
    public void withTokenTheSplashAdShowsThenMain() throws Exception {
        TestBackend.login(server, "13700137000");
        SplashActivity splash = host.launch(SplashActivity.class, null);
        Intent next = host.follow(5);
        // This is checked after follow, so the ad view must still be attached to splash_container
        // after Splash has moved on.
        assertTrue(((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount() > 0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunOpensTheWelcomeOnce() throws Exception {
        // Setting First to true in the shared config is what makes this start count as a first
        // run.
        new SharedConfig(RuntimeEnvironment.getApplication()).GetConfig().edit().putBoolean("First", true).apply();
        host.launch(SplashActivity.class, null);
        Intent next = host.follow(5);
        assertEquals(WelcomeOneActivity.class.getName(), next.getComponent().getClassName());
        WelcomeOneActivity welcome = host.launch(WelcomeOneActivity.class, next);
        welcome.findViewById(R.id.tv_start).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), host.follow(1).getComponent().getClassName());
        // A second Splash start goes to code login rather than welcome, so the first pass through
        // welcome must have cleared First.
        host.launch(SplashActivity.class, null);
        assertEquals(LoginByCodeActivity.class.getName(), host.follow(5).getComponent().getClassName());
    }

    @Test
    public void linkWhoseJumpUrlHasNoSecondPartStillOpensMainWithTheJump() throws Exception {
        TestBackend.login(server, "13700137000");
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("dalmelor://open?jump_url=1")));
        Intent next = host.follow(5);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", XUtils.getJumpStr());
    }

    @Test
    public void splashAdOfAnUnknownMediumStillMovesOnToMain() throws Exception {
        server.stop();
        // startWith takes the ad entries, so the server from setUp is stopped and replaced; both
        // entries share one sdkId and differ only in medium.
        server = TestBackend.startWith("\"medium\": \"1\", \"sdkId\": \"csj-0002\"", "\"medium\": \"3\", \"sdkId\": \"csj-0002\"");
        TestBackend.login(server, "13700137000");
        host.launch(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), host.follow(5).getComponent().getClassName());
    }
}
