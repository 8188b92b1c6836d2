/*
 * Drives HappyMoneyActivity against the test backend with the mall.hour system property set to 12,
 * so the meal buttons read as at noon. Before each test the reward-ad config for one position is
 * copied from the backend's ad list into storage under startTiXian. Each test opens the screen
 * through openRush, which waits for the task list to arrive and fails if any callback threw on the
 * main thread. The tests then click controls and check started Intents, dialogs, toasts, calendar
 * rows and the gold balance read back from the backend. The hour property is cleared after every
 * test.
 */
package com.dalmelor.mall.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.DataNoticeDialog;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.dialog.HappyShowDialog;
import com.dalmelor.mall.mvp.ui.GameActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class HappyMoneyTest extends RewardTestBase {

    @Before
    public void noonAndTheStartAdConfig() throws Exception {
        System.setProperty("mall.hour", "12");
        // the splash screen keeps the reward-ad config of position P202104010000 under startTiXian
        for (JsonElement ad : api("ad2/mallappv3?appType=2").getAsJsonArray("result")) {
            // If no ad has this positionNo, nothing is stored and startTiXian keeps whatever it
            // held before.
            if (ad.getAsJsonObject().get("positionNo").getAsString().equals("P202104010000")) {
                XUtils.setSP("startTiXian", ad.toString());
            }
        }
    }

    @After
    public void realClock() {
        System.clearProperty("mall.hour");
    }

    /** Opens the screen; fails if an answer it asked for on opening throws on the main thread. */
    private HappyMoneyActivity openRush() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Under Robolectric the test thread is the main thread, so this handler keeps exceptions
        // thrown by posted callbacks for the assertion below.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
        HappyMoneyActivity a = open(HappyMoneyActivity.class);
        TextView noon = a.findViewById(R.id.tv_button_noon);
        // The lunch label gains its claim prefix only once the task answer has been applied, which
        // marks the first request as done.
        waitFor(() -> noon.getText().toString().startsWith("领"));
        // the reminder list is asked for beside the task list
        Thread.sleep(200);
        // The pause gives the second answer time to arrive, and idling the main looper runs its
        // posted callbacks so that anything they throw reaches thrown before the check.
        ShadowLooper.idleMainLooper();
        assertTrue("thrown on the main thread: " + thrown, thrown.isEmpty());
        return a;
    }

    /** At noon lunch can be claimed, breakfast is over, dinner not yet; then the watch-video bonus. */
    @Test
    public void mealInsideItsHourAndTheVideoBonus() throws Exception {
        HappyMoneyActivity a = openRush();
        TextView noon = a.findViewById(R.id.tv_button_noon);
        TextView morning = a.findViewById(R.id.tv_button_morning);
        TextView evening = a.findViewById(R.id.tv_button_evening);
        // At hour 12 only the lunch button is enabled; breakfast and dinner both show disabled
        // labels.
        assertEquals("领50金币", noon.getText().toString());
        assertEquals("明天再来", morning.getText().toString());
        assertFalse(morning.isEnabled());
        assertEquals("坐等开饭", evening.getText().toString());
        assertFalse(evening.isEnabled());

        click(noon);
        click(dialog(GetGoldSuccessDialog.class).findViewById(R.id.tv_submit));
        // The expected balance is 50 for the meal plus 50 more after the success dialog's button
        // is pressed.
        waitFor(() -> gold() == 50 + 50);
        waitFor(() -> noon.getText().toString().equals("已领50金币"));
    }

    /** Video, news and quiz open their pages with their task ids; the game pays once, then its message. */
    @Test
    public void tasksOpenTheirPagesAndTheGamePaysOnce() throws Exception {
        HappyMoneyActivity a = openRush();
        click(a.findViewById(R.id.tv_look_video));
        Intent video = shadowOf(a).getNextStartedActivity();
        // describe prints class, happy_id and look_time: the video is task 8 with look_time 30,
        // news is task 7 with 60, and the quiz task 9 carries no look_time, which prints as null.
        assertEquals(WebViewActivity.class.getName() + " 8 30", describe(video));
        click(a.findViewById(R.id.tv_look_news));
        assertEquals(WebViewActivity.class.getName() + " 7 60", describe(shadowOf(a).getNextStartedActivity()));
        click(a.findViewById(R.id.tv_button_xiao));
        assertEquals(WebViewActivity.class.getName() + " 9 null", describe(shadowOf(a).getNextStartedActivity()));

        click(a.findViewById(R.id.tv_button_game));
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // The duration travels as a String extra, so it is compared as "60".
        assertEquals("60", game.getStringExtra("game_duration"));
        // what GameActivity posts when a shown game closes
        EventBus.getDefault().post(new EventMessageObj.EventUpdateHappySignGame(true, "1"));
        click(dialog(GetGoldSuccessDialog.class).findViewById(R.id.tv_dissmis));
        // The balance is awaited, not read once, because the reward is paid in the background
        // after the dialog closes.
        waitFor(() -> gold() == 80);
        EventBus.getDefault().post(new EventMessageObj.EventUpdateHappySignGame(true, "1"));
        // The same event posted again on the same day shows HappyShowDialog instead of a second
        // payment.
        HappyShowDialog refused = dialog(HappyShowDialog.class);
        assertEquals("今日已领取", ((TextView) refused.findViewById(R.id.tv_one)).getText().toString());
    }

    /** The meal reminder is written to the calendar. */
    @Test
    public void mealReminderWrittenToTheCalendar() throws Exception {
        // Registered before the screen opens so the app's calendar writes land in this provider,
        // and both permissions are granted so the reminder is not held up asking for them.
        DeviceCalendar calendar = deviceCalendar();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
        HappyMoneyActivity a = openRush();
        click(a.findViewById(R.id.img_remind_eat));
        click(dialog(DataNoticeDialog.class).findViewById(R.id.tv_open));
        assertEquals("吃饭提醒开启成功", ShadowToast.getTextOfLatestToast());
        // events keeps only rows inserted into /events, so index 0 is the first event the reminder
        // wrote.
        assertEquals("午餐补贴", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals("1", XUtils.getRemindEatType());
    }

    /** Without a stored voice-ad config the voice-ad task does nothing. */
    @Test
    public void voiceAdTaskWithoutItsAdConfigDoesNothing() throws Exception {
        HappyMoneyActivity a = openRush();
        TextView meng = a.findViewById(R.id.tv_meng);
        assertEquals("领30金币", meng.getText().toString());
        long before = gold();
        click(meng);
        // No progress dialog under this tag means no ad load began.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogUtil_progress"));
        assertFalse(a.isFinishing());
        assertEquals("领30金币", meng.getText().toString());
        assertEquals(before, gold());
    }

    private static String describe(Intent i) {
        // getStringExtra returns null for an absent extra, and string concatenation prints it as
        // null.
        return i.getComponent().getClassName() + " " + i.getStringExtra("happy_id") + " " + i.getStringExtra("look_time");
    }
}
