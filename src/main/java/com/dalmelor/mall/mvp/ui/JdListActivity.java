/*
 * Paged goods list for one channel. The presenter reads the "eliteId" extra and the page number
 * back through getElited and getCurrent. Page 1 replaces goodsList and later pages append to it.
 * current is shared by the refresh listener, the request and both callbacks: it moves before each
 * request and a failed later page rolls it back.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.mvp.adapter.MuenJdItemGoodsAdapter;
import com.dalmelor.mall.mvp.contract.JdListContract;
import com.dalmelor.mall.mvp.presenter.JdListPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 京东频道列表: 按 "eliteId" 频道分页加载 (每页 20 条), 下拉刷新 / 上拉加载更多.
 */
public class JdListActivity extends BaseMvpActivity<JdListPresenter> implements JdListContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private String title_name;
    private String eliteId;
    /**
     * A single adapter type is used for every channel, unlike the category list.
     */
    private MuenJdItemGoodsAdapter goodsAdapter;
    /**
     * Every page loaded so far; cleared only when a page-1 response arrives.
     */
    private List<MeunGoodsItemJdBean.Item> goodsList = new ArrayList<>();
    //页码, 从 1 开始
    private int current = 1;

    @Override
    protected JdListPresenter createPresenter() {
        return new JdListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jd_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_name = getIntent().getStringExtra("title_name");
        // May be null when the extra is missing; it is handed to the presenter as-is through
        // getElited.
        eliteId = getIntent().getStringExtra("eliteId");
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new MuenJdItemGoodsAdapter(R.layout.item_details_goods, this);
        recyclerview_goods.setAdapter(goodsAdapter);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request so the presenter reads the new page; for example, 2
                // becomes 3, and a failure sets it back to 2.
                current++;
                mPresenter.getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the success callback replaces the list rather than appending.
                current = 1;
                mPresenter.getGoodsList();
            }
        });
    }

    @Override
    protected void initData() {
        // A progress dialog is shown only for this first load; the callbacks dismiss it every
        // time, which is harmless when none is open.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getGoodsList();
    }

    @Override
    public String getCurrent() {
        // The page as text, for example "1" on first load.
        return current + "";
    }

    @Override
    public String getElited() {
        return eliteId;
    }

    @Override
    public void getGoodsListSuccess(MeunGoodsItemJdBean goodsItemJdBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Both indicators are finished on every response, since the same callback serves refresh
        // and load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // 第一页替换列表, 之后的页追加
        if (current == 1) {
            goodsList.clear();
        }
        // Expects a non-null bean and list; addAll throws on a null collection.
        goodsList.addAll(goodsItemJdBean.getList());
        goodsAdapter.setNewData(goodsList);
    }

    @Override
    public void getGoodsListFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Page 1 is never stepped below 1; a failed later page is undone so the next load-more
        // retries it.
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
