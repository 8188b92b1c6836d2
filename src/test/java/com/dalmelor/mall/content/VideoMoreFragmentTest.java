/*
 * Robolectric test that hosts VideoMoreFragment in a plain activity and checks that the
 * short-video SDK's grid widget ends up in the activity's grid frame.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.dp.DPWidgetFragment;
import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.fragment.VideoMoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMoreFragmentTest extends ContentTestBase {

    /** The more-videos tab puts the grid widget built through DPHolder into its frame. */
    @Test
    public void gridWidgetFillsTheTab() throws Exception {
        VideoMoreFragment fragment = host(new VideoMoreFragment());
        idle();
        // The widget is looked up in the activity's fragment manager, not the fragment's child
        // manager.
        assertTrue(fragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.grid_frame) instanceof DPWidgetFragment);
    }
}
