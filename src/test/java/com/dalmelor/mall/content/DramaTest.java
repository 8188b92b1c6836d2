package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.demo.novel.main.MyStoryHomeFragment;

import com.bytedance.sdk.djx.DJXWidgetFragment;
import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.DramaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaTest extends ContentTestBase {

    /** The drama page waits for the SDK's start on the app's Bus, then shows the drama home widget. */
    @Test
    public void dramaPageShowsTheWidgetOnceTheSdkStarts() throws Exception {
        DramaActivity activity = open(DramaActivity.class);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof DJXWidgetFragment);
        // the book-store tab starts the novel SDK and shows its store
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyStoryHomeFragment) {
                assertEquals(1, f.getChildFragmentManager().getFragments().size());
                return;
            }
        }
        fail("no book-store tab");
    }
}
