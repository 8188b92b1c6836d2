/*
 * Channel page with a banner, a fixed five-entry grid, a seckill block and a paged goods list
 * inside a SmartRefreshLayout. initData shows a progress dialog and requests the banner, the
 * seckill items and page 1 of the goods. Pull-to-refresh repeats all three with current reset to
 * 1, while load-more only advances current and fetches the next goods page. The presenter reads
 * the page through getCurrent and a fixed id through getElited. Goods results replace the list on
 * page 1 and append later ones, a failure moves current back, and empty or failed banner and
 * seckill results hide their blocks.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.MuenDetailsJdItem;
import com.dalmelor.mall.mvp.adapter.MuenDetailsItemJdAdapter;
import com.dalmelor.mall.mvp.adapter.MuenJdItemGoodsAdapter;
import com.dalmelor.mall.mvp.adapter.MuenJdItemGoodsSeckillAdapter;
import com.dalmelor.mall.mvp.contract.MuenDetailsJdContract;
import com.dalmelor.mall.mvp.presenter.MuenDetailsJdPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 京东频道页: 轮播图, 五个频道入口 (点进 JdListActivity), 京东秒杀 (4 件), 以及分页的推荐商品列表.
 */
public class MuenDetailsJdActivity extends BaseMvpActivity<MuenDetailsJdPresenter> implements MuenDetailsJdContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.recyclerview_muen)
    RecyclerView recyclerview_muen;
    @BindView(R.id.ll_seckill)
    LinearLayout ll_seckill;
    @BindView(R.id.recyclerview_seckill)
    RecyclerView recyclerview_seckill;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    //推荐列表的京东频道 id: 23 为你推荐
    private static final String ELITE_ID = "23";

    /**
     * Used as the title only when non-empty; otherwise tv_title keeps its layout text.
     */
    private String title_name;
    private List<AdBean> adBeans = new ArrayList<>();
    private MuenDetailsItemJdAdapter muenAdapter;
    private MuenJdItemGoodsSeckillAdapter seckillAdapter;
    private MuenJdItemGoodsAdapter goodsAdapter;
    /**
     * Holds every goods page loaded so far; the same list instance is passed to the adapter each
     * time.
     */
    private List<MeunGoodsItemJdBean.Item> goodsList = new ArrayList<>();
    //页码, 从 1 开始
    private int current = 1;

    @Override
    protected MuenDetailsJdPresenter createPresenter() {
        return new MuenDetailsJdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muen_details_jd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_name = getIntent().getStringExtra("title_name");
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Glide loads each banner image center-cropped and without a fade.
        banner.setAdapter((BGABanner.Adapter<ImageView, AdBean>) (banner, itemView, model, position) -> {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .centerCrop();
            Glide.with(MuenDetailsJdActivity.this).load(model.getPicUrl()).apply(options).into(itemView);
        });
        // Tapping a slide opens WebViewActivity only when its jump URL begins with "http", which
        // also covers https; a null or other URL does nothing.
        banner.setDelegate((BGABanner.Delegate<ImageView, AdBean>) (banner, itemView, model, position) -> {
            // 网页链接用 WebViewActivity 打开
            if (model.getJumpUrl() != null && model.getJumpUrl().startsWith("http")) {
                Intent intent = new Intent(MuenDetailsJdActivity.this, WebViewActivity.class);
                intent.putExtra("img_url", model.getJumpUrl());
                intent.putExtra("title_name", model.getTitle());
                startActivity(intent);
            }
        });

        // 频道入口: 名称, 图标序号, 京东频道 id
        List<MuenDetailsJdItem> muenItems = new ArrayList<>();
        muenItems.add(new MuenDetailsJdItem("好券商品", "1", "1"));
        muenItems.add(new MuenDetailsJdItem("9.9包邮", "2", "10"));
        muenItems.add(new MuenDetailsJdItem("实时热销", "3", "22"));
        muenItems.add(new MuenDetailsJdItem("京东好物", "4", "32"));
        muenItems.add(new MuenDetailsJdItem("高收益榜", "5", "40"));
        // Five columns, so the five entries fit in a single row.
        recyclerview_muen.setLayoutManager(new GridLayoutManager(this, 5));
        muenAdapter = new MuenDetailsItemJdAdapter(R.layout.item_details_category, this);
        recyclerview_muen.setAdapter(muenAdapter);
        muenAdapter.setNewData(muenItems);

        // Four columns, so up to four seckill items share a row.
        recyclerview_seckill.setLayoutManager(new GridLayoutManager(this, 4));
        // Nested scrolling is off on both lists so they move with the surrounding page.
        recyclerview_seckill.setNestedScrollingEnabled(false);
        seckillAdapter = new MuenJdItemGoodsSeckillAdapter(R.layout.item_details_seckill, this);
        recyclerview_seckill.setAdapter(seckillAdapter);

        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_goods.setNestedScrollingEnabled(false);
        goodsAdapter = new MuenJdItemGoodsAdapter(R.layout.item_details_goods, this);
        recyclerview_goods.setAdapter(goodsAdapter);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is raised before the request so getCurrent already returns the new page;
                // getGoodsListFail lowers it again if the load fails.
                current++;
                mPresenter.getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also reloads the seckill block, which load-more never touches.
                current = 1;
                mPresenter.getBanner();
                mPresenter.getGoodsSeckillList();
                mPresenter.getGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the goods callbacks dismiss this dialog; the banner and seckill callbacks leave it
        // alone.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getBanner();
        mPresenter.getGoodsSeckillList();
        mPresenter.getGoodsList();
    }

    @Override
    public String getCurrent() {
        // Returns the page number as text, for example 2 becomes "2".
        return current + "";
    }

    @Override
    public String getElited() {
        // Returns ELITE_ID, which never changes, unlike current.
        return ELITE_ID;
    }

    @Override
    public void getGoodsListSuccess(MeunGoodsItemJdBean goodsItemJdBeanList) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Both indicators are stopped because the same callback serves both refresh and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // 第一页替换列表, 之后的页追加
        if (current == 1) {
            goodsList.clear();
        }
        goodsList.addAll(goodsItemJdBeanList.getList());
        goodsAdapter.setNewData(goodsList);
    }

    @Override
    public void getGoodsListFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // current never goes below 1. For example, a load-more from page 4 asks for 5, and on
        // failure current returns to 4.
        if (current > 1) {
            current--;
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void getBannerSuccess(List<AdBean> ads_List) {
        // The reference is replaced, so adBeans becomes null when the server sends no list.
        adBeans = ads_List;
        // 没有轮播图时整块隐藏
        if (adBeans != null && adBeans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setData(adBeans, null);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannertFail(String msg) {
        // A failed banner load hides the banner rather than leaving earlier slides on screen.
        banner.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void getGoodsSeckillListSuccess(MeunGoodsItemJdBean goodsItemJdBeanList) {
        // 没有秒杀商品时整块隐藏
        if (goodsItemJdBeanList.getList() != null && goodsItemJdBeanList.getList().size() > 0) {
            ll_seckill.setVisibility(View.VISIBLE);
            // The seckill list goes straight to the adapter without paging, and each success
            // replaces the previous items.
            seckillAdapter.setNewData(goodsItemJdBeanList.getList());
        } else {
            ll_seckill.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsSeckillListFail(String msg) {
        // A failure hides the whole block, including items from an earlier success.
        ll_seckill.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }
}
