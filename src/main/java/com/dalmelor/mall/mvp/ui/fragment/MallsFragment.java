/*
 * Shows a paged list of malls in a RecyclerView with pull-to-refresh and load-more. The fragment
 * keeps a 1-based page counter and page size, which it hands to the MallsContract view interface
 * as strings, and a list that gathers each loaded page. Each trigger (first view setup, refresh,
 * load more) sets the page and then asks the presenter for malls. The success callback appends
 * that page's results and redraws. The failure callback rolls the page back, and both callbacks
 * end the refresh or load-more animation and close the progress dialog.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.MallBean;
import com.dalmelor.mall.mvp.adapter.MallsAdapter;
import com.dalmelor.mall.mvp.contract.MallsContract;
import com.dalmelor.mall.mvp.presenter.MallsPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class MallsFragment extends BaseMvpFragment<MallsPresenter> implements MallsContract.View, View.OnClickListener
{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MallsAdapter adapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Page number to request next, starting at 1; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Holds every page loaded since the last refresh; the adapter is given this same list on each
     * success.
     */
    private List<MallBean.ListBean> listBeans = new ArrayList<>();

    public static MallsFragment getInstance()
    {
        MallsFragment fragment = new MallsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_malls;
    }

    @Override
    protected MallsPresenter createPresenter()
    {
        return new MallsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        initAdapter();

        // One listener drives both gestures, and both reuse the same presenter call, which differs
        // only by the current page.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // Incremented first so that getCurrent reports the new page during the request;
                // from page 2 this asks for page 3.
                current++;
                mPresenter.getMalls();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Old rows are dropped before page 1 is fetched again, so a refresh does not
                // append duplicates to the list.
                if (listBeans != null && listBeans.size() > 0)
                {
                    listBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                current = 1;
                mPresenter.getMalls();
            }

        });


    }

    private void initAdapter()
    {
        // Runs from initView, so mPresenter must already exist; it shows a progress dialog and
        // fetches the first page.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MallsAdapter();
        recycler.setAdapter(adapter);

        DialogUtil.showDefaulteMessageProgressDialog(getActivity());
        mPresenter.getMalls();
    }

    @Override
    protected void initData()
    {

    }

    @Override
    public String getCurrent()
    {
        // The page count is turned into a string, e.g. 1 becomes "1".
        return current + "";
    }

    @Override
    public String getSize()
    {
        return size + "";
    }

    @Override
    public void getMallsSuccess(MallBean bean)
    {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        // Appends rather than replaces; the refresh path emptied the list beforehand.
        listBeans.addAll(bean.getList());
        // The activity can be gone once the response arrives, so the dialog is dismissed only
        // while it is attached.
        if (getActivity() != null)
        {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        adapter.setNewData(listBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMallsFail(String error)
    {
        // Undoes the increment from a failed load-more: page 3 fails, current returns to 2, and
        // the next load-more asks for 3 again. Page 1 is never lowered to 0.
        if (current > 1)
        {
            current--;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        if (getActivity() != null)
        {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The mall-goods callbacks of the contract do nothing in this fragment.
     */
    @Override
    public void getMallGoodsSuccess(GoodsInfoBean bean)
    {

    }

    @Override
    public void getMallGoodsFail(String error)
    {

    }


    @Override
    public void onClick(View view)
    {
    }
}
