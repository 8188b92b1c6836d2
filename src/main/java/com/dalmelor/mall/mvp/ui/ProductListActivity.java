/*
 * Shows a two-column grid of goods that are fetched page by page from a server path passed in the
 * intent, with pull-to-refresh and load-more. initView reads the extras, builds the adapter and
 * requests page 1. The refresh listener then resets or advances the shared page counter `current`
 * before calling initDatas again. initDatas sends an OkHttp GET and parses `data.list` on the
 * callback thread. For URLs containing "taobaoke" it converts the items to MeunGoodsBean first,
 * then posts to the main-thread handler, which appends to goodsList and notifies the adapter.
 * Network failures and JSON failures post pageFailed instead.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.MeunGoodsTbBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.adapter.MuenGoodsAdapter;
import com.dalmelor.mall.mvp.contract.ProductListContract;
import com.dalmelor.mall.mvp.presenter.ProductListePresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter comes from the base class, but the goods list is loaded by this activity's own
 * OkHttp client rather than through the presenter.
 */
public class ProductListActivity extends BaseMvpActivity<ProductListePresenter> implements ProductListContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Server path taken from the "list_url" extra and appended to AppConfig.SERVER_FORMAL_ADDRESS;
     * when it is empty, no page is requested on start.
     */
    private String list_url;
    private String title_name;

    /**
     * One client per activity instance; every page request, first load, refresh and load-more,
     * goes through it.
     */
    private OkHttpClient client = new OkHttpClient();
    private MuenGoodsAdapter goodsAdapter;
    /**
     * Holds every page received since the last refresh; it is only changed inside runnables posted
     * to mHandler, plus the clear in onRefresh.
     */
    private List<MeunGoodsBean> goodsList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there;
     * this is how results leave the OkHttp callback thread to touch views.
     */
    private Handler mHandler = new Handler();
    // A page that did not arrive: the page counter steps back and both pulls end.
    private final Runnable pageFailed = new Runnable() {
        @Override
        public void run() {
            if (current > 1) {
                current--;
            }
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
    };
    /**
     * 1-based page number sent as the `current` query parameter. Load-more increments it before
     * requesting, refresh sets it back to 1, and pageFailed steps it back. For example, a failed
     * load of page 3 returns it to 2, so the next load-more asks for page 3 again.
     */
    private int current = 1;
    /**
     * Scratch list reused for each "taobaoke" page; it is filled and read on the OkHttp callback
     * thread, never on the main thread.
     */
    private List<MeunGoodsTbBean> goodsList_all_tb = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activit_product_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Both extras may be absent (null); each use below checks them with TextUtils.isEmpty.
        list_url = getIntent().getStringExtra("list_url");
        title_name = getIntent().getStringExtra("title_name");

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before the first initDatas and before the listener is set, because posted
        // results and onRefresh both call goodsAdapter.
        initGoods();
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        if (!TextUtils.isEmpty(list_url)) {
            initDatas(list_url);
        }

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request is sent; if that page fails, pageFailed
                // undoes the increment.
                current++;
                initDatas(list_url);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the grid first means page 1 arrives into an empty goodsList and takes
                // the setNewData branch in the posted runnable.
                if (goodsList != null && goodsList.size() > 0) {
                    goodsList.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                current = 1;
                initDatas(list_url);
            }
        });
    }

    private void initGoods() {
        // Span count 2 gives two goods cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview_goods.setLayoutManager(layoutManager);
        goodsAdapter = new MuenGoodsAdapter(R.layout.item_meun_goods, this);
        recyclerview_goods.setAdapter(goodsAdapter);
    }

    private void initDatas(String list_url) {
        // A progress dialog is shown for each request; every path through the callback below
        // dismisses it.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        // Page size is fixed at 10. For example, list_url "/goods" at current 2 gives
        // SERVER_FORMAL_ADDRESS + "/goods?current=2&size=10".
        String jump_url = AppConfig.SERVER_FORMAL_ADDRESS + list_url + "?current=" + current + "&size=10";
        Request request = new Request.Builder()
                .url(jump_url)
                .get()
                .build();
        // enqueue returns at once; both callbacks run on an OkHttp background thread, which is why
        // list and layout work is posted to mHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                mHandler.post(pageFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full; the parsing below expects {"data": {"list": [...]}},
                // and `data` is read as text and parsed again as its own object.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String data = jsonObject.getString("data");
                    JSONObject jsonObject_list = new JSONObject(data);
                    String list = jsonObject_list.getString("list");
                    Gson gson = new Gson();
                    final List<MeunGoodsBean> pageList = new ArrayList<>();

                    // The response format is chosen from the URL: a "taobaoke" path is decoded as
                    // MeunGoodsTbBean and copied field by field into the bean the adapter shows.
                    if (jump_url.contains("taobaoke")) {
                        // only convert the page just received
                        goodsList_all_tb.clear();
                        goodsList_all_tb.addAll(gson.fromJson(list, new TypeToken<List<MeunGoodsTbBean>>() {
                        }.getType()));
                        for (int i = 0; i < goodsList_all_tb.size(); i++) {
                            MeunGoodsBean meunGoodsBean = new MeunGoodsBean();
                            meunGoodsBean.setTitle(goodsList_all_tb.get(i).getTitle());
                            meunGoodsBean.setShopTitle(goodsList_all_tb.get(i).getShopTitle());
                            meunGoodsBean.setZkFinalPrice(goodsList_all_tb.get(i).getZkFinalPrice());
                            meunGoodsBean.setCouponAmount(goodsList_all_tb.get(i).getCouponAmount());
                            meunGoodsBean.setReservePrice(goodsList_all_tb.get(i).getReservePrice());
                            meunGoodsBean.setVolume(goodsList_all_tb.get(i).getVolume());
                            meunGoodsBean.setCurrentPb(goodsList_all_tb.get(i).getCurrentPb());
                            meunGoodsBean.setUnit(goodsList_all_tb.get(i).getUnit());
                            meunGoodsBean.setPictUrl(goodsList_all_tb.get(i).getPictUrl());
                            meunGoodsBean.setCouponShareUrl(goodsList_all_tb.get(i).getCouponShareUrl());
                            meunGoodsBean.setClickUrl(goodsList_all_tb.get(i).getClickUrl());
                            meunGoodsBean.setItemId(goodsList_all_tb.get(i).getItemId());
                            meunGoodsBean.setPlatform(goodsList_all_tb.get(i).getPlatform());
                            meunGoodsBean.setCouponStartTime(goodsList_all_tb.get(i).getCouponStartTime());
                            meunGoodsBean.setCouponEndTime(goodsList_all_tb.get(i).getCouponEndTime());

                            meunGoodsBean.setSharePb(goodsList_all_tb.get(i).getCurrentPb());
                            meunGoodsBean.setNextPb(goodsList_all_tb.get(i).getNextPb());
                            meunGoodsBean.setNextGrade(goodsList_all_tb.get(i).getNextGrade());

                            // Converted items are collected here and appended on the main thread,
                            // so earlier pages stay in goodsList until a refresh clears it.
                            pageList.add(meunGoodsBean);
                        }

                    } else {
                        // Any other path is decoded directly as MeunGoodsBean, with no conversion.
                        pageList.addAll(gson.fromJson(list, new TypeToken<List<MeunGoodsBean>>() {
                        }.getType()));
                    }

                    // Both pull indicators are finished whichever gesture started the request, as
                    // pageFailed also does.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            refresh_layout.finishLoadMore();
                            refresh_layout.finishRefresh();
                            // Page 1 hands goodsList to the adapter. Later pages are appended to
                            // that same list, so only an insert notification is sent.
                            int start = goodsList.size();
                            goodsList.addAll(pageList);
                            // Reads `current` when the runnable runs. For example, page 2 with 10
                            // items on top of 10 gives start 10 and notifyItemRangeInserted(10,
                            // 10).
                            if (current > 1) {
                                goodsAdapter.notifyItemRangeInserted(start, pageList.size());
                            } else {
                                goodsAdapter.setNewData(goodsList);
                            }
                        }
                    });
                    // Dismissed on the callback thread right after posting, so the dialog may
                    // close before the posted runnable updates the grid.
                    DialogUtil.dismissProgressDialog(getSupportFragmentManager());

                } catch (JSONException e) {
                    // When the JSON is malformed, the page fails like a network error, so the
                    // layout can be pulled again.
                    mHandler.post(pageFailed);
                    DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Left empty: all loading starts from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected ProductListePresenter createPresenter() {
        return new ProductListePresenter();
    }

    /**
     * The contract's view callbacks are left empty; this screen drives its own dialog through
     * DialogUtil.
     */
    @Override
    public void showLogoutView() {

    }

    @Override
    public void showLoading(String msg, boolean showDialog) {

    }

    @Override
    public void hideLoading() {

    }
}
