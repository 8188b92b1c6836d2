/*
 * Drives MyEarningActivity and SpendDetailsActivity against MallServer after seeding income and a
 * withdrawal through direct HTTP calls. The first test earns eleven video awards and withdraws
 * 3000 gold. It then walks the platform menu, the paged income list, the expense tab, the
 * spend-details launch and the month picker. The second test opens the details screen straight
 * from the newest consumption record's id. The private helpers measure and lay out a RecyclerView
 * so its view holders exist, then find rows by adapter position and dialog views by class or exact
 * text.
 */
package com.dalmelor.mall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.MyEarningActivity;
import com.dalmelor.mall.mvp.ui.SpendDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Calendar;

/** My earnings: income by platform, paging, the month filter, the expense tab and its details. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends MoneyTestBase {

    /**
     * findViewHolderForAdapterPosition gives nothing for rows that were never laid out, so each
     * call first measures at exactly 1080 wide and at most 1920 tall, then lays out at the
     * measured height. Calling it again after data or scroll changes gives the new rows their
     * holders.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * The list is laid out first, so any row that fits in the first screen has a holder; a row
     * past that has none and this throws a NullPointerException.
     */
    private static View row(Activity a, int listId, int position) {
        return list(a, listId).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, not laid-out children, so rows not yet drawn still count toward
     * the page sizes the waits compare against.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycle_order)).getAdapter().getItemCount();
    }

    /**
     * Ten awards with id 11 fill one ten-row income page, and the single id-12 award is the
     * eleventh row, which appears only after loading the next page. The balance is then set to
     * 10000 so the 3000-gold Alipay withdrawal succeeds, leaving exactly one expense record.
     */
    private void earnAndSpend() throws Exception {
        for (int i = 0; i < 10; i++) {
            call("mallapp/goldrush/goldRushWatchVideoAward", "{\"id\":\"11\"}");
        }
        call("mallapp/goldrush/goldRushWatchVideoAward", "{\"id\":\"12\"}");
        bindAlipay("pay@example.com", "张三");
        setGold(10000);
        call("alipay/sys2accsNew", "{\"goldAmount\":\"3000\",\"type\":\"0\",\"withdrawType\":\"0\"}");
    }

    @Test
    public void earningsByPlatformPagedFilteredAndSpending() throws Exception {
        earnAndSpend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEarningActivity.class);
        intent.putExtra("total_amount", "0.00");
        MyEarningActivity a = open(MyEarningActivity.class, intent);
        RecyclerView menu = a.findViewById(R.id.recycle_muen);
        // The platform menu loads asynchronously; all five entries must be bound before a row can
        // be tapped, and the income list starts on the first platform.
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 5);
        assertEquals(0, rows(a)); // 拼多多: no orders

        // Menu position 4 is tapped through its main_content child, which carries the click
        // handler.
        click(row(a, R.id.recycle_muen, 4).findViewById(R.id.main_content)); // 任务中心
        waitFor(() -> rows(a) == 10);
        assertEquals("+50金币", ((TextView) row(a, R.id.recycle_order, 0).findViewById(R.id.tv_unit)).getText().toString());
        // A scroll takes effect only on the next layout pass, which the second list call provides;
        // the pull-up then asks for page two, and 11 rows means the id-12 award arrived there.
        list(a, R.id.recycle_order).scrollToPosition(9);
        list(a, R.id.recycle_order);
        TestBackend.pullUp(a.findViewById(R.id.refresh_layout));
        waitFor(() -> rows(a) == 11);

        // rl_out switches to the expense tab, whose single row is the withdrawal made in
        // earnAndSpend.
        click(a, R.id.rl_out);
        waitFor(() -> rows(a) == 1);
        View spent = row(a, R.id.recycle_order, 0);
        assertEquals("金币提现 - 支付宝提现", ((TextView) spent.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("-3000金币", ((TextView) spent.findViewById(R.id.tv_unit)).getText().toString());
        // Tapping an expense row starts SpendDetailsActivity with the record id; next() pops that
        // intent from Robolectric's started-activity queue.
        click(spent.findViewById(R.id.main_content));
        Intent details = next();
        assertEquals(SpendDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertNotNull(details.getStringExtra("spend_id"));

        // Month filter on the spending tab: this month keeps the withdrawal, last year holds nothing.
        click(a, R.id.tv_screen);
        // The confirm button is found by its label through the dialog's decor view, with the
        // picker left at its initial selection.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> rows(a) == 1);
        assertEquals("-3000金币", ((TextView) row(a, R.id.recycle_order, 0).findViewById(R.id.tv_unit)).getText().toString());
        click(a, R.id.tv_screen);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal is NumberPicker's private setter; with notify true it fires the
        // value-change listener as a user scroll would, while the public setValue does not notify,
        // so the dialog would never see the new year.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(year, Calendar.getInstance().get(Calendar.YEAR) - 1, true);
        click(findText(picker.getWindow().getDecorView(), "确定"));
        waitFor(() -> rows(a) == 0);
    }

    @Test
    public void spendingDetailsShowTheWithdrawal() throws Exception {
        // The same withdrawal as in earnAndSpend without the awards, so the newest consumption
        // record is this withdrawal.
        bindAlipay("pay@example.com", "张三");
        setGold(10000);
        call("alipay/sys2accsNew", "{\"goldAmount\":\"3000\",\"type\":\"0\",\"withdrawType\":\"0\"}");
        // Page 1 with size 1 returns only the newest consumption record; its id is what the
        // earnings list passes as spend_id.
        String id = call("jbconsum/consum?current=1&size=1", null).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpendDetailsActivity.class);
        intent.putExtra("spend_id", id);
        SpendDetailsActivity d = open(SpendDetailsActivity.class, intent);
        // 3000 gold shows as 0.30 yuan, the rate the withdrawal tests also see (50000 gold gives
        // 5.00). Waiting on this field also covers the details request finishing before the other
        // fields are read.
        waitFor(() -> "0.30元".equals(text(d, R.id.tv_expend_money)));
        assertEquals("pay@example.com", text(d, R.id.tv_account));
        assertEquals("张三", text(d, R.id.tv_arrive_account));
        assertEquals("3000个", text(d, R.id.tv_spend_gold_num));
        // This label comes from a string resource, so it is compared with the activity's own
        // resource rather than a literal.
        assertEquals(d.getString(R.string.gold_money), text(d, R.id.tv_spend_gold_type));
        assertEquals("支付宝提现", text(d, R.id.tv_change_time));
        // No payout anomaly: the anomaly notice stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.ll_two).getVisibility());
    }

    /**
     * Depth-first, pre-order: a matching view is returned before its children are searched, so the
     * outermost match wins; null when nothing in the tree matches.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v)) return (V) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same pre-order walk, matching a TextView whose text equals the string exactly. contentEquals
     * compares against the CharSequence, so styled text still matches. Returns null if nothing
     * matches, which the caller then hands to click.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
