/*
 * Drives the code-login screen under Robolectric against the loopback backend, for both a phone
 * and an e-mail account. sendCode gets the screen's own captcha, requests a code and checks that
 * one was issued. MallServer.lastCode then supplies the issued code to type in. waitStarted covers
 * the screens' 3 s delayed start of the next activity. Refusals are checked through toasts,
 * through no code being issued, and through the progress dialog closing.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.BindPhoneActivity;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.XUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/** Code login by phone and by e-mail (the e-mail account then binds a phone). */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeTest extends AccountTestBase {

    /** Captcha, SMS code, agreement, login: the token is stored and the main screen opens. */
    @Test
    public void smsCodeLoginOpensMain() throws Exception {
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        // The helper requests a code for this account through the screen itself, with the screen's
        // own captcha.
        sendCode(a, "13700137000");
        // The backend's last issued code for this phone is typed in as the user would.
        type(a, R.id.phone_num_sms_code, MallServer.lastCode("13700137000"));
        // Ticks the agreement; login is clicked only after this.
        click(a, R.id.ll_choose);
        click(a, R.id.btn_send_sms);
        // waitStarted runs past the 3 s delayed post before it reads the started intent.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(XUtils.getToken().isEmpty());
    }

    /** An e-mail account gets no token until it binds a phone (ui/BindPhoneActivity). */
    @Test
    public void emailLoginBindsAPhone() throws Exception {
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        // An e-mail address goes into the same account field as a phone number.
        sendCode(a, "me@example.com");
        type(a, R.id.phone_num_sms_code, MallServer.lastCode("me@example.com"));
        click(a, R.id.ll_choose);
        click(a, R.id.btn_send_sms);
        // An e-mail login opens BindPhoneActivity instead of MainActivity, passes the address in
        // the email extra and stores no token yet.
        Intent bind = waitStarted();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("me@example.com", bind.getStringExtra("email"));
        assertEquals("", XUtils.getToken());

        // The screen is opened with the intent it was started with, so the email extra is there.
        BindPhoneActivity b = open(BindPhoneActivity.class, bind);
        type(b, R.id.et_name, "13700137001");
        click(b, R.id.tv_send);
        // Only after a phone is bound does the main screen open and a token get stored.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(XUtils.getToken().isEmpty());
    }

    @Test
    public void malformedPhoneShowsItsMessage() throws Exception {
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        // Seven digits are too short for a phone number.
        type(a, R.id.phone_num_sms_login, "1370013");
        click(a, R.id.get_code);
        assertEquals(string(R.string.check_phone), ShadowToast.getTextOfLatestToast());
        // No code exists for this number, which shows the request was stopped on the screen.
        assertNull(MallServer.lastCode("1370013"));
    }

    /** A wrong SMS code is refused: its message shows and the progress dialog closes. */
    @Test
    public void wrongSmsCodeIsRefusedAndTheProgressDialogCloses() throws Exception {
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        sendCode(a, "13700137000");
        // Picks a code that is sure to differ from the real one: if the issued code is 000000,
        // 111111 is typed, otherwise 000000.
        type(a, R.id.phone_num_sms_code, MallServer.lastCode("13700137000").equals("000000") ? "111111" : "000000");
        click(a, R.id.ll_choose);
        click(a, R.id.btn_send_sms);
        waitToast("验证码错误");
        // One more idle pass lets the dismissal that follows the toast run before the dialog tag
        // is checked.
        ShadowLooper.idleMainLooper();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogUtil_progress"));
    }

    /** The WeChat refresh receiver goes with the screen. */
    @Test
    public void closedScreenLeavesNoWeChatReceiver() {
        // The screen goes through its whole lifecycle right here, outside the base class's opened
        // list, so the check does not depend on @After.
        Robolectric.buildActivity(LoginByCodeActivity.class).setup().pause().stop().destroy();
        // No receiver may remain for the WeChat refresh action once the screen is destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).isEmpty());
    }

    /**
     * Runs the common first half of a code login and leaves the screen ready for the code to be
     * typed.
     */
    private void sendCode(LoginByCodeActivity a, String account) throws Exception {
        type(a, R.id.phone_num_sms_login, account);
        // captcha waits for the screen's own image fetch, because each fetch issues a new text and
        // reading earlier would give a stale one.
        type(a, R.id.ed_code_image, captcha(a.getUuid()));
        click(a, R.id.get_code);
        // The success toast shows only once the backend has answered on the main looper.
        waitToast(string(R.string.get_code_success));
        // Confirms the backend actually issued a code for this account.
        assertFalse(MallServer.lastCode(account).isEmpty());
    }
}
