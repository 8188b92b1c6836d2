/*
 * Robolectric tests for the novel screen and the game launcher. They need neither the backend
 * answers nor a login. One test checks that the novel SDK's home fragment fills the content frame.
 * The other follows More games into GameActivity, passing along the intent that was started, and
 * then drives its lifecycle through a return to the screen.
 */
package com.dalmelor.mall.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.demo.novel.main.MyStoryHomeFragment;
import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.GameActivity;
import com.dalmelor.mall.mvp.ui.MoreGameActivity;
import com.dalmelor.mall.mvp.ui.NovelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NovelGameTest extends ContentTestBase {

    /** The novel screen starts the novel SDK and shows its book store. */
    @Test
    public void novelScreenShowsTheBookStore() {
        NovelActivity activity = open(NovelActivity.class);
        idle();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(home instanceof MyStoryHomeFragment);
        // One child fragment inside the home fragment shows that the SDK has started and attached
        // its book store.
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
    }

    /** More games opens the game screen, which closes when the user comes back to it. */
    @Test
    public void moreGamesOpensTheGame() {
        MoreGameActivity more = open(MoreGameActivity.class);
        more.findViewById(R.id.rl_game).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // The game duration travels as the string extra 10.
        assertEquals("10", intent.getStringExtra("game_duration"));
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Pause, stop and restart stand for the user leaving the game and coming back, which is
        // when GameActivity must finish.
        game.pause().stop().restart();
        assertTrue(game.get().isFinishing());
    }
}
