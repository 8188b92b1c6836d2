/*
 * Runs the About and Contact screens under Robolectric against a fresh loopback backend from
 * AccountTestBase, which also clears the stored token before each test. Each row click is checked
 * by taking the next started intent, and feedback is sent as a logged-in user.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.ContactUsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About: version, agreement and privacy pages, and the contact screen it opens, which sends feedback. */
@RunWith(RobolectricTestRunner.class)
public class AboutContactTest extends AccountTestBase {

    @Test
    public void aboutShowsVersionAndOpensItsPages() throws Exception {
        AboutMeActivity a = open(AboutMeActivity.class);
        // The version text must read exactly v1.0.0.
        assertEquals("v1.0.0", ((TextView) a.findViewById(R.id.tv_vsersion)).getText().toString());
        click(a, R.id.rl_two);
        // next() removes the started intent from the queue, so each check below sees only the
        // screen opened by the click just before it.
        Intent pact = next();
        assertEquals(WebViewActivity.class.getName(), pact.getComponent().getClassName());
        // The agreement opens in WebViewActivity with the page route at the end of the img_url
        // extra.
        assertTrue(pact.getStringExtra("img_url").endsWith("/#/userPact"));
        click(a, R.id.rl_three);
        assertTrue(next().getStringExtra("img_url").endsWith("/#/privacy"));
        click(a, R.id.rl_four);
        assertEquals(ContactUsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void contactSendsFeedbackAndRefusesAnEmptyField() throws Exception {
        // Feedback is sent with a token, so a user is logged in first.
        login("13100131000");
        ContactUsActivity c = open(ContactUsActivity.class);
        type(c, R.id.ed_name, "张三");
        type(c, R.id.ed_phone, "13100131000");
        click(c, R.id.tv_send);
        // This is checked at once, with no wait, so an empty opinion is refused on the screen
        // before any request is made.
        assertEquals(string(R.string.send_you_options_null), ShadowToast.getTextOfLatestToast());

        type(c, R.id.ed_options, "希望多上新品");
        click(c, R.id.tv_send);
        // waitToast keeps running the main looper until the backend's answer has come back from io
        // and the toast shows.
        waitToast("提交成功");
        // After a successful submit the screen finishes itself.
        assertTrue(c.isFinishing());
    }
}
