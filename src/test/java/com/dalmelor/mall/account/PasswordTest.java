/*
 * Covers password login reached from the code-login screen, the forgotten-password reset, and the
 * local checks on password length and match. Accounts are made through the app's code login.
 * Passwords are set through direct backend calls, and the token is cleared so the screens start
 * logged out.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.login.ForgetPasswordActivity;
import com.dalmelor.mall.mvp.ui.login.LoginActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.XUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallServer;

/** Password login (from the code-login screen) and the reset it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestBase {
    /**
     * Every test here uses this one phone number.
     */
    private static final String PHONE = "13500135000";

    @Test
    public void passwordLoginOpensMain() throws Exception {
        // Logging in first makes sure the account exists before a password is set for it.
        login(PHONE);
        // The reset code is requested straight from the backend, and the next call uses it to set
        // pass1234.
        api("user/sendForgetPwdSmsCode?mobile=" + PHONE, null, null);
        api("user/forgetPassword", null, "{\"mobile\":\"" + PHONE + "\",\"smsCode\":\"" + MallServer.lastCode(PHONE)
                + "\",\"password\":\"pass1234\",\"confirmPassword\":\"pass1234\"}");
        // Clearing the token means the screens below start logged out.
        XUtils.setSP("token", "");

        LoginByCodeActivity byCode = open(LoginByCodeActivity.class);
        type(byCode, R.id.phone_num_sms_login, PHONE);
        // The password link passes the typed phone on as the user_name extra.
        click(byCode, R.id.tv_login_by_psd);
        Intent toPassword = next();
        assertEquals(PHONE, toPassword.getStringExtra("user_name"));
        // LoginActivity is opened with that same intent, so the phone field is filled from the
        // extra.
        LoginActivity a = open(LoginActivity.class, toPassword);
        type(a, R.id.password_edit, "pass1234");
        // Ticks the agreement before logging in.
        click(a, R.id.ll_choose);
        click(a, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(XUtils.getToken().isEmpty());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        // The account must exist before its password can be reset.
        login(PHONE);
        LoginActivity a = open(LoginActivity.class);
        // next() hands over the intent the forget-password link started.
        click(a, R.id.forget_password_btn);
        ForgetPasswordActivity f = open(ForgetPasswordActivity.class, next());
        type(f, R.id.et_name, PHONE);
        click(f, R.id.get_code);
        waitToast(string(R.string.get_code_success));
        // The issued SMS code goes into the et_phone field on this screen.
        type(f, R.id.et_phone, MallServer.lastCode(PHONE));
        type(f, R.id.et_new_pwd, "newpass1");
        type(f, R.id.et_new_pwd_again, "newpass1");
        click(f, R.id.tv_send);
        // Success is judged by the toast; after it the screen is finishing.
        waitToast(string(R.string.update_pwd_success));
        assertTrue(f.isFinishing());
    }

    @Test
    public void shortOrMismatchedPasswordsShowTheirMessage() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.phone_number_edit, PHONE);
        // Five characters are refused on the screen, checked at once with no wait.
        type(a, R.id.password_edit, "12345");
        click(a, R.id.login_btn);
        assertEquals(string(R.string.register_hint_password), ShadowToast.getTextOfLatestToast());

        ForgetPasswordActivity f = open(ForgetPasswordActivity.class);
        type(f, R.id.et_name, PHONE);
        // No code was requested, so the mismatch below must be caught before any request is sent.
        type(f, R.id.et_phone, "123456");
        type(f, R.id.et_new_pwd, "newpass1");
        type(f, R.id.et_new_pwd_again, "newpass2");
        click(f, R.id.tv_send);
        // newpass1 and newpass2 differ, so the screen shows its mismatch message.
        assertEquals(string(R.string.login_hint_password_again), ShadowToast.getTextOfLatestToast());
    }
}
