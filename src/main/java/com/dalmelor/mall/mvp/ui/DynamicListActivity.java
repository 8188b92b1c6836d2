/*
 * Shows a paged, pull-to-refresh list of dynamic items and lets the user delete an item or collect
 * its goods, acting as the MVP view for DynamicListPresenter. The presenter pulls its request
 * inputs back from this activity: the page number through getCurrent, the id to delete through
 * getId, and the goods snapshot through the collection getters. Refresh, load-more and
 * delete-success all end in getDynamicList, whose success appends records to one shared list that
 * the adapter also displays. Every request opens a progress dialog that the matching success or
 * fail callback dismisses.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.dialog.DeleteDynamicDialog;
import com.dalmelor.mall.mvp.adapter.DynamicItemAdapter;
import com.dalmelor.mall.mvp.contract.DynamicListContract;
import com.dalmelor.mall.mvp.presenter.DynamicListPresenter;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.widget.FastSmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicListActivity extends BaseMvpActivity<DynamicListPresenter> implements DynamicListContract.View, View.OnClickListener, DynamicItemAdapter.OnItemDeleteListener, DeleteDynamicDialog.OnClickDeleteDynamicListener {

    private LinearLayout ll_back;
    private RecyclerView recyclerview_dynamic_list;
    private FastSmartRefreshLayout refresh_layout;
    private RelativeLayout rl_no_data;

    private DynamicItemAdapter dynamicItemAdapter;
    private DeleteDynamicDialog deleteDynamicDialog;

    /**
     * One-based page number sent to the presenter; load-more raises it before the request, a
     * failed request rolls it back, and refresh or a successful delete resets it to 1.
     */
    private int current = 1;
    /**
     * Id of the item picked in onItemSelect, which the presenter reads through getId when the
     * delete is confirmed.
     */
    private String dynamic_id;

    /**
     * Holds the items of every page loaded so far; the adapter is handed this same list, so
     * clearing it here also empties the rows on screen.
     */
    private List<DynamicListBean.DynamicItem> dynamicItems = new ArrayList<>();
    /**
     * Snapshot of the item being collected, filled by onItemCollect before CollectionGood runs and
     * read back through the getters below.
     */
    private String collection_goodsSku, collection_platform, collection_goodsName, collection_goodsPrice, collection_coupon, collection_salesVolume, collection_goodsThumbnailUrl, goodsActualPrice, estimatedGold;
    /**
     * Adapter position of the item being collected, used on success to flip its status and redraw
     * only that row.
     */
    private int adapter_tag;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_back = (LinearLayout)findViewById(R.id.ll_back);
        refresh_layout = (FastSmartRefreshLayout)findViewById(R.id.refresh_layout);
        recyclerview_dynamic_list = (RecyclerView)findViewById(R.id.recyclerview_dynamic_list);
        rl_no_data = (RelativeLayout)findViewById(R.id.rl_no_data);

        /** 下拉刷新上拉加载 **/
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so that getCurrent reports the next
                // page: from 2 it asks for page 3, and dynamicListFail drops it back to 2.
                current++;
                mPresenter.getDynamicList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old pages must be cleared before reloading, because success appends records;
                // without this, page 1 would be added after the pages already shown.
                if(dynamicItems != null && dynamicItems.size()>0){
                    dynamicItems.clear();
                    dynamicItemAdapter.notifyDataSetChanged();
                }
                current = 1;
                mPresenter.getDynamicList();
            }
        });

        ll_back.setOnClickListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // This first load has its own progress dialog, which dynamicListSuccess or dynamicListFail
        // dismisses.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getDynamicList();
    }

    private void initAdapter(){
        recyclerview_dynamic_list.setLayoutManager(new LinearLayoutManager(this));
        dynamicItemAdapter = new DynamicItemAdapter(R.layout.item_dynamic,this);
        dynamicItemAdapter.setOnItemDeleteListener(this);
        recyclerview_dynamic_list.setAdapter(dynamicItemAdapter);

        recyclerview_dynamic_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_list;
    }

    @Override
    protected DynamicListPresenter createPresenter() {
        return new DynamicListPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_back){
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String errorMasage, boolean isShowErrorView) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void dynamicListSuccess(DynamicListBean dynamicListBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // A null or empty page adds nothing, but the adapter and the empty view are still updated
        // below.
        if(dynamicListBean.getRecords() != null && dynamicListBean.getRecords().size()>0){
            dynamicItems.addAll(dynamicListBean.getRecords());
        }
        dynamicItemAdapter.setNewData(dynamicItems);

        // The empty view depends on the total across all pages, so an empty later page leaves
        // earlier rows visible.
        if(dynamicItems.size() == 0){
            rl_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_no_data.setVisibility(View.GONE);
        }

        // Both indicators are finished whichever gesture started the request, so whichever one is
        // spinning stops.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void dynamicListFail(String errorMsg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Undoes the load-more increment so the next attempt asks for the same page again; page 1
        // is never lowered.
        if(current > 1){
            current--;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void deleteDynamicSuccess(String errorMsg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("删除成功");

        // Instead of removing one row, the list is rebuilt from page 1, so paging starts over
        // after a delete.
        if(dynamicItems != null && dynamicItems.size()>0){
            dynamicItems.clear();
            dynamicItemAdapter.notifyDataSetChanged();
        }
        current = 1;
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getDynamicList();
    }

    @Override
    public void deleteDynamicFail(String errorMsg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(errorMsg);
    }

    @Override
    public String getCurrent() {
        // The page is sent as text, e.g. 3 becomes "3".
        return current + "";
    }

    @Override
    public String getId() {
        return dynamic_id;
    }

    @Override
    public void onItemSelect(String dynamic_id) {
        // The id is stored before the dialog opens because the presenter only reads it through
        // getId after onDeleteDynamicClick.
        this.dynamic_id = dynamic_id;
        deleteDynamicDialog = new DeleteDynamicDialog(this);
        deleteDynamicDialog.setOnClickDeleteListener(this);
        deleteDynamicDialog.show();
    }

    @Override
    public void getColletionGoodSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("收藏成功");

        // Only the entry at adapter_tag changes: a status of "1" becomes "0" and any other value
        // becomes "1".
        for (int j = 0;j<dynamicItems.size();j++){
            if(j == adapter_tag){
                if(dynamicItems.get(j).getGoodsCollectionStatus().equals("1")){
                    dynamicItems.get(j).setGoodsCollectionStatus("0");

                } else {
                    dynamicItems.get(j).setGoodsCollectionStatus("1");
                }
            }
        }
        dynamicItemAdapter.notifyItemChanged(adapter_tag);
    }

    @Override
    public void getColletionGoodFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public String getCollection_coupon() {
        return collection_coupon;
    }

    @Override
    public String getEstimatedGold() {
        return estimatedGold;
    }

    @Override
    public String getGoodsActualPrice() {
        return goodsActualPrice;
    }
    @Override
    public String getCollection_goodsName() {
        return collection_goodsName;
    }

    @Override
    public String getCollection_goodsPrice() {
        return collection_goodsPrice;
    }

    @Override
    public String getCollection_goodsSku() {
        return collection_goodsSku;
    }

    @Override
    public String getCollection_platform() {
        return collection_platform;
    }

    @Override
    public String getCollection_salesVolume() {
        return collection_salesVolume;
    }

    @Override
    public String getCollection_goodsThumbnailUrl() {
        return collection_goodsThumbnailUrl;
    }

    @Override
    public void onItemCollect(DynamicListBean.DynamicItem dynamicItem, int pos) {
        // A null item sends no request and leaves the earlier snapshot in place.
        if(dynamicItem != null){
            adapter_tag = pos;
            // The thumbnail comes from the first shared goods entry, or is null when that list is
            // null or empty.
            if(dynamicItem.getCommunitySharingGoodsList() != null && dynamicItem.getCommunitySharingGoodsList().size() > 0){
                collection_goodsThumbnailUrl = dynamicItem.getCommunitySharingGoodsList().get(0).getGoodsPictureLink();
            } else {
                collection_goodsThumbnailUrl = null;
            }
            collection_platform = dynamicItem.getPlatform();
            collection_goodsSku = dynamicItem.getGoodsId();
            collection_goodsPrice = dynamicItem.getOriginalPrice();
            collection_goodsName = dynamicItem.getGoodsName();
            goodsActualPrice = dynamicItem.getCouponPrice();
            estimatedGold = dynamicItem.getCurrentPb();
            collection_coupon = dynamicItem.getCouponAmount();
            collection_salesVolume = dynamicItem.getSalesVolume();

            // Every snapshot field is set before the call because the presenter pulls them through
            // the getters.
            DialogUtil.showDefaulteMessageProgressDialog(this);
            mPresenter.CollectionGood();
        }
    }

    @Override
    public void onDeleteDynamicClick() {
        // The confirmation dialog is closed first; deleteDynamic then uses the id stored by
        // onItemSelect.
        deleteDynamicDialog.dismiss();

        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.deleteDynamic();
    }
}
