/*
 * Paged goods list for one category. The presenter reads the "materiald" extra and the page number
 * back through getMetraial and getCurrent, and each response either replaces or extends goodsList.
 * The "type" extra picks which item adapter renders the rows, all of them using
 * item_details_goods. current is the state shared by the refresh listener, the presenter call and
 * the two result callbacks: it changes before a request is sent and is rolled back when a later
 * page fails.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.mvp.adapter.TbItemBradeAdapter;
import com.dalmelor.mall.mvp.adapter.TbItemHotSaleAdapter;
import com.dalmelor.mall.mvp.adapter.TbItemLowAdapter;
import com.dalmelor.mall.mvp.adapter.TbItemRebateAdapter;
import com.dalmelor.mall.mvp.adapter.TbItemTicketAdapter;
import com.dalmelor.mall.mvp.contract.DetailsSpeciesContract;
import com.dalmelor.mall.mvp.presenter.DetailsSpeciesPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝分类商品列表: 按 "materiald" 物料 id 分页加载 (每页 20 条), "type" 决定条目样式
 * (1 大额券, 2 热销榜, 3 低价, 4 品牌, 5 高返利), 下拉刷新 / 上拉加载更多.
 */
public class DetailsSpeciesActivity extends BaseMvpActivity<DetailsSpeciesPresenter> implements DetailsSpeciesContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private String title_name;
    private String materiald;
    private String type;
    /**
     * Declared with the base adapter type so any of the five item adapters can be assigned to it.
     */
    private BaseQuickAdapter<MeunGoodsItemTbBean.Item, BaseViewHolder> goodsAdapter;
    /**
     * All pages loaded so far; it is cleared only when a page-1 response arrives.
     */
    private List<MeunGoodsItemTbBean.Item> goodsList = new ArrayList<>();
    //页码, 从 1 开始
    private int current = 1;

    @Override
    protected DetailsSpeciesPresenter createPresenter() {
        return new DetailsSpeciesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_species;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_name = getIntent().getStringExtra("title_name");
        materiald = getIntent().getStringExtra("materiald");
        // Compared as a string; an absent or unknown value falls through to TbItemTicketAdapter.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 每个分类有自己的条目样式
        if ("2".equals(type)) {
            goodsAdapter = new TbItemHotSaleAdapter(R.layout.item_details_goods, this);
        } else if ("3".equals(type)) {
            goodsAdapter = new TbItemLowAdapter(R.layout.item_details_goods, this);
        } else if ("4".equals(type)) {
            goodsAdapter = new TbItemBradeAdapter(R.layout.item_details_goods, this);
        } else if ("5".equals(type)) {
            goodsAdapter = new TbItemRebateAdapter(R.layout.item_details_goods, this);
        } else {
            goodsAdapter = new TbItemTicketAdapter(R.layout.item_details_goods, this);
        }
        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_goods.setAdapter(goodsAdapter);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, so getCurrent already returns the new
                // page. For example, on page 3 a load-more sets current to 4, and a failure puts
                // it back to 3.
                current++;
                mPresenter.getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the success callback clears the list instead of
                // appending to it.
                current = 1;
                mPresenter.getGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        // Only the first load shows a progress dialog; refresh and load-more rely on the refresh
        // layout's own indicators.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getGoodsList();
    }

    @Override
    public String getMetraial() {
        return materiald;
    }

    @Override
    public String getCurrent() {
        // Returned as text, for example "2" for the second page.
        return current + "";
    }

    @Override
    public void getGoodsListSuccess(MeunGoodsItemTbBean msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Both finish calls run on every response, so whichever indicator is active stops.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // 第一页替换列表, 之后的页追加
        if (current == 1) {
            goodsList.clear();
        }
        // Expects msg and its list to be non-null; addAll throws on a null collection.
        goodsList.addAll(msg.getList());
        goodsAdapter.setNewData(goodsList);
    }

    @Override
    public void getGoodsListFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // A failed first page leaves current at 1. Only a failed later page is stepped back, so
        // the next load-more asks for the same page again.
        if (current > 1) {
            current--;
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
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
