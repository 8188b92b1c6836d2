/*
 * Shows the user's earnings in a paged, pull-to-refresh list with two tabs and a month filter. The
 * "in" tab (tag 1) loads through getEarning and has a five-entry platform menu; the "out" tab (tag
 * 2) loads through getWith and hides that menu. The presenter reads pageNo, platfrom and time_str
 * back through getPageNo, getPlatform and getTime, so these fields must be set before each
 * request. Records from each page are appended to earningItems. Every tab switch, platform pick
 * and month pick clears the list, resets the page to 1 and reloads. getEarnRed drives the menu's
 * red-dot flags and the visibility of tv_my_zhichu.
 */
package com.dalmelor.mall.mvp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.EarningBean;
import com.dalmelor.mall.bean.Platform;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.adapter.EarningMuenAdapter;
import com.dalmelor.mall.mvp.adapter.EarningOrderAdapter;
import com.dalmelor.mall.mvp.contract.MyEarningContract;
import com.dalmelor.mall.mvp.presenter.MyEarningPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.widget.FastSmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收益
 */
public class MyEarningActivity extends BaseMvpActivity<MyEarningPresenter> implements MyEarningContract.View, View.OnClickListener, EarningMuenAdapter.OnItemSelectListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.recycle_muen)
    RecyclerView recycle_muen;
    @BindView(R.id.recycle_order)
    RecyclerView recycle_order;
    private EarningMuenAdapter earningMuenAdapter;
    private EarningOrderAdapter earningOrderAdapter;
    private List<Platform> platformList = new ArrayList<>();
    /**
     * Platform code sent to the presenter. It starts as "1", matching the first menu entry, which
     * is created selected.
     */
    private String platfrom = "1";
    @BindView(R.id.rl_in)
    RelativeLayout rl_in;
    @BindView(R.id.rl_out)
    RelativeLayout rl_out;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.ll_out)
    LinearLayout ll_out;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    private TimePickerView pvTime1;
    private Calendar selectedDate;
    private SimpleDateFormat simpleDateFormat;
    private Date date;
    /**
     * Month filter text from the picker; an empty string means no month has been chosen.
     */
    private String time_str;
    @BindView(R.id.tv_earning)
    TextView tv_earning;
    private String total_amount;
    @BindView(R.id.refresh_layout)
    FastSmartRefreshLayout refresh_layout;
    /**
     * Page to request next. It starts at 1, is raised on load-more and lowered again if that load
     * fails.
     */
    private int pageNo = 1;
    private List<EarningBean.EarningItem> earningItems = new ArrayList<>();
    /**
     * Active tab: 1 selects getEarning requests, any other value selects getWith. The refresh,
     * load-more and month-picker handlers all branch on it.
     */
    private int tag = 1;
    @BindView(R.id.tv_my_zhichu)
    TextView tv_my_zhichu;
    private String withSwitch;

    @Override
    protected MyEarningPresenter createPresenter() {
        return new MyEarningPresenter();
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
        return R.layout.activity_my_earning;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The total shown in the header comes from the launching intent and is only displayed when
        // present and non-empty.
        total_amount = getIntent().getStringExtra("total_amount");
        withSwitch = getIntent().getStringExtra("withSwitch");
        if (!TextUtils.isEmpty(total_amount)){
            tv_earning.setText(total_amount);
        }
        ll_back.setOnClickListener(this);
        tv_screen.setOnClickListener(this);
        rl_in.setOnClickListener(this);
        rl_out.setOnClickListener(this);
        initOrderAdapter();
        initTimePicker1();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        date = new Date(System.currentTimeMillis());
        time_str = "";
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request because the presenter reads it
                // through getPageNo. The fail callbacks undo this.
                ++pageNo;
                if (tag == 1) {
                    mPresenter.getEarning();
                } else {
                    mPresenter.getWith();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are cleared first so page 1 does not get appended after stale rows.
                if (earningItems != null && earningItems.size() > 0){
                    earningItems.clear();
                    earningOrderAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                if (tag == 1) {
                    mPresenter.getEarning();
                } else {
                    mPresenter.getWith();
                }
            }
        });
    }

    @Override
    protected void initData() {
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getEarning();
        // getEarnRed's response builds the platform menu, so the menu appears only after that call
        // succeeds.
        mPresenter.getEarnRed();

    }

    private void initAdapter(EarnRedBean earnRedBean) {
        // On the first call the five menu entries are built in a fixed order: the first is tagged
        // "1" (selected) and the rest "0". Later calls only refresh each entry's red-dot flag by
        // index, so they rely on that order staying the same.
        if (earningMuenAdapter == null) {
            Platform pddPlatform = new Platform();
            pddPlatform.setTitle(getResources().getString(R.string.pdd));
            pddPlatform.setTag("1");
            pddPlatform.setRed(earnRedBean.getPddIsRedDot());
            Platform taobPlatform = new Platform();
            taobPlatform.setTitle(getResources().getString(R.string.tb));
            taobPlatform.setTag("0");
            taobPlatform.setRed(earnRedBean.getTaobaoIsRedDot());
            Platform jdPlatform = new Platform();
            jdPlatform.setTitle(getResources().getString(R.string.jd));
            jdPlatform.setTag("0");
            jdPlatform.setRed(earnRedBean.getJdIsRedDot());
            Platform goodItem = new Platform();
            goodItem.setTitle(getResources().getString(R.string.good_self));
            goodItem.setTag("0");
            goodItem.setRed(earnRedBean.getSuperiorIsRedDot());
            Platform taskPlatform = new Platform();
            taskPlatform.setTitle(getResources().getString(R.string.task_center));
            taskPlatform.setTag("0");
            taskPlatform.setRed(earnRedBean.getTaskIsRedDot());
            platformList.add(pddPlatform);
            platformList.add(taobPlatform);
            platformList.add(jdPlatform);
            platformList.add(goodItem);
            platformList.add(taskPlatform);
            // Five columns keep all five menu entries in one row.
            recycle_muen.setLayoutManager(new GridLayoutManager(this, 5));
            earningMuenAdapter = new EarningMuenAdapter(R.layout.item_earning_muen, this);
            recycle_muen.setAdapter(earningMuenAdapter);
            earningMuenAdapter.setNewData(platformList);
            earningMuenAdapter.setOnItemSelectListener(this);
        } else {
            platformList.get(0).setRed(earnRedBean.getPddIsRedDot());
            platformList.get(1).setRed(earnRedBean.getTaobaoIsRedDot());
            platformList.get(2).setRed(earnRedBean.getJdIsRedDot());
            platformList.get(3).setRed(earnRedBean.getSuperiorIsRedDot());
            platformList.get(4).setRed(earnRedBean.getTaskIsRedDot());
            earningMuenAdapter.notifyDataSetChanged();
        }
    }

    private void initOrderAdapter() {
        recycle_order.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        earningOrderAdapter = new EarningOrderAdapter(R.layout.item_earning_order, this);
        recycle_order.setAdapter(earningOrderAdapter);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored so a tab switch or picker open is not fired twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_in:
                ll_in.setVisibility(View.VISIBLE);
                tv_in.setTextColor(getResources().getColor(R.color.color_FF6900));
                ll_out.setVisibility(View.GONE);
                tv_out.setTextColor(getResources().getColor(R.color.color_222222));
                recycle_muen.setVisibility(View.VISIBLE);
                // The rows are cleared without notifying the adapter. The page 1 response then
                // hands the list over through setNewData.
                if (earningItems != null && earningItems.size() > 0){
                    earningItems.clear();
                }
                tag = 1;
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                mPresenter.getEarning();
                // The red-dot request is also sent on a tab switch, so the red-dot flags and
                // tv_my_zhichu are refreshed.
                mPresenter.getEarnRed();
                break;
            case R.id.rl_out:
                ll_in.setVisibility(View.GONE);
                tv_in.setTextColor(getResources().getColor(R.color.color_222222));
                ll_out.setVisibility(View.VISIBLE);
                tv_out.setTextColor(getResources().getColor(R.color.color_FF6900));
                recycle_muen.setVisibility(View.GONE);
                if (earningItems != null && earningItems.size() > 0){
                    earningItems.clear();
                }
                tag = 2;
                DialogUtil.showDefaulteMessageProgressDialog(this);
                pageNo = 1;
                mPresenter.getWith();
                mPresenter.getEarnRed();
                break;
            case R.id.tv_screen:
                pvTime1.show();
                break;
            default:
                break;
        }
    }

    /**
     * Only the tapped entry is tagged "1" and every other entry "0", so exactly one entry is
     * marked selected.
     */
    @Override
    public void onItemSelect(int position) {
        for (int i = 0; i < platformList.size(); i++) {
            if (position == i) {
                platformList.get(i).setTag("1");
            } else {
                platformList.get(i).setTag("0");
            }
        }
        // Position 3 maps to code "6" and every other position to position + 1. Positions 0, 1, 2
        // and 4 give "1", "2", "3" and "5".
        if (position == 3) {
            platfrom = "6";
        } else {
            platfrom = (position + 1) + "";
        }
        earningMuenAdapter.notifyDataSetChanged();
        pageNo = 1;
        if (earningItems != null && earningItems.size() > 0){
            earningItems.clear();
        }
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getEarning();
        mPresenter.getEarnRed();
    }

    @Override
    public void getEarningSuccess(EarningBean bean) {
        // Every record in the list, not just the new page, is stamped with the current platform
        // code.
        if (bean.getRecords() != null) {
            earningItems.addAll(bean.getRecords());
            for (int i = 0; i < earningItems.size(); i++) {
                earningItems.get(i).setType(platfrom);
            }
        }
        // Pages after the first only refresh the adapter; page 1 passes the whole list with
        // setNewData.
        if (pageNo > 1) {
            earningOrderAdapter.notifyDataSetChanged();
        } else {
            earningOrderAdapter.setNewData(earningItems);
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getEarningFail(String message) {
        showToast(message);
        // This undoes the load-more increment so the same page is requested next time. Page 1 is
        // never lowered.
        if (pageNo > 1) {
            --pageNo;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    private void initTimePicker1() {
        Date nowDate = new Date(System.currentTimeMillis());
        // Each pattern has a trailing space, which Double.parseDouble tolerates because it trims
        // whitespace. The values give today's year, month and day.
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(nowDate));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(nowDate));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(nowDate));
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the parsed 1-based month is lowered by one. This makes
        // today the latest date the picker allows.
        endDate.set(year, month - 1, day);
        pvTime1 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen month becomes the filter and the current tab reloads from page 1.
                time_str = getTimes(date);
                if (earningItems != null && earningItems.size() > 0){
                    earningItems.clear();
                }
                pageNo = 1;
                DialogUtil.showDefaulteMessageProgressDialog(MyEarningActivity.this);
                if (tag == 1) {
                    mPresenter.getEarning();
                } else {
                    mPresenter.getWith();
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.RED)
                .setTextColorCenter(getResources().getColor(R.color.color_027AFF))
                .setTextColorOut(getResources().getColor(R.color.color_222222))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.color_999990))
                .setSubmitColor(getResources().getColor(R.color.color_027AFF))
                .setDate(selectedDate)
                .setCancelText("取消")
                .setLineSpacingMultiplier(2.5f)// 设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .build();
    }

    private String getTimes(Date date) {
        // The pattern gives a four-digit year, a dash and a two-digit month, which is the text
        // returned through getTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(date);
    }

    @Override
    public void getWithSuccess(EarningBean bean) {
        if (bean.getRecords() != null) {
            earningItems.addAll(bean.getRecords());
            for (int i = 0; i < earningItems.size(); i++) {
                // Records on this tab are stamped with type "2", whatever platform is selected.
                earningItems.get(i).setType("2");
            }
        }
        if (pageNo > 1) {
            earningOrderAdapter.notifyDataSetChanged();
        } else {
            earningOrderAdapter.setNewData(earningItems);
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getWithFail(String message) {
        showToast(message);
        if (pageNo > 1) {
            --pageNo;
        }
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getError() {
        // Unlike the fail callbacks, this path does not stop the refresh layout's spinners or roll
        // back pageNo.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    @Override
    public String getPageNo() {
        return pageNo + "";
    }

    @Override
    public String getPlatform() {
        return platfrom;
    }

    @Override
    public String getTime() {
        return time_str;
    }

    @Override
    public void getEarnRedSuccess(EarnRedBean earnRedBean) {
        if (earnRedBean != null){
            // tv_my_zhichu is shown only when the consumption flag is non-empty and not "0". A
            // null response or any other value hides it.
            if (!TextUtils.isEmpty(earnRedBean.getConsumIsRedDot()) && !earnRedBean.getConsumIsRedDot().equals("0")){
                tv_my_zhichu.setVisibility(View.VISIBLE);
            }else{
                tv_my_zhichu.setVisibility(View.GONE);
            }
        }else {
            tv_my_zhichu.setVisibility(View.GONE);
        }
        if (earnRedBean != null) {
            initAdapter(earnRedBean);
        }
    }

    @Override
    public void getEarnRedFail(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the screen closes, an update event is posted on the default EventBus for any
        // subscriber that shows earnings.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateEarn(true));
    }
}
