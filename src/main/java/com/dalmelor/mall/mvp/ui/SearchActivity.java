/*
 * Drives a search screen over three goods sources. A keyword comes from the text box, a tapped
 * history or hot word, or the search_str extra. search() fixes the keyword, resets the page to 1
 * and calls getGoods, which asks the presenter for the current platform's goods. The View getters
 * expose the stored keyword, page, sort and coupon state, translated into Taobao and JD sort
 * fields. Each result callback either replaces the list (page 1) or appends to it, and each goods
 * callback ends the loading indicators. The failure callbacks roll the page back.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.MeunGoodsPddBean;
import com.dalmelor.mall.bean.SearchGoodsItemTbBean;
import com.dalmelor.mall.bean.TbListBean;
import com.dalmelor.mall.mvp.adapter.MuenJdItemGoodsAdapter;
import com.dalmelor.mall.mvp.adapter.PddGoodsAdapter;
import com.dalmelor.mall.mvp.adapter.TbGoodsAdapter;
import com.dalmelor.mall.mvp.contract.SearchContract;
import com.dalmelor.mall.mvp.presenter.SearchPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索: 拼多多 / 淘宝 / 京东三个平台 ("platform" 1 / 2 / 3), 搜索历史与热门搜索,
 * 综合 / 销量 / 价格排序和只看有券, 结果分页加载. "search_str" 带来的关键字打开后直接搜索.
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_pdd)
    TextView tv_pdd;
    @BindView(R.id.tv_tb)
    TextView tv_tb;
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.ll_history_list)
    LinearLayout ll_history_list;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.recycler_history)
    RecyclerView recycler_history;
    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;
    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_tv_recommend)
    LinearLayout ll_tv_recommend;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;
    @BindView(R.id.ll_tv_sales)
    LinearLayout ll_tv_sales;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.img_sales)
    ImageView img_sales;
    @BindView(R.id.ll_tv_price)
    LinearLayout ll_tv_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price)
    ImageView img_price;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;

    //平台: 1 拼多多, 2 淘宝, 3 京东
    private String platform = "2";
    /**
     * Set only by search(), so it holds the last submitted text rather than the live box contents;
     * load-more and refresh reuse it.
     */
    private String keyword = "";
    //页码, 从 1 开始
    private int current = 1;
    /**
     * 排序 (与商品列表页相同的取值): 0 综合, 5 / 6 销量升序 / 降序, 3 / 4 价格升序 / 降序.
     * 淘宝和京东的排序字段由它换算.
     */
    private int sortType = 0;
    //只看有券
    private boolean hasCoupon = false;

    /**
     * Each platform keeps its own result list and adapter. Only the adapter chosen by showPlatform
     * is attached, so switching platforms shows that platform's last list until new results
     * arrive.
     */
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> hotAdapter;
    private PddGoodsAdapter pddAdapter;
    private TbGoodsAdapter tbAdapter;
    private MuenJdItemGoodsAdapter jdAdapter;
    private List<MeunGoodsPddBean.Item> pddList = new ArrayList<>();
    private List<TbListBean> tbList = new ArrayList<>();
    private List<MeunGoodsItemJdBean.Item> jdList = new ArrayList<>();

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra only overrides the default when it is non-empty. Any value other than "1" or
        // "3" is treated as Taobao by showPlatform and getGoods.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("platform"))) {
            platform = getIntent().getStringExtra("platform");
        }

        historyAdapter = new KeywordAdapter();
        recycler_history.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_history.setAdapter(historyAdapter);
        hotAdapter = new KeywordAdapter();
        recycler_hot.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_hot.setAdapter(hotAdapter);
        // A single listener serves both keyword grids: it copies the tapped word into the box,
        // moves the cursor to the end and searches, which also hides history and shows results.
        BaseQuickAdapter.OnItemClickListener keywordClick = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                et_search.setText((String) adapter.getData().get(position));
                et_search.setSelection(et_search.getText().length());
                search();
            }
        };
        historyAdapter.setOnItemClickListener(keywordClick);
        hotAdapter.setOnItemClickListener(keywordClick);

        // These adapters must exist before showPlatform runs below; otherwise it would attach a
        // null adapter.
        pddAdapter = new PddGoodsAdapter(R.layout.item_details_goods, this);
        tbAdapter = new TbGoodsAdapter(R.layout.item_details_goods, this);
        jdAdapter = new MuenJdItemGoodsAdapter(R.layout.item_details_goods, this);
        recyclerview_goods.setLayoutManager(new LinearLayoutManager(this));
        showPlatform();

        ll_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_pdd.setOnClickListener(this);
        tv_tb.setOnClickListener(this);
        tv_jd.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        ll_tv_recommend.setOnClickListener(this);
        ll_tv_sales.setOnClickListener(this);
        ll_tv_price.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves their default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // 清空输入框回到搜索历史, 刚搜过的词也在里面
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The visibility check means clearing the box while history is already showing
                // does not refetch it; only the switch back from results does.
                if (s.length() == 0 && ll_result.getVisibility() == View.VISIBLE) {
                    ll_result.setVisibility(View.GONE);
                    ll_history.setVisibility(View.VISIBLE);
                    mPresenter.getHistorySearch();
                }
            }
        });

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The failure callbacks step it back, so
                // a failed load-more retries the same page next time.
                current++;
                getGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list instead of appending.
                current = 1;
                getGoods();
            }
        });
    }

    @Override
    protected void initData() {
        // History and hot words are requested on every open, whether or not an initial search
        // follows.
        mPresenter.getHistorySearch();
        mPresenter.getHotSearch();
        String search_str = getIntent().getStringExtra("search_str");
        if (!TextUtils.isEmpty(search_str)) {
            et_search.setText(search_str);
            et_search.setSelection(et_search.getText().length());
            search();
        }
    }

    /**
     * 按输入框的关键字从第一页搜索.
     */
    private void search() {
        // On an empty box nothing is sent and keyword and page keep their old values. A sort,
        // coupon or platform change made just before is still stored and applies to the next
        // search.
        if (TextUtils.isEmpty(getXString(et_search))) {
            showToast("请输入搜索内容");
            return;
        }
        keyword = getXString(et_search);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        ll_history.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
        // Page 1 makes the matching success callback replace the list rather than append to it.
        current = 1;
        // The dialog is dismissed in finishLoad, which every goods success, failure and error
        // callback calls.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        getGoods();
    }

    private void getGoods() {
        // "1" goes to PDD and "3" to JD; "2" and any other value fall through to Taobao.
        if (platform.equals("1")) {
            mPresenter.getPddGoods();
        } else if (platform.equals("3")) {
            mPresenter.getJdGoods();
        } else {
            mPresenter.getTbGoods();
        }
    }

    /**
     * 平台标签的颜色和结果列表的适配器跟着当前平台走.
     */
    private void showPlatform() {
        // Exactly one platform label gets the highlight colour; the other two get the normal
        // colour.
        tv_pdd.setTextColor(getResources().getColor(platform.equals("1") ? R.color.color_FF3333 : R.color.color_111111));
        tv_tb.setTextColor(getResources().getColor(platform.equals("2") ? R.color.color_FF3333 : R.color.color_111111));
        tv_jd.setTextColor(getResources().getColor(platform.equals("3") ? R.color.color_FF3333 : R.color.color_111111));
        if (platform.equals("1")) {
            recyclerview_goods.setAdapter(pddAdapter);
        } else if (platform.equals("3")) {
            recyclerview_goods.setAdapter(jdAdapter);
        } else {
            recyclerview_goods.setAdapter(tbAdapter);
        }
    }

    /**
     * The parameter shadows the field, so the assignment must use this.platform.
     */
    private void choosePlatform(String platform) {
        this.platform = platform;
        showPlatform();
        // 已在看结果时, 换平台就用同一关键字重新搜索
        if (ll_result.getVisibility() == View.VISIBLE) {
            search();
        }
    }

    /**
     * 换排序后从第一页重新搜索.
     */
    private void chooseSort(int sortType) {
        // The sales label is highlighted for both 5 and 6, and the price label for both 3 and 4,
        // so the arrow icon is what shows the direction. Every sort change searches again from
        // page 1.
        this.sortType = sortType;
        tv_recommend.setTextColor(getResources().getColor(sortType == 0 ? R.color.color_FF3333 : R.color.color_111111));
        tv_sales.setTextColor(getResources().getColor(sortType == 5 || sortType == 6 ? R.color.color_FF3333 : R.color.color_111111));
        tv_price.setTextColor(getResources().getColor(sortType == 3 || sortType == 4 ? R.color.color_FF3333 : R.color.color_111111));
        search();
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils judges too fast are dropped, which keeps a double tap from firing
        // two searches or two sort toggles.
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
            case R.id.tv_pdd:
                choosePlatform("1");
                break;
            case R.id.tv_tb:
                choosePlatform("2");
                break;
            case R.id.tv_jd:
                choosePlatform("3");
                break;
            case R.id.tv_delete:
                mPresenter.deleteHistorySearch();
                break;
            case R.id.ll_tv_recommend:
                chooseSort(0);
                break;
            case R.id.ll_tv_sales:
                // 销量: 第一次 (或从别的排序过来) 升序, 再点降序
                if (sortType == 5) {
                    // Choosing 6 here means the next tap on sales, seeing 6 rather than 5, goes
                    // back to 5 (ascending).
                    img_sales.setBackground(getResources().getDrawable(R.mipmap.icon_sort_down));
                    chooseSort(6);
                } else {
                    img_sales.setBackground(getResources().getDrawable(R.mipmap.icon_sort_up));
                    chooseSort(5);
                }
                break;
            case R.id.ll_tv_price:
                // 价格: 第一次升序, 再点降序
                if (sortType == 3) {
                    // Same toggle as sales: 3 becomes 4 and anything else becomes 3. For example,
                    // going from sales 6 to price gives 3.
                    img_price.setBackground(getResources().getDrawable(R.mipmap.icon_sort_down));
                    chooseSort(4);
                } else {
                    img_price.setBackground(getResources().getDrawable(R.mipmap.icon_sort_up));
                    chooseSort(3);
                }
                break;
            case R.id.tv_coupon:
                // The toggle always triggers a fresh page-1 search; with an empty box only the
                // flag and the colour change.
                hasCoupon = !hasCoupon;
                tv_coupon.setTextColor(getResources().getColor(hasCoupon ? R.color.color_FF3333 : R.color.color_111111));
                search();
                break;
        }
    }

    /**
     * Ends the dialog from search() and both refresh-layout states, because the callbacks do not
     * track whether a pull, a load-more or a new search started the request.
     */
    private void finishLoad() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public boolean getHasCoupon() {
        return hasCoupon;
    }

    @Override
    public String getIsCoupon() {
        // The same flag as getHasCoupon, encoded as "1" or "0" for requests that want a string.
        return hasCoupon ? "1" : "0";
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public String getCurrent() {
        return current + "";
    }

    @Override
    public String getSortType() {
        return sortType + "";
    }

    /**
     * Maps the shared sort code to a Taobao field. For example, 6 gives "total_sales", 4 gives
     * "price", and 0 gives "".
     */
    @Override
    public String getTbSort() {
        if (sortType == 5 || sortType == 6) {
            return "total_sales";
        } else if (sortType == 3 || sortType == 4) {
            return "price";
        }
        return "";
    }

    @Override
    public String getTbSortType() {
        // Taobao's descending value is "des", unlike JD's "desc". For example, sort 3 gives "asc"
        // and 6 gives "des"; 0 gives "".
        if (sortType == 5 || sortType == 3) {
            return "asc";
        } else if (sortType == 6 || sortType == 4) {
            return "des";
        }
        return "";
    }

    @Override
    public String getJdSortName() {
        // For example, sort 5 gives "inOrderCount30Days" with getJdSort "asc", and sort 4 gives
        // "price" with "desc".
        if (sortType == 5 || sortType == 6) {
            return "inOrderCount30Days";
        } else if (sortType == 3 || sortType == 4) {
            return "price";
        }
        return "";
    }

    @Override
    public String getJdSort() {
        if (sortType == 5 || sortType == 3) {
            return "asc";
        } else if (sortType == 6 || sortType == 4) {
            return "desc";
        }
        return "";
    }

    @Override
    public void getTbGoodsSuccess(SearchGoodsItemTbBean searchGoodsBean) {
        finishLoad();
        // 第一页替换列表, 之后的页追加
        if (current == 1) {
            tbList.clear();
        }
        // The same list instance is passed to setNewData on every page, so the adapter always
        // shows the full accumulated list.
        tbList.addAll(searchGoodsBean.getList());
        tbAdapter.setNewData(tbList);
    }

    @Override
    public void getTbGoodsSearchFail(String msg) {
        finishLoad();
        // Undoes the increment from onLoadMore. Page 1 is never decremented, so a failed first
        // search stays on page 1.
        if (current > 1) current--;
        showToast(msg);
    }

    @Override
    public void getPddGoodsSuccess(MeunGoodsPddBean indexGoodsBean) {
        finishLoad();
        if (current == 1) {
            pddList.clear();
        }
        pddList.addAll(indexGoodsBean.getList());
        pddAdapter.setNewData(pddList);
    }

    @Override
    public void getPddGoodsSearchFail(String msg) {
        finishLoad();
        if (current > 1) current--;
        showToast(msg);
    }

    @Override
    public void getJdGoodsSuccess(MeunGoodsItemJdBean indexGoodsBean) {
        finishLoad();
        if (current == 1) {
            jdList.clear();
        }
        jdList.addAll(indexGoodsBean.getList());
        jdAdapter.setNewData(jdList);
    }

    @Override
    public void getJdGoodsSearchFail(String msg) {
        finishLoad();
        if (current > 1) current--;
        showToast(msg);
    }

    /**
     * Used for request errors on the goods calls and shows the timeout string. It rolls back the
     * page like the platform-specific failures.
     */
    @Override
    public void getError() {
        finishLoad();
        if (current > 1) current--;
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    @Override
    public void getHistorySearchSuccess(List<String> stringList) {
        // 没有历史时整块隐藏
        if (stringList != null && stringList.size() > 0) {
            ll_history_list.setVisibility(View.VISIBLE);
        } else {
            ll_history_list.setVisibility(View.GONE);
        }
        historyAdapter.setNewData(stringList);
    }

    @Override
    public void getHistorySearchFail(String msg) {
        // On failure the history block is hidden rather than left showing stale words.
        ll_history_list.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void getHotSearchSuccess(List<String> stringList) {
        if (stringList != null && stringList.size() > 0) {
            ll_hot.setVisibility(View.VISIBLE);
        } else {
            ll_hot.setVisibility(View.GONE);
        }
        hotAdapter.setNewData(stringList);
    }

    @Override
    public void getHotSearchFail(String msg) {
        ll_hot.setVisibility(View.GONE);
        showToast(msg);
    }

    @Override
    public void deleteHistorySearchSuccess(String result) {
        // The history list is cleared locally rather than refetched after the server reports the
        // delete.
        historyAdapter.setNewData(new ArrayList<String>());
        ll_history_list.setVisibility(View.GONE);
    }

    @Override
    public void deleteHistorySearchFail(String msg) {
        showToast(msg);
    }

    /**
     * Left empty: loading here is shown through DialogUtil and the refresh layout instead.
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

    /**
     * 搜索历史 / 热门搜索的关键字格子.
     */
    private static class KeywordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * A static class with no reference to the activity; each item is one word placed in
         * tv_word of item_search_word.
         */
        KeywordAdapter() {
            super(R.layout.item_search_word);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_word, item);
        }
    }
}
