/*
 * Tests MyFragment inside MainActivity against MallServer, shaping the server's user through
 * reflection into its private maps and methods rather than over HTTP. setUp clears
 * SharedPreferences and starts the server. Each test then logs in when it needs to, starts the
 * main screen, taps the My tab and waits for the first load. Server-side changes reach the screen
 * by posting the fragment's EventBus refresh events. loadsDone first lets earlier requests finish,
 * so their older answers cannot overwrite the reload. Launches are read from Robolectric's
 * started-activity queues, and popups from the latest PopupWindow.
 */
package com.dalmelor.mall.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.http.OkHttpManager;
import com.dalmelor.mall.mvp.ui.ContactUsActivity;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.MyCollectionActivity;
import com.dalmelor.mall.mvp.ui.MyEarningActivity;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.ui.fragment.MyFragment;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Map;

import backend.MallServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The My tab (MyFragment) against the backend stand-in: what it shows, its popups and red dots,
 * and the screens its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * A different number from MoneyTestBase's; it is used for login and is also the expected user
     * name.
     */
    private static final String PHONE = "13800138100";

    private MallServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MyFragment fragment;
    /**
     * Set by the login calls; user() looks the server record up under it, so every reflection
     * helper works only after a login.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // Clears stored preferences so values left by earlier tests, such as color_my, do not
        // carry over.
        SPUtils.getInstance().clear();
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // A test can fail before start() runs, leaving no controller; only destroy is called on
        // it.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    // The app's main screen; MyFragment is added with the other tabs when it starts.
    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity adds its tabs during setup. The loop keeps the last MyFragment found, and
        // fragment stays null if none was added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) fragment = (MyFragment) f;
        }
    }

    // Starts the main screen and taps the My tab.
    private void open() throws Exception {
        start();
        click(activity.findViewById(R.id.ll_my));
        // The tab switch is synchronous, so the fragment must be visible right after the click.
        assertFalse(fragment.isHidden());
    }

    private void openLoggedIn() throws Exception {
        token = TestBackend.login(server, PHONE);
        open();
        // Both the name and the gold being non-empty shows the user request was answered and
        // bound.
        TestBackend.waitFor(() -> text(R.id.user_name).length() > 0 && text(R.id.user_gold).length() > 0);
    }

    // Waits until no request has been in flight for 300 ms, so that an answer the backend gave
    // before a test changes it cannot land after the reload's answer.
    private static void loadsDone() throws Exception {
        // getClient is private, so reflection reaches the app's OkHttpClient; its dispatcher
        // counts the calls currently running.
        Method client = OkHttpManager.class.getDeclaredMethod("getClient");
        client.setAccessible(true);
        Dispatcher d = ((OkHttpClient) client.invoke(OkHttpManager.getInstance())).dispatcher();
        // A one-element array lets the lambda update the timestamp. Each poll that sees a running
        // call restarts the 300 ms window; if calls finish at 1000 ms, it returns at the first
        // idle poll after 1300 ms.
        long[] quietSince = {System.currentTimeMillis()};
        TestBackend.waitFor(() -> {
            if (d.runningCallsCount() > 0) quietSince[0] = System.currentTimeMillis();
            return System.currentTimeMillis() - quietSince[0] > 300;
        });
    }

    private View view(int id) {
        // Searches inside the fragment's own view, so ids that also exist in other tabs resolve to
        // the My tab's views.
        return fragment.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    // ButtonUtils drops a second click within a second: clear its last click first.
    private void click(View v) throws Exception {
        // lastClickTime is static, hence set with a null target; resetting it before every click
        // lets consecutive clicks in one test all register.
        Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0);
        // performClick returns false when no listener is attached, so the assert also catches a
        // view without a handler.
        assertTrue(v.performClick());
    }

    private Intent clicked(int id) throws Exception {
        click(view(id));
        // Pops the launch this click caused; if it started nothing the result is null and the
        // caller's getComponent throws.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The stand-in's in-memory record of the logged-in user.
    private Object user() throws Exception {
        // The server keeps a token-to-user map, and the record returned is the live object, so
        // changes made through it show on the next request.
        Field f = MallServer.class.getDeclaredField("tokens");
        f.setAccessible(true);
        return ((Map<?, ?>) f.get(server)).get(token);
    }

    private Object userField(String field) throws Exception {
        Field f = user().getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(user());
    }

    /**
     * Sets the field on the live record. The value's type must suit the field, e.g. a long for
     * gold (1000L) and a date string for memberExpire.
     */
    private void setUser(String field, Object value) throws Exception {
        Field f = user().getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(user(), value);
    }

    private Object callUser(String method, Object... args) throws Exception {
        // Takes the first declared method with that name, ignoring overloads; the arguments must
        // fit its parameters, as with earn(100L, ...).
        for (Method m : user().getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(user(), args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    private void addOrder(String status) throws Exception {
        // A static helper of the server's routes, reached by class name. Every order added this
        // way carries 1.2 of income, so three give the 3.6 checked below; only the status varies
        // between calls.
        Method m = Class.forName("backend.MoneyRoutes").getDeclaredMethod("addOrder", MallServer.class,
                user().getClass(), String.class, String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(null, server, user(), "1", "T恤", "39.9", "1.2", status);
    }

    // The latest popup window, if it holds the given view.
    private PopupWindow popup(int id) {
        // Only the latest popup is checked. It counts as the wanted one when its content holds the
        // id, so a popup that has since been replaced by another is not found.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.getContentView().findViewById(id) != null ? p : null;
    }

    @Test
    public void showsProfileGradeEarningsDrawAndWithdraw() throws Exception {
        openLoggedIn();
        // The draw card and the free-card text fill in from separate requests, so they are waited
        // for beyond the profile.
        TestBackend.waitFor(() -> text(R.id.tv_buy).length() > 0 && text(R.id.tv_free_two_three).length() > 0);
        assertEquals(PHONE, text(R.id.user_name));
        assertEquals("粉丝: 0", text(R.id.user_fans));
        String code = (String) userField("inviteCode");
        assertEquals("邀请码：  " + code, text(R.id.user_invite));
        // A fresh user with no memberExpire is shown the lowest grade and the offer to join.
        assertEquals("普卡会员", text(R.id.tv_grade_two));
        assertEquals("开通会员", text(R.id.tv_upgrade));
        assertEquals("0", text(R.id.user_gold_withdrawal));
        assertEquals("0", text(R.id.user_gold));
        assertEquals("0", text(R.id.tv_user_save));
        assertTrue(shown(R.id.ll_four));
        // With no orders and no gold, both missing parts are named: 1.0 order and 10.0 rebate
        // gold.
        assertEquals("1.0单且满返佣10.0金币即可抽奖", text(R.id.tv_buy));
        assertTrue(shown(R.id.t_tixian));
        assertEquals("最高领价值199/年", text(R.id.tv_free_two_three));
        assertFalse(shown(R.id.rl_show_day));

        // A member: gold card and the validity strip, which its close button hides.
        String until = LocalDate.now().plusDays(30).toString();
        // An expiry 30 days ahead makes an active member. The server reads it on the next request,
        // which the EventUpdateMy post triggers.
        setUser("memberExpire", until);
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMy(true));
        TestBackend.waitFor(() -> text(R.id.tv_grade_two).equals("金卡会员"));
        assertEquals("升级钻石会员", text(R.id.tv_upgrade));
        assertTrue(shown(R.id.rl_show_day));
        assertEquals("会员有效期至" + until, text(R.id.tv_show_member_day));
        // The close button only hides the strip; nothing on the server changes.
        click(view(R.id.im_close_member_show));
        assertFalse(shown(R.id.rl_show_day));
    }

    @Test
    public void redDotsFollowTheBackend() throws Exception {
        openLoggedIn();
        int[] dots = {R.id.tv_red_icon, R.id.tv_red_order_one, R.id.tv_red_order_two, R.id.tv_red_order_three,
                R.id.tv_my_zongzhuan, R.id.tv_red_task};
        // For a fresh user every dot must first be hidden, so that any dot shown later is caused
        // by the changes below.
        TestBackend.waitFor(() -> {
            for (int id : dots) {
                if (shown(id)) return false;
            }
            return true;
        });
        // Lets the first load's requests finish, so none of their replies can land after the
        // reload's.
        loadsDone();

        setUser("feedbackUnread", true);
        // Two orders with status 1 and one with status 3 feed the order dots. The record also gets
        // unread feedback, a 100-gold earning and a done count under task key 5.
        addOrder("1");
        addOrder("1");
        addOrder("3");
        callUser("earn", 100L, "签到奖励");
        ((Map<String, Integer>) callUser("todayTasks")).put("5", 1);
        // Posted by the screens that change these (login, member purchase ...): the tab reloads all.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        // user_gold reaching 3.6 together with the dots shows the reload's answers have all been
        // bound.
        TestBackend.waitFor(() -> shown(R.id.tv_red_icon) && shown(R.id.tv_red_order_one) && shown(R.id.tv_my_zongzhuan)
                && shown(R.id.tv_red_task) && text(R.id.user_gold).equals("3.6"));
        // Earnings add up the orders' income, all settled.
        assertEquals("3.6", text(R.id.tv_user_save));
        // Dot one counts unpaid orders (status 1), dot two after-sale ones (status 3).
        assertEquals("2", text(R.id.tv_red_order_one));
        assertEquals("1", text(R.id.tv_red_order_two));
        // No order carries a status that dot three counts, so it stays hidden.
        assertFalse(shown(R.id.tv_red_order_three));

        // The prize dot starts hidden: it is asked for only when the prize list (a WebViewActivity)
        // closes, and the stand-in has no prizes.
        assertFalse(shown(R.id.tv_red_zhongjiang));
        EventBus.getDefault().post(new EventMessageObj.EventUpdateJiang(true));
        TestBackend.waitFor(() -> !shown(R.id.tv_red_zhongjiang));
    }

    /** The draw card names what is still missing: the orders, or else the rebate gold. */
    @Test
    public void drawCardNamesWhatIsStillMissing() throws Exception {
        token = TestBackend.login(server, PHONE);
        // With gold at 1000 the rebate condition is met, so the card names only the missing order
        // and shows tv_buy_again.
        setUser("gold", 1000L);
        open();
        TestBackend.waitFor(() -> text(R.id.tv_buy).length() > 0);
        assertEquals("1.0单即可抽奖", text(R.id.tv_buy));
        assertTrue(shown(R.id.tv_buy_again));
        // Quiet first, so the first load's reply cannot overwrite the text set by the reload
        // below.
        loadsDone();

        addOrder("1");
        // The state is swapped: one order now exists and gold is zero, so the card must name only
        // the rebate gold and hide tv_buy_again.
        setUser("gold", 0L);
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        TestBackend.waitFor(() -> text(R.id.tv_buy).startsWith("抽奖"));
        assertEquals("抽奖还需返佣满10.0金币", text(R.id.tv_buy));
        assertFalse(shown(R.id.tv_buy_again));
    }

    @Test
    public void copiesTheInviteCode() throws Exception {
        openLoggedIn();
        // The code goes through the system clipboard and is confirmed by a toast; both must hold
        // the server's invite code.
        click(view(R.id.user_copy));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = (String) userField("inviteCode");
        assertEquals(code, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredMemberPopupLeadsToMemberActivity() throws Exception {
        token = TestBackend.login(server, PHONE);
        // Yesterday's date makes the membership expired. LocalDate.toString gives yyyy-MM-dd, the
        // form the expected text uses.
        String expired = LocalDate.now().minusDays(1).toString();
        setUser("memberExpire", expired);
        open();
        TestBackend.waitFor(() -> text(R.id.tv_botom).length() > 0);
        assertEquals("您的会员已于" + expired + "过期", text(R.id.tv_botom));
        // The expiry popup is found by its buy button, and its time line must match tv_botom.
        PopupWindow pop = popup(R.id.tv_go_buy);
        assertTrue(pop.isShowing());
        assertEquals(text(R.id.tv_botom), ((TextView) pop.getContentView().findViewById(R.id.tv_member_open_time)).getText().toString());

        // Going to buy closes the popup, leaves the in-page member banner shown and starts
        // MemberActivity. The banner's own button opens the same screen, and its close button
        // hides it.
        click(pop.getContentView().findViewById(R.id.tv_go_buy));
        assertFalse(pop.isShowing());
        assertTrue(shown(R.id.rl_show_member));
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MemberActivity.class.getName(), clicked(R.id.my_buy_member).getComponent().getClassName());
        click(view(R.id.my_img_close));
        assertFalse(shown(R.id.rl_show_member));
    }

    @Test
    public void neverMemberIsOfferedMembership() throws Exception {
        openLoggedIn();
        // A user who never was a member gets a different popup, found by its own button id; it
        // opens after the load, so it is waited for.
        TestBackend.waitFor(() -> popup(R.id.no_member_tv_go_buy) != null && popup(R.id.no_member_tv_go_buy).isShowing());
        PopupWindow pop = popup(R.id.no_member_tv_go_buy);
        View content = pop.getContentView();
        assertEquals("0金币", ((TextView) content.findViewById(R.id.no_member_tv_make_gold)).getText().toString());
        click(content.findViewById(R.id.no_member_tv_go_buy));
        assertFalse(pop.isShowing());
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backendBackgroundColourReplacesTheStoredOne() throws Exception {
        // A colour is stored before start. After loading, the backend's #FFF5E6 must replace it
        // both on screen and in storage.
        XUtils.setSP("color_my", "#123456");
        TestBackend.login(server, PHONE);
        open();
        View bg = view(R.id.rl_bg_color);
        // The name text switching to #333333 marks that the backend colour has been applied, so
        // the background is checked only after it.
        TestBackend.waitFor(() -> ((TextView) view(R.id.user_name)).getCurrentTextColor() == Color.parseColor("#333333"));
        assertEquals(Color.parseColor("#FFF5E6"), ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals("#FFF5E6", XUtils.getMyColorBg());
    }

    @Test
    public void centreBannerRoutes() throws Exception {
        openLoggedIn();
        // The banner widget's first child is its ViewPager, and the backend supplies four pages.
        ViewPager pager = (ViewPager) ((ViewGroup) view(R.id.banner_image)).getChildAt(0);
        TestBackend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // By default ViewPager keeps only the pages next to the current one as children. A limit
        // of 3 keeps all four, so each can be clicked by child index.
        pager.setOffscreenPageLimit(3);
        TestBackend.waitFor(() -> pager.getChildCount() == 4);
        click(pager.getChildAt(0));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Each page routes differently: a web page by URL, a native screen, a product list by
        // path, and a web page with the token appended and can_back set to 1.
        assertEquals(server.baseUrl() + "h5/#/newcomer", web.getStringExtra("img_url"));
        assertEquals("新人福利", web.getStringExtra("title_name"));
        click(pager.getChildAt(1));
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(pager.getChildAt(2));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("goods/channel/1", list.getStringExtra("list_url"));
        click(pager.getChildAt(3));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/#/planttrees/?token=" + token, page.getStringExtra("img_url"));
        assertEquals("1", page.getStringExtra("can_back"));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        openLoggedIn();
        TestBackend.waitFor(() -> text(R.id.tv_buy).length() > 0);
        // Each pair is a view id, kept as a string so it fits the array, and the order_type extra
        // OrderActivity must receive.
        String[][] orders = {{"" + R.id.rl_order_one, "-1"}, {"" + R.id.ll_order_pay, "1"}, {"" + R.id.ll_order_settle, "2"},
                {"" + R.id.ll_order_fail, "3"}, {"" + R.id.ll_order_complete, "4"}};
        for (String[] o : orders) {
            Intent i = clicked(Integer.parseInt(o[0]));
            assertEquals(OrderActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(o[1], i.getStringExtra("order_type"));
        }
        // Both earnings cards open MyEarningActivity; only the first is checked for its extras, a
        // total of 0 for a fresh user and withSwitch 1.
        Intent earn = clicked(R.id.mShadowLayout_one);
        assertEquals(MyEarningActivity.class.getName(), earn.getComponent().getClassName());
        assertEquals("0", earn.getStringExtra("total_amount"));
        assertEquals("1", earn.getStringExtra("withSwitch"));
        assertEquals(MyEarningActivity.class.getName(), clicked(R.id.mShadowLayout_two).getComponent().getClassName());

        // Parallel arrays: ids[k] must open screens[k], where two cards share MemberActivity and
        // two entries share SetActivity.
        int[] ids = {R.id.rl_collection, R.id.t_tixian, R.id.ll_card_two, R.id.ll_card_ones, R.id.img_set, R.id.rl_task_serven,
                R.id.rl_task_six};
        Class<?>[] screens = {MyCollectionActivity.class, WithdrawalActivity.class, MemberActivity.class, MemberActivity.class,
                SetActivity.class, SetActivity.class, ContactUsActivity.class};
        for (int k = 0; k < ids.length; k++) {
            assertEquals(screens[k].getName(), clicked(ids[k]).getComponent().getClassName());
        }

        // The task centre is started for a result, so it sits in the for-result queue rather than
        // in getNextStartedActivity.
        click(view(R.id.rl_task_one));
        ShadowActivity.IntentForResult task = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TaskCenterActivity.class.getName(), task.intent.getComponent().getClassName());
        assertEquals("1036", task.intent.getStringExtra("routing"));

        String h5 = server.baseUrl() + "h5/#/";
        // Each row holds a view id, the expected title and the path after h5/#/; every page gets
        // the token as a query parameter.
        String[][] pages = {{"" + R.id.ll_card_one, "幸运免单", "luckyDay"}, {"" + R.id.ll_card_three, "优品省钱卡", "memberplus"},
                {"" + R.id.rl_task_money, "优品省钱卡", "memberplus"}, {"" + R.id.rl_task_two, "邀请好友", "invite"},
                {"" + R.id.rl_five, "买满抽奖", "lottery"}, {"" + R.id.img_message, "问答专区", "qas"},
                {"" + R.id.rl_task_four, "我的粉丝", "fans"}, {"" + R.id.rl_task_five, "中奖记录", "activityLog"}};
        for (String[] p : pages) {
            Intent i = clicked(Integer.parseInt(p[0]));
            assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(p[1], i.getStringExtra("title_name"));
            assertEquals(h5 + p[2] + "/?token=" + token, i.getStringExtra("img_url"));
        }
        // The invite page gets the user as loaded.
        assertTrue(clicked(R.id.rl_task_two).getStringExtra("share_json").contains((String) userField("inviteCode")));
    }

    @Test
    public void withoutTokenLoadingTheUserOpensLogin() throws Exception {
        // No login: the My tab loads its user as the main screen starts, and the stand-in answers code 2.
        start();
        // peek waits without taking the launch, so it is read exactly once below.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginByCodeActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("1022", login.intent.getStringExtra("routing"));
        // Request code 1 from the fragment (the upper bits name the fragment).
        assertEquals(1, login.requestCode & 0xffff);
        // Non-zero upper bits show the login was started through the fragment rather than directly
        // by the activity.
        assertTrue(login.requestCode > 0xffff);
        // The redirect also stores updateLogin as 1.
        assertEquals("1", XUtils.getSPString("updateLogin"));
    }
}
