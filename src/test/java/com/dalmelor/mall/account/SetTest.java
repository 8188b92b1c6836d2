/*
 * Logs in, opens settings and waits until the phone text is filled, then compares the nickname
 * with the backend's userInfo. It then logs out and checks four things: the stored token is empty,
 * the code-login screen was started, settings is finishing, and the backend refuses the old token.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.XUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: the user's name and phone, then logging out (the pay password entry is in PayPasswordTest). */
@RunWith(RobolectricTestRunner.class)
public class SetTest extends AccountTestBase {

    @Test
    public void logoutClearsTheTokenAndReturnsToLogin() throws Exception {
        String token = login("13200132000");
        SetActivity set = open(SetActivity.class);
        TextView phone = set.findViewById(R.id.tv_phone);
        // The phone text arrives asynchronously, so it is polled before the nickname is compared.
        waitFor(() -> phone.getText().toString().equals("13200132000"));
        assertEquals(userInfo(token).get("nickName").getAsString(), ((TextView) set.findViewById(R.id.tv_nick_name)).getText().toString());

        click(set, R.id.tv_logout);
        // Logout completes asynchronously; the assertions below hold only once the stored token is
        // empty.
        waitFor(() -> XUtils.getToken().isEmpty());
        // The logout started the code-login screen, and settings closes itself.
        assertEquals(LoginByCodeActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(set.isFinishing());
        // the backend no longer knows the token
        assertEquals(2, api("user/userInfo", token, null).get("code").getAsInt());
    }
}
