/*
 * Shows the user's orders as a paged list that can be filtered by platform, status tab, buyer
 * group, payout status and date range, together with income totals and badge dots. Each UI handler
 * first updates the filter fields, empties orderVos and sets pageNo back to 1, and only then calls
 * mPresenter. Results come back through the OrderContract.View callbacks, which add rows, switch
 * badges on or off and dismiss the shared progress dialog. The getters at the end return the
 * current filter and lookup state as strings. Tapping an order item starts a chain of lookups that
 * ends either in a deep link to an installed app or in an in-app web page.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.IncomeBean;
import com.dalmelor.mall.bean.JdBean;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.Platform;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.RedTitleBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.adapter.OrderAdapter;
import com.dalmelor.mall.mvp.adapter.OrderItemAdapter;
import com.dalmelor.mall.mvp.adapter.OrderPlatformAdapter;
import com.dalmelor.mall.mvp.adapter.OrderStatusAdapter;
import com.dalmelor.mall.mvp.contract.OrderContract;
import com.dalmelor.mall.mvp.presenter.OrderPresenter;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for OrderPresenter and as the listener for its own clicks and for the
 * selection callbacks of all four adapters, so every user action arrives in one of this class's
 * methods.
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.View, View.OnClickListener, OrderPlatformAdapter.OnItemSelectListener, OrderItemAdapter.OnItemListener, OrderStatusAdapter.OnItemSelectListener, OrderAdapter.OnItemListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_all_type)
    LinearLayout ll_all_type;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.img_type)
    ImageView img_type;
    @BindView(R.id.ll_all_line)
    LinearLayout ll_all_line;
    @BindView(R.id.ll_pay_line)
    LinearLayout ll_pay_line;
    @BindView(R.id.ll_get_line)
    LinearLayout ll_get_line;
    @BindView(R.id.ll_settlt_line)
    LinearLayout ll_settlt_line;
    @BindView(R.id.ll_fair_line)
    LinearLayout ll_fair_line;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_pdd)
    RelativeLayout rl_pdd;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.rl_get)
    RelativeLayout rl_get;
    @BindView(R.id.rl_settl)
    RelativeLayout rl_settl;
    @BindView(R.id.rl_fair)
    RelativeLayout rl_fair;
    @BindView(R.id.rl_choose)
    RelativeLayout rl_choose;
    @BindView(R.id.rl_choose_item)
    RelativeLayout rl_choose_item;
    @BindView(R.id.recycle_order)
    RecyclerView recycle_order;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerview_type;
    @BindView(R.id.recyclerview_income)
    RecyclerView recyclerview_income;
    @BindView(R.id.tv_time_one)
    TextView tv_time_one;
    @BindView(R.id.tv_time_two)
    TextView tv_time_two;
    @BindView(R.id.recyclerview_issue)
    RecyclerView recyclerview_issue;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.ll_search_order)
    LinearLayout ll_search_order;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_order_all)
    TextView tv_order_all;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_already)
    TextView tv_already;
    @BindView(R.id.tv_all_income)
    TextView tv_all_income;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_red_order_one)
    TextView tv_red_order_one;
    @BindView(R.id.tv_red_order_two)
    TextView tv_red_order_two;
    @BindView(R.id.tv_red_order_three)
    TextView tv_red_order_three;
    @BindView(R.id.tv_red_order_all)
    TextView tv_red_order_all;


    private int img_tag = 0;
    /**
     * Open/closed flag for the rl_choose filter panel: 0 while hidden, 1 while shown. ll_all_type
     * flips it, and rl_choose and tv_sure set it back to 0.
     */
    private int rl_tag = 0;
    private OrderAdapter orderAdapter;
    private OrderPlatformAdapter platformAdapter;
    private OrderItemAdapter itemAdapter;
    private OrderStatusAdapter statusAdapter;
    /**
     * Holds the four platform entries built by initTypeAdapter. A list position is the index that
     * onItemSelect receives, and tag "1" marks the one selected entry.
     */
    private List<Platform> platformList = new ArrayList<>();
    /**
     * Chip lists for the filter panel. The value sent as divideGrade or incomeStatus is each
     * entry's status string, not its position.
     */
    private List<Platform> ItemList = new ArrayList<>();
    private List<Platform> StatusList = new ArrayList<>();
    private TimePickerView pvTime1;
    private TimePickerView pvTime2;
    private Calendar selectedDate; // 选中的日期
    private Calendar selectedDate1; // 选中的日期
    /**
     * Reused by the reset handler, so reset labels are formatted the same way as the labels set at
     * launch.
     */
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Start and end dates in yyyy-MM-dd form, sent with order requests. They are empty after
     * launch and after reset, and a value appears only when the user picks a date.
     */
    private String time_one = "";
    private String time_two = "";
    /**
     * 1-based page of the order list. onLoadMore raises it, getOrderFail lowers it again after a
     * later page fails, and every filter change sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Numeric platform code returned by getPlatform and getPlamter: 1, 2 and 3 for the first three
     * grid entries and 5 for the fourth. It starts at 1 to match the first entry, which is
     * selected at build time.
     */
    private int platform_str = 1;
    private String plamter_id_pindao;
    /**
     * Status code for the tab row: "" for the all tab, "2" rl_pay, "3" rl_get, "4" rl_settl, "1"
     * rl_fair.
     */
    private String order_status = "";
    private String order_type;
    private String type;
    /**
     * onStatus and onItem copy these values from the selected panel chips. They reach the server
     * only with the next order request, such as the one tv_sure starts.
     */
    private String incomeStatus = "";
    private String divideGrade = "";
    private String order_title = "";
    /**
     * Rows from every page loaded so far. getOrderSuccess appends to this list and passes it to
     * orderAdapter when page 1 arrives.
     */
    private List<OrderBean.OrderVo> orderVos = new ArrayList<>();
    /**
     * Sign of the tapped order item. onItem sets it before any lookup request, and getGoodsSign
     * returns it.
     */
    private String goodSign;
    private Intent intent;
    /**
     * getDetailsOrderJdSuccess fills this and materialUrl just before it calls getJumpUrlJd.
     * getCouponUrl and getMaterialUrl read them back.
     */
    private String coun_link;
    private String materialUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras may be null. order_type chooses the starting status tab below, and a
        // non-empty type makes initData select the fourth platform.
        order_type = getIntent().getStringExtra("order_type");
        type = getIntent().getStringExtra("type");
        rl_all.setOnClickListener(this);
        rl_pay.setOnClickListener(this);
        rl_get.setOnClickListener(this);
        rl_settl.setOnClickListener(this);
        rl_fair.setOnClickListener(this);
        ll_all_type.setOnClickListener(this);
        rl_choose_item.setOnClickListener(this);
        rl_choose.setOnClickListener(this);
        tv_time_one.setOnClickListener(this);
        tv_time_two.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        ll_search_order.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        rl_pdd.setOnClickListener(this);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Captured once here. The reset handler reuses it, so reset labels show the launch day
        // rather than the moment of reset.
        date = new Date(System.currentTimeMillis());
        // The labels show a window from seven days ago to today, but only for display. time_one
        // and time_two stay empty, so requests carry no date filter until a date is picked.
        tv_time_one.setText(getOldDate(-7));
        tv_time_two.setText(simpleDateFormat.format(date));
        // Adapters and pickers are built here so they exist before initData sends the first
        // requests and before any callback touches them.
        initTypeAdapter();
        initItemAdapter();
        initOrderAdapter();
        initTimePicker1();
        initTimePicker2();


        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                mPresenter.userOrder();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the list and notifying the adapter before asking for page 1 empties the
                // screen. Without it, the new first page would be added after stale rows.
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                    orderAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                mPresenter.userOrder();
            }
        });


        // Maps the launching order_type to the same status code and underline as the matching tab
        // tap in onClick; for example, "2" shows the settle underline and sends order_status "4".
        // Any other non-empty value selects the all tab. No request is made here; initData sends
        // it.
        if (!TextUtils.isEmpty(order_type)) {
            if (order_type.equals("1")) {
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.VISIBLE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "2";
            } else if (order_type.equals("2")) {
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.VISIBLE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "4";
            } else if (order_type.equals("3")) {
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.VISIBLE);
                order_status = "1";
            } else if (order_type.equals("4")) {
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.VISIBLE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "3";
            } else {
                ll_all_line.setVisibility(View.VISIBLE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "";
            }
        }
    }

    @Override
    protected void initData() {
        // One progress dialog covers several requests in flight. Whichever of the income, order or
        // error callbacks returns first dismisses it.
        mPresenter.userIncome();
        mPresenter.getOrderTitleRed();
        DialogUtil.showDefaulteMessageProgressDialog(this);
        // A non-empty type extra selects grid position 3, whose code is 5, before the first
        // request is made. This relies on initTypeAdapter having already filled platformList with
        // its four entries.
        if (!TextUtils.isEmpty(type)) {
            for (int i = 0; i < platformList.size(); i++) {
                if (3 == i) {
                    platformList.get(i).setTag("1");
                } else {
                    platformList.get(i).setTag("0");
                }
            }
            platformAdapter.notifyDataSetChanged();
            img_tag = 0;
            platform_str = 5;
            if (orderVos != null && orderVos.size() > 0) {
                orderVos.clear();
            }
            pageNo = 1;
        }
        mPresenter.userOrder();
        mPresenter.getOrderRed();
    }

    /**
     * Builds the four platform entries with the first one selected and no red dots. The list is
     * not given to platformAdapter here; getOrderRedTitleSuccess does that later with setNewData.
     */
    private void initTypeAdapter() {
        Platform data = new Platform();
        data.setTitle(getResources().getString(R.string.pdd));
        data.setPlatform("1");
        data.setTag("1");
        data.setRed("0");
        Platform data1 = new Platform();
        data1.setTitle(getResources().getString(R.string.tb));
        data1.setPlatform("2");
        data1.setTag("0");
        data1.setRed("0");
        Platform data2 = new Platform();
        data2.setTitle(getResources().getString(R.string.jd));
        data2.setPlatform("3");
        data2.setTag("0");
        data2.setRed("0");
        Platform data5 = new Platform();
        data5.setTitle(getResources().getString(R.string.good_self));
        data5.setTag("0");
        data5.setRed("0");
        data5.setPlatform("5");

        platformList.add(data);
        platformList.add(data1);
        platformList.add(data2);
        platformList.add(data5);


        // Four columns, so all four platform entries fit on one row.
        recyclerview_type.setLayoutManager(new GridLayoutManager(this, 4));
        platformAdapter = new OrderPlatformAdapter(R.layout.item_order_platform, this);
        recyclerview_type.setAdapter(platformAdapter);
        platformAdapter.setOnItemSelectListener(this);
    }

    /**
     * Builds the two chip rows of the filter panel. Each row starts with a selected "all" chip
     * whose status is empty, so an untouched panel sends empty divideGrade and incomeStatus.
     */
    private void initItemAdapter() {
        Platform data = new Platform();
        data.setTitle(getResources().getString(R.string.all));
        data.setTag("1");
        data.setStatus("");
        Platform data1 = new Platform();
        data1.setTitle(getResources().getString(R.string.buy_my));
        data1.setTag("0");
        data1.setStatus("1");
        Platform data2 = new Platform();
        data2.setTitle(getResources().getString(R.string.fans));
        data2.setTag("0");
        data2.setStatus("2");

        ItemList.add(data);
        ItemList.add(data1);
        ItemList.add(data2);

        recyclerview_income.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        itemAdapter = new OrderItemAdapter(R.layout.item_order_type, this);
        recyclerview_income.setAdapter(itemAdapter);
        itemAdapter.setNewData(ItemList);
        itemAdapter.setOnItemSelectListener(this);

        Platform data3 = new Platform();
        data3.setTitle(getResources().getString(R.string.all));
        data3.setTag("1");
        data3.setStatus("");
        Platform data4 = new Platform();
        // The send-now chip carries status "2" and send-wait carries "1", so chip position and
        // status code do not match. onStatus reads the code from the item, not from the index.
        data4.setTitle(getResources().getString(R.string.send_now));
        data4.setTag("0");
        data4.setStatus("2");
        Platform data5 = new Platform();
        data5.setTitle(getResources().getString(R.string.send_wait));
        data5.setTag("0");
        data5.setStatus("1");

        StatusList.add(data3);
        StatusList.add(data4);
        StatusList.add(data5);

        recyclerview_issue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        statusAdapter = new OrderStatusAdapter(R.layout.item_order_status, this);
        recyclerview_issue.setAdapter(statusAdapter);
        statusAdapter.setNewData(StatusList);
        statusAdapter.setOnItemSelectListener(this);
    }

    private void initOrderAdapter() {
        recycle_order.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderAdapter = new OrderAdapter(R.layout.item_order, this);
        orderAdapter.setOnItemSelectListener(this);
        recycle_order.setAdapter(orderAdapter);
        //禁用滑动事件
        recycle_order.setNestedScrollingEnabled(false);
        //监听无滑动事件
        recycle_order.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves each touch for the RecyclerView's own handling, so this
                // listener consumes nothing.
                return false;
            }
        });
    }

    /**
     * Builds the start-date picker. It allows dates from 1900-01-01 through today and opens on
     * today.
     */
    private void initTimePicker1() {
        Date date = new Date(System.currentTimeMillis());
        // Each pattern ends in a space, which Double.parseDouble ignores as surrounding
        // whitespace; for example, "07 " becomes 7.0 and then 7.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));//当前年
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        selectedDate1 = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so month 7 from the formatted string becomes 6 here.
        endDate.set(year, month - 1, day);
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only stores and displays the date. The value goes out with the next order
                // request.
                time_one = (getTime(date));
                tv_time_one.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.RED)
                .setTextColorCenter(getResources().getColor(R.color.color_027AFF))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_222222))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.color_999990))
                .setSubmitColor(getResources().getColor(R.color.color_027AFF))
                .setDate(selectedDate1)
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();

    }

    /**
     * Mirror of initTimePicker1 for the end date: same range and styling, but it writes time_two
     * and tv_time_two.
     */
    private void initTimePicker2() {
        Date date = new Date(System.currentTimeMillis());
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));//当前年
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year, month - 1, day);
        pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time_two = (getTime(date));
                tv_time_two.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.RED)
                .setTextColorCenter(getResources().getColor(R.color.color_027AFF))//设置选中项文字颜色
                .setTextColorOut(getResources().getColor(R.color.color_222222))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.color_999990))
                .setSubmitColor(getResources().getColor(R.color.color_027AFF))
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the default labels, so picked dates and defaults look
     * the same.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return (format.format(date));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each status tab shows only its own underline and sets order_status. It then restarts
            // from page 1 with an empty list and reloads both the orders and the badge counts.
            case R.id.rl_all:
                ll_all_line.setVisibility(View.VISIBLE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "";
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                mPresenter.getOrderRed();
                break;
            case R.id.rl_pay:
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.VISIBLE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "2";
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                mPresenter.getOrderRed();
                break;
            case R.id.rl_get:
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.VISIBLE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "3";
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                mPresenter.getOrderRed();
                break;
            case R.id.rl_settl:
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.VISIBLE);
                ll_fair_line.setVisibility(View.GONE);
                order_status = "4";
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                mPresenter.getOrderRed();
                break;
            case R.id.rl_fair:
                ll_all_line.setVisibility(View.GONE);
                ll_pay_line.setVisibility(View.GONE);
                ll_get_line.setVisibility(View.GONE);
                ll_settlt_line.setVisibility(View.GONE);
                ll_fair_line.setVisibility(View.VISIBLE);
                order_status = "1";
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                mPresenter.getOrderRed();
                break;
            case R.id.ll_all_type:
                // ll_all_type opens or closes the filter panel. Tapping the panel background
                // (rl_choose) or confirming with tv_sure always closes it.
                if (rl_tag == 0) {
                    rl_choose.setVisibility(View.VISIBLE);
                    rl_tag = 1;
                } else {
                    rl_choose.setVisibility(View.GONE);
                    rl_tag = 0;
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_choose:
                rl_choose.setVisibility(View.GONE);
                rl_tag = 0;
                break;
            case R.id.tv_time_one:
                pvTime1.show();
                break;
            case R.id.tv_time_two:
                pvTime2.show();
                break;
            // Reset puts the first chip of each row back as selected and clears both dates. It
            // sends no request, and the labels now show the launch day while time_one and time_two
            // are empty.
            case R.id.tv_reset:
                for (int i = 0; i < ItemList.size(); i++) {
                    if (i == 0) {
                        ItemList.get(i).setTag("1");
                    } else {
                        ItemList.get(i).setTag("0");
                    }
                }
                itemAdapter.notifyDataSetChanged();

                for (int i = 0; i < StatusList.size(); i++) {
                    if (i == 0) {
                        StatusList.get(i).setTag("1");
                    } else {
                        StatusList.get(i).setTag("0");
                    }
                }
                statusAdapter.notifyDataSetChanged();

                tv_time_one.setText(simpleDateFormat.format(date));
                tv_time_two.setText(simpleDateFormat.format(date));
                time_one = "";
                time_two = "";
                break;
            // Applies the panel filters by reloading page 1. Unlike the tab handlers, it does not
            // refresh the status badges.
            case R.id.tv_sure:
                rl_choose.setVisibility(View.GONE);
                rl_tag = 0;
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                if (orderVos != null && orderVos.size() > 0) {
                    orderVos.clear();
                }
                mPresenter.userOrder();
                break;
            case R.id.ll_search_order:
                // Passes the current numeric platform code so the search screen starts on the same
                // platform.
                intent = new Intent(this, SearchOrderActivity.class);
                intent.putExtra("platform_str", platform_str);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onItemSelect(int type) {

        for (int i = 0; i < platformList.size(); i++) {
            if (type == i) {
                platformList.get(i).setTag("1");
            } else {
                platformList.get(i).setTag("0");
            }
        }
        platformAdapter.notifyDataSetChanged();

        tv_type_name.setText(platformList.get(type).getTitle());
        img_tag = 0;
        if (type == 3) {
            platform_str = 5;
        } else if (type == 4) {
            platform_str = 4;
        } else {
            platform_str = type + 1;
        }
        plamter_id_pindao = platform_str + "";
        DialogUtil.showDefaulteMessageProgressDialog(this);
        if (orderVos != null && orderVos.size() > 0) {
            orderVos.clear();
        }
        pageNo = 1;
        mPresenter.userOrder();
        mPresenter.getOrderRed();
        mPresenter.getOrderTitleRed();
    }

    @Override
    public void onItem(int type) {
        for (int i = 0; i < ItemList.size(); i++) {
            if (type == i) {
                ItemList.get(i).setTag("1");
            } else {
                ItemList.get(i).setTag("0");
            }
        }
        divideGrade = ItemList.get(type).getStatus();
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStatus(int type) {
        for (int i = 0; i < StatusList.size(); i++) {
            if (type == i) {
                StatusList.get(i).setTag("1");
            } else {
                StatusList.get(i).setTag("0");
            }
        }
        incomeStatus = StatusList.get(type).getStatus();
        statusAdapter.notifyDataSetChanged();
    }

    /**
     * These loading and logout hooks from the contract do nothing here. Progress is shown through
     * DialogUtil instead.
     */
    @Override
    public void showLoading(String title, boolean destroyWhenFinish) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void getUserIncomeSuccess(IncomeBean bean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        tv_all_income.setText(bean.getOrdertotalAmout());
        tv_already.setText(bean.getTotalHkAmout());
        tv_no.setText(bean.getTotalNoHkAmout());
    }

    @Override
    public void getUserIncomeFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getOrderSuccess(OrderBean orderBean) {
        // oldSize is taken before appending so that notifyItemRangeInserted reports only the new
        // rows. For example, 20 rows followed by a page of 10 reports an insert at 20 with a count
        // of 10.
        int oldSize = orderVos.size();
        if (orderBean.getRecords() != null) {
            orderVos.addAll(orderBean.getRecords());
        }

        // Page 1 hands orderVos to the adapter. Later pages were already appended to orderVos
        // above, so only an insert notice goes out. orderVos must be emptied before page 1 is
        // requested, or the new first page lands after the old rows.
        if (pageNo > 1) {
            orderAdapter.notifyItemRangeInserted(oldSize, orderVos.size() - oldSize);
        } else {
            orderAdapter.setNewData(orderVos);
        }

        // Checks the total list, not the latest page, so an empty later page leaves the earlier
        // rows on screen and the empty label hidden.
        if (orderVos.size() <= 0) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        // Both finish calls run no matter which gesture started the request, so either spinner
        // stops.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getOrderFail(String msg) {
        // Undoes onLoadMore's increment so the next load-more asks for the same page. Page 1 stays
        // at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        showToast(msg);
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getPddSuccess(PddJumpBean bean) {

        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // If the checked package is installed, builds a custom-scheme link whose app key, package
        // id and back URL are each URL-encoded and lowercased, adds the bean's app URL, and hands
        // the link to JinbaoUtil.openPdd. Otherwise it opens the bean's H5 URL in WebViewActivity.
        if (checkPackage("com.xunmeng.pinduoduo")) {
            String str = "pddopen://?appKey=" + MD5Utils.toURLEncoded("YOUR_PDD_APP_KEY").toLowerCase() + "&packageId=" + MD5Utils.toURLEncoded("com.dalmelor.mall").toLowerCase() +
                    "&backUrl=" + MD5Utils.toURLEncoded("ugo://dalmelor.mall.app").toLowerCase() +
                    "&h5Url=" + bean.getAppUrl();
            Log.e("-------------------", str);
            JinbaoUtil.openPdd(str, "ugo://dalmelor.mall.app");
        } else {
            Intent intent2 = new Intent(this, WebViewActivity.class);
            intent2.putExtra("title_name", "领券中心");
            intent2.putExtra("img_url", bean.getH5Url());
            intent2.putExtra("pdd_type", "1");
            startActivity(intent2);
        }
    }

    @Override
    public void getPddFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getJdSuccess(String url) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (checkPackage("com.jingdong.app.mall")) {
            String unEcodeuri = url.replaceAll("https://", "");
            JdBean jdBean = new JdBean();
            jdBean.setCategory("jump");
            jdBean.setDes("getCoupon");
            jdBean.setUrl(unEcodeuri);
            Uri uri = Uri.parse("openApp.jdMobile://virtual?params=" + new Gson().toJson(jdBean));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            Intent intent2 = new Intent(this, WebViewActivity.class);
            intent2.putExtra("title_name", "京东好货");
            intent2.putExtra("img_url", url);
            intent2.putExtra("pdd_type", "1");
            startActivity(intent2);
        }
    }

    @Override
    public void getJdFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getDetailsTbSuccess(ProductDetailTb productDetailTb) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Opens the item URL from the detail response in WebActivity.
        String itemUrl = productDetailTb.getItemUrl();
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("img_url", itemUrl);
        startActivity(intent);
    }

    @Override
    public void getDetailstTbFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getDetailsOrderJdSuccess(List<DetailsJdBean> list) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // Uses only the first detail entry. materialUrl and coun_link must be set before
        // getJumpUrlJd runs, because they are read back through getMaterialUrl and getCouponUrl.
        DetailsJdBean detailsJdBean = list.get(0);
        materialUrl = detailsJdBean.getMaterialUrl();
        // coun_link holds the first coupon link, or null when no coupon is present.
        coun_link = null;
        if (detailsJdBean.getCouponInfo().getCouponList() != null && detailsJdBean.getCouponInfo().getCouponList().size() > 0) {
            coun_link = ((MeunGoodsBean.CouponInfo.Coupon) detailsJdBean.getCouponInfo().getCouponList().get(0)).getLink();
        }
        mPresenter.getJumpUrlJd();
    }

    @Override
    public void getDetailstOrderJdFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getError() {
        // Dismisses the shared dialog and shows the timeout message.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));

    }

    @Override
    public void getOrderRedSuccess(OrderRedBean bean) {
        // Each of the three status dots shows when its count string is anything other than "0".
        // The overall dot hides only when all three are "0", and a null bean hides all four.
        if (bean != null) {
            if (!bean.getOrderStatus1().equals("0")) {
                tv_red_order_one.setVisibility(View.VISIBLE);
            } else {
                tv_red_order_one.setVisibility(View.GONE);
            }

            if (!bean.getOrderStatus2().equals("0")) {
                tv_red_order_two.setVisibility(View.VISIBLE);
            } else {
                tv_red_order_two.setVisibility(View.GONE);
            }

            if (!bean.getOrderStatus3().equals("0")) {
                tv_red_order_three.setVisibility(View.VISIBLE);
            } else {
                tv_red_order_three.setVisibility(View.GONE);
            }
            if (bean.getOrderStatus1().equals("0") && bean.getOrderStatus2().equals("0") && bean.getOrderStatus3().equals("0")) {
                tv_red_order_all.setVisibility(View.GONE);
            } else {
                tv_red_order_all.setVisibility(View.VISIBLE);
            }
        } else {
            tv_red_order_one.setVisibility(View.GONE);
            tv_red_order_two.setVisibility(View.GONE);
            tv_red_order_three.setVisibility(View.GONE);
            tv_red_order_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderRedFail(String msg) {

    }

    @Override
    public void getOrderRedTitleSuccess(List<RedTitleBean> list) {
        // Copies each badge flag onto the platform entry at the same index, so the server list
        // must be in grid order. Then it gives platformList to the adapter, which is also what
        // first fills the grid.
        for (int i = 0; i < list.size(); i++) {
            platformList.get(i).setRed(list.get(i).getIsExistsOrder());
        }
        platformAdapter.setNewData(platformList);
    }

    @Override
    public void getOrderRedTitleFail(String msg) {

    }

    /**
     * These getters return the current filter and lookup state as strings to whatever reads this
     * view through OrderContract.View. getPlamter and getPlatform return the same code.
     */
    @Override
    public String getPlamter() {
        return platform_str + "";
    }

    @Override
    public String getDivideGrade() {
        return divideGrade;
    }

    @Override
    public String getEndDate() {
        return time_two;
    }

    @Override
    public String getIncomeStatus() {
        return incomeStatus;
    }

    @Override
    public String getOrderStatus() {
        return order_status;
    }

    @Override
    public String getPageNo() {
        return pageNo + "";
    }


    @Override
    public String getPlatform() {
        return platform_str + "";
    }

    @Override
    public String getStartDate() {
        return time_one;
    }

    @Override
    public String getOrderTitle() {
        return order_title;
    }

    @Override
    public String getGoodsSign() {
        return goodSign;
    }

    @Override
    public String getMaterialUrl() {
        return materialUrl;
    }

    @Override
    public String getCouponUrl() {
        return coun_link;
    }

    /**
     * Adds distanceDay to today's day of month and lets the lenient Calendar roll over the month
     * and year. For example, day 3 with -7 gives day -4, which becomes a date in the previous
     * month. The format-parse-format round trip drops the time of day, and the result comes back
     * as yyyy-MM-dd.
     */
    public String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted every time this activity is destroyed, including Android configuration changes,
        // so any EventUpdateOrder subscriber on the default bus receives it.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateOrder(true));

    }

    @Override
    public void onItem(String sign, String jumpType) {
        goodSign = sign;
        if (jumpType.equals("1")) {
            DialogUtil.showDefaulteMessageProgressDialog(this);
            mPresenter.getJumpUrlPdd();
        } else if (jumpType.equals("2")) {
            DialogUtil.showDefaulteMessageProgressDialog(this);
            mPresenter.getDetailsTb();
        } else if (jumpType.equals("3")) {
            DialogUtil.showDefaulteMessageProgressDialog(this);
            mPresenter.getDetailsOrderJd();
        } else if (jumpType.equals("5")) {
            startActivity(new Intent(this, ContactUsActivity.class));
        }

    }

    /**
     * 检测包是否存在
     */
    public boolean checkPackage(String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which
            // becomes false. The GET_UNINSTALLED_PACKAGES flag also lets it match apps that were
            // removed but whose data was kept.
            getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
