/*
 * Walks the task centre through two tasks and then its award grid. The sign-in row's intent is
 * started by hand and the user signs in there. The browse row's product page is started, and its
 * result is handed back with receiveResult, since started activities here are only queued. After
 * each task the centre's score and counters are read. Then one award row whose threshold is unmet
 * and one whose threshold is met are clicked.
 */
package com.dalmelor.mall.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.dialog.ShowCancelDialog;
import com.dalmelor.mall.dialog.SignSuccessNoVideoDialog;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Random;

public class TaskCenterTest extends RewardTestBase {

    /**
     * Score and award grid; the sign-in and browse rows open their screens and their activity
     * comes back; gold at the 20 threshold, and the 50 one not yet reached shows its message.
     */
    @Test
    public void tasksRaiseTheScoreAndTheThresholdPaysGold() throws Exception {
        TaskCenterActivity a = open(TaskCenterActivity.class);
        TextView score = a.findViewById(R.id.tv_integral);
        // The score starts at 0, and each finished task here adds 10, so it goes 0 → 10 → 20.
        waitFor(() -> "0".equals(score.getText().toString()));
        ShadowActivity screen = shadowOf(a);

        click(a.findViewById(R.id.rl_one));
        Intent signIntent = screen.getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIntent.getComponent().getClassName());
        SignInActivity sign = start(SignInActivity.class, signIntent);
        TextView signButton = sign.findViewById(R.id.tv_sign);
        waitFor(() -> signButton.getText().length() > 0);
        click(signButton);
        dialog(SignSuccessNoVideoDialog.class).dismiss();
        waitFor(() -> "10".equals(score.getText().toString()));
        // 1/1 shows the single sign-in task as done.
        assertEquals("1/1", ((TextView) a.findViewById(R.id.tv_check)).getText().toString());

        // the row picks one product of the channel page at random: take the first (a PDD one)
        ReflectionHelpers.setField(a, "random", new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        click(a.findViewById(R.id.rl_two));
        // Started activities queue up in order, so entries that are not the product page are
        // dropped until the details intent is next in line for the get below.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = screen.peekNextStartedActivityForResult();
            if (next == null) return false;
            boolean details = next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(ProductDetailsActivity.class.getName());
            if (!details) screen.getNextStartedActivityForResult(); // the sign-in screen's own starts
            return details;
        });
        ShadowActivity.IntentForResult browse = screen.getNextStartedActivityForResult();
        // Class name and action extra are joined so that one assertion checks both, and the browse
        // start carries action 1.
        assertEquals(ProductDetailsActivity.class.getName() + "/1", browse.intent.getComponent().getClassName() + "/" + browse.intent.getStringExtra("action"));
        ProductDetailsActivity details = start(ProductDetailsActivity.class, browse.intent);
        // The test waits until the product page has set result code 11, then hands that code to
        // the centre.
        waitFor(() -> shadowOf(details).getResultCode() == 11);
        screen.receiveResult(browse.intent, 11, null);
        waitFor(() -> "20".equals(score.getText().toString()));
        // 1/3 shows one browse counted out of three.
        assertEquals("1/3", ((TextView) a.findViewById(R.id.tv_browse)).getText().toString());

        RecyclerView awards = a.findViewById(R.id.recyclerview);
        // Resetting toasts means the wait ends only on this click's toast.
        ShadowToast.reset();
        click(awards.getChildAt(1).findViewById(R.id.reward_one));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Row 1 needs 50 but the score is 20, so it only shows the shortfall message.
        assertEquals("活跃值不足", ShadowToast.getTextOfLatestToast());
        long before = gold();
        click(awards.getChildAt(0).findViewById(R.id.reward_one));
        dialog(ShowCancelDialog.class);
        // Row 0's threshold of 20 is met, and it pays 50 gold.
        assertEquals(before + 50, gold());
    }
}
