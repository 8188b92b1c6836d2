/*
 * Robolectric tests for the more-news tab, reached through MainActivity in reading mode 2. They
 * cover the news link loading, the countdown award paid through the interstitial, and the page's
 * native bridge, including sharing and file picking. The js helper calls the bridge method that
 * the fragment registers on its WebView, the same way the page's script would. The bridge tests
 * need no login or ad slots, because they only check local effects: evaluated JavaScript,
 * MediaStore inserts, toasts and started activities.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.fragment.MoreNewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MoreNewsTest extends ContentTestBase {

    /** The more-news page opens its news link; after the countdown the interstitial pays the reading award. */
    @Test
    public void newsPageCountdownAndInterstitialReward() throws Exception {
        // Slots are stored before login and before the tab opens, so the interstitial slot can be
        // found when the timer is clicked.
        storeAdSlots();
        login();
        long before = gold();
        // Mode 2 makes MainActivity show its reading layout, where the more-news tab sits in the
        // bottom bar.
        MoreNewsFragment fragment = tab("2", R.id.ll_more_news, MoreNewsFragment.class);
        WebView web = web(fragment.getView().findViewById(R.id.webview_news_more));
        // The WebView loads its URL after the fragment's setup has finished, so the test polls
        // before reading it.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(server.baseUrl() + "h5/#/news2", shadowOf(web).getLastLoadedUrl());
        View timer = fragment.getView().findViewById(R.id.rl_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // Running the clock 41 seconds takes it past the page's countdown, so the timer click pays
        // out.
        pass(41);
        timer.performClick();
        idle();
        waitFor(() -> gold(this) > before);
        // The reading award here is 60 gold, not the 50 that the video tests expect.
        assertEquals(before + 60, gold());
    }

    /**
     * A small PNG as a base64 data URI. It serves as the poster image wherever a payload needs
     * one.
     */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR42mP4z8AARAwQCgAf7gP9Y167WwAAAABJRU5ErkJggg==";

    /** The page calls PCNWebInteration.jsTunedupNativeWithTypeParamSign(type, base64(json), sign). */
    private static void js(MoreNewsFragment fragment, String type, String json) throws Exception {
        // The bridge object is fetched from the shadow by its JavaScript name. Its class is never
        // named, so the method is called through reflection.
        Object bridge = shadowOf(web(fragment.getView().findViewById(R.id.webview_news_more))).getJavascriptInterface("PCNWebInteration");
        // The JSON is base64-encoded with NO_WRAP so that no line breaks reach the bridge. The
        // sign argument is left empty.
        bridge.getClass().getMethod("jsTunedupNativeWithTypeParamSign", String.class, String.class, String.class)
                .invoke(bridge, type, Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP), "");
    }

    /** The page's bridge: 1042 answers the app version, 1015 saves the poster to the gallery, 1016 without a poster shows its message. */
    @Test
    public void bridgeCodes() throws Exception {
        MoreNewsFragment fragment = tab("2", R.id.ll_more_news, MoreNewsFragment.class);
        WebView web = web(fragment.getView().findViewById(R.id.webview_news_more));

        // Code 1042 is sent with an empty payload, which encodes to an empty base64 string.
        js(fragment, "1042", "");
        idle();
        // The version goes back to the page as evaluated JavaScript that calls nativeVersion with
        // a JSON object.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:nativeVersion('{"));

        js(fragment, "1015", "{\"image\":\"" + POSTER + "\"}");
        // Saving the poster shows up as the first insert on the images collection in external
        // storage.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(fragment.getActivity().getContentResolver()).getInsertStatements().get(0).getUri());

        // An empty shareUrl means there is no poster yet, so the bridge shows the retry message
        // instead of sharing.
        js(fragment, "1016", "{\"shareUrl\":\"\",\"shareChannel\":\"2\",\"shareSource\":\"1002\",\"shareTitle\":\"t\",\"shareDes\":\"d\"}");
        idle();
        assertEquals("网络异常,请在加载出海报后重试", ShadowToast.getTextOfLatestToast());
    }

    /** A poster shared to Douyin friends: the picked image goes on to Douyin. */
    @Test
    public void posterSharedToDouyinGoesOutWithThePickedImage() throws Exception {
        MoreNewsFragment fragment = tab("2", R.id.ll_more_news, MoreNewsFragment.class);
        // Channel 6 carries the poster data URI. The bridge then opens a picker for the image to
        // share.
        js(fragment, "1016", "{\"shareUrl\":\"" + POSTER + "\",\"shareChannel\":\"6\",\"shareSource\":\"1002\",\"shareTitle\":\"t\",\"shareDes\":\"d\"}");
        idle();
        ShadowActivity host = shadowOf(fragment.getActivity());
        Intent picker = host.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Answering the picker with a file URI lets the share carry on to the Douyin entry
        // activity.
        host.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Pictures/poster.jpg")));
        assertEquals("com.dalmelor.mall.douyinapi.DouYinEntryActivity", host.getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's file input opens the picker, and the picked image goes back to the page. */
    @Test
    public void fileUploadHandsThePickedImageToThePage() throws Exception {
        MoreNewsFragment fragment = tab("2", R.id.ll_more_news, MoreNewsFragment.class);
        WebView web = web(fragment.getView().findViewById(R.id.webview_news_more));
        Uri[][] got = new Uri[1][];
        // The chooser is called directly with a callback that stores what it receives. A
        // one-element array is used because the lambda cannot assign to a local variable.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, v -> got[0] = v, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            // The params' createIntent asks for any image through GET_CONTENT. The started picker
            // below must use the same action.
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity host = shadowOf(fragment.getActivity());
        Intent picker = host.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri image = Uri.parse("content://media/external/images/1");
        host.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        // The callback must receive exactly the one URI that was picked.
        assertArrayEquals(new Uri[]{image}, got[0]);
    }
}
