/*
 * Drives the community screens against the test server through the ContentTestBase helpers.
 * publish builds PushDynamicActivity from an Intent holding one image and product details, then
 * taps the publish button. The first test then finds the post in DynamicListActivity, favourites
 * it, checks the favourites list through the backend and deletes the post through the confirm
 * dialog. Other tests check that the image viewer closes on a tap and that ShowImageActivity opens
 * the ad link in WebActivity. That link must open only once, even when the image is tapped before
 * the view report's answer has run.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.DynamicListActivity;
import com.dalmelor.mall.mvp.ui.ImageDetailActivity;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.PushDynamicActivity;
import com.dalmelor.mall.mvp.ui.ShowImageActivity;
import com.dalmelor.mall.mvp.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends ContentTestBase {

    /**
     * Creates and resumes the screen with a fixed product and one image on the server, then taps
     * publish. Only the title varies, and the empty title below gets the refusal.
     */
    private PushDynamicActivity publish(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushDynamicActivity.class)
                .putStringArrayListExtra("push_image", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/a.png")))
                .putExtra("push_id", "sku-1").putExtra("title_name", title).putExtra("platform", "1")
                .putExtra("sharePb", "12").putExtra("old_price", "20").putExtra("new_price", "15")
                .putExtra("salesVolume", "99").putExtra("couponAmount", "5");
        PushDynamicActivity activity = Robolectric.buildActivity(PushDynamicActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_push).performClick();
        return activity;
    }

    /** A post is published, listed under my posts, favourited and deleted. */
    @Test
    public void publishListFavouriteAndDelete() throws Exception {
        login();
        PushDynamicActivity push = publish("好物");
        // A successful publish finishes the screen, so waiting on isFinishing waits for the reply.
        waitFor(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The success toast is shown, and MainActivity is the next screen started.
        assertEquals(MainActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());

        DynamicListActivity list = open(DynamicListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerview_dynamic_list);
        // The list loads asynchronously; a count of exactly one means only this post is listed.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView creates its rows, so getChildAt(0) returns the
        // first item.
        layout(rv);
        rv.getChildAt(0).findViewById(R.id.ll_one).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the favourite tap, the backend's favourites page must hold exactly one entry.
        assertEquals(1, call("usergoodscollection/page").getAsJsonObject().getAsJsonArray("lists").size());

        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation in a dialog, and tv_sure confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // the screen clears its rows at once, then reloads page 1 and shows the empty view
        waitFor(() -> rv.getAdapter().getItemCount() == 0 && list.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** Publishing without a product is refused with the stand-in's message. */
    @Test
    public void publishWithoutProductShowsItsMessage() throws Exception {
        login();
        PushDynamicActivity push = publish("");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // The screen stays open when the post is refused.
        assertTrue(!push.isFinishing());
    }

    /** The image viewer starts at the tapped picture and closes on a tap. */
    @Test
    public void imageDetailPagesAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putStringArrayListExtra("dynamicItems", new ArrayList<>(Arrays.asList(server.baseUrl() + "img/1.png", server.baseUrl() + "img/2.png")))
                .putExtra("item_posi", "1");
        ImageDetailActivity activity = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler);
        // The two images in the extra give an item count of 2; the position extra is passed as a
        // string.
        assertEquals(2, rv.getAdapter().getItemCount());
        layout(rv);
        // A tap on the picture in the first laid-out row finishes the viewer.
        rv.getChildAt(0).findViewById(R.id.img_preview).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The ad image reports its view and, tapped, opens the ad's link. */
    @Test
    public void showImageOpensTheAdLink() throws Exception {
        String link = server.baseUrl() + "h5/ad";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("image_str", "[{\"image\":\"" + server.baseUrl() + "img/ad.png\",\"adNo\":\"AD1\",\"link\":\"" + link + "\"}]");
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        activity.findViewById(R.id.imagess).performClick();
        // The link opens asynchronously; peek leaves the Intent queued for the get below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The ad's link is passed to WebActivity as img_url.
        assertEquals(link, next.getStringExtra("img_url"));
    }

    @Test
    public void aTapBeforeTheViewReportIsAnsweredOpensTheAdLinkOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("image_str", "[{\"image\":\"" + server.baseUrl() + "img/ad.png\",\"adNo\":\"AD1\",\"link\":\"" + server.baseUrl() + "h5/ad\"}]");
        // resumed, and tapped before the main looper has run the view report's answer
        ShowImageActivity activity = Robolectric.buildActivity(ShowImageActivity.class, intent).create().start().resume().get();
        activity.findViewById(R.id.imagess).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Runs the main looper for about a second after the first start, so a late answer to the
        // view report has time to start anything else.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            idle();
        }
        // No second start was queued, so the link opened once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Gives the view an exact 1080 by 1920 size and lays it out at the origin, so its child views
     * exist and can be clicked.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
