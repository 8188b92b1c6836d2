/*
 * Each test opens a menu screen with a title_name extra and waits for its goods, then clicks a
 * menu row. It opens the list screen with the intent that click started, clicks a product there
 * and checks the details intent. The paths differ in the extras they pass on. The Taobao path
 * carries platform 2 and an itemId, and the JD path carries platform 3 and a skuId.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.DetailsSpeciesActivity;
import com.dalmelor.mall.mvp.ui.JdListActivity;
import com.dalmelor.mall.mvp.ui.MuenDetailsActivity;
import com.dalmelor.mall.mvp.ui.MuenDetailsJdActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Taobao and JD menu pages, their species / elite lists, and a product opened from them. */
@RunWith(RobolectricTestRunner.class)
public class MenuListsTest extends ShopTestBase {

    @Test
    public void taobaoMenuOpensASpeciesListAndItsProduct() throws Exception {
        MuenDetailsActivity menu = open(MuenDetailsActivity.class, intent(MuenDetailsActivity.class).putExtra("title_name", "淘宝"));
        RecyclerView goods = menu.findViewById(R.id.recyclerview_goods);
        // Three goods show the Taobao menu has loaded before its menu row is clicked.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        clickRow(menu.findViewById(R.id.recyclerview_muen), 1, R.id.main_content);
        Intent species = started(menu);
        assertEquals(DetailsSpeciesActivity.class.getName(), species.getComponent().getClassName());
        // Menu row 1 passes its own name, 实时热销榜, as the title of the species list.
        assertEquals("实时热销榜", species.getStringExtra("title_name"));

        // The species list is opened with the intent the menu started, so it receives the same
        // extras.
        DetailsSpeciesActivity list = open(DetailsSpeciesActivity.class, species);
        RecyclerView items = list.findViewById(R.id.recyclerview_goods);
        waitFor(() -> items.getAdapter().getItemCount() == 3);
        clickRow(items, 0, R.id.main_content);
        Intent details = started(list);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("platform"));
        assertEquals("2001", details.getStringExtra("itemId"));
    }

    @Test
    public void jdMenuOpensAnEliteListAndItsProduct() throws Exception {
        MuenDetailsJdActivity menu = open(MuenDetailsJdActivity.class, intent(MuenDetailsJdActivity.class).putExtra("title_name", "京东"));
        RecyclerView goods = menu.findViewById(R.id.recyclerview_goods);
        // The JD menu loads two goods before its row is clicked.
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        clickRow(menu.findViewById(R.id.recyclerview_muen), 0, R.id.main_content);
        Intent elite = started(menu);
        assertEquals(JdListActivity.class.getName(), elite.getComponent().getClassName());

        JdListActivity list = open(JdListActivity.class, elite);
        RecyclerView items = list.findViewById(R.id.recyclerview_goods);
        waitFor(() -> items.getAdapter().getItemCount() == 2);
        clickRow(items, 1, R.id.main_content);
        Intent details = started(list);
        assertEquals("3", details.getStringExtra("platform"));
        // Row 1 of the elite list is the good with sku 3002.
        assertEquals("3002", details.getStringExtra("skuId"));
    }
}
