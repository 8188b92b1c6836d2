/*
 * Checks the strategy tab fragment inside a plain host activity, with a good collected beforehand.
 * The test first collects goods 1001 through its details screen. It then adds the fragment hidden
 * and shows it. It waits for every block to fill from the server: greeting, strategy, news and
 * sign lists, user name, banner and ll_one. Then it checks an article row's read count, the
 * announcement dialog from the marquee, and that the banner page reopens the collected good.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.dialog.GongGaoDialog;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.fragment.StrategyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StrategyFragmentTest extends ShopTestBase {

    /**
     * Item count of the list with this id in the host; a list must have its adapter set before
     * this is called.
     */
    private static int count(Host h, int id) {
        return ((RecyclerView) h.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void strategyTabShowsItsBlocksAndTheCollectedGoods() throws Exception {
        // Collecting goods 1001 here is what puts one page into the tab's banner, checked below.
        ProductDetailsActivity details = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "1").putExtra("goodsId", "1001").putExtra("goodsSign", "sign-1001"));
        TextView name = details.findViewById(R.id.tv_goods_name);
        waitFor(() -> name.getText().length() > 0);
        click(details.findViewById(R.id.ll_collection));
        waitFor(() -> "收藏成功".equals(toast()));

        // MainActivity keeps the tab hidden until it is chosen
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        StrategyFragment f = new StrategyFragment();
        h.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).hide(f).commitNow();
        // Show is a separate commit, so the fragment moves from hidden to shown after it was
        // added.
        h.getSupportFragmentManager().beginTransaction().show(f).commitNow();
        // The banner's first child holds one child view per page.
        ViewGroup pager = (ViewGroup) ((ViewGroup) h.findViewById(R.id.banner)).getChildAt(0);
        TextView hello = h.findViewById(R.id.tv_hello);
        // All conditions are polled together: greeting suffix, 2 strategy blocks, 3 news items, 7
        // sign items, a user name, one banner page and ll_one shown.
        waitFor(() -> hello.getText().toString().endsWith("好~ ") && count(h, R.id.recyclerview_strategy) == 2
                && count(h, R.id.recyclerview_news) == 3 && count(h, R.id.recyclerview_sign) == 7
                && ((TextView) h.findViewById(R.id.tv_user_name)).getText().length() > 0 && pager.getChildCount() == 1
                && h.findViewById(R.id.ll_one).getVisibility() == View.VISIBLE);

        // row() is applied twice: first to lay out strategy block 0, then the article list inside
        // it, giving that list's row 0.
        View article = row(row(h.findViewById(R.id.recyclerview_strategy), 0).findViewById(R.id.recyclerview_article), 0);
        assertEquals("11520人阅读", ((TextView) article.findViewById(R.id.tv_num)).getText().toString());

        click(h.findViewById(R.id.mar_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GongGaoDialog);
        // Dismissed so it does not stay the latest dialog or cover the banner tap.
        ShadowDialog.getLatestDialog().dismiss();

        click(pager.getChildAt(0));
        Intent again = started(h);
        assertEquals(ProductDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("sign-1001", again.getStringExtra("goodsSign"));
        // The reopened details carry sign-1001 and is_update "1".
        assertEquals("1", again.getStringExtra("is_update"));
    }
}
