/*
 * Checks binding and changing an inviter against the loopback backend. Inviter counts (fsNum) are
 * read through direct API calls with each user's token. The last login leaves the active token
 * stored for the screens.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.InviteActivity;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.login.InviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding an inviter's code (InviteCodeActivity) and changing it (InviteActivity); both run from an intent. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends AccountTestBase {

    @Test
    public void inviterIsBoundThenChanged() throws Exception {
        // Three accounts are made, and the third login leaves its token stored, so the screens
        // below act as the third user.
        String first = login("13400134000");
        String second = login("13400134001");
        login("13400134002");

        InviteCodeActivity bind = open(InviteCodeActivity.class);
        // The first user's invite code is read straight from the backend, not from any screen.
        type(bind, R.id.password_edit, userInfo(first).get("inviteCode").getAsString());
        click(bind, R.id.login_btn);
        // Binding succeeds when the screen opens MainActivity after its delayed post, and the
        // first user's count rises to 1.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals("1", userInfo(first).get("fsNum").getAsString());

        InviteActivity change = open(InviteActivity.class);
        type(change, R.id.et_invite, userInfo(second).get("inviteCode").getAsString());
        click(change, R.id.tv_update);
        waitToast("修改成功");
        assertTrue(change.isFinishing());
        // Changing the inviter moves the third user from the first account to the second: 1→0 for
        // the first and 0→1 for the second.
        assertEquals("0", userInfo(first).get("fsNum").getAsString());
        assertEquals("1", userInfo(second).get("fsNum").getAsString());
    }

    @Test
    public void emptyOrUnknownCodeShowsItsMessage() throws Exception {
        login("13400134003");
        InviteActivity change = open(InviteActivity.class);
        // With the field left empty, the check is local, so the toast is asserted with no wait.
        click(change, R.id.tv_update);
        assertEquals(string(R.string.invite_code_edit), ShadowToast.getTextOfLatestToast());

        InviteCodeActivity bind = open(InviteCodeActivity.class);
        type(bind, R.id.password_edit, "NOSUCH");
        click(bind, R.id.login_btn);
        // An unknown code gets past the local check, and the backend's refusal message shows.
        waitToast("邀请码不存在");
    }
}
