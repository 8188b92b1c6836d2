/*
 * Channel page with a banner, a fixed grid of five entries and a paged goods list inside a
 * SmartRefreshLayout. initData shows a progress dialog and asks for the banner and page 1.
 * Pull-to-refresh resets current to 1 and asks for both again, while load-more advances current
 * and asks for the next page. The presenter reads the page through getCurrent. Goods results
 * replace the list on page 1 and append on later pages, and a failed load moves current back so
 * the next attempt repeats the same page.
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
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.bean.MuenDetailsItem;
import com.dalmelor.mall.mvp.adapter.MuenDetailsItemAdapter;
import com.dalmelor.mall.mvp.adapter.MuenTbItemGoodsAdapter;
import com.dalmelor.mall.mvp.contract.MuenDetailsContract;
import com.dalmelor.mall.mvp.presenter.MuenDetailsPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * 淘宝频道页: 轮播图, 五个分类入口 (点进 DetailsSpeciesActivity), 以及分页的推荐商品列表.
 */
public class MuenDetailsActivity extends BaseMvpActivity<MuenDetailsPresenter> implements MuenDetailsContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.recyclerview_muen)
    RecyclerView recyclerview_muen;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Used as the title only when non-empty; otherwise tv_title keeps its layout text.
     */
    private String title_name;
    private List<AdBean> adBeans = new ArrayList<>();
    private MuenDetailsItemAdapter muenAdapter;
    private MuenTbItemGoodsAdapter goodsAdapter;
    /**
     * Holds every page loaded so far; the same list instance is passed to the adapter each time.
     */
    private List<MeunGoodsItemTbBean.Item> goodsList = new ArrayList<>();
    //页码, 从 1 开始
    private int current = 1;

    @Override
    protected MuenDetailsPresenter createPresenter() {
        return new MuenDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muen_details;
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
            Glide.with(MuenDetailsActivity.this).load(model.getPicUrl()).apply(options).into(itemView);
        });
        // Tapping a slide opens WebViewActivity only when its jump URL begins with "http", which
        // also covers https; a null or other URL does nothing.
        banner.setDelegate((BGABanner.Delegate<ImageView, AdBean>) (banner, itemView, model, position) -> {
            // 网页链接用 WebViewActivity 打开
            if (model.getJumpUrl() != null && model.getJumpUrl().startsWith("http")) {
                Intent intent = new Intent(MuenDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("img_url", model.getJumpUrl());
                intent.putExtra("title_name", model.getTitle());
                startActivity(intent);
            }
        });

        // 分类入口: 名称, 样式类型 (对应图标和列表样式), 淘宝物料 id
        List<MuenDetailsItem> muenItems = new ArrayList<>();
        muenItems.add(new MuenDetailsItem("大额优惠券", "1", "27446"));
        muenItems.add(new MuenDetailsItem("实时热销榜", "2", "28026"));
        muenItems.add(new MuenDetailsItem("特惠低价", "3", "4094"));
        muenItems.add(new MuenDetailsItem("品牌精选", "4", "3786"));
        muenItems.add(new MuenDetailsItem("高额返利", "5", "13366"));
        // Five columns, so the five entries fit in a single row.
        recyclerview_muen.setLayoutManager(new GridLayoutManager(this, 5));
        muenAdapter = new MuenDetailsItemAdapter(R.layout.item_details_category, this);
        recyclerview_muen.setAdapter(muenAdapter);
        // The entries are set once here and are not reloaded on refresh.
        muenAdapter.setNewData(muenItems);

        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the goods list moves with the surrounding page instead of
        // scrolling by itself.
        recyclerview_goods.setNestedScrollingEnabled(false);
        goodsAdapter = new MuenTbItemGoodsAdapter(R.layout.item_details_goods, this);
        recyclerview_goods.setAdapter(goodsAdapter);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is raised before the request so getCurrent already returns the new page;
                // for example, after page 2 it becomes 3, and getGoodsListFail takes it back to 2.
                current++;
                mPresenter.getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getGoodsListSuccess clear the list instead of appending to
                // it.
                current = 1;
                mPresenter.getBanner();
                mPresenter.getGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the goods callbacks dismiss this dialog; the banner callbacks leave it alone.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getBanner();
        mPresenter.getGoodsList();
    }

    @Override
    public String getCurrent() {
        // Returns the page number as text, for example 3 becomes "3".
        return current + "";
    }

    @Override
    public void getGoodsListSuccess(MeunGoodsItemTbBean goodsItemTbBeanList) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Both indicators are stopped because the same callback serves both refresh and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // 第一页替换列表, 之后的页追加
        if (current == 1) {
            goodsList.clear();
        }
        goodsList.addAll(goodsItemTbBeanList.getList());
        goodsAdapter.setNewData(goodsList);
    }

    @Override
    public void getGoodsListFail(String msg) {
        // current never goes below 1, so a failed first page still requests page 1 next time.
        if (current > 1) {
            current--;
        }
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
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
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }
}
