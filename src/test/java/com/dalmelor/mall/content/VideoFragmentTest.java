package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.ui.fragment.VideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest extends ContentTestBase {

    /** Unsigned users are sent to sign in; once signed, the finished countdown offers the reward video. */
    @Test
    public void rewardVideoAfterSignInAndCountdown() throws Exception {
        storeAdSlots();
        login();
        VideoFragment fragment = host(new VideoFragment());
        View timer = fragment.getView().findViewById(R.id.rl_timer);
        waitFor(() -> timer.getVisibility() == View.VISIBLE);
        timer.performClick();
        assertEquals("请先签到", ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());

        call("usersign/sign");
        View claim = fragment.getView().findViewById(R.id.tv_show_two);
        pass(31);
        EventBus.getDefault().post(new EventMessageObj.EventUpdateContent(true));
        waitFor(() -> claim.getVisibility() == View.GONE); // the new settings restart the countdown
        pass(31);
        Thread.sleep(2100); // the timer takes one click per two seconds
        timer.performClick();
        GetGoldSuccessDialog dialog = (GetGoldSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_submit).performClick();
        idle();
        // the video played and closed: the dialog goes and a new countdown starts
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, claim.getVisibility());
        assertEquals("30s", ((TextView) fragment.getView().findViewById(R.id.tv_show_one)).getText().toString());
    }

    /** The activity banner from the popup opens its "ui://" route and closes itself. */
    @Test
    public void activityBannerOpensItsRoute() throws Exception {
        login();
        VideoFragment fragment = host(new VideoFragment());
        View banner = fragment.getView().findViewById(R.id.ll_close);
        View image = fragment.getView().findViewById(R.id.img_main_active);
        // the banner's route is known once the popup answer is in
        waitFor(() -> image.performClick() && shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        assertEquals(TaskCenterActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
