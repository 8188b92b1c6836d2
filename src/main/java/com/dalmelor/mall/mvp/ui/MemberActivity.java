/*
 * Shows the user's membership header and a list of meals, and pays for the chosen meal by WeChat
 * or Alipay. initData starts three presenter requests whose callbacks fill the header, build one
 * tappable row per meal and hide any pay channel the server disables. Tapping tv_open shows a
 * progress dialog and starts either a WeChat prepay or an Alipay order; meallId, orderType and
 * order_no reach the presenter through the contract getters. Alipay runs on a worker thread, then
 * mHandler asks for server confirmation, while the WeChat result arrives as an EventBus event.
 * Either success posts EventUpdateMyAll and closes the page.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.Member;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.PayTypeBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.MemberContract;
import com.dalmelor.mall.mvp.presenter.MemberPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员: 显示用户会员信息, 选择微信或支付宝支付开通.
 * 提现页以 orderType "2" 和 open_month(要开通的会员套餐)打开本页.
 * 微信支付结果由 WXPayEntryActivity 以 EventUpdateMain 送回; 支付宝支付后向服务端确认订单.
 */
public class MemberActivity extends BaseMvpActivity<MemberPresenter> implements MemberContract.View, View.OnClickListener {

    /**
     * The what value of the Alipay result message that the payment thread sends to mHandler; it is
     * the only case mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_grade_name)
    TextView tv_grade_name;
    @BindView(R.id.tv_expired)
    TextView tv_expired;
    @BindView(R.id.tv_pay_wx)
    TextView tv_pay_wx;
    @BindView(R.id.tv_pay_zfb)
    TextView tv_pay_zfb;
    @BindView(R.id.tv_open)
    TextView tv_open;
    //会员套餐, 点选一个开通
    @BindView(R.id.ll_member_meals)
    LinearLayout ll_member_meals;

    //选中的会员套餐
    private String meallId;
    /**
     * Set from the "orderType" extra, or "1" when that extra is missing or empty, and read back
     * through orderType().
     */
    private String orderType;
    //支付宝订单号, 支付后确认用
    private String order_no;
    //0 微信, 1 支付宝
    private int pay_type = 0;
    /**
     * Kept in the same order as the rows in ll_member_meals, so showMeals can pair
     * memberList.get(i) with child i.
     */
    private List<Member> memberList = new ArrayList<>();
    private PayTypeBean payTypeBean;

    /**
     * Bound to the main looper so the Alipay result, which is sent from a worker thread, is
     * handled on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    //支付结果以服务端为准
                    mPresenter.getPayZfbSuccess();
                    break;
            }
        }
    };

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must happen before any payment starts, or the WeChat result event never reaches
        // eventUpdateMain; undone in onDestroy.
        EventBus.getDefault().register(this);
        orderType = getIntent().getStringExtra("orderType");
        if (TextUtils.isEmpty(orderType)) {
            orderType = "1";
        }
        // A meal may be preselected by the "open_month" extra; when it is absent meallId stays
        // null and tv_open asks the user to pick one.
        meallId = getIntent().getStringExtra("open_month");
        ll_back.setOnClickListener(this);
        tv_pay_wx.setOnClickListener(this);
        tv_pay_zfb.setOnClickListener(this);
        tv_open.setOnClickListener(this);
        // WeChat is the default channel; getPayTypeSuccess may switch to Alipay once the enabled
        // channels are known.
        choosePay(0);
    }

    @Override
    protected void initData() {
        // Each request reports back through its own success or fail callback below; none of them
        // shows the progress dialog.
        mPresenter.userInfo();
        mPresenter.getMemberList();
        mPresenter.getPayType();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued Alipay result so the presenter is not asked to confirm after the page
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Stores the channel (0 WeChat, 1 Alipay), gives the chosen label the highlight color and the
     * other the normal color; choosePay(1) sets pay_type to 1 and highlights tv_pay_zfb.
     */
    private void choosePay(int type) {
        pay_type = type;
        tv_pay_wx.setTextColor(Color.parseColor(type == 0 ? "#FF3333" : "#333333"));
        tv_pay_zfb.setTextColor(Color.parseColor(type == 1 ? "#FF3333" : "#333333"));
    }

