/*
 * Searches the user's orders by product title within one platform and pages the results into a
 * list. A search, a pull-to-refresh or a load-more first sets the page number and, for a search,
 * the title. Then it calls the presenter, which reads the page, title and platform back through
 * getPageNo, getOrderTitle and getPlatform. The presenter answers with getOrderSuccess or
 * getOrderFail. Results build up in orderVos until a new search or a refresh clears it.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.mvp.adapter.OrderAdapter;
import com.dalmelor.mall.mvp.contract.SearchOrderContract;
import com.dalmelor.mall.mvp.presenter.SearchOrderPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索: 按商品标题在订单页当前平台(platform_str)里查找订单, 每页10条.
 */
public class SearchOrderActivity extends BaseMvpActivity<SearchOrderPresenter> implements SearchOrderContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ed_search)
    EditText ed_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recycle_order)
    RecyclerView recycle_order;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Built once in initView; its data is replaced in getOrderSuccess with the accumulated
     * orderVos list.
     */
    private OrderAdapter orderAdapter;
    /**
     * Holds every page fetched since the last search or refresh; each success appends to it, it is
     * never trimmed.
     */
    private List<OrderBean.OrderVo> orderVos = new ArrayList<>();
    /**
     * One-based page counter sent to the presenter; load-more raises it before the request, and a
     * failure lowers it again.
     */
    private int pageNo = 1;
    //订单页传入的平台, int 型
    private int platform_str;
    /**
     * Starts empty and changes only in search(), so a refresh before any search asks with an empty
     * title.
     */
    private String title = "";

    @Override
    protected SearchOrderPresenter createPresenter() {
        return new SearchOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 1 when the order page did not pass a platform.
        platform_str = getIntent().getIntExtra("platform_str", 1);
        ll_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves the default behavior in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        recycle_order.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderAdapter = new OrderAdapter(R.layout.item_order, this);
        recycle_order.setAdapter(orderAdapter);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //presenter 通过 getPageNo 读取页码, 先加一再请求
                pageNo++;
                mPresenter.userOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the list and notifies the adapter right away, so the old rows disappear
                // before the new first page arrives.
                orderVos.clear();
                orderAdapter.notifyDataSetChanged();
                pageNo = 1;
                mPresenter.userOrder();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the input once to check it is non-empty and again to store it, so blank input never
     * reaches the presenter.
     */
    private void search() {
        if (TextUtils.isEmpty(getXString(ed_search))) {
            showToast("请输入商品名称");
            return;
        }
        title = getXString(ed_search);
        // Clears the data but does not notify the adapter; the old rows stay on screen until
        // getOrderSuccess sets the new data.
        orderVos.clear();
        pageNo = 1;
        // Only this path shows the progress dialog; both callbacks dismiss it, which is harmless
        // after refresh or load-more where none was shown.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.userOrder();
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    public void getOrderSuccess(OrderBean orderBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (orderBean != null && orderBean.getRecords() != null) {
            orderVos.addAll(orderBean.getRecords());
        }
        orderAdapter.setNewData(orderVos);
        // The empty hint reflects the whole accumulated list, not the page just received, so an
        // empty third page still shows the earlier rows.
        if (orderVos.size() <= 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // Finishes both the load-more and refresh animations, because this callback does not know
        // which of them started the request.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void getOrderFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Undoes load-more's increment so the next pull asks for the same page again: pageNo 3
        // fails, becomes 2, and the next load-more requests 3. Page 1 is never lowered below 1.
        if (pageNo > 1) pageNo--;
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        showToast(msg);
    }

    @Override
    public String getPageNo() {
        return String.valueOf(pageNo);
    }

    @Override
    public String getOrderTitle() {
        return title;
    }

    @Override
    public String getPlatform() {
        return String.valueOf(platform_str);
    }

    /**
     * Loading and logout hooks from the contract are left empty; the progress dialog in search()
     * stands in for loading here.
     */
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
