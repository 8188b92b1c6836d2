/*
 * Checks the goods list screen in two modes. Opened with a choose_tag extra, it loads tags and
 * goods, sorts them by price, opens a product and opens a search. Opened without extras, its malls
 * tab lists the shops. Row beans are read from the BaseQuickAdapter data list, so assertions see
 * the data rather than the bound views. The intent each click launches is read back with started.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.MallBean;
import com.dalmelor.mall.mvp.ui.GoodListActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodListActivityTest extends ShopTestBase {

    private static String first(RecyclerView goods) {
        // Reads the bean behind row 0, which is whichever good the current sort puts first.
        return ((GoodsInfoBean.ListBean) ((BaseQuickAdapter) goods.getAdapter()).getData().get(0)).getGoodsName();
    }

    @Test
    public void tagGoodsSortByPriceOpenOneAndSearch() throws Exception {
        GoodListActivity a = open(GoodListActivity.class, intent(GoodListActivity.class).putExtra("choose_tag", "1"));
        RecyclerView tags = a.findViewById(R.id.recycler_menu);
        RecyclerView goods = a.findViewById(R.id.recycler_goods);
        waitFor(() -> tags.getAdapter().getItemCount() == 3 && goods.getAdapter().getItemCount() == 3);
        // Each click on the price header re-sorts, and the two clicks must put different goods
        // first, showing that the second click changes the order.
        click(a.findViewById(R.id.ll_tv_price));
        waitFor(() -> "不锈钢保温杯 500ml".equals(first(goods)));
        click(a.findViewById(R.id.ll_tv_price));
        waitFor(() -> "坚果礼盒 1kg".equals(first(goods)));
        // After the second sort, row 0 is the good with id 1003, and the details intent must carry
        // that id.
        clickRow(goods, 0, R.id.main_content);
        Intent details = started(a);
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("goodsId"));
        click(a.findViewById(R.id.rl_search));
        Intent search = started(a);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the platform, here 1.
        assertEquals("1", search.getStringExtra("platform"));
    }

    @Test
    public void mallsTabListsTheShopsWithTheirGoods() throws Exception {
        GoodListActivity a = open(GoodListActivity.class, intent(GoodListActivity.class));
        click(a.findViewById(R.id.tv_shop));
        // Choosing the malls tab hides the goods list.
        assertEquals(View.GONE, a.findViewById(R.id.recycler_goods).getVisibility());
        RecyclerView malls = a.findViewById(R.id.recycler);
        waitFor(() -> malls.getAdapter() != null && malls.getAdapter().getItemCount() == 2);
        MallBean.ListBean mall = (MallBean.ListBean) ((BaseQuickAdapter) malls.getAdapter()).getData().get(1);
        assertEquals("山野零食", mall.getMallName());
        // The second mall carries one good nested in its bean.
        assertEquals(1, mall.getGoodsDetailVoList().size());
    }
}
