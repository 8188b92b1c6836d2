/*
 * Shows goods filtered by a tag picked from a menu list and ordered by one of the header sort
 * tabs, with pull-to-refresh and paged loading, plus a shop tab that swaps the list for a
 * MallsFragment. initData loads the tags, and getGoodsTagSuccess selects the starting tag and
 * calls setConditions, which resets paging and requests page 1. getCurrent, getOptId and
 * getSortType return the page, tag and sort fields, so these fields are set before each
 * getGoodsSearch call. Results are appended to listBeans, which the goods adapter displays, and
 * the failure callbacks step current back so that a retried load-more asks for the same page.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.GoodsTagBean;
import com.dalmelor.mall.mvp.adapter.GoodsAdapter;
import com.dalmelor.mall.mvp.adapter.GoodsMenuAdapter;
import com.dalmelor.mall.mvp.contract.GoodListContract;
import com.dalmelor.mall.mvp.presenter.GoodListPresenter;
import com.dalmelor.mall.mvp.ui.fragment.MallsFragment;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodListActivity extends BaseMvpActivity<GoodListPresenter> implements GoodListContract.View, View.OnClickListener {

    /**
     * Found by hand in initView rather than bound, so it stays null until initView runs.
     */
    private LinearLayout ll_back;
    @BindView(R.id.recycler_menu)
    RecyclerView recycler_menu;
    @BindView(R.id.recycler_goods)
    RecyclerView recycler_goods;
    /**
     * Menu adapter holding the tag list; its item clicks change optid and reload.
     */
    private GoodsMenuAdapter adapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Tag list from getGoodsTagSuccess; null until it arrives, and the menu click handler iterates
     * it.
     */
    private List<GoodsTagBean> goodsTagBeans;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.img_sales)
    ImageView img_sales;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.ll_tv_recommend)
    LinearLayout ll_tv_recommend;
    @BindView(R.id.ll_tv_sales)
    LinearLayout ll_tv_sales;
    @BindView(R.id.ll_tv_price)
    LinearLayout ll_tv_price;
    /**
     * Tag id of the selected menu entry; getOptId returns it for each search.
     */
    private int optid;
    private int sortType; //排序类型 0：综合、3/4：价格、5/6：销量
    /**
     * After page 1 this same list is handed to goodsAdapter through setNewData, so clearing or
     * appending here changes the adapter's rows; that is why each clear is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsInfoBean.ListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page number: raised before a load-more, reset to 1 by refresh or a condition change,
     * and lowered again when a page fails.
     */
    private int current = 1;
    private long lastClickTime = 0;
    private int FAST_CLICK_DELAY_TIME =1000;  //快速点击的时间间隔
    private String choose_tag;
    private boolean isShow = true;
    /**
     * Index into the tag list of the entry selected when tags first load; 0 unless the
     * "choose_tag" extra is non-empty, e.g. "2" selects the third tag.
     */
    private int show_tag = 0;
    private int isShowItem = 0;
    /**
     * Fragment shown in the content container; null until the shop tab is first tapped.
     */
    protected Fragment currentFragment;
    /**
     * Container id remembered by addOrReplaceFragment; stays 0 until a nonzero id is passed in.
     */
    protected int fragmentContainerResId = 0;
    @BindView(R.id.content)
    FrameLayout content;

    @Override
    protected GoodListPresenter createPresenter() {
        return new GoodListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        choose_tag = getIntent().getStringExtra("choose_tag");

        recycler_menu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsMenuAdapter();
        recycler_menu.setAdapter(adapter);
        recycler_goods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter(this);
        recycler_goods.setAdapter(goodsAdapter);

        // Marks the tapped tag chosen and clears every tag with a different id, then reloads page
        // 1 for that tag, keeping the current sort.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTagBean tagBean = (GoodsTagBean) adapter.getData().get(position);
                tagBean.isChoose = true;
                for (GoodsTagBean tagBean1 : goodsTagBeans) {
                    // The ids are compared by value with equals, so two tags with the same id both
                    // stay chosen.
                    if (!tagBean1.getOptId().equals(tagBean.getOptId())) {
                        tagBean1.isChoose = false;
                    }
                }
                adapter.notifyDataSetChanged();
                optid = tagBean.getOptId();
                setConditions(tagBean.getOptId(), sortType);
            }
        });
        ll_tv_recommend.setOnClickListener(this);
        ll_tv_sales.setOnClickListener(this);
        ll_tv_price.setOnClickListener(this);
        tv_shop.setOnClickListener(this);
        rl_search.setOnClickListener(this);
        tv_recommend.setTextColor(getResources().getColor(R.color.color_FF3333));
        tv_sales.setTextColor(getResources().getColor(R.color.color_111111));
        tv_price.setTextColor(getResources().getColor(R.color.color_111111));
        tv_shop.setTextColor(getResources().getColor(R.color.color_111111));
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current++;
                mPresenter.getGoodsSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (listBeans != null && listBeans.size() > 0) {
                    listBeans.clear();
                }
                goodsAdapter.notifyDataSetChanged();
                current = 1;
                mPresenter.getGoodsSearch();
            }
        });
        // A non-numeric extra would make parseInt throw here.
        if(!TextUtils.isEmpty(choose_tag)) {
            show_tag = Integer.parseInt(choose_tag);
        }
    }

    @Override
    protected void initData() {
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getGoodsTag();
    }

    /**
     * Every tag or sort change goes through here so paging restarts: the query is stored, the list
     * is emptied, the page is reset to 1, then the search runs behind a progress dialog.
     */
    private void setConditions( int optid, int sortType) {
        this.optid = optid;
        this.sortType = sortType;
        if (listBeans != null && listBeans.size() > 0) {
            listBeans.clear();
        }
        goodsAdapter.notifyDataSetChanged();
        current = 1;
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getGoodsSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so one tap cannot fire two
        // searches.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_tv_recommend:
                tv_recommend.setTextColor(getResources().getColor(R.color.color_FF3333));
                tv_sales.setTextColor(getResources().getColor(R.color.color_111111));
                tv_price.setTextColor(getResources().getColor(R.color.color_111111));
                tv_shop.setTextColor(getResources().getColor(R.color.color_111111));
                recycler_menu.setVisibility(View.VISIBLE);
                recycler_goods.setVisibility(View.VISIBLE);
                // Hides the malls fragment if it is showing, so the list shows again; the fragment
                // stays added for reuse by the shop tab.
                if (currentFragment != null && currentFragment.isVisible()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(currentFragment)
                            .commitAllowingStateLoss();
                }
                sortType = 0;
                ll_goods.setVisibility(View.VISIBLE);
                setConditions(optid, sortType);
                break;
            case R.id.ll_tv_sales:
                tv_recommend.setTextColor(getResources().getColor(R.color.color_111111));
                tv_sales.setTextColor(getResources().getColor(R.color.color_FF3333));
                tv_price.setTextColor(getResources().getColor(R.color.color_111111));
                tv_shop.setTextColor(getResources().getColor(R.color.color_111111));
                recycler_menu.setVisibility(View.VISIBLE);
                recycler_goods.setVisibility(View.VISIBLE);

                if (currentFragment != null && currentFragment.isVisible()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(currentFragment)
                            .commitAllowingStateLoss();
                }

                // Repeated taps toggle the sales sort: any value other than 5 becomes 5 with the
                // up icon, and 5 becomes 6 with the down icon, e.g. from 0 the taps give 5, 6, 5.
                if (sortType == 5) {
                    sortType = 6;
                    img_sales.setBackground(getResources().getDrawable(R.mipmap.icon_sort_down));
                } else {
                    sortType = 5;
                    img_sales.setBackground(getResources().getDrawable(R.mipmap.icon_sort_up));
                }
                ll_goods.setVisibility(View.VISIBLE);
                setConditions(optid, sortType);

                break;
            case R.id.ll_tv_price:
                tv_recommend.setTextColor(getResources().getColor(R.color.color_111111));
                tv_sales.setTextColor(getResources().getColor(R.color.color_111111));
                tv_price.setTextColor(getResources().getColor(R.color.color_FF3333));
                tv_shop.setTextColor(getResources().getColor(R.color.color_111111));
                recycler_menu.setVisibility(View.VISIBLE);
                recycler_goods.setVisibility(View.VISIBLE);

                if (currentFragment != null && currentFragment.isVisible()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(currentFragment)
                            .commitAllowingStateLoss();
                }
                // Repeated taps toggle the price sort: any value other than 3 becomes 3 with the
                // down icon, and 3 becomes 4 with the up icon.
                if (sortType == 3) {
                    sortType = 4;
                    img_price.setBackground(getResources().getDrawable(R.mipmap.icon_sort_up));
                } else {
                    sortType = 3;
                    img_price.setBackground(getResources().getDrawable(R.mipmap.icon_sort_down));
                }
                ll_goods.setVisibility(View.VISIBLE);
                setConditions(optid, sortType);


                break;
            case R.id.tv_shop:
                tv_recommend.setTextColor(getResources().getColor(R.color.color_111111));
                tv_sales.setTextColor(getResources().getColor(R.color.color_111111));
                tv_price.setTextColor(getResources().getColor(R.color.color_111111));
                tv_shop.setTextColor(getResources().getColor(R.color.color_FF3333));
                // The shop tab hides the menu, list and sort bar but leaves sortType and listBeans
                // unchanged; tapping a sort tab later reloads page 1.
                recycler_menu.setVisibility(View.GONE);
                recycler_goods.setVisibility(View.GONE);
                ll_goods.setVisibility(View.GONE);
                // The MallsFragment is created on the first tap and shown again on later taps.
                MallsFragment fragment = currentFragment instanceof MallsFragment
                        ? (MallsFragment) currentFragment : new MallsFragment();
                addOrReplaceFragment(fragment, R.id.content);

                break;
            case R.id.rl_search:
                // Opens the search screen with the "platform" extra set to "1".
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("platform", "1");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void getGoodsTagSuccess(List<GoodsTagBean> goodsTagBeans) {
        this.goodsTagBeans = goodsTagBeans;

        DialogUtil.dismissProgressDialog(getSupportFragmentManager());

        if (this.goodsTagBeans.size() > 0) {
            this.goodsTagBeans.get(show_tag).isChoose = true;
            adapter.setNewData(this.goodsTagBeans);
            setConditions(this.goodsTagBeans.get(show_tag).getOptId(), sortType);
        }

    }

    @Override
    public void getGoodsTagFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getGoodsSearchSuccess(GoodsInfoBean bean) {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());

        // start is the row count before appending; e.g. 20 rows plus a 20-item page 2 gives an
        // insert of 20 rows at position 20.
        int start = listBeans.size();
        if (bean.getList() != null && bean.getList().size() > 0) {
            listBeans.addAll(bean.getList());
        }
        // Page 1 hands listBeans to the adapter. Later pages have already been appended to
        // listBeans and only trigger an insert notification.
        if (current > 1) {
            goodsAdapter.notifyItemRangeInserted(start, listBeans.size() - start);
        } else {
            goodsAdapter.setNewData(listBeans);
        }
    }

    @Override
    public void getGoodsSearchFail(String msg) {
        if (current > 1) {
            current--;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getError() {
        if (current > 1) {
            current--;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public Integer getSize() {
        return null;
    }

    @Override
    public Integer getActivityTagId() {
        return null;
    }

    @Override
    public Integer getCurrent() {
        return current;
    }

    @Override
    public Integer getOptId() {
        return optid;
    }

    @Override
    public Integer getSortType() {
        return sortType;
    }

    @Override
    public void showLoading(String title, boolean isScroll) {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Integer getIsHot() {
        return null;
    }

    @Override
    public void showLogoutView() {

    }

    /**
     * 点击切换商城
     **/
    public void addOrReplaceFragment(Fragment fragment, int fragmentContainerResId) {
        // A nonzero id replaces the stored container id; 0 keeps the previous one.
        if (fragmentContainerResId != 0) {
            this.fragmentContainerResId = fragmentContainerResId;
        }

        if (fragment == null) return;

        // First fragment: there is nothing to hide, so it is added to the container id passed in
        // and becomes current.
        if (currentFragment == null) {//初次添加Fragment时
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(fragmentContainerResId, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
            currentFragment = fragment;
            return;
        }

        // A fragment that is already added, such as the reused MallsFragment, is only shown again
        // after the current one is hidden.
        if (fragment.isAdded()) {//new出来的Fragment已经添加过
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commitAllowingStateLoss();

        } else {
            // A fragment not yet added goes into the stored container id, which may come from an
            // earlier call.
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .add(this.fragmentContainerResId, fragment)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        currentFragment = fragment;
    }
}
