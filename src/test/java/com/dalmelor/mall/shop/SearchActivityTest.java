/*
 * Checks the search screen: a keyword search fills the results list and is kept in history, and a
 * platform "2" result opens its details. An empty keyword is refused with a toast and no results
 * shown. Tests type into et_search and tap tv_search, then wait for the adapter count.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ShopTestBase {

    @Test
    public void searchFindsProductsAndRemembersTheKeyword() throws Exception {
        // Platform "1" and keyword match one good; a shown ll_result marks that results replaced
        // the start view.
        SearchActivity a = open(SearchActivity.class, intent(SearchActivity.class).putExtra("platform", "1"));
        RecyclerView goods = a.findViewById(R.id.recyclerview_goods);
        ((EditText) a.findViewById(R.id.et_search)).setText("保温杯");
        click(a.findViewById(R.id.tv_search));
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_result).getVisibility());
        // JD with the same keyword: nothing; then back to history, which now holds it
        click(a.findViewById(R.id.tv_jd));
        ((EditText) a.findViewById(R.id.et_search)).setText("");
        // Emptying the field returns to the history list, which must hold exactly the one keyword
        // searched.
        RecyclerView history = a.findViewById(R.id.recycler_history);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
    }

    /** Taobao answers grouped fields (item / price / publish info); a found good opens its details. */
    @Test
    public void taobaoSearchShowsAndOpensTheGood() throws Exception {
        SearchActivity a = open(SearchActivity.class, intent(SearchActivity.class).putExtra("platform", "2"));
        RecyclerView goods = a.findViewById(R.id.recyclerview_goods);
        ((EditText) a.findViewById(R.id.et_search)).setText("耳机");
        click(a.findViewById(R.id.tv_search));
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // The row is tapped first; its name is then read from the holder still laid out at
        // position 0.
        clickRow(goods, 0, R.id.main_content);
        assertEquals("无线蓝牙耳机", ((TextView) goods.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.goods_name)).getText().toString().trim());
        Intent details = started(a);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2001", details.getStringExtra("itemId"));
        // clickUrl must point at the server's page for item 2001.
        assertEquals(server.baseUrl() + "h5/goods/2001", details.getStringExtra("clickUrl"));
    }

    @Test
    public void emptyKeywordIsRefused() throws Exception {
        // No platform extra is given; the empty-keyword check must still refuse the search.
        SearchActivity a = open(SearchActivity.class, intent(SearchActivity.class));
        click(a.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        assertTrue(a.findViewById(R.id.ll_result).getVisibility() != View.VISIBLE);
    }
}
