/*
 * Runs the sign-in screen end to end: a plain sign-in with its video award, a streak award,
 * make-up sign-ins paid with gold or with a card, and the calendar reminder under different
 * permission grants. Each test opens the screen through openSignIn, which waits until the sign
 * button has text so that later clicks act on a loaded screen. Tests set up state by editing the
 * stored user's fields, such as signDays and renewalCards. They read results back from gold, from
 * those same fields, from toasts and from the dialog each click is expected to show.
 */
package com.dalmelor.mall.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.CalendarContract;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.dialog.DataNoticeDialog;
import com.dalmelor.mall.dialog.FillCheckDialog;
import com.dalmelor.mall.dialog.FillCheckSureOneDialog;
import com.dalmelor.mall.dialog.FillCheckSureTwoDialog;
import com.dalmelor.mall.dialog.GetFillCheckDialog;
import com.dalmelor.mall.dialog.ShowCancelDialog;
import com.dalmelor.mall.dialog.SignRuleDialog;
import com.dalmelor.mall.dialog.SignSuccessNoVideoBuDialog;
import com.dalmelor.mall.dialog.SignSuccessNoVideoDialog;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

public class SignInTest extends RewardTestBase {

    private SignInActivity openSignIn() throws Exception {
        SignInActivity a = open(SignInActivity.class);
        TextView sign = a.findViewById(R.id.tv_sign);
        // An empty button text means the screen's data has not arrived yet.
        waitFor(() -> sign.getText().length() > 0);
        return a;
    }

    /** Sign in, the success dialog, the reward video, the video award. */
    @Test
    public void signInAndWatchTheVideo() throws Exception {
        SignInActivity a = openSignIn();
        TextView sign = a.findViewById(R.id.tv_sign);
        assertEquals("签到领10金币", sign.getText().toString());
        click(sign);
        SignSuccessNoVideoDialog done = dialog(SignSuccessNoVideoDialog.class);
        waitFor(() -> sign.getText().toString().equals("今日已签到"));
        click(done.findViewById(R.id.ll_go_open));
        // 10 gold for signing plus 30 for the video gives 40 in total.
        waitFor(() -> gold() == 10 + 30);
        assertTrue(((TextView) a.findViewById(R.id.tv_all_day)).getText().toString().contains("1"));
    }

    /** Three days in a row: the streak award row pays its gold; the rules dialog opens. */
    @Test
    public void streakAwardAndRules() throws Exception {
        // Adding yesterday and the day before makes today's sign-in the third day in a row.
        Set<String> days = userField("signDays");
        days.add(LocalDate.now().minusDays(1).toString());
        days.add(LocalDate.now().minusDays(2).toString());
        SignInActivity a = openSignIn();
        click(a.findViewById(R.id.tv_sign));
        dialog(SignSuccessNoVideoDialog.class).dismiss();
        // Gold is read after signing, so the 100 asserted below is the award row's gold alone and
        // not the sign-in gold.
        long before = gold();
        androidx.recyclerview.widget.RecyclerView awards = a.findViewById(R.id.recyclerview);
        waitFor(() -> awards.getChildCount() > 0);
        click(awards.getChildAt(0).findViewById(R.id.tv_sign_in));
        dialog(ShowCancelDialog.class);
        assertEquals(before + 100, gold());
        click(a.findViewById(R.id.sign_rule));
        dialog(SignRuleDialog.class);
    }

    /** Make-up sign-in: no card gives its message; with gold, then with a card. */
    @Test
    public void makeUpWithGoldAndWithCard() throws Exception {
        // days 1 and 2 lie before the stand-in's today whatever the real date is
        System.setProperty("mall.day", "28");
        // The finally block clears the property even when an assertion fails, so later tests see
        // the real day.
        try {
            makeUpDaysOneAndTwo();
        } finally {
            System.clearProperty("mall.day");
        }
    }

    private void makeUpDaysOneAndTwo() throws Exception {
        SignInActivity a = openSignIn();
        GridView month = a.findViewById(R.id.gvDate);
        int first = 0;
        while (!month.getAdapter().getItem(first).equals(1)) first++;
        // The cell view is built from the adapter and clicked, and that click must open
        // FillCheckDialog.
        click(month.getAdapter().getView(first, null, month));
        FillCheckDialog fill = dialog(FillCheckDialog.class);
        click(fill.findViewById(R.id.tv_use_card));
        // No renewal card is stored yet, so choosing to use a card only gives its message.
        assertEquals("请先获取补签卡", ShadowToast.getTextOfLatestToast());

        // 1500 gold covers the 1000-gold make-up price that is checked below.
        setGold(1500);
        click(fill.findViewById(R.id.tv_get_card));
        click(dialog(GetFillCheckDialog.class).findViewById(R.id.tv_to_fill));
        FillCheckSureTwoDialog sure = dialog(FillCheckSureTwoDialog.class);
        assertEquals("1000金币", ((TextView) sure.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("1号吗", ((TextView) sure.findViewById(R.id.tv_two)).getText().toString());
        click(sure.findViewById(R.id.tv_get_fill));
        dialog(SignSuccessNoVideoBuDialog.class).dismiss();
        // 1500 - 1000 for the make-up plus 10 gold for the sign-in leaves 510.
        waitFor(() -> gold() == 1500 - 1000 + 10);
        // The made-up day is stored as the ISO string of the 1st of this month, the same form used
        // for the signDays entries above.
        assertTrue(((Set<?>) userField("signDays")).contains(LocalDate.now().withDayOfMonth(1).toString()));

        ((List<String>) userField("renewalCards")).add(LocalDate.now().plusDays(5).toString());
        // Day 2 sits in the cell right after day 1.
        int second = first + 1;
        click(month.getAdapter().getView(second, null, month));
        click(dialog(FillCheckDialog.class).findViewById(R.id.tv_use_card));
        click(dialog(FillCheckSureOneDialog.class).findViewById(R.id.tv_get_fill));
        dialog(SignSuccessNoVideoBuDialog.class);
        // Using the card removes it, so the list ends empty.
        waitFor(() -> ((List<?>) userField("renewalCards")).isEmpty());
    }

    /** The sign-in reminder goes to the calendar with WRITE_CALENDAR; without it, its message. */
    @Test
    public void reminderWrittenToTheCalendar() throws Exception {
        DeviceCalendar calendar = deviceCalendar();
        SignInActivity a = openSignIn();
        // With write permission denied, tapping the reminder must request it rather than write
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        click(a.findViewById(R.id.data_notice));
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // write granted, read not: CalendarProviderManager wants both
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        assertEquals("没有权限,请允许访问日历", remind(a));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        assertEquals("签到提醒开启成功", remind(a));
        assertEquals("签到", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // A DTSTART later than now shows the event was set for a future time, not the current
        // instant.
        assertTrue(calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART) > System.currentTimeMillis());
    }

    private String remind(SignInActivity a) throws Exception {
        // Resetting toasts first means the wait below can only end on a toast raised by this call.
        ShadowToast.reset();
        click(a.findViewById(R.id.data_notice));
        click(dialog(DataNoticeDialog.class).findViewById(R.id.tv_open));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
