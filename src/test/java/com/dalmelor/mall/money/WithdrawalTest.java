/*
 * Drives WithdrawalActivity end to end. Each test binds a payout account, sets the gold balance on
 * the server, stores the withdrawal ad position, opens the screen and waits for the balance and
 * options. withdraw taps tv_ti, checks TixianOneDialog, advances the clock 7 s and waits for the
 * result dialog. lastSpending reads the newest consumption record to confirm what the server
 * recorded. Further tests cover a later doubling offer, a server refusal, local checks with their
 * toasts, the wealth-god bag and an empty option list.
 */
package com.dalmelor.mall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.dialog.DoubleTiDialog;
import com.dalmelor.mall.dialog.TixianFairDialog;
import com.dalmelor.mall.dialog.TixianOneDialog;
import com.dalmelor.mall.dialog.TixianSuccessDaiDialog;
import com.dalmelor.mall.dialog.WealthGodDialog;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Withdrawal screen against the stand-in: balance and options load, tv_ti waits 7 s under
 * TixianOneDialog, withdraws, plays the withdrawal reward video (ad stand-in), then shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends MoneyTestBase {

    private WithdrawalActivity openLoaded(String gold) throws Exception {
        WithdrawalActivity a = open(WithdrawalActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview_with);
        // Ready means the balance text equals the expected gold and all three options are in the
        // adapter.
        waitFor(() -> gold.equals(text(a, R.id.tv_one)) && list.getAdapter().getItemCount() == 3);
        // idle(0) runs the posts already queued. The list is then measured with unspecified specs
        // (0) and laid out full-screen, so choose can reach every row's holder.
        idle(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return a;
    }

    private static void choose(Activity a, int position) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerview_with);
        // Rows are addressed by adapter position; position 2 is the option that pays 5.00 yuan in
        // the WeChat test.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(row.findViewById(R.id.rl_choose));
    }

    /** tv_ti: the 7 s wait under TixianOneDialog, the withdrawal, the video, the result dialog. */
    private static TixianSuccessDaiDialog withdraw(Activity a) throws Exception {
        click(a, R.id.tv_ti);
        // Checked right after the click, before any clock advance, so this dialog must appear
        // synchronously.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TixianOneDialog);
        // One 7000 ms advance covers the wait. The result dialog then needs the withdrawal reply
        // and the ad callbacks, and waitDialog keeps the clock running for those.
        idle(7000);
        return waitDialog(TixianSuccessDaiDialog.class);
    }

    private JsonObject lastSpending() throws Exception {
        // size=1 returns only the newest record, so this reflects the withdrawal just made only
        // when called right after it.
        return call("jbconsum/consum?current=1&size=1", null).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonArray("records").get(0).getAsJsonObject();
    }

    @Test
    public void alipayWithdrawalPlaysTheVideoThenShowsTheResult() throws Exception {
        bindAlipay("pay@example.com", "张三");
        // With 20000 gold and the 3000-gold default option, the result shows 0.30 yuan and the
        // balance drops to 17000.
        setGold(20000);
        withdrawalAdConfig();
        WithdrawalActivity a = openLoaded("20000");
        assertEquals("pay@example.com", text(a, R.id.tv_zfb));
        assertEquals("张三", text(a, R.id.tv_zfb_name));

        TixianSuccessDaiDialog result = withdraw(a);
        assertEquals("0.30元", text(result, R.id.tv_money));
        // The balance refreshes separately from the result dialog, so it is waited for rather than
        // asserted at once.
        waitFor(() -> "17000".equals(text(a, R.id.tv_one)));
        assertEquals("支付宝提现", lastSpending().get("remark").getAsString());
        click(result, R.id.tv_commit);
        assertFalse(result.isShowing());
    }

    @Test
    public void weChatWithdrawalOfADoubleOptionOffersTheDoubleNextTime() throws Exception {
        bindWeChat("wx-auth-code");
        // 200000 gold covers option 2 and its doubled follow-up; 5.00 yuan corresponds to 50000
        // gold at the 3000-gold-per-0.30-yuan rate.
        setGold(200000);
        withdrawalAdConfig();
        WithdrawalActivity a = openLoaded("200000");
        click(a, R.id.ll_wx);
        choose(a, 2);
        TixianSuccessDaiDialog first = withdraw(a);
        assertEquals("5.00元", text(first, R.id.tv_money));
        assertEquals("微信提现", lastSpending().get("remark").getAsString());
        click(first, R.id.tv_commit);

        // The double option leaves a gold-doubling offer for the next withdrawal.
        click(a, R.id.ll_wx);
        // No TixianOneDialog check this time; after the same 7 s advance, the doubling offer
        // appears before any result.
        click(a, R.id.tv_ti);
        idle(7000);
        DoubleTiDialog offer = waitDialog(DoubleTiDialog.class);
        assertEquals("本次提现50000金币", text(offer, R.id.tv_gold));
        click(offer, R.id.tv_double);
        assertFalse(offer.isShowing());
        TixianSuccessDaiDialog second = waitDialog(TixianSuccessDaiDialog.class);
        // Reference inequality shows a fresh result dialog rather than the first one still being
        // the latest.
        assertTrue(second != first);
        assertEquals("5.00元", text(second, R.id.tv_money));
        // The newest three records are searched because the doubling writes its own record,
        // labelled 金币加提, beside the withdrawals.
        assertTrue(call("jbconsum/consum?current=1&size=3", null).toString().contains("金币加提"));
    }

    @Test
    public void refusedWithdrawalShowsTheReasonInTixianFairDialog() throws Exception {
        bindAlipay("pay@example.com", "张三");
        setGold(10000);
        withdrawalAdConfig();
        WithdrawalActivity a = openLoaded("10000");
        // The daily option is taken meanwhile from another device.
        call("alipay/sys2accsNew", "{\"goldAmount\":\"3000\",\"type\":\"0\",\"withdrawType\":\"0\"}");
        // The screen still lists the option as available, so the local checks pass and the refusal
        // comes back from the server, shown in TixianFairDialog.
        click(a, R.id.tv_ti);
        idle(7000);
        TixianFairDialog fair = waitDialog(TixianFairDialog.class);
        assertEquals("该档位今日已提现", text(fair, R.id.tv_one));
    }

    @Test
    public void withdrawalChecksShowTheirMessages() throws Exception {
        bindAlipay("pay@example.com", "张三");
        // 8000 minus the 3000 withdrawn leaves 5000, the balance openLoaded waits for.
        setGold(8000);
        call("alipay/sys2accsNew", "{\"goldAmount\":\"3000\",\"type\":\"0\",\"withdrawType\":\"0\"}");
        WithdrawalActivity a = openLoaded("5000");
        // Each tap fails a different local check and shows its toast without the 7 s dialog: first
        // the default option already used today, then option 1 exceeding the 5000 left, then
        // WeChat chosen with no WeChat bound.
        click(a, R.id.tv_ti);
        waitToast("已使用");
        choose(a, 1);
        click(a, R.id.tv_ti);
        waitToast("可提现余额不足");
        click(a, R.id.ll_wx);
        click(a, R.id.tv_ti);
        waitToast("请先绑定微信");
        assertFalse((ShadowDialog.getLatestDialog() instanceof TixianOneDialog));
    }

    @Test
    public void wealthGodBagIsWithdrawnFromItsDialog() throws Exception {
        bindAlipay("pay@example.com", "张三");
        withdrawalAdConfig();
        // No gold is set. The bag dialog opens by itself on entry and pays its 3000 gold (0.30
        // yuan) straight into the result dialog, with no 7 s wait.
        WithdrawalActivity a = open(WithdrawalActivity.class);
        WealthGodDialog bag = waitDialog(WealthGodDialog.class);
        assertEquals("3000金币", text(bag, R.id.tv_gold));
        click(bag, R.id.tv_ti);
        TixianSuccessDaiDialog result = waitDialog(TixianSuccessDaiDialog.class);
        assertEquals("0.30元", text(result, R.id.tv_money));
        assertFalse(bag.isShowing());
        // The bag is given once: a new visit offers none.
        click(result, R.id.tv_commit);
        // The bag endpoint is asked directly after the payout; its withdrawType must read 0.
        assertEquals("0", call("memberexchangejb/getUserGodWealthWelfarBag", null)
                .getAsJsonObject().getAsJsonObject("result").get("withdrawType").getAsString());
    }

    @Test
    public void tappingTheCardsAndWithdrawWithNoAmountsDoesNotCrash() throws Exception {
        // The stand-in offers no withdrawal amounts.
        server.stop();
        // The regex matches the withdrawItems array with its contents, and the replacement empties
        // it. Because the server is new, login is repeated before binding.
        server = TestBackend.startWith("\"withdrawItems\": \\[[^\\]]*\\]", "\"withdrawItems\": []");
        TestBackend.login(server, PHONE);
        bindAlipay("pay@example.com", "张三");
        WithdrawalActivity a = open(WithdrawalActivity.class);
        // The bag dialog opens on entry and covers the screen, so it is closed before tapping the
        // cards.
        click(waitDialog(WealthGodDialog.class), R.id.img_close);
        waitFor(() -> "pay@example.com".equals(text(a, R.id.tv_zfb)));
        click(a, R.id.ll_wx);
        click(a, R.id.ll_three);
        click(a, R.id.tv_ti);
        // With no options, tv_ti must not start the 7 s dialog; the taps must not throw and the
        // activity must stay open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof TixianOneDialog);
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview_with)).getAdapter().getItemCount());
        assertFalse(a.isFinishing());
    }
}
