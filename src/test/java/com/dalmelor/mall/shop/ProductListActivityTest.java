/*
 * Checks the goods list screen, which loads its rows from the path in the "list_url" extra. The
 * first test opens a row and checks the fields passed to the details screen. The second restarts
 * the server with changed goods data and checks the price a row shows.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest extends ShopTestBase {

    @Test
    public void listUrlLoadsItsGoodsAndOpensOne() throws Exception {
        ProductListActivity a = open(ProductListActivity.class, intent(ProductListActivity.class)
                .putExtra("list_url", "goods/channel/2").putExtra("title_name", "淘宝"));
        RecyclerView goods = a.findViewById(R.id.recyclerview_goods);
        // Three goods are expected from this channel; the wait also gives the adapter time to
        // fill.
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        clickRow(goods, 2, R.id.main_content);
        Intent details = started(a);
        assertEquals("2", details.getStringExtra("platform"));
        assertEquals("2003", details.getStringExtra("itemId"));
        // Row 2 hands platform "2", item "2003" and a coupon amount of "8.0" as String extras.
        assertEquals("8.0", details.getStringExtra("couponAmount"));
    }

    @Test
    public void aTaobaoGoodWithANoughtCouponShowsItsPrice() throws Exception {
        // The server from the base @Before is stopped and replaced; the base @After then stops
        // this new one, since it reads the same field.
        server.stop();
        // The second string carries the price fields with a coupon of "0"; with it, row 1 must
        // show the price ¥19.9 and not the 29.9 original price.
        server = TestBackend.startWith("\"price\": \"19.9\", \"originalPrice\": \"29.9\", \"coupon\": \"3\"",
                "\"price\": \"19.9\", \"originalPrice\": \"29.9\", \"coupon\": \"0\"");
        // Logs the same number into the new server, as the base setup did for the first.
        TestBackend.login(server, "13900139000");
        ProductListActivity a = open(ProductListActivity.class, intent(ProductListActivity.class)
                .putExtra("list_url", "goods/channel/2").putExtra("title_name", "淘宝"));
        RecyclerView goods = a.findViewById(R.id.recyclerview_goods);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        assertEquals("¥19.9", ((TextView) row(goods, 1).findViewById(R.id.goods_price)).getText().toString());
    }
}
