/*
 * Drives the settings screen's pay-password entry through Robolectric. After login, the entry on
 * one SetActivity is expected to start the set screen first. That screen is filled with the SMS
 * code the backend logged for the phone. Once a password is stored, the same entry is expected to
 * start the change screen, so the order of the two steps in the first test matters. The second
 * test opens both screens directly and checks only the refusals the screens make themselves.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.PayPassWordActivity;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.SetPayPassWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/** The pay password from the settings screen: set it with an SMS code, then change it. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends AccountTestBase {
    private static final String PHONE = "13300133000";

    @Test
    public void payPasswordIsSetThenChanged() throws Exception {
        login(PHONE);
        SetActivity set = open(SetActivity.class);
        // The Intent that settings started is reused, so the set screen gets the same extras it
        // would in the app, and it must show the logged-in phone.
        SetPayPassWordActivity first = open(SetPayPassWordActivity.class, payPasswordScreen(set, SetPayPassWordActivity.class));
        assertEquals(PHONE, ((TextView) first.findViewById(R.id.phone_pay)).getText().toString());
        click(first, R.id.get_code);
        waitToast("验证码发送成功");
        // The code is read back from the backend's record of codes sent to this phone, so this
        // must come after the send succeeds.
        type(first, R.id.ed_code_pay, MallServer.lastCode(PHONE));
        type(first, R.id.ed_pwd_pay, "123456");
        type(first, R.id.ed_pwd_again_pay, "123456");
        click(first, R.id.tv_sure_pay);
        waitToast("设置支付密码成功");

        PayPassWordActivity change = open(PayPassWordActivity.class, payPasswordScreen(set, PayPassWordActivity.class));
        type(change, R.id.ed_old_pwd, "123456");
        type(change, R.id.ed_new_pwd, "654321");
        type(change, R.id.ed_new_pwd_again, "654321");
        click(change, R.id.tv_sure);
        waitToast("修改支付密码成功");
    }

    @Test
    public void missingCodeOrMismatchShowsItsMessage() throws Exception {
        login(PHONE);
        // No code was requested or typed, so the code field is empty.
        SetPayPassWordActivity first = open(SetPayPassWordActivity.class);
        type(first, R.id.ed_pwd_pay, "123456");
        type(first, R.id.ed_pwd_again_pay, "123456");
        click(first, R.id.tv_sure_pay);
        // The toast is read at once with no wait, so the refusal is expected to happen on the
        // click itself.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        PayPassWordActivity change = open(PayPassWordActivity.class);
        type(change, R.id.ed_old_pwd, "123456");
        type(change, R.id.ed_new_pwd, "654321");
        // Differs from the new password only in its last digit, which triggers the mismatch
        // message.
        type(change, R.id.ed_new_pwd_again, "654322");
        click(change, R.id.tv_sure);
        assertEquals("支付密码不一致", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the pay-password row, takes the Intent that the click started, asserts it targets the
     * expected screen and returns it, so the caller opens that screen with the same extras.
     */
    private Intent payPasswordScreen(SetActivity set, Class<?> expected) throws Exception {
        click(set, R.id.rl_pay_pwd);
        Intent i = waitStarted();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }
}
