/*
 * Robolectric tests for short-video content. One test uses the VideoDyFragment tab, reached
 * through MainActivity in video mode 1, and follows its countdown to the 50-gold reward. The other
 * opens VideoDyActivity with a user who is logged in but has not signed.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.dp.DPWidgetFragment;
import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.VideoDyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.fragment.VideoDyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDyTest extends ContentTestBase {

    /** The short-video tab opens the watch-video page; after its countdown the reward video pays the award. */
    @Test
    public void webVideoPageCountdownAndReward() throws Exception {
        storeAdSlots();
        login();
        long before = gold();
        // Mode 1 puts MainActivity in its video layout, where this tab lives.
        VideoDyFragment fragment = tab("1", R.id.ll_video_dy_more, VideoDyFragment.class);
        WebView web = web(fragment.getView().findViewById(R.id.webview_video_more));
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The tab loads the backend's H5 video route.
        assertEquals(server.baseUrl() + "h5/#/video", shadowOf(web).getLastLoadedUrl());
        View timer = fragment.getView().findViewById(R.id.rl_timer);
        // Pending main-thread work is run first, so the countdown has started before the clock is
        // moved past its 30 seconds.
        idle();
        pass(31);
        timer.performClick();
        // Confirming the latest dialog plays the reward video that pays the award.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> gold(this) > before);
        assertEquals(before + 50, gold());
    }

    /** VideoDyActivity shows the draw widget, and an unsigned user's claim goes to sign-in first. */
    @Test
    public void activityDrawWidgetAndSignInGate() throws Exception {
        storeAdSlots();
        // This test never calls usersign/sign, so the user stays unsigned and the claim is gated.
        login();
        VideoDyActivity activity = open(VideoDyActivity.class);
        View timer = activity.findViewById(R.id.rl_timer);
        // The timer becomes visible only after the activity has loaded its settings.
        waitFor(() -> timer.getVisibility() == View.VISIBLE);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.grid_frame) instanceof DPWidgetFragment);
        timer.performClick();
        assertEquals("请先签到", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the claim starts SignInActivity instead of a reward.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
