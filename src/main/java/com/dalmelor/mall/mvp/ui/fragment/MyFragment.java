/*
 * Builds the user's personal page: profile header, membership card, earnings, lottery conditions,
 * order and task badges, a clickable banner and entry rows that open other screens. initView
 * routes every clickable view to the single onClick switch, applies a locally cached background
 * and sets up the banner. initData then issues a batch of presenter requests, and each
 * MyContract.View success callback writes its data into its own views and sometimes into fields
 * that later clicks read, such as info, invite_code, total_amount and withSwitch. EventBus
 * subscribers re-issue subsets of those requests when update events are posted, and onDestroy
 * unregisters the fragment.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.CenterImageBean;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.MemberOpenBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.MyMemberInfo;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.UserDraw;
import com.dalmelor.mall.bean.UserEarnings;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WithSwithBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.MyContract;
import com.dalmelor.mall.mvp.presenter.MyPresenter;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.ContactUsActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.MyCollectionActivity;
import com.dalmelor.mall.mvp.ui.MyEarningActivity;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MyFragment extends BaseMvpFragment<MyPresenter> implements MyContract.View , View.OnClickListener {

    final int version = Build.VERSION.SDK_INT;
    @BindView(R.id.img_set)
    ImageView img_set;
    @BindView(R.id.user_image)
    ImageView user_image;
    @BindView(R.id.user_name)
    TextView user_name;
    /**
     * Receives "粉丝: " followed by the fan count in getUserInfoSuccess.
     */
    @BindView(R.id.user_fans)
    TextView user_fans;//粉丝数量
    @BindView(R.id.user_invite)
    TextView user_invite;//邀请码
    /**
     * Shows the raw jbBalance string from user info as received, with no number formatting.
     */
    @BindView(R.id.user_gold_withdrawal)
    TextView user_gold_withdrawal;//可提现余额
    @BindView(R.id.user_gold)
    TextView user_gold;//累计赚金币

    @BindView(R.id.tv_user_save)
    TextView tv_user_save;//累计省钱
    /**
     * Lottery-condition row: getUserDrawSuccess shows it while an order target or a rebate-gold
     * target is still unmet, and hides it once both are met.
     */
    @BindView(R.id.ll_four)
    LinearLayout ll_four;//抽奖四
    @BindView(R.id.ll_one)
    LinearLayout ll_one;//会员卡片一
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;//会员卡片二
    @BindView(R.id.rl_five)
    RelativeLayout rl_five;//抽奖五
    @BindView(R.id.rl_task_one)//任务一
            RelativeLayout rl_task_one;
    @BindView(R.id.rl_task_two)//任务二
            RelativeLayout rl_task_two;
    @BindView(R.id.rl_task_three)//任务三
            RelativeLayout rl_task_three;
    @BindView(R.id.rl_task_four)//任务四
            RelativeLayout rl_task_four;
    @BindView(R.id.rl_task_five)//任务五
            RelativeLayout rl_task_five;
    @BindView(R.id.rl_task_six)//任务六
            RelativeLayout rl_task_six;
    /**
     * Opens the same savings-card web page as ll_card_three, so both entries must be changed
     * together.
     */
    @BindView(R.id.rl_task_money)
            RelativeLayout rl_task_money;
    @BindView(R.id.rl_order_one)//订单
            RelativeLayout rl_order_one;
    @BindView(R.id.t_tixian)//提现
            TextView t_tixian;
    @BindView(R.id.rl_task_serven)
            RelativeLayout rl_task_serven;
    /**
     * Tapping this copies invite_code, the last code received from user info, to the clipboard.
     */
    @BindView(R.id.user_copy)
    TextView user_copy;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.tv_open_member)
    TextView tv_open_member;
    @BindView(R.id.img_one)
    ImageView img_one;
    @BindView(R.id.img_two)
    ImageView img_two;
    @BindView(R.id.img_one_three)
    ImageView img_one_three;
    @BindView(R.id.tv_free_one)
    TextView tv_free_one;
    @BindView(R.id.tv_free_one_three)
    TextView tv_free_one_three;
    @BindView(R.id.tv_free_two_three)
    TextView tv_free_two_three;
    @BindView(R.id.tv_free_two)
    TextView tv_free_two;
    @BindView(R.id.tv_grade_two)
    TextView tv_grade_two;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.img_message)
    ImageView img_message;
    /**
     * Tapping either shadow layout opens the earnings screen with the totals cached by the
     * earnings and switch callbacks.
     */
    @BindView(R.id.mShadowLayout_one)
    ShadowLayout mShadowLayout_one;
    @BindView(R.id.mShadowLayout_two)
    ShadowLayout mShadowLayout_two;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.ll_order_pay)
    LinearLayout ll_order_pay;//待付款
    @BindView(R.id.ll_order_settle)
    LinearLayout ll_order_settle;//待结算
    @BindView(R.id.ll_order_fail)
    LinearLayout ll_order_fail;//售后/失效
    @BindView(R.id.ll_order_complete)
    LinearLayout ll_order_complete;//已完成
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.ll_card_one)
    LinearLayout ll_card_one;//幸运免单
    @BindView(R.id.ll_card_two)
    LinearLayout ll_card_two;//会员
    @BindView(R.id.ll_card_three)
    LinearLayout ll_card_three;//最高领价值
    /**
     * Message red dot, driven only by the read-info request.
     */
    @BindView(R.id.tv_red_icon)
    TextView tv_red_icon;
    /**
     * The background of this image is swapped per membership grade in getUserInfoSuccess.
     */
    @BindView(R.id.user_card)
    ImageView user_card;// 卡 图片
    @BindView(R.id.tv_botom)
    TextView tv_botom;
    /**
     * Strip offering to buy membership: it appears whenever the expiry popup is closed or its buy
     * button is tapped, and my_img_close hides it again.
     */
    @BindView(R.id.rl_show_member)
            RelativeLayout rl_show_member;
    @BindView(R.id.tv_show_member_day)//会员时间
            TextView tv_show_member_day;
    @BindView(R.id.my_buy_member)//立即购买会员
            TextView my_buy_member;
    @BindView(R.id.my_img_close)//会员页面关闭
            ImageView my_img_close;
    @BindView(R.id.rl_collection)//我的收藏
            RelativeLayout rl_collection;

    @BindView(R.id.sc_one)
    NestedScrollView sc_one;
    //到期时间显示
    @BindView(R.id.im_close_member_show)//会员到期提示close
            ImageView im_close_member_show;
    /**
     * Expiry notice row: it becomes visible the first time a non-empty expired text builds the
     * span, and it is hidden when the text is empty or when im_close_member_show is tapped.
     */
    @BindView(R.id.rl_show_day)//会员时间
            RelativeLayout rl_show_day;

    /**
     * Both popups are kept as fields so that a repeated expiry response while one is showing
     * returns early instead of stacking a second window.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowNoMember;

    /**
     * Shared Intent holders that each click branch overwrites before starting its activity; no
     * value is carried from one click to the next.
     */
    private Intent intent,intent1,intent_product_web;

    /**
     * Assigned only in getMyMemberInfoSuccess and read by both popups to fill their amount texts.
     */
    private MyMemberInfo myMemberInfo;

    @Override
    protected int getLayoutId() {
        // Layout whose views the @BindView ids refer to; every id bound above must exist in it.
        return R.layout.fragment_my;
    }

    @Override
    protected MyPresenter createPresenter() {
        // A fresh presenter per fragment; every request in initData and in the event handlers goes
        // through it as mPresenter.
        return new MyPresenter();
    }

    @BindView(R.id.rl_bg_img)//更换背景图片
            ImageView rl_bg_img;
    @BindView(R.id.rl_bg_color)//更换背景色
            RelativeLayout rl_bg_color;

    /**
     * Background value read once from XUtils in initView; getMyBgColorSuccess compares server data
     * against this snapshot, and it is never reassigned afterwards.
     */
    private String bg_my_color;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy; from here on, update events posted
        // on the default bus reach the @Subscribe methods below on the main thread.
        EventBus.getDefault().register(this);

        // The fragment is the one listener for all these views, and onClick picks the action by
        // view id; a registered view with no matching case falls to default and does nothing.
        img_set.setOnClickListener(this);
        rl_task_one.setOnClickListener(this);
        rl_task_two.setOnClickListener(this);
        user_copy.setOnClickListener(this);
        rl_task_serven.setOnClickListener(this);
        rl_task_three.setOnClickListener(this);
        mShadowLayout_one.setOnClickListener(this);
        mShadowLayout_two.setOnClickListener(this);
        rl_task_four.setOnClickListener(this);
        rl_task_five.setOnClickListener(this);
        rl_task_six.setOnClickListener(this);
        rl_order_one.setOnClickListener(this);
        ll_order_pay.setOnClickListener(this);
        ll_order_settle.setOnClickListener(this);
        ll_order_fail.setOnClickListener(this);
        ll_order_complete.setOnClickListener(this);
        t_tixian.setOnClickListener(this);
        rl_five.setOnClickListener(this);
        img_message.setOnClickListener(this);
        ll_card_one.setOnClickListener(this);
        ll_card_two.setOnClickListener(this);
        ll_card_ones.setOnClickListener(this);
        rl_collection.setOnClickListener(this);
        ll_card_three.setOnClickListener(this);
        rl_task_money.setOnClickListener(this);
        im_close_member_show.setOnClickListener(this);
        my_img_close.setOnClickListener(this);
        my_buy_member.setOnClickListener(this);

        // The cached value is either an image URL or a colour string; for example a value with
        // "http" in it loads into rl_bg_img, while "#FF6600" paints rl_bg_color.
        bg_my_color = XUtils.getMyColorBg();
        if(!TextUtils.isEmpty(bg_my_color)) {
            if(bg_my_color.contains("http")) {
                Glide.with(this).load(bg_my_color).into(rl_bg_img);
            }else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the cache must hold a valid colour when it has no http.
                rl_bg_color.setBackgroundColor(Color.parseColor(bg_my_color));
            }
        }

        // The banner is configured here, before initData requests its images, so setData in
        // getCenterImageSuccess finds an adapter and delegate already in place.
        initBanner();
    }

    @Override
    protected void initData() {
        // These requests go out together and each answer updates separate views; the
        // membership-expiry request is left out here and sent from getMyMemberInfoSuccess instead.
        mPresenter.userInfo();//用户信息查询
        mPresenter.userEarnings();//收益信息查询
        mPresenter.userDraw();//抽奖条件
        mPresenter.getSwith();//提现开关
        mPresenter.getReadInfo();//信息是否读取
        mPresenter.getAmount();//卡片最高领价值
        mPresenter.getMyMemberInfo();//我的金额与省钱信息
        mPresenter.getMyBgColor();//背景色或图片
        mPresenter.getOrderRed();//订单红点
        mPresenter.getEarnRed();//累计总赚红点
        mPresenter.getTaskRed();//任务中心红点
        mPresenter.getCenterImage();
    }

    @BindView(R.id.banner_image)
    BGABanner banner_image;

    private List<CenterImageBean> centerImageBeans;
    /**
     * Gives the banner rounded corners by clipping to an outline, binds each CenterImageBean to an
     * ImageView through Glide, and forwards taps to jumpUrl using the tapped position.
     */
    private void initBanner() {
        banner_image.setClipToOutline(true);
        banner_image.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corner radius of 10 pixels, recomputed from the view's current size each time
                // the outline is requested.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);

            }
        });
        banner_image.setAdapter((BGABanner.Adapter<ImageView, CenterImageBean>) (banner, itemView, model, position) -> {
            // dontAnimate avoids a fade on every page switch, and centerCrop fills the banner
            // page, cropping images whose aspect ratio differs.
            RequestOptions options3 = new RequestOptions().dontAnimate().centerCrop();
            Glide.with(getActivity()).load(model.getPicUrl()).apply(options3).into(itemView);
        });
        banner_image.setDelegate((BGABanner.Delegate<ImageView, CenterImageBean>) (banner, itemView, model, position) -> {
            // centerImageBeans stays null until the first non-empty image list arrives; after that
            // the banner data and this list are the same object, so position indexes both alike.
            if (centerImageBeans != null && centerImageBeans.size() > 0) {
                jumpUrl(centerImageBeans.get(position).getJumpUrl(), centerImageBeans.get(position).getTitle());
            }
        });
    }

    /**
     * banner跳转
     */
    private void jumpUrl(String url, String title) {
        //h5 webview
        if (url.contains("http") || url.contains("https")) {
            // Any url containing "http" opens as-is in the web view and returns, even if it also
            // holds ui, api or page.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("img_url", url);
            intent.putExtra("title_name", title);
            startActivity(intent);
            return;
        }
        //app 原生界面

        if(url.contains("ui") && !url.startsWith("api://") && !url.startsWith("page://")) {
            // Reaching here needs "ui" in the url, so its length is at least 2 and the
            // one-character substring is always in range.
            String open = url.substring(url.length() - 1, url.length());
            if(open.equals("1")) {
                //签到
                startActivity(new Intent(getActivity(), SignInActivity.class));
            }else if(open.equals("2")) {
                //任务中心
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
            }else if(open.equals("3")) {
                //关于我们
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
            }else if(open.equals("4")) {
                //开通会员
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }else if(open.equals("5")) {
                //开心赚
                startActivity(new Intent(getActivity(), HappyMoneyActivity.class));
            }else if(open.equals("6")) {
                //视频内容
                startActivity(new Intent(getActivity(), ContentAllianceViewPagerActivity.class));
            }

            // Returns even when the last character is not 1 to 6, so such a ui url opens nothing
            // instead of falling into the api or page branches.
            return;
        } else if (url.contains("api")) {
            intent_product_web = new Intent(getActivity(), ProductListActivity.class);
            intent_product_web.putExtra("list_url", url.replace("api://", ""));
            intent_product_web.putExtra("title_name", title);
            startActivity(intent_product_web);
        } else if (url.contains("page")) {
            String urls = url.replace("page://", "");//去掉page://前缀，拼接成h5链接
            intent1 = new Intent(getActivity(), WebViewActivity.class);
            intent1.putExtra("title_name", title);
            intent1.putExtra("open_type", "1");
            // can_back is added only for the planttrees page; the other H5 pages get just title,
            // open_type and url.
            if (!TextUtils.isEmpty(urls) && urls.equals("planttrees")) {
                intent1.putExtra("can_back", "1");
            }
            intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/"+urls+"/?token="+ XUtils.getToken());
            startActivity(intent1);
        }
    }


    private String invite_code;
    private  String gold_num;//可提现数目
    private String gradeName;// 当前会员类型
    private long lastClickTime =0;
    private int FAST_CLICK_DELAY_TIME = 1000;//快速点击间隔
    /**
     * Starts as an empty UserInfo so the invite click can serialize it before the first user-info
     * response arrives; after that it holds the latest response.
     */
    private UserInfo info = new UserInfo();
    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        XUtils.setSP("user_id", userInfo.getId());
        info = userInfo;
        // The username is preferred; the nickname shows only when the username is null or empty.
        if (!TextUtils.isEmpty(userInfo.getUsername())) {
            user_name.setText(userInfo.getUsername());
        } else {
            user_name.setText(userInfo.getNickName());
        }
        if (!TextUtils.isEmpty(userInfo.getHeadPhoto())) {
            Glide.with(this).load(userInfo.getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(user_image);
        } else {
            // Without a head photo the default icon is set as the background, and no Glide request
            // is made.
            user_image.setBackground(getResources().getDrawable(R.mipmap.icon_man));
        }

        if(!TextUtils.isEmpty(userInfo.getExpiredText())) {
            // style is a field that is never cleared, so the expiry text is appended and styled
            // only on the first response; later refreshes keep the first text even if the server's
            // text changes.
            if(style.length() <= 0) {
                rl_show_day.setVisibility(View.VISIBLE);
                style.append(userInfo.getExpiredText());

                // The span's onClick is empty; it is used only so updateDrawState can paint its
                // range red, and LinkMovementMethod lets the TextView route touches to it.
                ClickableSpan clickableSpanTwo = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.red));
                    }
                };
                // Colours characters 6 to 9; setSpan throws IndexOutOfBoundsException if the
                // expired text is shorter than 10 characters.
                style.setSpan(clickableSpanTwo, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_show_member_day.setMovementMethod(LinkMovementMethod.getInstance());
                tv_show_member_day.setText(style);
            }
        }else {
            rl_show_day.setVisibility(View.GONE);
        }

        XUtils.setSP("user_name", userInfo.getNickName());
        user_fans.setText("粉丝: " + userInfo.getFsNum());
        user_invite.setText(getResources().getString(R.string.invite) +"  "+ userInfo.getInviteCode());
        invite_code = userInfo.getInviteCode();

        // The grade name is matched by exact string against five grades; a name outside these
        // leaves the card styling as the previous response set it.
        if (userInfo.getGradeName().equals("普卡会员")) {
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_ordinary_card));
            rl_two.setBackground(getResources().getDrawable(R.mipmap.icon_icon_member_card_card_bg));
            tv_one.setTextColor(getResources().getColor(R.color.color_844000));
            tv_upgrade.setText(getResources().getString(R.string.open_member));
            tv_upgrade.setTextColor(getResources().getColor(R.color.color_844000));
            tv_open_member.setBackground(getResources().getDrawable(R.drawable.my_go_gold_bg));
            img_one.setBackground(getResources().getDrawable(R.mipmap.icon_member_huangjin));
            img_one_three.setBackground(getResources().getDrawable(R.mipmap.icon_card_yellow));
            img_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_h_star));
            tv_free_one.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_one_three.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_two_three.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_two.setTextColor(getResources().getColor(R.color.color_844000));
            tv_grade_two.setTextColor(getResources().getColor(R.color.color_844000));
            tv_star.setTextColor(getResources().getColor(R.color.color_844000));
            tv_line.setBackground(getResources().getDrawable(R.color.color_844000));
            tv_two.setBackground(getResources().getDrawable(R.color.color_844000));
            // Each branch ends by writing the grade name, so the label only changes when one of
            // the five names matched.
            tv_grade_two.setText(userInfo.getGradeName());
        } else if (userInfo.getGradeName().equals("银卡会员")) {
            // Silver uses the grey 54576A palette and offers the gold upgrade; gold and diamond
            // follow with their own colours and next-tier texts.
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_silver_card));
            rl_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_card));
            tv_one.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_upgrade.setText(getResources().getString(R.string.upgrade_gold));
            tv_upgrade.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_open_member.setBackground(getResources().getDrawable(R.drawable.my_go_bg));
            img_one.setBackground(getResources().getDrawable(R.mipmap.icon_member_lihe));
            img_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_w_star));
            img_one_three.setBackground(getResources().getDrawable(R.mipmap.icon_card_gray));
            tv_free_one.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_free_two.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_grade_two.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_free_one_three.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_free_two_three.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_star.setTextColor(getResources().getColor(R.color.color_54576A));
            tv_line.setBackground(getResources().getDrawable(R.color.color_54576A));
            tv_two.setBackground(getResources().getDrawable(R.color.color_54576A));
            tv_grade_two.setText(userInfo.getGradeName());
        } else if (userInfo.getGradeName().equals("金卡会员")) {
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_gold_card));
            rl_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_card_gold_bg));
            tv_one.setTextColor(getResources().getColor(R.color.color_844000));
            tv_upgrade.setText(getResources().getString(R.string.upgrade_diamond));
            tv_upgrade.setTextColor(getResources().getColor(R.color.color_844000));
            tv_open_member.setBackground(getResources().getDrawable(R.drawable.my_go_gold_bg));
            img_one.setBackground(getResources().getDrawable(R.mipmap.icon_member_huangjin));
            img_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_h_star));
            img_one_three.setBackground(getResources().getDrawable(R.mipmap.icon_card_yellow));
            tv_free_one.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_two.setTextColor(getResources().getColor(R.color.color_844000));
            tv_grade_two.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_one_three.setTextColor(getResources().getColor(R.color.color_844000));
            tv_free_two_three.setTextColor(getResources().getColor(R.color.color_844000));
            tv_star.setTextColor(getResources().getColor(R.color.color_844000));
            tv_line.setBackground(getResources().getDrawable(R.color.color_844000));
            tv_two.setBackground(getResources().getDrawable(R.color.color_844000));
            tv_grade_two.setText(userInfo.getGradeName());
        } else if (userInfo.getGradeName().equals("钻石会员")) {
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_diamond_card));
            rl_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_card_diamond_bg));
            tv_one.setTextColor(getResources().getColor(R.color.color_364365));
            tv_upgrade.setText(getResources().getString(R.string.upgrade_black));
            tv_upgrade.setTextColor(getResources().getColor(R.color.color_364365));
            tv_open_member.setBackground(getResources().getDrawable(R.drawable.my_go_diamond_bg));
            img_one.setBackground(getResources().getDrawable(R.mipmap.icon_member_lihe));
            img_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_w_star));
            img_one_three.setBackground(getResources().getDrawable(R.mipmap.icon_card_gray));
            tv_free_one.setTextColor(getResources().getColor(R.color.color_364365));
            tv_free_two.setTextColor(getResources().getColor(R.color.color_364365));
            tv_grade_two.setTextColor(getResources().getColor(R.color.color_364365));
            tv_free_one_three.setTextColor(getResources().getColor(R.color.color_364365));
            tv_free_two_three.setTextColor(getResources().getColor(R.color.color_364365));
            tv_star.setTextColor(getResources().getColor(R.color.color_364365));
            tv_line.setBackground(getResources().getDrawable(R.color.color_364365));
            tv_two.setBackground(getResources().getDrawable(R.color.color_364365));
            tv_grade_two.setText(userInfo.getGradeName());

        } else if (userInfo.getGradeName().equals("黑卡会员")) {
            user_card.setBackground(getResources().getDrawable(R.mipmap.icon_black_card));
            rl_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_card_black_bg));
            tv_one.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            // The black card is the top tier here, so the upgrade text is cleared and its colour
            // left unchanged.
            tv_upgrade.setText("");
            tv_open_member.setBackground(getResources().getDrawable(R.drawable.my_go_bg));
            img_one.setBackground(getResources().getDrawable(R.mipmap.icon_member_b_lihe));
            img_two.setBackground(getResources().getDrawable(R.mipmap.icon_member_b_star));
            img_one_three.setBackground(getResources().getDrawable(R.mipmap.icon_card_black));
            tv_free_one.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            tv_free_one_three.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            tv_free_two_three.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            tv_free_two.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            tv_grade_two.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            tv_star.setTextColor(getResources().getColor(R.color.color_F8F8F8));
            // Black cards use white divider bars instead of a palette colour.
            tv_line.setBackground(getResources().getDrawable(R.color.white));
            tv_two.setBackground(getResources().getDrawable(R.color.white));
            tv_grade_two.setText(userInfo.getGradeName());
        }
        // Shown as the raw server string; for example "12.50" appears exactly as "12.50".
        user_gold_withdrawal.setText(userInfo.getJbBalance());
        gold_num = userInfo.getJbBalance();
        gradeName = userInfo.getGradeName();
        XUtils.setSP("mobile", userInfo.getMobile());
    }

    @Override
    public void getUserInfoFail(String message, int code) {
        // Code 2 sends the user to code login with routing "1022" under request code 1 and stores
        // updateLogin "1"; every other code only shows the message.
        if (code == 2) {
            intent = new Intent(getActivity(), LoginByCodeActivity.class);
            intent.putExtra("routing", "1022");
            startActivityForResult(intent, 1);
            XUtils.setSP("updateLogin", "1");//设置登录更新标识
        } else {
            showToast(message);
        }
    }

    @Override
    public void getUserEarningsSuccess(UserEarnings userEarnings) {
        // total_amount keeps the same string shown here and is later passed to MyEarningActivity
        // by the shadow-layout clicks.
        user_gold.setText(userEarnings.getTotalAmout());
        tv_user_save.setText(userEarnings.getTotalJsAmout());
        total_amount = userEarnings.getTotalAmout();
    }

    @Override
    public void getUserEarningsFail(String message) {
        showToast(message);
    }

    /**
     * Compares limit and current values for orders and rebate gold, and picks one of four cases:
     * both unmet, only orders unmet, only gold unmet, or both met, which hides the row.
     */
    @Override
    public void getUserDrawSuccess(UserDraw userDraw) {

        if (userOrder(userDraw.getOrderLmt(), userDraw.getOrderCur()) && userGold(userDraw.getPbLmt(), userDraw.getPbCur())) {
            ll_four.setVisibility(View.VISIBLE);
            tv_buy_again.setVisibility(View.VISIBLE);
            // The remaining order count is a double joined to text, so limit "3" and current "1"
            // give "2.0单且满返佣" followed by the XUtils.subtractNum gold figure.
            tv_buy.setText(Double.parseDouble(userDraw.getOrderLmt()) - Double.parseDouble(userDraw.getOrderCur())  + "单且满返佣" + XUtils.subtractNum(userDraw.getPbLmt(), userDraw.getPbCur()) + "金币即可抽奖");
        } else if (userOrder(userDraw.getOrderLmt(), userDraw.getOrderCur()) && !userGold(userDraw.getPbLmt(), userDraw.getPbCur())) {
            ll_four.setVisibility(View.VISIBLE);
            tv_buy_again.setVisibility(View.VISIBLE);
            // For example orderLmt "5", orderCur "2" with the gold target met gives "3.0单即可抽奖".
            tv_buy.setText(Double.parseDouble(userDraw.getOrderLmt()) - Double.parseDouble(userDraw.getOrderCur())  + "单即可抽奖");
        } else if (!userOrder(userDraw.getOrderLmt(), userDraw.getOrderCur()) && userGold(userDraw.getPbLmt(), userDraw.getPbCur())) {
            ll_four.setVisibility(View.VISIBLE);
            // With only gold outstanding the buy-again button is hidden, since no further order is
            // required.
            tv_buy_again.setVisibility(View.GONE);
            tv_buy.setText("抽奖还需返佣满" +XUtils.subtractNum(userDraw.getPbLmt(), userDraw.getPbCur()) + "金币");
        } else {
            ll_four.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserDrawFail(String message) {
        showToast(message);
    }

    @Override
    public void getWithSuccess(WithSwithBean value) {
        // Cached for the earnings screen; only "1" shows the withdrawal button, and any other
        // value hides it.
        withSwitch = value.getWithSwitch();
        if(withSwitch.equals("1")) {
            t_tixian.setVisibility(View.VISIBLE);
        }else {
            t_tixian.setVisibility(View.GONE);
        }
    }

    @Override
    public void getWithFail(String message) {
        showToast(message);

    }

    @Override
    public void getReadInfoSuccess(String s) {
        // A non-empty value other than "0" shows the message dot, so "3" shows it, while "0" and
        // null or empty hide it.
        if(!TextUtils.isEmpty(s)) {
            if(!s.equals("0")) {
                tv_red_icon.setVisibility(View.VISIBLE);
            }else {
                tv_red_icon.setVisibility(View.GONE);
            }
        }else {
            tv_red_icon.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request leaves the dot as it was, and no toast is shown.
     */
    @Override
    public void getReadInfoFail(String message) {

    }

    @Override
    public void getAmountSuccess(String value) {
        // "0" hides the value card; otherwise it is shown as, for example, "最高领价值199/年" for "199";
        // an empty value leaves the card unchanged.
        if(!TextUtils.isEmpty(value)) {
            if(value.equals("0")) {
                ll_card_three.setVisibility(View.GONE);
            }else {
                ll_card_three.setVisibility(View.VISIBLE);
                tv_free_two_three.setText("最高领价值"+value+"/年");
            }
        }
    }

    @Override
    public void getAmountFail(String message) {

    }

    @Override
    public void getMyMemberInfoSuccess(MyMemberInfo myMemberInfo) {
        // The expiry request is chained here rather than fired from initData so that myMemberInfo
        // is already set when showPop or showPopNoMember reads it. Both popups dereference
        // myMemberInfo without a null check, so it is sent only with member info in hand.
        if(myMemberInfo != null) {
            this.myMemberInfo = myMemberInfo;
            mPresenter.getMyMemberExpired();//会员到期提示
        }
    }

    @Override
    public void getMyMemberInfoFail(String message) {

    }

    @Override
    public String getPlamter() {
        // Always returns null to whatever caller of the contract asks for this value.
        return null;
    }

    @Override
    public void getMyMemberExpiredSuccess(MemberOpenBean bean) {
        // Type "1" sets the bottom prompt and opens the expiry popup, "2" opens the buy-membership
        // popup, and any other type does nothing.
        if(bean != null) {
            if(bean.getType().equals("1")) {
                tv_botom.setText(bean.getTextPrompt());
                showPop(bean.getTextPrompt());//弹框展示会员到期
            } else if(bean.getType().equals("2")) {
                showPopNoMember();//弹框展示开通会员
            }
        }
    }

    @Override
    public void getMyMemberExpiredFail(String message) {

    }

    private MyColorBean myColorBean;
    /**
     * Uses the entry with id "2": its text colour goes to the name, invite, copy and fans labels,
     * and its background is applied and cached under "color_my" unless the snapshot already equals
     * the server's background colour.
     */
    @Override
    public void getMyBgColorSuccess(List<MyColorBean> myColorBeans) {
        if(myColorBeans != null) {
            if (myColorBeans.size() > 0) {
                for (int i = 0; i < myColorBeans.size(); i++) {
                    // The loop does not stop at the first match, so if several entries carry id
                    // "2" the last one's settings win.
                    if (myColorBeans.get(i).getId().equals("2")) {
                        myColorBean = myColorBeans.get(i);
                        user_name.setTextColor(Color.parseColor(myColorBean.getTextColor()));
                        user_invite.setTextColor(Color.parseColor(myColorBean.getTextColor()));
                        user_copy.setTextColor(Color.parseColor(myColorBean.getTextColor()));
                        user_fans.setTextColor(Color.parseColor(myColorBean.getTextColor()));
                        //背景使用类型 1=颜色 其他=图片
                        if (TextUtils.isEmpty(bg_my_color)) {
                            if (myColorBeans.get(i).getBackgroundUsageType().equals("1")) {
                                XUtils.setSP("color_my", myColorBean.getBackgroundColor());
                                rl_bg_color.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                            } else {
                                XUtils.setSP("color_my", myColorBean.getBackgroundImage());
                                Glide.with(this).load(myColorBean.getBackgroundImage()).into(rl_bg_img);
                            }
                        } else {
                            // The snapshot is compared with the server's background colour even in
                            // image mode; a cached image URL never equals that colour, so the
                            // image is reloaded on every response.
                            if (!bg_my_color.equals(myColorBean.getBackgroundColor())) {
                                if (myColorBeans.get(i).getBackgroundUsageType().equals("1")) {
                                    XUtils.setSP("color_my", myColorBean.getBackgroundColor());
                                    rl_bg_color.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                                } else {
                                    XUtils.setSP("color_my", myColorBean.getBackgroundImage());
                                    Glide.with(this).load(myColorBean.getBackgroundImage()).into(rl_bg_img);
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void getMyBgColorFail(String message) {

    }

    /**
     * Shows the full-screen expiry popup once: it fills the savings, gold and card figures from
     * myMemberInfo, and either button dismisses it and reveals rl_show_member, with the buy button
     * also opening MemberActivity.
     */
    private void showPop(String time) {//展示会员有效期
        // A popup already showing keeps its texts, so a repeated expiry response while it is open
        // changes nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        RelativeLayout viewPopupWindow = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.pop_member_info, null);
        popupWindow = new PopupWindow(viewPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = viewPopupWindow.findViewById(R.id.img_close);
        TextView tv_member_open_time = viewPopupWindow.findViewById(R.id.tv_member_open_time);
        TextView tv_all_save = viewPopupWindow.findViewById(R.id.tv_all_save);
        TextView tv_make_gold = viewPopupWindow.findViewById(R.id.tv_make_gold);
        TextView tv_sale_card = viewPopupWindow.findViewById(R.id.tv_sale_card);
        TextView tv_reduce_gold = viewPopupWindow.findViewById(R.id.tv_reduce_gold);
        TextView tv_reduce_card = viewPopupWindow.findViewById(R.id.tv_reduce_card);
        TextView tv_go_buy = viewPopupWindow.findViewById(R.id.tv_go_buy);

        tv_member_open_time.setText(time);
        // An empty or null total shows "¥0.00"; otherwise the server string follows the yuan sign,
        // for example "¥35.6".
        if(TextUtils.isEmpty(myMemberInfo.getTotalJsAmout())) {
            tv_all_save.setText("¥0.00");
        }else {
            tv_all_save.setText("¥"+myMemberInfo.getTotalJsAmout());
        }

        tv_make_gold.setText(myMemberInfo.getTotalAmout()+"金币");
        tv_sale_card.setText(myMemberInfo.getNoThresholdCare());
        // For example, totalAmout "100" gives "120.0" from XUtils.multiply, which is passed to
        // XUtils.multiplyTwo. getTotalAmout must be a decimal number or new BigDecimal throws.
        tv_reduce_gold.setText("降低%"+myMemberInfo.getRate()+",预估少赚"+XUtils.multiplyTwo(XUtils.multiply(myMemberInfo.getTotalAmout(), "1.2"))+"个金币");
        tv_reduce_card.setText(myMemberInfo.getCareInvalid());

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Closing the popup still reveals the buy strip, so the offer stays reachable on
                // the page after the dialog is gone.
                rl_show_member.setVisibility(View.VISIBLE);
            }
        });

        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                rl_show_member.setVisibility(View.VISIBLE);
                intent = new Intent(getActivity(), MemberActivity.class);
                getActivity().startActivity(intent);
            }
        });
        // Focusable lets the popup take the back key, and the background drawable is the usual
        // requirement for PopupWindow to dismiss on back or on an outside touch.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        // ll_one only supplies the window token; Gravity.CENTER with zero offsets centres the
        // popup on the screen.
        popupWindow.showAtLocation(ll_one, Gravity.CENTER, 0, 0);
    }


    /**
     * Null until the earnings and switch callbacks arrive; the earnings click passes them on as
     * they are at that moment.
     */
    private String total_amount;
    private String withSwitch;
    @BindView(R.id.tv_buy)
    TextView tv_buy;//购买状态显示
    @BindView(R.id.tv_buy_again)
    TextView tv_buy_again;//再次购买
    @BindView(R.id.ll_card_ones)
    RelativeLayout ll_card_ones;

    /**
     * True while orders remain, for example limit "5" and current "3" give 2 > 0; equal values
     * give false. Non-numeric input throws NumberFormatException.
     */
    private boolean userOrder(String order, String orderCur) {
        return Double.parseDouble(order) - Double.parseDouble(orderCur) > 0;
    }

    /**
     * Same test for rebate gold, for example limit "100" and current "100" give 0, so false.
     */
    private boolean userGold(String gold, String goldCur) {
        return Double.parseDouble(gold) - Double.parseDouble(goldCur) > 0;
    }

    @Override
    public void onClick(View view) {
        // When ButtonUtils.isFastDoubleClick reports true the click is dropped, so any case below
        // is skipped.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.im_close_member_show://会员到期展示点关闭
                rl_show_day.setVisibility(View.GONE);
                break;
            case R.id.my_img_close:
                rl_show_member.setVisibility(View.GONE);
                break;
            case R.id.my_buy_member://点击跳转到会员页面
                intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_collection:
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_card_one:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "幸运免单");
                // Each web entry builds its URL as the server's web base, a hash route, then the
                // current token, read from XUtils at click time.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/luckyDay/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            case R.id.ll_card_two:
            // The member card and the ll_card_ones card share this case and open the same
            // membership screen.
            case R.id.ll_card_ones:
                intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_card_three:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "优品省钱卡");
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/memberplus/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            //订单状态-1：全部 1：待付款 2：待结算 3：售后/失效 4：已完成
            case R.id.ll_order_pay:
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("order_type", "1");
                startActivity(intent);
                break;
            case R.id.ll_order_settle:
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("order_type", "2");
                startActivity(intent);
                break;
            case R.id.ll_order_fail:
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("order_type", "3");
                startActivity(intent);
                break;
            case R.id.ll_order_complete:
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("order_type", "4");
                startActivity(intent);
                break;
            case R.id.t_tixian://提现
                intent = new Intent(getActivity(), WithdrawalActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_order_one://订单
                intent = new Intent(getActivity(), OrderActivity.class);
                intent.putExtra("order_type", "-1");
                startActivity(intent);
                break;
            case R.id.rl_task_two://邀请好友(分享网页)
                // The latest user info is serialized to JSON and handed to the web view as
                // share_json; before any response this is the JSON of an empty UserInfo.
                Gson gson = new Gson();
                String share_json = gson.toJson(info);
                Intent gonInvite = new Intent(getActivity(), WebViewActivity.class);
                gonInvite.putExtra("title_name", "邀请好友");
                gonInvite.putExtra("share_json", share_json);
                gonInvite.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/invite/?token="+XUtils.getToken());
                startActivity(gonInvite);
                break;
            case R.id.rl_task_serven://设置
                intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_five:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "买满抽奖");
                // Only this lottery entry adds type "gold", which the web view receives next to
                // the title and URL.
                intent.putExtra("type", "gold");//gold为金币领取
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/lottery/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            case R.id.img_set://设置
                intent1 = new Intent(getActivity(), SetActivity.class);
                startActivity(intent1);
                break;
            case R.id.mShadowLayout_one:
            case R.id.mShadowLayout_two:
                intent = new Intent(getActivity(), MyEarningActivity.class);
                // total_amount and withSwitch may still be null if the tap comes before their
                // responses.
                intent.putExtra("total_amount", total_amount);//累计收益
                intent.putExtra("withSwitch", withSwitch);//提现开关1打开
                startActivity(intent);
                break;
            case R.id.img_message://问答专区
                intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title_name", "问答专区");
                intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/qas/?token="+XUtils.getToken());
                startActivity(intent1);
                break;
            case R.id.rl_task_one://任务中心
                Intent ix = new Intent(getActivity(), TaskCenterActivity.class);
                // Opened for a result with request code 1 and routing "1036"; the login redirect
                // uses the same request code 1.
                ix.putExtra("routing", "1036");
                startActivityForResult(ix, 1);
                break;
            case R.id.rl_task_money:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "优品省钱卡");
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/memberplus/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            case R.id.rl_task_four://粉丝列表
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "我的粉丝");
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/fans/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            case R.id.rl_task_five://中奖记录
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", "中奖记录");
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/activityLog/?token="+XUtils.getToken());
                startActivity(intent);
                break;
            case R.id.rl_task_six://联系我们
                intent = new Intent(getActivity(), ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.user_copy:
                // Copies invite_code under the label "invite" to the system clipboard and confirms
                // with a toast.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("invite", invite_code);
                cm.setPrimaryClip(mClipData);
                showToast(getResources().getString(R.string.copy_invite));
                break;
            default:
                break;
        }
    }

    /**
     * With show and hide fragment switching, returning to this page only refreshes the
     * total-earnings red dot, not the rest of the data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);//调用父类的onHiddenChanged()方法
        if (!hidden) {
            mPresenter.getEarnRed();//累计总赚红点
        }
    }

    /**
     * EventBus picks a subscriber by the event's parameter type, so these overloads with shared
     * names are separate handlers; MAIN mode runs them on the UI thread so presenter callbacks can
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMyAll eventUpdateMyAll) {
        // A full refresh repeats the initData batch; an event whose isUpdate is false is ignored,
        // as in every handler below.
        if (eventUpdateMyAll.isUpdate()) {
            mPresenter.userInfo();//用户信息查询
            mPresenter.userEarnings();//收益信息查询
            mPresenter.userDraw();//抽奖条件
            mPresenter.getSwith();//提现开关
            mPresenter.getReadInfo();//信息是否读取
            mPresenter.getAmount();//卡片最高领价值
            mPresenter.getMyMemberInfo();//我的金额与省钱信息
            mPresenter.getMyBgColor();//背景色或图片
            mPresenter.getOrderRed();//订单红点
            mPresenter.getEarnRed();//累计总赚红点
            mPresenter.getTaskRed();//任务中心红点
            mPresenter.getCenterImage();
        }
    }

    /**
     * Refreshes only user info and lottery conditions, for example after an action that changes
     * balance or order counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMy eventUpdateMy) {
        if (eventUpdateMy.isUpdate()) {
            mPresenter.userInfo();//用户信息查询
            mPresenter.userDraw();//抽奖条件

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMainChange eventUpdateMainChange) {
        if (eventUpdateMainChange.isUpdate()) {
            mPresenter.userInfo();//用户信息查询
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateMain eventUpdateMain) {
        if (eventUpdateMain.isUpdate()) {
            mPresenter.userEarnings();//收益信息查询
            mPresenter.getMyMemberInfo();//我的金额与省钱信息
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateInfo eventUpdateInfo) {
        if (eventUpdateInfo.isUpdate()) {
            mPresenter.userInfo();//用户信息查询
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSign(EventMessageObj.EventUpdateTaskSign eventUpdateTaskSign) {
        if (eventUpdateTaskSign.isUpdate()) {
            mPresenter.userEarnings();//收益信息查询
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSign(EventMessageObj.EventUpdateReadInfo eventUpdateSign) {
        if (eventUpdateSign.isUpdate()) {
            mPresenter.getReadInfo();//信息是否读取

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSign(EventMessageObj.EventUpdateOrder eventUpdateSign) {
        if (eventUpdateSign.isUpdate()) {
            mPresenter.getOrderRed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateEarn eventUpdateSign) {
        if (eventUpdateSign.isUpdate()) {
            mPresenter.getEarnRed();//累计总赚红点
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateTask eventUpdateSign) {
        if (eventUpdateSign.isUpdate()) {
            mPresenter.getTaskRed();//任务中心红点
        }
    }

    /**
     * getJiangRed is requested only from this handler, so the prize dot keeps its layout state
     * until such an event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateMain(EventMessageObj.EventUpdateJiang eventUpdateSign) {
        if (eventUpdateSign.isUpdate()) {
            mPresenter.getJiangRed();//中奖红点
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the register call in initView; from here on no update
        // event reaches this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shared builder for the expiry notice; once filled by the first user-info response it is
     * never cleared, which keeps getUserInfoSuccess from appending the text twice.
     */
    final SpannableStringBuilder style = new SpannableStringBuilder();

    private String mAdType = "interAd";    // 广告类型
    private InterstitialAd mInterAd;

    /**
     * 购买会员
     */
    private void showPopNoMember() {
        // Returns early while this popup is showing, independent of the expiry popup, so the two
        // can be open at once.
        if (popupWindowNoMember != null && popupWindowNoMember.isShowing()) {
            return;
        }
        RelativeLayout viewPopupWindow = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.pop_no_member_info, null);
        popupWindowNoMember = new PopupWindow(viewPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView close = viewPopupWindow.findViewById(R.id.no_member_img_close);
        TextView tv_go_buy = viewPopupWindow.findViewById(R.id.no_member_tv_go_buy);
        TextView tv_all_save = viewPopupWindow.findViewById(R.id.no_member_tv_all_save);
        TextView tv_make_gold = viewPopupWindow.findViewById(R.id.no_member_tv_make_gold);
        TextView tv_sale_card = viewPopupWindow.findViewById(R.id.no_member_tv_sale_card);

        // An empty total shows "¥0.00" and any other value follows the yuan sign, matching the
        // expiry popup's formatting.
        if(TextUtils.isEmpty(myMemberInfo.getTotalJsAmout())) {
            tv_all_save.setText("¥0.00");
        }else {
            tv_all_save.setText("¥"+myMemberInfo.getTotalJsAmout());
        }

        tv_make_gold.setText(myMemberInfo.getTotalAmout()+"金币");
        tv_sale_card.setText(myMemberInfo.getNoThresholdCare());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowNoMember != null && popupWindowNoMember.isShowing()) {
                    popupWindowNoMember.dismiss();
                }
            }
        });
        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindowNoMember != null && popupWindowNoMember.isShowing()) {
                    popupWindowNoMember.dismiss();
                }
                intent = new Intent(getActivity(), MemberActivity.class);
                getActivity().startActivity(intent);
            }
        });
        popupWindowNoMember.setFocusable(true);
        popupWindowNoMember.setBackgroundDrawable(new BitmapDrawable());
        popupWindowNoMember.setAnimationStyle(R.style.Popupwindow);
        // Anchored and centred like the expiry popup; ll_one just provides the window token.
        popupWindowNoMember.showAtLocation(ll_one, Gravity.CENTER, 0, 0);
    }

    private List<CenterImageBean> adBeans = new ArrayList<>();
    @Override
    public void getCenterImageSuccess(List<CenterImageBean> centerImageBeans) {
        // Null or empty lists are ignored, so the banner keeps its previous images and
        // centerImageBeans stays as before.
        if(centerImageBeans != null && centerImageBeans.size() > 0) {
            this.centerImageBeans = centerImageBeans;
            // The null second argument means no page tips are shown under the banner images.
            banner_image.setData(centerImageBeans, null);
        }
    }

    @Override
    public void getCenterImageFail(String message) {

    }

    /**
     * Shows a count badge for each order status that is not "0": status 1 on the first badge,
     * status 3 on the second and status 2 on the third; a null bean hides all three.
     */
    @Override
    public void getOrderRedSuccess(OrderRedBean bean) {
        if(bean != null) {
            if(!bean.getOrderStatus1().equals("0")) {
                tv_red_order_one.setVisibility(View.VISIBLE);
                // The badge text is the count string as received, for example "2".
                tv_red_order_one.setText(bean.getOrderStatus1());
            }else {
                tv_red_order_one.setVisibility(View.GONE);
            }

            if(!bean.getOrderStatus3().equals("0")) {
                tv_red_order_two.setVisibility(View.VISIBLE);
                tv_red_order_two.setText(bean.getOrderStatus3());
            }else {
                tv_red_order_two.setVisibility(View.GONE);
            }

            if(!bean.getOrderStatus2().equals("0")) {
                tv_red_order_three.setVisibility(View.VISIBLE);
                tv_red_order_three.setText(bean.getOrderStatus2());
            }else {
                tv_red_order_three.setVisibility(View.GONE);
            }

        }else {
            tv_red_order_one.setVisibility(View.GONE);
            tv_red_order_two.setVisibility(View.GONE);
            tv_red_order_three.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderRedFail(String message) {

    }

    @BindView(R.id.tv_red_order_one)
    TextView tv_red_order_one;
            @BindView(R.id.tv_red_order_two)
    TextView tv_red_order_two;
            @BindView(R.id.tv_red_order_three)
    TextView tv_red_order_three;
    @BindView(R.id.tv_red_zhongjiang)
    TextView tv_red_zhongjiang;
    @BindView(R.id.tv_red_task)
    TextView tv_red_task;//任务中心红点
            @BindView(R.id.tv_my_zongzhuan)
    TextView tv_my_zongzhuan;
    @BindView(R.id.tv_my_zongshen)
    TextView tv_my_zongshen;
    /**
     * Shows the total-earnings dot only for a non-empty flag other than "0"; a null bean, null
     * flag or "0" hides it.
     */
    @Override
    public void getEarnRedSuccess(EarnRedBean bean) {
        if(bean != null){
            if(!TextUtils.isEmpty(bean.getTotalAmoutIsRedDot())){
                if(!bean.getTotalAmoutIsRedDot().equals("0")) {
                    tv_my_zongzhuan.setVisibility(View.VISIBLE);
                }else {
                    tv_my_zongzhuan.setVisibility(View.GONE);
                }
            }else {
                tv_my_zongzhuan.setVisibility(View.GONE);
            }
        }else {
            tv_my_zongzhuan.setVisibility(View.GONE);
        }
    }

    @Override
    public void getEarnRedFail(String message) {

    }

    /**
     * Same rule for the task-center dot: "1" shows it, while "0", null or empty hide it.
     */
    @Override
    public void getTaskRedSuccess(String value) {
        if(!TextUtils.isEmpty(value)) {
            if(!value.equals("0")) {
                tv_red_task.setVisibility(View.VISIBLE);
            }else {
                tv_red_task.setVisibility(View.GONE);
            }
        }else {
            tv_red_task.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTaskRedFail(String message) {

    }

    /**
     * Prize dot: a non-empty value other than "0" shows it, and anything else hides it.
     */
    @Override
    public void getJiangRedSuccess(String s) {
        if(!TextUtils.isEmpty(s)) {
            if(!s.equals("0")) {
                tv_red_zhongjiang.setVisibility(View.VISIBLE);
            }else {
                tv_red_zhongjiang.setVisibility(View.GONE);
            }
        }else {
            tv_red_zhongjiang.setVisibility(View.GONE);
        }
    }

    /**
     * Failure leaves the prize dot as it was, with no toast, like the other empty failure
     * callbacks here.
     */
    @Override
    public void getJiangRedFail(String message) {

    }
}
