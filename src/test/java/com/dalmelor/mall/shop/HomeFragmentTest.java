/*
 * Covers the home tab inside a test Host: banner, popup and tag links, channel tabs and their
 * goods, and the hot-goods buy flow. It also covers self-run products, the clipboard search popup,
 * the stored jumpStr link and pull-up paging. Most tests wait for the fragment's lists to reach
 * known sizes before clicking, because the data arrives after the fragment is hosted. Row beans
 * are read from the BaseQuickAdapter data list, and each launched page is taken with started.
 */
package com.dalmelor.mall.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.mvp.ui.GoodListActivity;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.SearchActivity;
import com.dalmelor.mall.mvp.ui.SelfProductActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.ui.fragment.HomeFragment;
import com.dalmelor.mall.utils.XUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends ShopTestBase {

    private static RecyclerView list(Host h, int id) {
        return h.findViewById(id);
    }

    private static String firstTitle(RecyclerView goods) {
        MeunGoodsBean b = (MeunGoodsBean) ((BaseQuickAdapter) goods.getAdapter()).getData().get(0);
        // The first non-null of title, goodsName and skuName is used, so one helper can read goods
        // from any tab.
        return b.getTitle() != null ? b.getTitle() : b.getGoodsName() != null ? b.getGoodsName() : b.getSkuName();
    }

    @Test
    public void bannerPopupAndTopTagsRouteTheirLinks() throws Exception {
        Host h = host(new HomeFragment());
        ViewGroup pager = (ViewGroup) ((ViewGroup) h.findViewById(R.id.banner)).getChildAt(0);
        RecyclerView tags = list(h, R.id.recyclerview_top);
        // All three must be ready before clicking: the pager's pages, the three tags and the
        // visible popup close row.
        waitFor(() -> pager.getChildCount() > 0 && tags.getAdapter().getItemCount() == 3
                && h.findViewById(R.id.ll_close).getVisibility() == View.VISIBLE);
        // The first pager child is the first banner, whose link opens WebViewActivity at the
        // newcomer H5 page.
        click(pager.getChildAt(0));
        Intent banner = started(h);
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(server.baseUrl() + "h5/#/newcomer", banner.getStringExtra("img_url"));

        // Tapping the popup image opens the task centre and hides the popup's close row.
        click(h.findViewById(R.id.img_main_active));
        assertEquals(TaskCenterActivity.class.getName(), started(h).getComponent().getClassName());
        assertEquals(View.GONE, h.findViewById(R.id.ll_close).getVisibility());

        // Tag row 2 opens the goods list with choose_tag 2.
        clickRow(tags, 2, R.id.tv_name);
        Intent goods = started(h);
        assertEquals(GoodListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("choose_tag"));
    }

    @Test
    public void channelTabsLoadTheirGoodsAndPage() throws Exception {
        Host h = host(new HomeFragment());
        RecyclerView tabs = list(h, R.id.recyclerview_muen);
        RecyclerView goods = list(h, R.id.recyclerview_goods);
        // Five tabs and the default channel's three goods show the first load has finished.
        waitFor(() -> tabs.getAdapter().getItemCount() == 5 && goods.getAdapter().getItemCount() == 3);
        assertEquals("纯棉短袖T恤", firstTitle(goods));
        // 自营 (tab platform 5; its goods are platform 4 and open their page), then the JD api:// channel
        clickRow(tabs, 3, 0);
        // Tab 3 brings two goods, and row 1's page URL ends with its mall product id 5002.
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && "自营 东北大米 5kg".equals(firstTitle(goods)));
        clickRow(goods, 1, R.id.main_content);
        Intent self = started(h);
        assertEquals(WebViewActivity.class.getName(), self.getComponent().getClassName());
        assertTrue(self.getStringExtra("img_url").endsWith("#/product/detail/mall/5002"));
        clickRow(tabs, 2, 0);
        // Waiting on both the count and the first title makes sure the list belongs to the new
        // channel, since the previous channel also held two goods.
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && "电动牙刷".equals(firstTitle(goods)));
    }

    @Test
    public void hotGoodsBuyShowsTheDialogThenOpensTheGoodsPage() throws Exception {
        Host h = host(new HomeFragment());
        RecyclerView goods = featured(h);
        // Making the list visible lets its row be clicked.
        goods.setVisibility(View.VISIBLE);
        clickRow(goods, 1, R.id.main_content);
        // The buy click shows a dialog first, and the page opens only after two seconds of looper
        // time have passed.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent page = started(h);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page is the H5 goods page for id 1002, and it takes the good's name as its title.
        assertEquals(server.baseUrl() + "h5/goods/1002", page.getStringExtra("img_url"));
        assertEquals("不锈钢保温杯 500ml", page.getStringExtra("title_name"));
    }

    /**
     * Reads selfBeans from the fragment's private selfProductBean field, turning
     * IllegalAccessException into an AssertionError so callers need not handle the checked
     * exception.
     */
    private static Object selfBeans(java.lang.reflect.Field bean, HomeFragment home) {
        try {
            return ((com.dalmelor.mall.bean.SelfProductBean) bean.get(home)).getSelfBeans();
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void selfProductsOpenFromTheGridWithTheirGoods() throws Exception {
        HomeFragment home = new HomeFragment();
        Host h = host(home);
        RecyclerView grid = list(h, R.id.recyclerview_category);
        java.lang.reflect.Field bean = HomeFragment.class.getDeclaredField("selfProductBean");
        bean.setAccessible(true);
        // The click waits until the self-product beans exist as well, since row 4 opens
        // SelfProductActivity, whose goods are checked below.
        waitFor(() -> grid.getAdapter().getItemCount() == 5 && selfBeans(bean, home) != null);
        clickRow(grid, 4, R.id.main_content);
        Intent self = started(h);
        assertEquals(SelfProductActivity.class.getName(), self.getComponent().getClassName());

        SelfProductActivity a = open(SelfProductActivity.class, self);
        RecyclerView goods = a.findViewById(R.id.recyclerview_goods);
        // SelfProductActivity lists two goods, and row 1's page ends with 5002.
        assertEquals(2, goods.getAdapter().getItemCount());
        clickRow(goods, 1, R.id.main_content);
        assertTrue(started(a).getStringExtra("img_url").endsWith("#/product/detail/mall/5002"));
    }

    @Test
    public void copiedTextOffersASearch() throws Exception {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is put on the clipboard before hosting, and two seconds of looper time pass
        // before the popup is checked.
        cm.setPrimaryClip(ClipData.newPlainText("", "蓝牙耳机"));
        Host h = host(new HomeFragment());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.tv_search));
        Intent search = started(h);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("蓝牙耳机", search.getStringExtra("search_str"));
        // After the search starts, the clip is cleared or left with empty text.
        assertTrue(!cm.hasPrimaryClip() || cm.getPrimaryClip().getItemAt(0).getText().length() == 0);
    }

    @Test
    public void jumpStrDeepLinkOpensItsPageOnce() throws Exception {
        // A stored jumpStr of 15 must open OrderActivity when the fragment is hosted, and
        // afterwards getJumpStr returns an empty string.
        XUtils.setSP("jumpStr", "15");
        Host h = host(new HomeFragment());
        assertEquals(OrderActivity.class.getName(), started(h).getComponent().getClassName());
        assertEquals("", XUtils.getJumpStr());
    }

    @Test
    public void pullingUpOnTheFeaturedChannelKeepsTheFirstPage() throws Exception {
        Host h = host(new HomeFragment());
        RecyclerView goods = featured(h);
        String first = firstTitle(goods);
        // The featured channel's loading dialog is kept so that the pull-up's own dialog can be
        // told apart from it.
        Dialog loading = ShadowDialog.getLatestDialog();
        ScrollView page = h.findViewById(R.id.hoveringScrollview);
        // Scrolling to the bottom of the page's content puts it in position for the pull-up below.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        TestBackend.pullUp(h.findViewById(R.id.refresh_layout));
        ShadowLooper.idleMainLooper();
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The count stays at 3 and the first title is unchanged, so the pull-up leaves the first
        // page as it was.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals(first, firstTitle(goods));
    }

    /** Opens the featured channel (tab 4) and waits until its hot goods are in. */
    private static RecyclerView featured(Host h) throws Exception {
        RecyclerView tabs = list(h, R.id.recyclerview_muen);
        RecyclerView goods = list(h, R.id.recyclerview_goods);
        waitFor(() -> tabs.getAdapter().getItemCount() == 5 && goods.getAdapter().getItemCount() == 3);
        // Tab 4 is the featured channel.
        clickRow(tabs, 4, 0);
        // The count alone matches the default channel's three, so isRemen on the first bean and a
        // closed loading dialog show that the switch completed.
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && ((MeunGoodsBean) ((BaseQuickAdapter) goods.getAdapter()).getData().get(0)).isRemen()
                && !ShadowDialog.getLatestDialog().isShowing());
        return goods;
    }
}
