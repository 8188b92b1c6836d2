/*
 * Shows the user's collected goods in a paged, pull-to-refresh list and lets the user remove one
 * after confirming in a dialog. The presenter reads the page number and the chosen goods id back
 * through getCurrent and getId, so current and good_id must be set before each presenter call.
 * Loaded pages are appended to collectionBeans. A refresh or a successful removal clears that
 * list, resets current to 1 and reloads from the first page. Each success, failure and error path
 * stops the refresh layout's spinners and dismisses the progress dialog.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.CollectionBean;
import com.dalmelor.mall.dialog.MakeSureDialog;
import com.dalmelor.mall.mvp.adapter.CollectionListAdapter;
import com.dalmelor.mall.mvp.contract.MyCollectionContract;
import com.dalmelor.mall.mvp.presenter.MyCollectionPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> implements MyCollectionContract.View, View.OnClickListener, CollectionListAdapter.OnItemListener, MakeSureDialog.OnClickBottomListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Page to request next. It starts at 1, is raised before a load-more request and is lowered
     * again if that request fails.
     */
    private int current = 1;
    private List<CollectionBean.Collection> collectionBeans = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private MakeSureDialog sureDialog;
    /**
     * Id of the item picked for removal, set in onItem and read by the presenter through getId.
     */
    private String good_id;
    /**
     * State for isFastDoubleClick: the time in milliseconds of the last accepted click and its
     * button id, which is -1 before any click.
     */
    private long lastClickTime = 0;
    private long DIFF = 1000;
    private int lastButtonId = -1;

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String content, boolean cancelable) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back.setOnClickListener(this);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request because the presenter reads it
                // through getCurrent. getGoodsListFail undoes this if the load fails.
                ++current;
                mPresenter.getGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared first so the fresh page 1 results do not get appended after
                // stale ones.
                if (collectionBeans != null && collectionBeans.size() > 0){
                    collectionBeans.clear();
                    collectionListAdapter.notifyDataSetChanged();
                }
                current = 1;
                mPresenter.getGoodsList();
            }
        });
        sureDialog = new MakeSureDialog(this);
        sureDialog.setOnClickBottomListener(this);
        initCollectionAdapter();
    }

    @Override
    protected void initData() {
        mPresenter.getGoodsList();
        // The progress dialog is closed by whichever callback answers the request: success,
        // failure or error.
        DialogUtil.showDefaulteMessageProgressDialog(this);
    }

    private void initCollectionAdapter() {
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        collectionListAdapter = new CollectionListAdapter(R.layout.item_collection, this);
        recyclerview_list.setAdapter(collectionListAdapter);
        recyclerview_list.setNestedScrollingEnabled(false);
        recyclerview_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the list's normal handling.
                return false;
            }
        });
        collectionListAdapter.setOnItemSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public void getGoodsListSuccess(CollectionBean bean) {
        // The number of new rows is counted before appending so the insert range can be found
        // afterwards. For example, with 20 rows before and 10 added, positions 20 to 29 are
        // announced.
        int added = bean.getLists() != null ? bean.getLists().size() : 0;
        if (bean.getLists() != null) {
            collectionBeans.addAll(bean.getLists());
        }
        if (collectionBeans != null && collectionBeans.size() > 0){
            ll_no_data.setVisibility(View.GONE);
        }else{
            ll_no_data.setVisibility(View.VISIBLE);
        }
        // Pages after the first only announce the newly inserted rows, while page 1 hands the
        // whole list to the adapter.
        if (current > 1) {
            collectionListAdapter.notifyItemRangeInserted(collectionBeans.size() - added, added);
        } else {
            collectionListAdapter.setNewData(collectionBeans);
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getGoodsListFail(String message) {
        showToast(message);
        // This undoes the increment from onLoadMore so the next load asks for the same page again.
        // Page 1 is never lowered.
        if (current > 1) {
            --current;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getDisCollectionSuccess(String message) {
        // After a removal the list is reloaded from page 1 instead of dropping a single row. The
        // progress dialog shown in onContinueClick is closed by the reload's callback.
        if (collectionBeans != null && collectionBeans.size() > 0){
            collectionBeans.clear();
            collectionListAdapter.notifyDataSetChanged();
        }
        current = 1;
        mPresenter.getGoodsList();
    }

    @Override
    public void getDisCollectionFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public String getCurrent() {
        return current + "";
    }

    @Override
    public String getId() {
        return good_id;
    }

    @Override
    public void getError() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void onItem(String ids) {
        // Rapid repeated taps are ignored so the confirm dialog is not opened twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        good_id = ids;
        sureDialog.show();
    }

    /**
     * Returns true only when the same button id is clicked again within diff milliseconds of the
     * last accepted click. A rejected click does not move the timestamp, so the window is measured
     * from the accepted one. With diff 1000, clicks on button 5 at 1000 and 1500 ms give 500 <
     * 1000, so the second click is rejected.
     */
    public boolean isFastDoubleClick(int buttonId, long diff) {
        long lastClickTime;
        long time = System.currentTimeMillis();
        long timeD = time - (lastClickTime = this.lastClickTime);
        if ((lastButtonId == buttonId && lastClickTime > 0 && timeD < diff)) {
            return true;
        }
        this.lastClickTime = time;
        this.lastButtonId = buttonId;
        return false;
    }

    @Override
    public void onContinueClick() {
        // The dialog is dismissed before the removal request. The presenter takes the id stored by
        // onItem through getId.
        sureDialog.dismiss();
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.disCollection();
    }
}
