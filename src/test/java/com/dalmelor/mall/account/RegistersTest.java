/*
 * Starts RegistersActivity straight from an Intent that carries a page URL and a title. It checks
 * the title view, and checks that the WebView inside the web_view container loaded exactly that
 * URL. It then follows the next button and creates RegistersTwoActivity from the started Intent.
 * The URL is built on the test server's base address.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.RegistersActivity;
import com.dalmelor.mall.mvp.ui.RegistersTwoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The register pages run from an intent: the named page loads, next opens the second page. */
@RunWith(RobolectricTestRunner.class)
public class RegistersTest extends AccountTestBase {

    @Test
    public void registerPageLoadsAndLeadsToTheSecond() throws Exception {
        String url = server.baseUrl() + "h5/#/register";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistersActivity.class)
                .putExtra("img_url", url).putExtra("title_name", "注册");
        RegistersActivity a = open(RegistersActivity.class, intent);
        assertEquals("注册", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The WebView is the first child of the container, and Robolectric's shadow records the
        // last URL passed to it.
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        click(a, R.id.tv_next);
        // next() returns the Intent that the click started; the second page is created from it
        // only to prove that it opens.
        Intent second = next();
        assertEquals(RegistersTwoActivity.class.getName(), second.getComponent().getClassName());
        open(RegistersTwoActivity.class, second);
    }
}
