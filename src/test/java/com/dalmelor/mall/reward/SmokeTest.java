package com.dalmelor.mall.reward;

import android.app.Activity;
import android.content.Intent;

import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.RunActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    MallServer server;

    @Before public void setUp() throws Exception { server = TestBackend.start(); TestBackend.login(server, "13800000011"); }
    @After public void tearDown() { server.stop(); }

    void open(Class<? extends Activity> c) throws Exception {
        Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
        System.out.println("SMOKE " + c.getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test public void sign() throws Exception { open(SignInActivity.class); }
    @Test public void task() throws Exception { open(TaskCenterActivity.class); }
    @Test public void happy() throws Exception { open(HappyMoneyActivity.class); }
    @Test public void run() throws Exception { open(RunActivity.class); }
    @Test public void member() throws Exception { open(MemberActivity.class); }
}