    @Override
    public void onClick(View v) {
        // A tap that ButtonUtils reports as too close to the previous one is ignored, so a double
        // tap cannot start two payments.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay_wx:
                choosePay(0);
                break;
            case R.id.tv_pay_zfb:
                choosePay(1);
                break;
            case R.id.tv_open:
                if (TextUtils.isEmpty(meallId)) {
                    showToast("请选择会员套餐");
                    return;
                }
                // The pay callbacks getWxPayPreSuccess, getWxPayPreFail, getPayZfbSuccess,
                // getPayZfbFail and getError each dismiss this dialog.
                DialogUtil.showDefaulteMessageProgressDialog(this);
                // A pay_type of 0 starts a WeChat prepay; any other value goes to Alipay.
                if (pay_type == 0) {
                    mPresenter.getWxPayPre();
                } else {
                    mPresenter.getPayZfb();
                }
                break;
        }
    }

    //微信支付成功(WXPayEntryActivity)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateMain event) {
        // Only an event with isUpdate true ends the page; EventUpdateMyAll is posted first so
        // other subscribers can reload the user's data.
        if (event.isUpdate()) {
            EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
            finish();
        }
    }

    @Override
    public String getMeallId() {
        return meallId;
    }

    @Override
    public String orderType() {
        return orderType;
    }

    @Override
    public String getOrderNo() {
        return order_no;
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        tv_nick_name.setText(userInfo.getNickName());
        tv_grade_name.setText(userInfo.getGradeName());
        tv_expired.setText(userInfo.getExpiredText());
        // With no head photo URL, img_head keeps the image from the layout; otherwise Glide loads
        // the photo cropped to a circle.
        if (!TextUtils.isEmpty(userInfo.getHeadPhoto())) {
            Glide.with(this).load(userInfo.getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(img_head);
        }
    }

    @Override
    public void getUserInfoFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void getMemberListSuccess(List<Member> memberBeanList) {
        // The panel is rebuilt from scratch on each call; a null list leaves memberList and the
        // panel empty.
        memberList.clear();
        if (memberBeanList != null) {
            memberList.addAll(memberBeanList);
        }
        ll_member_meals.removeAllViews();
        for (final Member member : memberList) {
            TextView item = new TextView(this);
            // Each row reads name, two spaces, ¥ and price; tapping it stores that meal's id and
            // recolors every row.
            item.setText(member.getMealName() + "  ¥" + member.getPrice());
            item.setPadding(40, 30, 40, 30);
            item.setBackgroundColor(Color.WHITE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    meallId = member.getMealId();
                    showMeals();
                }
            });
            ll_member_meals.addView(item);
        }
        // Runs after the rows are built, so a meal preselected through open_month shows as chosen
        // at once.
        showMeals();
    }

    //选中的套餐标红
    private void showMeals() {
        // Example: meallId "3" with meals whose ids are "1" and "3" gives row 0 the normal color
        // and row 1 the highlight color; with meallId null no row is highlighted.
        for (int i = 0; i < memberList.size(); i++) {
            TextView item = (TextView) ll_member_meals.getChildAt(i);
            item.setTextColor(Color.parseColor(memberList.get(i).getMealId().equals(meallId) ? "#FF3333" : "#333333"));
        }
    }

    @Override
    public void getMemberListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getWxPayPreSuccess(WxPayBean wxPayBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // The WeChat API handle kept in App is created and registered on first use and reused
        // after that.
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            App.api.registerApp("YOUR_WECHAT_APP_ID");
        }
        // The server's signed prepay fields are copied into the PayReq unchanged; the result comes
        // back later as EventUpdateMain.
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppId();
        request.partnerId = wxPayBean.getPartnerId();
        request.prepayId = wxPayBean.getPrepayId();
        request.packageValue = wxPayBean.getPackageValue();
        request.nonceStr = wxPayBean.getNonceStr();
        request.timeStamp = wxPayBean.getTimeStamp();
        request.sign = wxPayBean.getSign();
        App.api.sendReq(request);
    }

    @Override
    public void getWxPayPreFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getPayTypeSuccess(PayTypeBean payTypeBean) {
        this.payTypeBean = payTypeBean;
        // A channel is shown only when its server flag is exactly "1"; any other value, including
        // null, hides it.
        tv_pay_wx.setVisibility("1".equals(payTypeBean.getWxPay()) ? View.VISIBLE : View.GONE);
        tv_pay_zfb.setVisibility("1".equals(payTypeBean.getAliPay()) ? View.VISIBLE : View.GONE);
        // If WeChat is selected but disabled while Alipay is enabled, Alipay becomes the
        // selection; if both are disabled, pay_type stays 0.
        if (pay_type == 0 && !"1".equals(payTypeBean.getWxPay()) && "1".equals(payTypeBean.getAliPay())) {
            choosePay(1);
        }
    }

    @Override
    public void getPayTypeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getSetPaySuccess(PayBean payBean) {
        // 已设置: 修改支付密码; 未设置: 设置支付密码
        Intent intent;
        if (payBean.isSet()) {
            intent = new Intent(this, PayPassWordActivity.class);
        } else {
            intent = new Intent(this, SetPayPassWordActivity.class);
        }
        // The phone extra is added only when the server returned a mobile number.
        if (!TextUtils.isEmpty(payBean.getMobile())) {
            intent.putExtra("phone", payBean.getMobile());
        }
        startActivity(intent);
    }

    @Override
    public void getSetPayFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void getPayZfbSuccess(ZfbBean zfbBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        final String orderInfo = zfbBean.getBody();
        // Saved before the payment starts so the later confirmation request can read it through
        // getOrderNo.
        order_no = zfbBean.getOrderNo();
        //支付宝支付要在子线程调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberActivity.this);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // mHandler gets the SDK_PAY_FLAG message only after payV2 has returned, with its
                // result attached as obj.
                msg.obj = alipay.payV2(orderInfo, true);
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void getPayZfbFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void getPayZfbResultSuccess(String msg) {
        // Falls back to a fixed success text when the server sends no message.
        showToast(TextUtils.isEmpty(msg) ? "开通成功" : msg);
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        finish();
    }

    @Override
    public void getPayZfbResultFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getError() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // This is the generic failure path: it closes any progress dialog and shows the shared
        // error string.
        showToast(getResources().getString(R.string.error_message));
    }

    /**
     * Empty, because this page shows progress through DialogUtil instead.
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
