/*
 * Robolectric tests for the content-alliance pager activity. Both tests store the ad slots first,
 * then log in, then sign, and only then open the activity. This order matters: call sends the
 * token that login stores, and the second test changes the stored reward slot before the activity
 * reads it. The first test follows the whole loop: countdown, award dialog, reward video and gold
 * credit. The second checks that a bidding slot still lets the countdown start.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalmelor.mall.R;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentAllianceTest extends ContentTestBase {

    /** A signed-in user watches the content feed; the finished countdown offers the award and plays the reward video. */
    @Test
    public void feedCountdownAndRewardVideo() throws Exception {
        storeAdSlots();
        login();
        call("usersign/sign");
        ContentAllianceViewPagerActivity activity = open(ContentAllianceViewPagerActivity.class);
        // The pager's adapter must hold exactly one page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        TextView left = activity.findViewById(R.id.tv_show_one);
        // The label is filled in only after the page loads, so the test polls until it shows the
        // starting countdown text.
        waitFor(() -> "30秒后".equals(left.getText().toString()));
        // Running the clock 31 seconds takes it one second past the 30-second countdown, so the
        // timer can be claimed.
        pass(31);
        activity.findViewById(R.id.rl_timer).performClick();
        GetGoldSuccessDialog dialog = (GetGoldSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("再看一个获取50金币", ((TextView) dialog.findViewById(R.id.tv_submit)).getText().toString());
        // The balance is read before the reward is claimed, so the gain can be checked against
        // exactly 50.
        long before = gold();
        dialog.findViewById(R.id.tv_submit).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // After the reward video closes, the countdown label is back at its starting text.
        assertEquals("30秒后", left.getText().toString());
        // The gold is credited asynchronously, so the test polls until the balance rises and only
        // then checks the exact amount.
        waitFor(() -> gold(this) > before);
        assertEquals(before + 50, gold());
    }

    /** A reward-ad slot that bids on medium 1 is loaded on opening, and the countdown starts. */
    @Test
    public void biddingRewardSlotOnMediumOneStillStartsTheCountdown() throws Exception {
        storeAdSlots();
        // Reads the stored reward slot back and rewrites it in place as a bidding slot on medium
        // 1.
        JsonObject slot = JsonParser.parseString(XUtils.getZhongJiangNew()).getAsJsonObject();
        slot.addProperty("bidStatus", "1");
        slot.addProperty("bidMediumId", "1");
        slot.addProperty("bidSdkId", "csj-bid-0000");
        XUtils.setSP("startZhongJiang", slot.toString());
        login();
        call("usersign/sign");
        ContentAllianceViewPagerActivity activity = open(ContentAllianceViewPagerActivity.class);
        TextView left = activity.findViewById(R.id.tv_show_one);
        waitFor(() -> "30秒后".equals(left.getText().toString()));
        assertFalse(activity.isFinishing());
    }
}
