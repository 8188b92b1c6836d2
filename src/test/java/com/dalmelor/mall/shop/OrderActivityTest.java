/*
 * Checks the order screens after a purchase made in setup. The base class's @Before starts the
 * server and logs in before the @Before here runs, so setup can open the details of goods 1002 and
 * tap buy. The tests then read the order list across status tabs and reopen the bought good from a
 * row. They also cover the order search screen, the filter panel, and which platform row is marked
 * when the screen opens with type "self". Each step waits on visible state (row counts,
 * visibility, toasts) and not on fixed delays.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.SearchOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders come back from the platform for a product bought through the app's link. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest extends ShopTestBase {

    @Before
    public void buyThroughTheApp() throws Exception {
        // Registers the package with the shadow package manager so the details screen finds it
        // installed when buy is tapped.
        install("com.xunmeng.pinduoduo");
        ProductDetailsActivity details = open(ProductDetailsActivity.class, intent(ProductDetailsActivity.class)
                .putExtra("platform", "1").putExtra("goodsId", "1002").putExtra("goodsSign", "sign-1002"));
        TextView name = details.findViewById(R.id.tv_goods_name);
        // A non-empty name means the details have loaded, so the buy tap acts on a filled screen.
        waitFor(() -> name.getText().length() > 0);
        click(details.findViewById(R.id.tv_buy));
        // Takes the intent the buy tap started, so it is not left queued for a later started()
        // call in a test; setup fails after 10 seconds if nothing starts.
        started(details);
    }

    /**
     * The list opens with the one order from setup and its badge shown. The rl_fair tab holds none
     * of it and rl_pay holds it again. Its row reopens details carrying the same goodsSign that
     * setup bought with.
     */
    @Test
    public void ordersByStatusWithBadgeAndReopening() throws Exception {
        OrderActivity a = open(OrderActivity.class, intent(OrderActivity.class));
        RecyclerView orders = a.findViewById(R.id.recycle_order);
        // Waits for row count and badge together, so neither is checked before the answer has
        // landed.
        waitFor(() -> orders.getAdapter().getItemCount() == 1
                && a.findViewById(R.id.tv_red_order_two).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.rl_fair));
        waitFor(() -> orders.getAdapter().getItemCount() == 0);
        click(a.findViewById(R.id.rl_pay));
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        clickRow(orders, 0, R.id.main_content);
        Intent again = started(a);
        assertEquals(ProductDetailsActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("sign-1002", again.getStringExtra("goodsSign"));
        click(a.findViewById(R.id.ll_search_order));
        assertEquals(SearchOrderActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void orderSearchByNameAndEmptyName() throws Exception {
        // The platform extra is put as an int under "platform_str", unlike the String "platform"
        // extras elsewhere.
        SearchOrderActivity a = open(SearchOrderActivity.class, intent(SearchOrderActivity.class).putExtra("platform_str", 1));
        click(a.findViewById(R.id.tv_search));
        // An empty name gives this toast; toast() idles the looper first so the toast is posted.
        assertEquals("请输入商品名称", toast());
        RecyclerView orders = a.findViewById(R.id.recycle_order);
        ((EditText) a.findViewById(R.id.ed_search)).setText("保温杯");
        click(a.findViewById(R.id.tv_search));
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        ((EditText) a.findViewById(R.id.ed_search)).setText("耳机");
        click(a.findViewById(R.id.tv_search));
        // A name with no match must show the no-data view and also leave the list empty, checked
        // below.
        waitFor(() -> a.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, orders.getAdapter().getItemCount());
    }

    /**
     * The panel must reopen with a single tap after tv_sure closed it; the last assertion checks
     * that one click suffices.
     */
    @Test
    public void filterPanelOpensWithOneTapAfterConfirming() throws Exception {
        OrderActivity a = open(OrderActivity.class, intent(OrderActivity.class));
        View panel = a.findViewById(R.id.rl_choose);
        click(a.findViewById(R.id.ll_all_type));
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(a.findViewById(R.id.tv_sure));
        assertEquals(View.GONE, panel.getVisibility());
        click(a.findViewById(R.id.ll_all_type));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void openingSelfOrdersMarksTheSelfPlatform() throws Exception {
        OrderActivity a = open(OrderActivity.class, intent(OrderActivity.class).putExtra("type", "self"));
        RecyclerView platforms = a.findViewById(R.id.recyclerview_type);
        // Four platform rows; for "self" only the last one, index 3, shows its ll_line marker, and
        // row 0 does not.
        waitFor(() -> platforms.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, row(platforms, 3).findViewById(R.id.ll_line).getVisibility());
        assertEquals(View.GONE, row(platforms, 0).findViewById(R.id.ll_line).getVisibility());
    }
}
