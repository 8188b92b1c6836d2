/*
 * Collects a product on its details page, then checks that the collection screen lists it and
 * reopens it with the same goodsSign. It then removes the product through a confirm dialog until
 * the empty view shows. The collection made on the details page is what the list screen loads, so
 * the steps must run in this order.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.MyCollectionActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends ShopTestBase {

    @Test
    public void collectedProductIsListedReopenedAndRemoved() throws Exception {
        ProductDetailsActivity details = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "1").putExtra("goodsId", "1003").putExtra("goodsSign", "sign-1003"));
        TextView name = details.findViewById(R.id.tv_goods_name);
        // The test waits for the name so that the collect click acts on a loaded product.
        waitFor(() -> name.getText().length() > 0);
        click(details.findViewById(R.id.ll_collection));
        waitFor(() -> "收藏成功".equals(toast()));

        MyCollectionActivity a = open(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        RecyclerView list = a.findViewById(R.id.recyclerview_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, R.id.main_content);
        Intent again = started(a);
        assertEquals(ProductDetailsActivity.class.getName(), again.getComponent().getClassName());
        // Reopening carries the goodsSign given when the product was collected.
        assertEquals("sign-1003", again.getStringExtra("goodsSign"));

        clickRow(list, 0, R.id.ll_collection_dismiss);
        // Removal goes through the confirm dialog's sure button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // With its only item removed, the list is empty and the no-data view is shown.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
