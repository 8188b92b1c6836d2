/*
 * Drives a dashboard screen with several sections: the user's profile and membership card, a
 * rounded banner of collected goods, a strategy list, the top hot news items, a scrolling notice
 * bar and a seven-column weekly sign-in grid. initView wires the lists and the banner and
 * registers with EventBus, then initData asks the presenter for every section. Each matching
 * ...Success callback fills one section. Two EventBus events re-request sections after clearing
 * the lists and text that those callbacks append to. Showing the fragment again re-requests the
 * date greeting.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.bean.HotNewsBean;
import com.dalmelor.mall.bean.HotNewsListBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignWeekBean;
import com.dalmelor.mall.bean.SignWeekListBean;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.bean.TodayUserInfo;
import com.dalmelor.mall.bean.UserGoodsCollection;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.GongGaoDialog;
import com.dalmelor.mall.mvp.adapter.NewsCateAdapter;
import com.dalmelor.mall.mvp.adapter.SignWeekAdapter;
import com.dalmelor.mall.mvp.adapter.StrategyAdapter;
import com.dalmelor.mall.mvp.contract.StrategyContract;
import com.dalmelor.mall.mvp.presenter.StrategyPresenter;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.MarqueTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrategyFragment extends BaseMvpFragment<StrategyPresenter> implements StrategyContract.View, View.OnClickListener {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.recyclerview_strategy)
    RecyclerView recyclerview_strategy;

    @BindView(R.id.user_image)
    ImageView user_image;

    @BindView(R.id.user_card)
    ImageView user_card;

    @BindView(R.id.img_strategy_bg)
    ImageView img_strategy_bg;

    @BindView(R.id.banner)
    BGABanner mBanner;

    @BindView(R.id.recyclerview_news)
    RecyclerView recyclerview_news;

    @BindView(R.id.recyclerview_sign)
    RecyclerView recyclerview_sign;

    @BindView(R.id.tv_data)
    TextView tv_data;

    @BindView(R.id.tv_sign_num)
    TextView tv_sign_num;

    @BindView(R.id.tv_hello)
    TextView tv_hello;

    @BindView(R.id.tv_today)
    TextView tv_today;

    @BindView(R.id.tv_week)
    TextView tv_week;

    @BindView(R.id.mar_tv)
    MarqueTextView mar_tv;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;

    private StrategyAdapter strategyAdapter;
    private NewsCateAdapter newsCateAdapter;
    /**
     * Banner models, replaced by the list from getUserGoodsCollectionSuccess; the banner click
     * handler does nothing while this is empty.
     */
    private List<UserGoodsCollection> adBeans = new ArrayList<>();
    /**
     * Reused for every banner click, but rebuilt on each click, so no extras carry over from a
     * previous launch.
     */
    private Intent intent;
    /**
     * getHotNewsSuccess appends up to three items per load instead of replacing, so only the clear
     * in eventUpdatePay keeps repeated loads from stacking up.
     */
    private List<HotNewsBean> hotNewsBeans =new ArrayList<>();
    /**
     * Week grid entries; getSignWeekSuccess appends to it and EventUpdateFind clears it before
     * re-requesting.
     */
    private List<SignWeekBean> signWeekBeans = new ArrayList<>();
    private SignWeekAdapter signWeekAdapter;
    /**
     * Marquee text made by joining notice contents. It is reset to null on refresh so that the
     * next load starts a new string rather than extending the old one.
     */
    private String notification_str;
    /**
     * Last loaded notices, handed to GongGaoDialog when the marquee is tapped.
     */
    private List<AppNotification> notifications;
    private GongGaoDialog gongGaoDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_strategy;
    }

    @Override
    protected StrategyPresenter createPresenter() {
        return new StrategyPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initAdapter();
        // Paired with unregister in onDestroy; both @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);
        initBanner();
        initNews();
        initSign();
        // Marks the notice view selected, which TextView marquee scrolling needs in order to move.
        mar_tv.setSelected(true);
        mar_tv.setOnClickListener(this);
    }

    private void initAdapter(){
        recyclerview_strategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // Replaces the default divider between strategy rows with the app's own drawable.
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider));

        recyclerview_strategy.addItemDecoration(itemDecoration);
        strategyAdapter = new StrategyAdapter(R.layout.item_strategy,getActivity());
        recyclerview_strategy.setAdapter(strategyAdapter);
    }

    private void initBanner(){
        // 开启外轮廓线
        mBanner.setClipToOutline(true);
// 设置外轮廓线
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rebuilt from the view's current size each time the outline is asked for, giving
                // the clipped banner 10-pixel rounded corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, UserGoodsCollection>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, UserGoodsCollection model, int position) {
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .centerCrop();
                // Each page loads the goods thumbnail with centre crop and no animation.
                Glide.with(getActivity()).load(model.getGoodsThumbnailUrl()).apply(options).into(itemView);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, UserGoodsCollection>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, UserGoodsCollection model, int position) {
                // Ignores taps until collection data has arrived, and
                // ButtonUtils.isFastDoubleClick drops rapid repeat taps.
                if (adBeans != null && adBeans.size() >0){
                    if (ButtonUtils.isFastDoubleClick()) {
                        return;
                    }
                    intent = new Intent(getActivity(), ProductDetailsActivity.class);
                    intent.putExtra("platform",model.getPlatform());
                    intent.putExtra("is_update","1");
                    // The platform code picks the extras. Codes 1, 2 and 3 open
                    // ProductDetailsActivity with the SKU under goodsSign, itemId or skuId. Code 2
                    // also passes the coupon price and fixed coupon times, and code 3 passes an
                    // order type. Any code other than 1 to 4 launches nothing.
                    if (model.getPlatform().equals("1")){
                        intent.putExtra("goodsSign",model.getGoodsSku());
                        getActivity().startActivity(intent);
                    }else if (model.getPlatform().equals("2")){
                        intent.putExtra("itemId",model.getGoodsSku());
                        intent.putExtra("couponAmount",model.getCouponPrice());
                        intent.putExtra("couponStartTime","1625500800000");
                        intent.putExtra("couponEndTime","1625932799000");
                        getActivity().startActivity(intent);
                    }else if (model.getPlatform().equals("3")){
                        intent.putExtra("order_type","1");
                        intent.putExtra("skuId",model.getGoodsSku());
                        getActivity().startActivity(intent);
                    }else if (model.getPlatform().equals("4")){
                        // Code 4 discards the product intent and opens the web view instead. Its
                        // URL is the webview server address, the current token as a query
                        // parameter and a fragment route ending in the goods SKU.
                        intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title_name","产品详情");
                        String url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/?token="+XUtils.getToken()+"#/product/detail/mall/"+model.getGoodsSku();
                        intent.putExtra("img_url", url);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });

    }

    private void initNews(){
        recyclerview_news.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        newsCateAdapter = new NewsCateAdapter(R.layout.item_news_cate,getActivity());
        recyclerview_news.setAdapter(newsCateAdapter);
    }

    private void initSign(){
        // Seven columns, so seven sign-in entries fill exactly one row.
        recyclerview_sign.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        signWeekAdapter = new SignWeekAdapter(R.layout.item_sign_week,getActivity());
        recyclerview_sign.setAdapter(signWeekAdapter);
    }

    @Override
    protected void initData() {
        // Requests every section at once, and each result comes back through its Success callback.
        // The date greeting is not requested here; only onHiddenChanged asks for it.
        mPresenter.getStrategy();
        mPresenter.getAppNotification();
        mPresenter.userInfo();
        mPresenter.getUserCon();
        mPresenter.getHotNews();
        mPresenter.getSignDate();
        mPresenter.getSignWeekDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMyAll eventMessage) {
        // The Success callbacks append to notification_str and hotNewsBeans rather than replacing
        // them, so these are emptied before the same sections are requested again. The week grid
        // is refreshed separately by EventUpdateFind.
        if (eventMessage.isUpdate() == true) {
            if (notifications != null && notifications.size() >0){
                notifications.clear();
            }
            notification_str = null;
            if (adBeans != null && adBeans.size()>0){
                adBeans.clear();
            }
            if (hotNewsBeans != null && hotNewsBeans.size()>0){
                hotNewsBeans.clear();
            }
            mPresenter.getStrategy();
            mPresenter.getAppNotification();
            mPresenter.userInfo();
            mPresenter.getUserCon();
            mPresenter.getHotNews();
            mPresenter.getSignDate();
        }
    }

    @Override
    public void getStrategySuccess(List<StrategyBean> beans) {
        // setNewData replaces the whole strategy list, so reloads never duplicate rows.
        strategyAdapter.setNewData(beans);
    }

    @Override
    public void getStrategyFail(String msg) {

    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        // Saves the user id through XUtils.setSP under "user_id" before filling the views.
        XUtils.setSP("user_id",userInfo.getId());

        // The username is preferred, and the nickname is shown when the username is null or empty.
        if (!TextUtils.isEmpty(userInfo.getUsername())){
            tv_user_name.setText(userInfo.getUsername());
        }else {
            tv_user_name.setText(userInfo.getNickName());
        }

        if (!TextUtils.isEmpty(userInfo.getHeadPhoto())){
            // The avatar is circle-cropped. Without a photo URL, the default man icon is set as
            // the background instead.
            Glide.with(this).load(userInfo.getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_image);
        }else {
            user_image.setBackground(getResources().getDrawable(R.mipmap.icon_man));
        }

        // The grade name is compared exactly against five fixed names, each mapped to its own card
        // icon; any other name leaves the card as it was.
        if (userInfo.getGradeName().equals("普卡会员")){
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_ordinary_card));
        }else if (userInfo.getGradeName().equals("银卡会员")){
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_silver_card));
        }else if (userInfo.getGradeName().equals("金卡会员")){
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_gold_card));
        }else if (userInfo.getGradeName().equals("钻石会员")){
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_diamond_card));
        }else if (userInfo.getGradeName().equals("黑卡会员")){
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_black_card));
        }
    }

    @Override
    public void getUserInfoFail(String msg, int code) {

    }

    @Override
    public void getAppNotificationSuccess(List<AppNotification> list) {
        // A null or empty list hides the notice bar. Otherwise each notice's content is joined on
        // with a semicolon and two spaces: notices "A" then "B" on a null string give "A;  B". A
        // string left over from an earlier load would be extended, not replaced.
        if (list != null && list.size() >0){
            ll_one.setVisibility(View.VISIBLE);
            notifications = list;
            for (int i = 0;i< list.size();i++){
                if (TextUtils.isEmpty(notification_str)){
                    notification_str = list.get(i).getNoticeContent();
                }else {
                    notification_str = notification_str+";  "+list.get(i).getNoticeContent();
                }
            }
            mar_tv.setText(notification_str);
        }else {
            ll_one.setVisibility(View.GONE);
        }

    }

    @Override
    public void getAppNotificationFail(String msg) {

    }

    @Override
    public void getUserGoodsCollectionSuccess(List<UserGoodsCollection> list) {
        if (list != null && list.size() >0){
            // A null or empty result keeps the previous banner. The null second argument means no
            // page captions.
            adBeans = list;
            mBanner.setData(list, null);
        }
    }

    @Override
    public void getUserGoodsCollectionFail(String msg) {

    }

    @Override
    public void getHotNewsSuccess(HotNewsListBean hotNewsBean) {
        if (hotNewsBean != null && hotNewsBean.getRecords().size() >0){
            for (int i = 0;i<hotNewsBean.getRecords().size();i++){
                // Only indices 0 to 2 pass this test, so five records add three items. These are
                // appended, and the whole accumulated list then goes to the adapter.
                if (i<=2){
                    hotNewsBeans.add(hotNewsBean.getRecords().get(i));
                }
            }

            newsCateAdapter.setNewData(hotNewsBeans);
        }
    }

    @Override
    public void getHotNewsFail(String msg) {

    }

    @Override
    public void getSignSuccess(SignBean signBean) {
        // The label is the prefix string, the continuous-day count and the day suffix joined
        // together; a count of 5 gives prefix + "5" + suffix.
        tv_sign_num.setText(getResources().getString(R.string.continuous_day_already)+signBean.getContinueDays()+getResources().getString(R.string.day));
    }

    @Override
    public void getSignFail(String msg, int code) {

    }

    @Override
    public void getSignWeekSuccess(SignWeekListBean signWeekListBean) {
        if (signWeekListBean != null && signWeekListBean.getSignDateList().size() >0){
            tv_data.setText(signWeekListBean.getToDayDate());
            for (int i = 0;i<signWeekListBean.getSignDateList().size();i++){
                // Each day entry is given the response's dayTime, as text, for its today value,
                // then appended to signWeekBeans.
                signWeekListBean.getSignDateList().get(i).setToday(""+signWeekListBean.getDayTime());
                signWeekBeans.add(signWeekListBean.getSignDateList().get(i));
            }
            signWeekAdapter.setNewData(signWeekBeans);
        }
    }

    @Override
    public void getSignWeekFail(String msg) {

    }

    @Override
    public void getTodayDateSuccess(TodayUserInfo todayUserInfo) {
        tv_today.setText(todayUserInfo.getToDayDate());
        tv_week.setText(todayUserInfo.getWeekOfDate());
        // The greeting is the time slot followed by "~ ".
        tv_hello.setText(todayUserInfo.getTimeSlot()+"~ ");
        // The background is chosen by which slot word the text contains: morning, noon, afternoon
        // or evening. Noon and afternoon share the midday image, and text matching none of the
        // four leaves the background unchanged.
        if (!TextUtils.isEmpty(todayUserInfo.getTimeSlot())){
            if (todayUserInfo.getTimeSlot().contains("早上")){
                img_strategy_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_morning));
            }else if (todayUserInfo.getTimeSlot().contains("中午")){
                img_strategy_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_midday));
            }else if (todayUserInfo.getTimeSlot().contains("下午")){
                img_strategy_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_midday));
            }else if(todayUserInfo.getTimeSlot().contains("晚上")){
                img_strategy_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.icon_night));
            }
        }
    }

    @Override
    public void getTodayDateFail(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdateFind(EventMessageObj.EventUpdateFind eventMessage) {
        if (eventMessage.isUpdate()) {
            // Cleared first because getSignWeekSuccess appends; otherwise the grid would grow by
            // another week on every reload.
            if (signWeekBeans != null && signWeekBeans.size()>0){
                signWeekBeans.clear();
            }
            mPresenter.getSignWeekDate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mar_tv:
                // Opens only once notices have loaded; each tap creates a new dialog.
                if (notifications != null && notifications.size()>0){
                    gongGaoDialog = new GongGaoDialog(getActivity(),notifications);
                    gongGaoDialog.show();
                }
                break;
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment becomes visible again, so the date, weekday, greeting and
        // background follow the current time slot.
        if (!hidden){
            mPresenter.getTodayDate();
        }
    }
}
