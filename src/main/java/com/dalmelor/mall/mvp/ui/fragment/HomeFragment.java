/*
 * Drives the shop home screen: initData fires a batch of presenter requests, and each success
 * callback either fills a list adapter or stores its result in selfProductBean, which is later
 * handed to SelfProductActivity as JSON. The horizontal channel menu picks a platform code. Code
 * "6" pages goods through the presenter into getHotProductListSuccess, and every other code pages
 * them with a direct GET in initMeunGoods. Both paths turn rows into MeunGoodsBean entries in
 * goodsList_all under the shared page counter current, which pageFailed steps back. Tapping a
 * product shows ProductDetailsDialog, waits two seconds on countDownTimer, then opens a web page
 * or asks the presenter for a link whose callback opens another app or a web view. Two seconds
 * after initData the clipboard is read and may raise a search popup, and scroll events move the
 * channel menu between an in-page slot and a pinned slot.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.ActionBean;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.ByKeyWordBean;
import com.dalmelor.mall.bean.CategoryBean;
import com.dalmelor.mall.bean.CategorysBean;
import com.dalmelor.mall.bean.GoodProductBean;
import com.dalmelor.mall.bean.GoodsTagBean;
import com.dalmelor.mall.bean.GrandBean;
import com.dalmelor.mall.bean.HomeImageBean;
import com.dalmelor.mall.bean.HotDataBean;
import com.dalmelor.mall.bean.HotProduceBean;
import com.dalmelor.mall.bean.JdBean;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.ProductTypeBean;
import com.dalmelor.mall.bean.SelfBean;
import com.dalmelor.mall.bean.SelfProductBean;
import com.dalmelor.mall.bean.TbBean;
import com.dalmelor.mall.bean.TbListBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.dialog.ProductDetailsDialog;
import com.dalmelor.mall.gcs.PagerConfig;
import com.dalmelor.mall.gcs.PagerGridLayoutManager;
import com.dalmelor.mall.gcs.PagerGridSnapHelper;
import com.dalmelor.mall.http.OkHttpManager;
import com.dalmelor.mall.mvp.adapter.BrandAdapter;
import com.dalmelor.mall.mvp.adapter.CategoryAdapter;
import com.dalmelor.mall.mvp.adapter.CategoryTopAdapter;
import com.dalmelor.mall.mvp.adapter.GoodProductAdapter;
import com.dalmelor.mall.mvp.adapter.GoodProductTbAdapter;
import com.dalmelor.mall.mvp.adapter.KillProductAdapter;
import com.dalmelor.mall.mvp.adapter.KillProductTbAdapter;
import com.dalmelor.mall.mvp.adapter.MuenAdapter;
import com.dalmelor.mall.mvp.adapter.MuenGoodsAdapter;
import com.dalmelor.mall.mvp.adapter.MuenTopAdapter;
import com.dalmelor.mall.mvp.contract.HomeContract;
import com.dalmelor.mall.mvp.presenter.HomePresenter;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.GameActivity;
import com.dalmelor.mall.mvp.ui.GoodListActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.NovelActivity;
import com.dalmelor.mall.mvp.ui.OrderActivity;
import com.dalmelor.mall.mvp.ui.PayPassWordActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.RunActivity;
import com.dalmelor.mall.mvp.ui.SearchActivity;
import com.dalmelor.mall.mvp.ui.SelfProductActivity;
import com.dalmelor.mall.mvp.ui.SetActivity;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.ui.login.LoginActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.ClipBoardUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.StatusBarUtil;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;
import com.dalmelor.mall.widget.HoveringScrollview;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the presenter view contract, the fragment listens for grid page changes (driving the
 * three indicator dots), product taps from the goods adapter, taps from the category and top-tag
 * lists, clicks on its own header views, and scroll positions from HoveringScrollview (pinning the
 * channel menu).
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, PagerGridLayoutManager.PageListener, MuenGoodsAdapter.OnItemSelectListener, View.OnClickListener, HoveringScrollview.OnCustomserScrollListener, CategoryAdapter.OnItemSelectListener, MuenTopAdapter.OnItemSelectListener {
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.recyclerview_category)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.web_view)
    X5WebView mWebView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.img_main_active)
    ImageView img_main_active;
    @BindView(R.id.img_buy_full)
    ImageView img_buy_full;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.recyclerview_category_top)
    RecyclerView recyclerview_category_top;
    @BindView(R.id.recyclerview_muen)
    RecyclerView recyclerview_muen;
    @BindView(R.id.recyclerview_top)
    RecyclerView recyclerview_top;
    @BindView(R.id.recyclerview_goods)
    RecyclerView recyclerview_goods;
    @BindView(R.id.hoveringScrollview)
    HoveringScrollview hoveringScrollview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.search01)
    LinearLayout search01;
    @BindView(R.id.search02)
    LinearLayout search02;
    @BindView(R.id.ll_indicators)
    LinearLayout ll_indicators;
    @BindView(R.id.tv_indicators_one)
    TextView tv_indicators_one;
    @BindView(R.id.tv_indicators_two)
    TextView tv_indicators_two;
    @BindView(R.id.tv_indicators_three)
    TextView tv_indicators_three;
    @BindView(R.id.main_rl_bg_color)
    RelativeLayout main_rl_bg_color;
    /**
     * Category grid layout manager; it reports page count and the current page back to
     * onPageSizeChanged and onPageSelect.
     */
    private PagerGridLayoutManager mLayoutManager;
    private CategoryAdapter categoryAdapter;
    private MuenAdapter muenAdapter;
    private MuenGoodsAdapter goodsAdapter;
    private BrandAdapter brandAdapter;
    private GoodProductAdapter goodProductAdapter;
    private GoodProductTbAdapter goodProductTbAdapter;
    private KillProductAdapter killAdapter;
    private KillProductTbAdapter killTbAdapter;
    private CategoryTopAdapter strategyTopAdapter;
    private MuenTopAdapter muenTopAdapter;
    private List<CategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Channel list from getChannelSuccess. It is the same list the menu adapter shows, so isChoose
     * flags set here appear in the menu after notifyDataSetChanged.
     */
    private List<CategorysBean> meunBeans = new ArrayList<>();
    private List<MeunGoodsBean> goodsList;
    /**
     * One-based page number for the goods list. It is reset to 1 on refresh and channel change,
     * raised before each load-more, and lowered again by pageFailed when a page fails.
     */
    private int current = 1;
    private int size = 10;
    private String product_list_url;
    /**
     * The list goodsAdapter displays, shared by both loading paths. initMeunGoods may rebuild it
     * from the raw lists below, and getHotProductListSuccess appends to it.
     */
    private List<MeunGoodsBean> goodsList_all = new ArrayList<>();
    /**
     * Raw self-operated rows from every loaded page; initMeunGoods rebuilds goodsList_all from all
     * of them on each page.
     */
    private List<HotProduceBean> hotGoodsList_all = new ArrayList<>();
    /**
     * Raw rows from every loaded page of a URL containing "taobaoke"; like hotGoodsList_all, it is
     * re-mapped in full into goodsList_all on each page.
     */
    private List<TbListBean> goodsList_all_tb = new ArrayList<>();

    public static final int REQUEST_SELECT_FILE = 100;
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built the fragment;
     * initMeunGoods uses it to move network results onto that thread before touching views.
     */
    private Handler mHandler = new Handler();
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    private Intent intent;
    private Intent intent1;
    /**
     * Banner entries in the order given to mBanner.setData, so a banner click position indexes
     * straight into this list.
     */
    private List<AdBean> adBeans = new ArrayList<>();
    /**
     * Carousel ads from getAdsCarouseSuccess; they are also stored in selfProductBean.
     */
    private List<AdBean> adBeansC = new ArrayList<>();
    private List<ActionBean> actionBeans = new ArrayList<>();
    /**
     * Offset used by onMyScroll: the top of search02 inside its parent minus 400 pixels,
     * recomputed on every scroll event.
     */
    private int top_distance;
    private long lastClickTime = 0;
    private int FAST_CLICK_DELAY_TIME = 1000;
    private List<CategoryBean> categoryBeanList = new ArrayList<>();
    private List<CategoryBean> categoryBeanListTop = new ArrayList<>();
    /**
     * Aggregate of the home sections (carousel ads, actions, product lists, brands, section
     * images, platform codes). It is serialized with gson whenever SelfProductActivity is opened.
     */
    private SelfProductBean selfProductBean;
    /**
     * Holds at most the first two self-operated goods; getSelfGoodSuccess clears and refills it on
     * each response.
     */
    private List<SelfBean> beans = new ArrayList<>();
    private int muen_tag = -1;


    /**
     * The clipboard popup. showPop keeps a reference here so a second call while it is showing
     * returns without stacking another window.
     */
    private PopupWindow popupWindow;

    private String jump_str;
    /**
     * Jump code read in initView. initData opens the matching screen and clears the stored
     * preference, but this field keeps its value, so the clipboard checks skip their work for the
     * rest of this fragment's life.
     */
    private String jump_url_str;
    private String jump_web_str;

    /**
     * Last text read from the clipboard. The popup's search button sends this field rather than
     * its own argument; every caller passes this field as that argument, so the two match.
     */
    private String paste_str;
    private Intent intent_product_web;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in initView; jumpUrl and onSelfProductClick use it to serialize selfProductBean.
     */
    private Gson gson;


    /**
     * Platform codes for the featured, time-limited and self-operated sections, taken from
     * getProductTypeSuccess; the first two decide which presenter request loads each section.
     */
    private String goo_product_type;
    /**
     * Promotion shown in the overlay; img_main_active clicks route through jumpUrl only once this
     * is set.
     */
    private ActiveMainBean activeMainBean;
    /**
     * Four-character keyword cut from a marked clipboard text; the presenter reads it through
     * getKeyWord when getByKeyWord runs.
     */
    private String jump_paste_str;
    private String goo_product_kill;
    private String goo_product_self;

    /**
     * Theme color saved from an earlier session, read in initData and compared with the server
     * color in getMyBgColorSuccess.
     */
    private String bg_main_color;
    private MyColorBean myColorBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Read by setStatusBar; returning true asks StatusBarUtil for dark status bar icons.
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Read by setStatusBar; false selects a solid status bar color instead of a transparent bar.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }


    /**
     * 状态栏背景色
     */
    protected int getStatusBarColor() {
        // Color resource passed to StatusBarUtil.setStatusBarColor when full-screen mode is off.
        return R.color.white;
    }

    /**
     * Builds every list and listener before initData starts requests, so callbacks always find
     * their adapters. goodsAdapter is created inside initGoods, which is why its item listener is
     * attached at the very end.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 设置状态栏
        setStatusBar();

        // 自有商品
        selfProductBean = new SelfProductBean();

        initBanner();

        // 分类
        initCategory();
        initTopMuen();

        // 初始化菜单
        initMuen();

        // 精选
        initGoods();

        // 点击事件
        ll_close.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        img_main_active.setOnClickListener(this);
        img_buy_full.setOnClickListener(this);

        // 抖动动画
        if (img_buy_full != null) {
            // The animation is attached rather than started explicitly; shakeAnimation(10) yields
            // ten shake cycles over two seconds.
            img_buy_full.setAnimation(shakeAnimation(10));
        }

        rl_search.setOnClickListener(this);
        hoveringScrollview.setOnScrollListener(this);

        // Load-more and refresh both branch on platform: "6" pages through the presenter, any
        // other non-null code pages through initMeunGoods, and null (no channel loaded yet) just
        // ends the pull indicators.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page counter rises before the request; pageFailed lowers it again if that
                // page does not arrive, so a retry asks for the same page.
                current++;

                if ("6".equals(platform)) {
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                    mPresenter.getFineProducts(current);
                } else if (platform != null) {
                    initMeunGoods(current);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // All three lists are emptied and the adapter notified before current drops to 1,
                // so stale rows never sit beside the first new page.
                if (goodsList_all != null && goodsList_all.size() > 0) {
                    goodsList_all.clear();
                }

                if (goodsList_all_tb != null && goodsList_all_tb.size() > 0) {
                    goodsList_all_tb.clear();
                }

                if (hotGoodsList_all != null && hotGoodsList_all.size() > 0) {
                    hotGoodsList_all.clear();
                }
                goodsAdapter.notifyDataSetChanged();
                current = 1;

                // 广告
                mPresenter.getAds();

                // 分类
                mPresenter.getCategory();

                // 活动
                mPresenter.getAction();
                // Refresh reloads ads, categories, actions, carousel, product types and brands,
                // but not the channel list, top tags, promotion image, theme color or section
                // images that initData also requests.
                mPresenter.getAdsCarouse();
                mPresenter.getProductType();
                mPresenter.getGrand();

                if ("6".equals(platform)) {
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                    mPresenter.getFineProducts(current);
                } else if (platform != null) {
                    initMeunGoods(current);
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });

        // 获取跳转
        jump_url_str = XUtils.getJumpStr();



        gson = new Gson();

        // initMuen disabled both pulls while the menu was being set up; they are enabled again
        // here, so pulls work before any channel is tapped.
        refresh_layout.setEnableLoadMore(true);
        refresh_layout.setEnableRefresh(true);

        goodsAdapter.setOnItemSelectListener(this);

    }

    // 抖动動畫
    public Animation shakeAnimation(int counts) {
        // The four numbers are absolute pixel deltas: x stays at 1 while y moves from -2 to 2.
        // CycleInterpolator repeats that swing counts times in 2000 ms, so counts of 10 gives one
        // 200 ms swing per cycle.
        Animation translateAnimation = new TranslateAnimation(1, 1f, -2, 2f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(2000);
        return translateAnimation;
    }

    /**
     * The progress dialog is shown first; the various failure callbacks and the section-image
     * callbacks dismiss it.
     */
    @Override
    protected void initData() {
        DialogUtil.showDefaulteMessageProgressDialog(getActivity());
        // 广告
        mPresenter.getAds();

        // 分类
        mPresenter.getCategory();

        // 活动
        mPresenter.getAction();

        // 频道
        mPresenter.getChannel();
        mPresenter.getChannelTop();
        // 活动图片
        mPresenter.getActiveMain();

        mPresenter.getAdsCarouse();

        mPresenter.getProductType();

        mPresenter.getGrand();
        mPresenter.getMyBgColor();
        mPresenter.getHomeImageList();

        // 已保存的主题背景色
        bg_main_color = XUtils.getMainColorBg();
        if (!TextUtils.isEmpty(bg_main_color)) {
            main_rl_bg_color.setBackgroundColor(Color.parseColor(bg_main_color));
            rl_search.setBackgroundColor(Color.parseColor(bg_main_color));
        }

        // Each listed code opens a fixed screen and "11" opens nothing. A code of one or two
        // characters that is not listed also does nothing, and a longer one is treated as a web
        // route: for "abc" the page loads AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW +
        // "/#/abc?token=" + the user token.
        if (!TextUtils.isEmpty(jump_url_str)) {
            if (jump_url_str.equals("1")) {
                startActivity(new Intent(getActivity(), SignInActivity.class));
            } else if (jump_url_str.equals("2")) {
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
            } else if (jump_url_str.equals("3")) {
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
            } else if (jump_url_str.equals("4")) {
                startActivity(new Intent(getActivity(), PayPassWordActivity.class));
            } else if (jump_url_str.equals("5")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else if (jump_url_str.equals("7")) {
                startActivity(new Intent(getActivity(), MemberActivity.class));
            } else if (jump_url_str.equals("9")) {
                startActivity(new Intent(getActivity(), HappyMoneyActivity.class));
            } else if (jump_url_str.equals("10")) {
                startActivity(new Intent(getActivity(), GameActivity.class));
            } else if (jump_url_str.equals("11")) {
                // 该跳转码不打开任何页面
            } else if (jump_url_str.equals("12")) {
                startActivity(new Intent(getActivity(), NovelActivity.class));
            } else if (jump_url_str.equals("13")) {
                startActivity(new Intent(getActivity(), WithdrawalActivity.class));
            } else if (jump_url_str.equals("14")) {
                startActivity(new Intent(getActivity(), RunActivity.class));
            } else if (jump_url_str.equals("15")) {
                startActivity(new Intent(getActivity(), OrderActivity.class));
            } else if (jump_url_str.equals("16")) {
                startActivity(new Intent(getActivity(), SetActivity.class));

            } else {
                if (jump_url_str.length() >= 3) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title_name", "精彩活动");
                    intent.putExtra("can_back", "1");
                    intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/" + jump_url_str + "?token=" + XUtils.getToken());
                    startActivity(intent);
                }
            }


            // Clearing the stored value stops the same jump from firing on the next launch;
            // jump_url_str itself is not cleared.
            XUtils.setSP("jumpStr", "");

        }

        // The clipboard is read two seconds after start and only when no jump code was pending.
        // Any exception, such as a marked text with no colon failing on split[1], is swallowed, so
        // nothing is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    paste_str = ClipBoardUtil.paste();
                    if (!TextUtils.isEmpty(paste_str.trim())) {
                        if (TextUtils.isEmpty(jump_url_str)) {
                            // For a marked text longer than 13 characters, the part after the
                            // first colon must exceed 12 characters and its characters 8 to 11
                            // become the keyword: a part "abcdefgh1234xyz" gives "1234", which
                            // getByKeyWord then fetches.
                            if (paste_str.contains("优品淘金") && paste_str.length() > 13) {
                                String split[] = paste_str.split(":");
                                String paste = split[1];
                                if (paste.length() > 12) {
                                    String jump_paste = paste.substring(8, 12);
                                    jump_paste_str = jump_paste;
                                    mPresenter.getByKeyWord();
                                }
                            } else {
                                // Unmarked text raises the plain search popup and the clipboard is
                                // emptied so the same text is not offered again; in the marked
                                // branch the clipboard is left as it is.
                                showPop(paste_str, "1", "", "");
                                ClipBoardUtil.clear();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }, 2000);
    }


    /**
     * tag "1" shows the plain text search card, and any other tag shows a tappable image that
     * opens jump_str as a web route. img_url is loaded only when non-empty.
     */
    private void showPop(String search_str, String tag, String jump_str, String img_url) {

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                return;
            }
        }

        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_main_search, null);
        // 初始化窗口，选择要填充的布局
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView tv_search_str = view.findViewById(R.id.tv_search_str);
        tv_search_str.setText(search_str);

        TextView tv_search = view.findViewById(R.id.tv_search);
        ImageView img_close = view.findViewById(R.id.img_close);
        ImageView img_jump = view.findViewById(R.id.img_jump);

        RelativeLayout rl_two = view.findViewById(R.id.rl_two);
        RelativeLayout rl_one_one = view.findViewById(R.id.rl_one_one);

        if (!TextUtils.isEmpty(img_url)) {
            Glide.with(this).load(img_url).into(img_jump);
        }

        // 普通文本搜索，无跳转图片
        if (tag.equals("1")) {
            img_jump.setVisibility(View.GONE);
            rl_two.setVisibility(View.VISIBLE);
            rl_one_one.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_set_white_10));
        } else {
            img_jump.setVisibility(View.VISIBLE);
            rl_two.setVisibility(View.GONE);
            rl_one_one.setBackground(null);
        }


        // Searches with paste_str on platform "2" and closes the popup after starting the search
        // screen.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search_str", paste_str);
                intent.putExtra("platform", "2");
                startActivity(intent);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // The route comes from the jump_str argument, so for a keyword hit it is the link from
        // ByKeyWordBean, e.g. "x" opens SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/x/?token=" + the
        // token.
        img_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title_name", "");
                intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/" + jump_str + "/?token=" + XUtils.getToken());
                startActivity(intent1);
            }
        });


        // 设置窗口可获取焦点
        popupWindow.setFocusable(true);
        // A non-null background, together with focusable, lets the back key and touches outside
        // the window close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        popupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
    }


    /**
     * Horizontal list of top tags filled by getChannelTopSuccess; taps come back through the
     * OnItemSelectListener methods of this fragment.
     */
    private void initTopMuen() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_top.setLayoutManager(layoutManager);
        muenTopAdapter = new MuenTopAdapter(R.layout.item_top_meun, getActivity());
        recyclerview_top.setAdapter(muenTopAdapter);

        muenTopAdapter.setOnItemSelectListener(this);
    }

    /**
     * Clips the banner to a rounded outline with a 10-pixel corner radius, loads each AdBean
     * picture center-cropped, and routes clicks through jumpUrl using the same position in
     * adBeans.
     */
    private void initBanner() {
        mBanner.setClipToOutline(true);
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10.0f);
            }
        });
        mBanner.setAdapter((BGABanner.Adapter<ImageView, AdBean>) (banner, itemView, model, position) -> {
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .centerCrop();
            Glide.with(getActivity()).load(model.getPicUrl()).apply(options).into(itemView);
        });

        mBanner.setDelegate((BGABanner.Delegate<ImageView, AdBean>) (banner, itemView, model, position) -> {
            // The position is valid only because getAdsSuccess stores the very list it hands to
            // mBanner.setData.
            if (adBeans != null && adBeans.size() > 0) {
                jumpUrl(adBeans.get(position).getJumpUrl(), adBeans.get(position).getTitle());
            }
        });
    }

    /**
     * The grid reports page changes to this fragment, which keeps the indicator dots in step; the
     * snap helper is attached to the same RecyclerView as the layout manager.
     */
    private void initCategory() {
        //初始化GridLayoutManager
        mLayoutManager = new PagerGridLayoutManager(
                2, 5, 1);
        mLayoutManager.setPageListener(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        PagerConfig.setMillisecondsPreInch(40f);
        PagerConfig.setFlingThreshold(1000);
        mLayoutManager.setChangeSelectInScrolling(true);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        categoryAdapter = new CategoryAdapter(R.layout.item_category, getActivity());

        categoryAdapter.setOnItemSelectListener(this);
        mRecyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Taps on an already chosen channel are ignored. Otherwise the channel becomes the only chosen
     * one, all goods lists are emptied, platform takes the channel's code and page 1 of that
     * channel is requested.
     */
    private void initMuen() {
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableRefresh(false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_muen.setLayoutManager(layoutManager);
        muenAdapter = new MuenAdapter(R.layout.item_meun, getActivity());
        recyclerview_muen.setAdapter(muenAdapter);

        muenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategorysBean bean = (CategorysBean) adapter.getData().get(position);
                if (!bean.isChoose) {
                    // 不一样才点击
                    bean.isChoose = true;

                    // 其他菜单
                    if (meunBeans != null && meunBeans.size() > 0) {
                        for (CategorysBean othe_bean : meunBeans) {
                            // Other channels are cleared by comparing adId, so a channel sharing
                            // the tapped one's adId would stay marked.
                            if (!othe_bean.getAdId().equals(bean.getAdId())) {
                                othe_bean.isChoose = false;
                            }
                        }
                    }

                    // 清空
                    if (goodsList_all != null && goodsList_all.size() > 0) {
                        goodsList_all.clear();
                    }

                    if (goodsList_all_tb != null && goodsList_all_tb.size() > 0) {
                        goodsList_all_tb.clear();
                    }

                    if (hotGoodsList_all != null && hotGoodsList_all.size() > 0) {
                        hotGoodsList_all.clear();
                    }
                    if (goodsAdapter != null) {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                    refresh_layout.setEnableLoadMore(true);
                    refresh_layout.setEnableRefresh(true);
                    mWebView.setVisibility(View.GONE);
                    recyclerview_goods.setVisibility(View.VISIBLE);
                    // Set before the branch because onLoadMore and onRefresh read this field to
                    // pick the same loading path.
                    platform = bean.getPlatform();
                    if (bean != null) {
                        if (bean.getPlatform().equals("6")) {
                            current = 1;
                            DialogUtil.showDefaulteMessageProgressDialog(getActivity());

                            // The adapter gets a fresh empty list and the RecyclerView is hidden
                            // with its view pool cleared after the current layout pass;
                            // getHotProductListSuccess makes it visible again once records arrive.
                            goodsList_all = new ArrayList<>();
                            goodsAdapter.setNewData(goodsList_all);
                            goodsAdapter.notifyDataSetChanged();
                            recyclerview_goods.post(() -> {
                                recyclerview_goods.setVisibility(View.GONE);
                                recyclerview_goods.getRecycledViewPool().clear();
                            });
                            mPresenter.getFineProducts(current);
                        } else if (bean.getPlatform().equals("5")) {
                            recyclerview_goods.setVisibility(View.VISIBLE);

                            // This path makes initMeunGoods take its self-operated branch, because
                            // the URL then contains "selfoperatedmodule".
                            product_list_url = "selfoperatedmodule/getSelfOperatedGoodsPage";
                            current = 1;
                            DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                            initMeunGoods(current);
                        } else {
                            recyclerview_goods.setVisibility(View.VISIBLE);

                            product_list_url = bean.getJumpUrl().replace("api://", "");
                            current = 1;
                            DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                            initMeunGoods(current);
                        }
                    }
                }
            }
        });
    }


    /**
     * Two-column grid with nested scrolling off, so the outer HoveringScrollview does the
     * scrolling; the touch listener returns false and never consumes events.
     */
    private void initGoods() {
        recyclerview_goods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter = new MuenGoodsAdapter(R.layout.item_meun_goods, getActivity());
        recyclerview_goods.setAdapter(goodsAdapter);
        recyclerview_goods.setNestedScrollingEnabled(false);

        recyclerview_goods.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * 初始化商品
     */
    private void initMeunGoods(int current) {
        // The parameter shadows the current field, and the page size sent is fixed at 20. For
        // product_list_url "a/b" and page 2 the request is SERVER_FORMAL_ADDRESS +
        // "a/b?current=2&size=20".
        String url = AppConfig.SERVER_FORMAL_ADDRESS + product_list_url + "?current=" + current + "&size=" + 20;
        OkHttpManager.getInstance().asyncGet(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (getActivity() != null) {
                        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                    }
                } catch (Exception ex) {

                }
                // On failure the dialog is dismissed and pageFailed is posted through mHandler, so
                // the page counter and pull indicators change on the handler's thread.
                mHandler.post(() -> pageFailed());
                Log.e("failure", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful response that reached the network is parsed; any other
                // response is closed.
                if (response.isSuccessful()) {

                    Response networkResponse = response.networkResponse();
                    if (networkResponse != null) {
                        // The body is read on the callback thread, and only the parsed result
                        // handling is posted to mHandler.
                        String result = response.body().string();
                        // 列表由适配器显示, 只能在主线程改动
                        mHandler.post(() -> {
                            try {

                                // This reads the captured page parameter, not the field; page 1
                                // empties all three lists before new rows are added.
                                if (current == 1) {
                                    if (goodsList_all != null && goodsList_all.size() > 0) {
                                        goodsList_all.clear();
                                    }
                                    if (goodsList_all_tb != null && goodsList_all_tb.size() > 0) {
                                        goodsList_all_tb.clear();
                                    }
                                    if (hotGoodsList_all != null && hotGoodsList_all.size() > 0) {
                                        hotGoodsList_all.clear();
                                    }
                                }

                                // Expects a body of the form {"data":{"list":[...]}}; getString
                                // throws JSONException when either key is missing, which ends in
                                // pageFailed.
                                JSONObject jsonObjectList = new JSONObject(result);
                                String data = jsonObjectList.getString("data");
                                JSONObject jsonObjectListData = new JSONObject(data);
                                String list = jsonObjectListData.getString("list");

                                Gson gson = new Gson();
                                // The branch is chosen from the request URL text. A "taobaoke" URL
                                // appends the new rows to goodsList_all_tb and then rebuilds
                                // goodsList_all from every accumulated row: after pages of 20 and
                                // 20 the tb list holds 40 and the display list is rebuilt with 40.
                                if (url.contains("taobaoke")) {
                                    if (goodsList_all != null && goodsList_all.size() > 0) {
                                        goodsList_all.clear();
                                    }

                                    List<TbListBean> tbListBeans = gson.fromJson(list, new TypeToken<List<TbListBean>>() {
                                    }.getType());

                                    goodsList_all_tb.addAll(tbListBeans);

                                    for (int i = 0; i < goodsList_all_tb.size(); i++) {
                                        MeunGoodsBean meunGoodsBean = new MeunGoodsBean();
                                        meunGoodsBean.setTitle(goodsList_all_tb.get(i).getItemBasicInfo().getTitle());
                                        meunGoodsBean.setShopTitle(goodsList_all_tb.get(i).getItemBasicInfo().getShopTitle());

                                        // The shown final price comes from finalPromotionPrice,
                                        // falling back to reservePrice; the bean's reservePrice
                                        // field receives zkFinalPrice. With no price info neither
                                        // field is set.
                                        if (goodsList_all_tb.get(i).getPricePromotionInfo() != null) {
                                            if (goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPrice() != null) {
                                                meunGoodsBean.setZkFinalPrice(goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPrice().toString());
                                            } else if (goodsList_all_tb.get(i).getPricePromotionInfo().getReservePrice() != null) {
                                                meunGoodsBean.setZkFinalPrice(goodsList_all_tb.get(i).getPricePromotionInfo().getReservePrice().toString());
                                            }
                                            if (goodsList_all_tb.get(i).getPricePromotionInfo().getZkFinalPrice() != null) {
                                                meunGoodsBean.setReservePrice(goodsList_all_tb.get(i).getPricePromotionInfo().getZkFinalPrice());
                                            }
                                        }

                                        meunGoodsBean.setVolume(goodsList_all_tb.get(i).getItemBasicInfo().getVolume() + "");
                                        meunGoodsBean.setUnit(goodsList_all_tb.get(i).getUnit());
                                        meunGoodsBean.setPictUrl(goodsList_all_tb.get(i).getItemBasicInfo().getPictUrl());
                                        meunGoodsBean.setCouponShareUrl(goodsList_all_tb.get(i).getPublishInfo().getCouponShareUrl());
                                        meunGoodsBean.setClickUrl(goodsList_all_tb.get(i).getPublishInfo().getClickUrl());
                                        meunGoodsBean.setItemId(goodsList_all_tb.get(i).getItemId());
                                        meunGoodsBean.setPlatform(goodsList_all_tb.get(i).getPlatform() + "");
                                        // Coupon times come from the first promotion path entry
                                        // and are set only when it has both a start and an end
                                        // time.
                                        if (goodsList_all_tb.get(i).getPricePromotionInfo() != null && goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList() != null && goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList().size() > 0) {
                                            if (goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList().get(0).getPromotionStartTime() != null && goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList().get(0).getPromotionEndTime() != null) {
                                                meunGoodsBean.setCouponStartTime(goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList().get(0).getPromotionStartTime().toString());
                                                meunGoodsBean.setCouponEndTime(goodsList_all_tb.get(i).getPricePromotionInfo().getFinalPromotionPathList().get(0).getPromotionEndTime().toString());
                                            }
                                        }

                                        meunGoodsBean.setSharePb(goodsList_all_tb.get(i).getSharePb() + "");
                                        meunGoodsBean.setCurrentPb(goodsList_all_tb.get(i).getCurrentPb() + "");
                                        meunGoodsBean.setNextPb(goodsList_all_tb.get(i).getNextPb() + "");
                                        meunGoodsBean.setNextGrade(goodsList_all_tb.get(i).getNextGrade());
                                        // Both flags false mark a plain channel item, so
                                        // onItemProductClick stores its platform in platform
                                        // rather than platform_douy.
                                        meunGoodsBean.setYouping(false);
                                        meunGoodsBean.setRemen(false);
                                        goodsList_all.add(meunGoodsBean);
                                    }

                                } else {
                                    // Self-operated rows are rebuilt the same way from every
                                    // accumulated page. The first photo becomes the picture, an
                                    // empty photo list leaves it unset, and youping is true.
                                    if (url.contains("selfoperatedmodule")) {
                                        if (goodsList_all != null && goodsList_all.size() > 0) {
                                            goodsList_all.clear();
                                        }
                                        List<HotProduceBean> produceBeans = gson.fromJson(list, new TypeToken<List<HotProduceBean>>() {
                                        }.getType());

                                        hotGoodsList_all.addAll(produceBeans);

                                        for (int i = 0; i < hotGoodsList_all.size(); i++) {
                                            MeunGoodsBean meunGoodsBean = new MeunGoodsBean();
                                            meunGoodsBean.setTitle(hotGoodsList_all.get(i).getProductName());
                                            meunGoodsBean.setShopTitle(hotGoodsList_all.get(i).getProductName());
                                            meunGoodsBean.setReservePrice(hotGoodsList_all.get(i).getOriginalPriceGoods() + "");
                                            meunGoodsBean.setZkFinalPrice(hotGoodsList_all.get(i).getRealPriceGoods() + "");
                                            meunGoodsBean.setVolume(hotGoodsList_all.get(i).getSalesVolume() + "");
                                            meunGoodsBean.setUnit(hotGoodsList_all.get(i).getUnit());
                                            if (!hotGoodsList_all.get(i).getPhotoList().isEmpty()) {
                                                meunGoodsBean.setPictUrl(hotGoodsList_all.get(i).getPhotoList().get(0));
                                            }
                                            meunGoodsBean.setItemId(hotGoodsList_all.get(i).getProductSku());
                                            meunGoodsBean.setPlatform(hotGoodsList_all.get(i).getPlatform());
                                            meunGoodsBean.setYouping(true);
                                            meunGoodsBean.setRemen(false);
                                            meunGoodsBean.setCurrentPb(hotGoodsList_all.get(i).getCurrentPb() + "");
                                            goodsList_all.add(meunGoodsBean);
                                        }
                                    } else {
                                        // Other URLs map straight onto MeunGoodsBean and are
                                        // appended; the flags are then reset on the whole list,
                                        // earlier pages included.
                                        List<MeunGoodsBean> meunGoodsBeans = gson.fromJson(list, new TypeToken<List<MeunGoodsBean>>() {
                                        }.getType());
                                        goodsList_all.addAll(meunGoodsBeans);
                                        for (int i = 0; i < goodsList_all.size(); i++) {
                                            goodsList_all.get(i).setRemen(false);
                                            goodsList_all.get(i).setYouping(false);
                                        }
                                    }
                                }

                                if (getActivity() != null) {
                                    DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                                }

                                // Posted again so it runs after the current message. Later pages
                                // only notify, because goodsList_all is already the adapter's
                                // list, while page 1 hands the list over with setNewData.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (refresh_layout != null) {
                                            refresh_layout.finishLoadMore();
                                            refresh_layout.finishRefresh();
                                        }
                                        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                                        if (current > 1) {
                                            goodsAdapter.notifyDataSetChanged();
                                        } else {
                                            goodsAdapter.setNewData(goodsList_all);
                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                mHandler.post(() -> pageFailed());
                                e.printStackTrace();
                            }
                        });
                    } else {
                        response.close();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    private void jumpUrl(String jumpUrl, String title) {

        // http格式
        if (jumpUrl.contains("http") || jumpUrl.contains("https")) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("img_url", jumpUrl);
            intent.putExtra("title_name", title);
            startActivity(intent);
        } else {
            // 原生页面跳转
            if (jumpUrl.contains("ui") && !jumpUrl.startsWith("api://") && !jumpUrl.startsWith("page://")) {
                String jumpStr = jumpUrl.substring(jumpUrl.length() - 1, jumpUrl.length());
                if (jumpStr.equals("1")) {
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else if (jumpStr.equals("2")) {
                    startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                } else if (jumpStr.equals("3")) {
                    startActivity(new Intent(getActivity(), AboutMeActivity.class));
                } else if (jumpStr.equals("4")) {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                } else if (jumpStr.equals("5")) {
                    startActivity(new Intent(getActivity(), HappyMoneyActivity.class));
                } else if (jumpStr.equals("6")) {
                    startActivity(new Intent(getActivity(), ContentAllianceViewPagerActivity.class));
                } else if (jumpStr.equals("7")) {
                    Intent intent = new Intent(getActivity(), SelfProductActivity.class);
                    intent.putExtra("selfProductBean", gson.toJson(selfProductBean));
                    startActivity(intent);
                }

            } else if (jumpUrl.contains("api")) {
                intent_product_web = new Intent(getActivity(), ProductListActivity.class);
                intent_product_web.putExtra("list_url", jumpUrl.replace("api://", ""));
                intent_product_web.putExtra("title_name", title);
                startActivity(intent_product_web);
            } else if (jumpUrl.contains("page")) {
                // 含有page
                String jumpStr = jumpUrl.replace("page://", "");
                intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title_name", title);
                intent1.putExtra("open_type", "1");
                if (!TextUtils.isEmpty(jumpStr) && jumpStr.equals("planttrees")) {
                    intent1.putExtra("can_back", "1");
                }
                intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/" + jumpStr + "/?token=" + XUtils.getToken());
                startActivity(intent1);

            }
        }
    }

    /**
     * Status bar styling runs only from API 23 up; with the current overrides it sets a white bar
     * with dark icons.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(getActivity());
            } else {
                StatusBarUtil.setStatusBarColor(getActivity(), getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(getActivity(), true, isUseFullScreenMode());
            }
        }
    }


    /**
     * An empty or null list leaves the banner showing whatever it had before.
     */
    @Override
    public void getAdsSuccess(List<AdBean> adBeans) {
        if (adBeans != null && adBeans.size() > 0) {
            this.adBeans = adBeans;
            mBanner.setData(adBeans, null);
        }
    }

    @Override
    public void getAdstFail(String error) {
        showToast(error);
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Carousel ads feed selfProductBean for SelfProductActivity; they are not shown on this
     * screen.
     */
    @Override
    public void getAdsCarouseSuccess(List<AdBean> adBeansC) {
        if (adBeansC != null && adBeansC.size() > 0) {
            this.adBeansC = adBeansC;
            selfProductBean.setAdBeans(adBeansC);
        }

    }

    @Override
    public void getAdsCarousetFail(String error) {

        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The category grid is replaced only when data is non-empty, so a failed or empty reply keeps
     * the old pages.
     */
    @Override
    public void getCategorySuccess(List<CategoryBean> data) {
        if (data != null && data.size() > 0) {
            categoryAdapter.setNewData(data);
        }
    }

    @Override
    public void getCategorytFail(String error) {
        showToast(error);
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Actions are kept both here and in selfProductBean.
     */
    @Override
    public void getActionSuccess(List<ActionBean> actionBeans) {
        if (actionBeans != null && actionBeans.size() > 0) {
            this.actionBeans = actionBeans;
            if (actionBeans != null) {
                selfProductBean.setActionBeans(actionBeans);
            }
        }

    }

    @Override
    public void getActiontFail(String error) {
        showToast(error);
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The first channel is marked chosen and loaded with the same three-way split as a menu tap:
     * "6" through the presenter, "5" through the self-operated path, anything else through its own
     * jumpUrl path.
     */
    @Override
    public void getChannelSuccess(List<CategorysBean> categorysBeans) {
        if (categorysBeans != null && categorysBeans.size() > 0) {
            meunBeans = categorysBeans;
            if (meunBeans != null && meunBeans.size() > 0) {
                // 首次加载
                meunBeans.get(0).isChoose = true;

                platform = categorysBeans.get(0).getPlatform();
                muenAdapter.setNewData(meunBeans);

                if (categorysBeans.get(0).getPlatform().equals("6")) {
                    current = 1;
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                    mPresenter.getFineProducts(current);

                } else if (categorysBeans.get(0).getPlatform().equals("5")) {
                    product_list_url = "selfoperatedmodule/getSelfOperatedGoodsPage";
                    current = 1;
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                    initMeunGoods(current);
                } else {
                    product_list_url = categorysBeans.get(0).getJumpUrl().replace("api://", "");
                    current = 1;
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());
                    initMeunGoods(current);
                }
            }
        }
    }

    @Override
    public void getChannelFail(String error) {

        showToast(error);
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * The overlay is made visible only after a promotion arrives; its image is loaded with a
     * 5-unit rounded transform.
     */
    @Override
    public void getActiveMainSuccess(ActiveMainBean activeMainBean) {
        if (activeMainBean != null) {
            this.activeMainBean = activeMainBean;
            ll_close.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(activeMainBean.getPicUrl()).transform(new GlideRoundTransform(mContext, 5)).into(img_main_active);
        }
    }

    @Override
    public void getActiveMainFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Top tags replace the adapter data only when the list is non-empty.
     */
    @Override
    public void getChannelTopSuccess(List<GoodsTagBean> goodsTagBeans) {
        if (goodsTagBeans != null && goodsTagBeans.size() > 0) {
            muenTopAdapter.setNewData(goodsTagBeans);
        }

    }

    @Override
    public void getChannelTopFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * For each section code the last matching entry wins. A platform of "1" or "3" loads the
     * section through getGoodProduct or getKillProduct, while any other non-empty platform uses
     * the Tb variants.
     */
    @Override
    public void getProductTypeSuccess(List<ProductTypeBean> productTypeBeans) {
        if (productTypeBeans != null && productTypeBeans.size() > 0) {
            for (int i = 0; i < productTypeBeans.size(); i++) {
                // 有品精选
                if (productTypeBeans.get(i).getCoordinate().equals("16")) {
                    goo_product_type = productTypeBeans.get(i).getPlatform();
                }
                // 限时特卖
                if (productTypeBeans.get(i).getCoordinate().equals("18")) {
                    goo_product_kill = productTypeBeans.get(i).getPlatform();
                }

                // 自营
                if (productTypeBeans.get(i).getCoordinate().equals("19")) {
                    goo_product_self = productTypeBeans.get(i).getPlatform();
                }
            }

            if (!TextUtils.isEmpty(goo_product_type)) {
                selfProductBean.setGoo_product_type(goo_product_type);
                if (goo_product_type.equals("1") || goo_product_type.equals("3")) {
                    mPresenter.getGoodProduct();
                } else {
                    mPresenter.getGoodProductTb();
                }
            }

            if (!TextUtils.isEmpty(goo_product_kill)) {

                selfProductBean.setGoo_product_kill(goo_product_kill);
                if (goo_product_kill.equals("1") || goo_product_kill.equals("3")) {
                    mPresenter.getKillProduct();
                } else {
                    mPresenter.getKillProductTb();
                }
            }

            // Any non-empty self-operated platform triggers getSelfProduct, whose reply arrives in
            // getSelfGoodSuccess.
            if (!TextUtils.isEmpty(goo_product_self)) {
                mPresenter.getSelfProduct();
            }
        }
    }


    @Override
    public void getProductTypeFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Stores featured goods for SelfProductActivity; nothing on this screen shows them.
     */
    @Override
    public void getGoodProductSuccess(List<GoodProductBean> goodProductBeans) {
        if (goodProductBeans != null && goodProductBeans.size() > 0) {
            selfProductBean.setGoodProductBeans(goodProductBeans);
        }

    }

    @Override
    public void getGoodProductFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void getGoodProductTbSuccess(List<TbBean> tbBeans) {
        if (tbBeans != null && tbBeans.size() > 0) {
            selfProductBean.setTbBeans(tbBeans);
        }
    }

    @Override
    public void getGoodProductTbFail(String error) {

        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Stores time-limited goods in selfProductBean; empty replies leave the previous value.
     */
    @Override
    public void getKillProductSuccess(List<GoodProductBean> goodProductBeans) {

        if (goodProductBeans != null && goodProductBeans.size() > 0) {
            selfProductBean.setKillProducts(goodProductBeans);
        }
    }

    @Override
    public void getKillProductFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void getKillProductTbSuccess(List<TbBean> tbBeans) {
        if (tbBeans != null && tbBeans.size() > 0) {
            selfProductBean.setKillProductTbs(tbBeans);
        }
    }

    @Override
    public void getKillProductTbFail(String error) {
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }


    /**
     * Brands are kept only in selfProductBean.
     */
    @Override
    public void getGrandSuccess(List<GrandBean> grandBeans) {
        if (grandBeans != null && grandBeans.size() > 0) {
            selfProductBean.setGrandBeans(grandBeans);
        }
    }

    @Override
    public void getGrandFail(String error) {

        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Keeps at most the first two items: a reply of five gives beans with items 0 and 1. An empty
     * reply clears beans without calling setSelfBeans.
     */
    @Override
    public void getSelfGoodSuccess(List<SelfBean> selfBeans) {
        if (beans != null && beans.size() > 0) {
            beans.clear();
        }

        if (selfBeans != null && selfBeans.size() > 0) {
            for (int i = 0; i < selfBeans.size(); i++) {
                if (i <= 1) {
                    beans.add(selfBeans.get(i));
                }
            }
            selfProductBean.setSelfBeans(beans);
        }
    }

    @Override
    public void getSelfGoodFail(String error) {


    }

    /**
     * Shared error path: dismisses the dialog and shows the time-out message string whatever error
     * text arrives.
     */
    @Override
    public void getError(String error) {

        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    /**
     * Tag "0" gives the image popup, which opens the link from the keyword lookup when tapped.
     */
    @Override
    public void getByKeyWordSuccess(ByKeyWordBean byKeyWordBean) {

        showPop(paste_str, "0", byKeyWordBean.getLink(), byKeyWordBean.getPictureUrl());

    }

    @Override
    public void getByKeyWordFail(String error) {

    }

    /**
     * Only the entry with id "1" is used. Its color is saved under "color_main" and applied when
     * no color was saved or when it differs from the color read at start, e.g. saved "#FF0000" and
     * server "#00FF00" repaints the header.
     */
    @Override
    public void getMyBgColorSuccess(List<MyColorBean> myColorBeanList) {

        if (myColorBeanList != null && myColorBeanList.size() > 0) {
            for (int i = 0; i < myColorBeanList.size(); i++) {
                if (myColorBeanList.get(i).getId().equals("1")) {
                    myColorBean = myColorBeanList.get(i);
                    if (TextUtils.isEmpty(bg_main_color)) {
                        XUtils.setSP("color_main", myColorBean.getBackgroundColor());
                        main_rl_bg_color.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                        rl_search.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                    } else {
                        if (!bg_main_color.equals(myColorBean.getBackgroundColor())) {
                            XUtils.setSP("color_main", myColorBean.getBackgroundColor());
                            main_rl_bg_color.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                            rl_search.setBackgroundColor(Color.parseColor(myColorBean.getBackgroundColor()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getMyBgColorFail(String error) {

    }


    /**
     * Types "2" and "3" both set the featured image, so the later one in the list wins. The dialog
     * is dismissed whatever the list holds.
     */
    @Override
    public void getHomeImageListSuccess(List<HomeImageBean> homeImageBeans) {
        if (homeImageBeans != null && homeImageBeans.size() > 0) {
            for (int i = 0; i < homeImageBeans.size(); i++) {
                if (homeImageBeans.get(i).getGuideType().equals("1")) {
                    // 自营商品
                    selfProductBean.setSelfImg(homeImageBeans.get(i).getLink());
                } else if (homeImageBeans.get(i).getGuideType().equals("2")) {
                    // 有品精选
                    selfProductBean.setYouXuanImg(homeImageBeans.get(i).getLink());
                } else if (homeImageBeans.get(i).getGuideType().equals("3")) {
                    // 有品精选
                    selfProductBean.setYouXuanImg(homeImageBeans.get(i).getLink());
                } else if (homeImageBeans.get(i).getGuideType().equals("4")) {
                    // 限时特卖
                    selfProductBean.setImgKill(homeImageBeans.get(i).getLink());
                }
            }
        }
        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());

    }

    @Override
    public void getHomeImageListFail(String error) {

        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Reply for platform "6" pages. Page 1 empties the lists first. An empty or null record list
     * only ends the pull indicators and leaves current unchanged.
     */
    @Override
    public void getHotProductListSuccess(HotDataBean hotDataBean) {
        if (current == 1) {
            if (goodsList_all != null && goodsList_all.size() > 0) {
                goodsList_all.clear();
            }
            if (goodsList_all_tb != null && goodsList_all_tb.size() > 0) {
                goodsList_all_tb.clear();
            }
            if (hotGoodsList_all != null && hotGoodsList_all.size() > 0) {
                hotGoodsList_all.clear();
            }
        }

        if (hotDataBean == null || hotDataBean.getRecords() == null || hotDataBean.getRecords().isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (refresh_layout != null) {
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                    }
                    DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                }
            });
        } else {

            // Records are appended, not rebuilt, and marked remen, so taps on them take the
            // platform_douy branch of onItemProductClick.
            for (int i = 0; i < hotDataBean.getRecords().size(); i++) {
                MeunGoodsBean meunGoodsBean = new MeunGoodsBean();
                meunGoodsBean.setTitle(hotDataBean.getRecords().get(i).getGoodName());
                meunGoodsBean.setShopTitle(hotDataBean.getRecords().get(i).getGoodName());
                meunGoodsBean.setReservePrice(hotDataBean.getRecords().get(i).getOriginalPrice() + "");
                meunGoodsBean.setZkFinalPrice(hotDataBean.getRecords().get(i).getActualPrice() + "");
                meunGoodsBean.setVolume(hotDataBean.getRecords().get(i).getSalesVolume() + "");
                meunGoodsBean.setClickUrl(hotDataBean.getRecords().get(i).getJumpLink());
                if (!hotDataBean.getRecords().get(i).getGoodsImageUrl().isEmpty()) {
                    meunGoodsBean.setPictUrl(hotDataBean.getRecords().get(i).getGoodsImageUrl());
                }
                meunGoodsBean.setItemId(hotDataBean.getRecords().get(i).getId());
                meunGoodsBean.setPlatform(hotDataBean.getRecords().get(i).getPlatform());
                meunGoodsBean.setCurrentPb(hotDataBean.getRecords().get(i).getPbNum() + "");
                meunGoodsBean.setYouping(false);
                meunGoodsBean.setRemen(true);
                goodsList_all.add(meunGoodsBean);
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (refresh_layout != null) {
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                    }
                    recyclerview_goods.setVisibility(View.VISIBLE);
                    DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                    // Later pages only notify, since goodsList_all is the adapter's list; page 1
                    // logs each title and passes the list with setNewData, undoing the hiding done
                    // on channel change.
                    if (current > 1) {
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < goodsList_all.size(); i++) {
                            Log.e("-----------------", goodsList_all.get(i).getTitle());
                        }
                        goodsAdapter.setNewData(goodsList_all);
                    }
                }
            });
        }
    }

    @Override
    public void getHotProductListFail(String error) {
        pageFailed();
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }

    }

    /** A page of goods that did not arrive: the page counter steps back and both pulls end. */
    private void pageFailed() {
        // The counter never drops below 1: a failed page 3 leaves current at 2, and a failed page
        // 1 leaves it at 1.
        if (current > 1) {
            current--;
        }
        if (refresh_layout != null) {
            refresh_layout.finishLoadMore();
            refresh_layout.finishRefresh();
        }
    }

    /**
     * Supplies the keyword cut from the clipboard; it stays null until a marked text has been
     * seen.
     */
    @Override
    public String getKeyWord() {
        return jump_paste_str;
    }

    /**
     * One page hides all indicators and two pages hide only the third dot; three or more change
     * nothing, and hidden dots are not shown again here.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {
        if (pageSize == 1) {
            ll_indicators.setVisibility(View.GONE);
        } else if (pageSize == 2) {
            tv_indicators_three.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the dot for pages 0 to 2 and resets the other two; higher indexes leave the dots
     * as they are.
     */
    @Override
    public void onPageSelect(int pageIndex) {
        if (pageIndex == 0) {
            tv_indicators_one.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_red_bg));
            tv_indicators_two.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
            tv_indicators_three.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
        } else if (pageIndex == 1) {
            tv_indicators_one.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
            tv_indicators_two.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_red_bg));
            tv_indicators_three.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
        } else if (pageIndex == 2) {
            tv_indicators_one.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
            tv_indicators_two.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_bg));
            tv_indicators_three.setBackground(getActivity().getResources().getDrawable(R.drawable.indicator_red_bg));
        }
    }

    /**
     * Returns early when ButtonUtils reports a repeated tap, so one touch cannot start a screen
     * twice.
     */
    @Override
    public void onClick(View v) {
        // 点击间隔
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_close:
            case R.id.rl_close:
                ll_close.setVisibility(View.GONE);
                break;
            case R.id.img_main_active:
                // 活动
                if (activeMainBean != null) {
                    jumpUrl(activeMainBean.getJumpUrl(), activeMainBean.getTitle());
                    ll_close.setVisibility(View.GONE);
                }
                break;

            case R.id.img_buy_full:
                intent1 = new Intent(getActivity(), HappyMoneyActivity.class);
                startActivity(intent1);
                break;

            case R.id.rl_search:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("platform", "2");
                startActivity(intent);
                break;

        }
    }


    /**
     * Moves the channel menu into search01 once the scroll offset y reaches the on-screen top of
     * search02 plus its top offset minus 400, and back into search02 below that. With a top of
     * 1200 and a screen y of 300, the switch happens at y 1100.
     */
    @Override
    public void onMyScroll(int y) {
        int[] location = new int[2];
        if (search02 != null) {
            search02.getLocationOnScreen(location);
        }

        if (search02 != null) {
            top_distance = search02.getTop() - 400;
        }

        if (y >= (location[1] + top_distance)) {
            // Parent checks stop the view from being removed and re-added on every scroll event
            // once it is already in the right container.
            if (recyclerview_muen.getParent() != null) {
                if (recyclerview_muen.getParent() != search01) {
                    search02.removeView(recyclerview_muen);
                    search01.addView(recyclerview_muen);
                    search01.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (recyclerview_muen.getParent() != null) {
                if (recyclerview_muen.getParent() != search02) {
                    search01.setVisibility(View.GONE);
                    search01.removeView(recyclerview_muen);
                    search02.addView(recyclerview_muen);
                }
            }
        }
    }

    @Override
    public void onItemSelect(int position, String type) {

    }

    /**
     * Opens the goods list with the tapped position sent as a string under "choose_tag".
     */
    @Override
    public void onItemSelect(int position) {
        Intent intent = new Intent(getActivity(), GoodListActivity.class);
        intent.putExtra("choose_tag", position + "");
        getActivity().startActivity(intent);

    }

    // 打开口令
    public void openStr() {
        // Same clipboard flow as initData with three differences: no length check on the whole
        // text, no trim before the emptiness test, and the clipboard is cleared after both the
        // marked and the unmarked branch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    paste_str = ClipBoardUtil.paste();
                    if (!TextUtils.isEmpty(paste_str)) {
                        if (TextUtils.isEmpty(jump_url_str)) {
                            if (paste_str.contains("优品淘金")) {
                                String split[] = paste_str.split(":");
                                String paste = split[1];
                                if (paste.length() > 12) {
                                    String jump_paste = paste.substring(8, 12);
                                    jump_paste_str = jump_paste;
                                    mPresenter.getByKeyWord();
                                }
                            } else {
                                showPop(paste_str, "1", "", "");
                            }
                            ClipBoardUtil.clear();
                        }
                    }
                } catch (Exception e) {

                }

            }
        }, 2000);
    }


    /**
     * Serializes the whole aggregate so SelfProductActivity gets every section collected so far.
     */
    @Override
    public void onSelfProductClick() {
        Intent intent = new Intent(getActivity(), SelfProductActivity.class);
        intent.putExtra("selfProductBean", gson.toJson(selfProductBean));
        startActivity(intent);
    }

    /**
     * 购买回调
     *
     * @param pos
     */
    @Override
    public void onItemProductClick(int pos, MeunGoodsBean item) {

        // Remen items keep their code in platform_douy. Other items overwrite platform, which also
        // steers onLoadMore and onRefresh, so the next pull follows the tapped item's code until
        // another channel is chosen.
        if (!TextUtils.isEmpty(item.getPlatform())) {
            if (!item.isRemen()) {
                platform = item.getPlatform();
            } else {
                platform_douy = item.getPlatform();
            }
            jumpItem = item;
            if (item.isRemen()) {
                // Remen code "1" passes the item's platform to the dialog and code "2" passes "6";
                // both start the two-second timer, and any other remen code does nothing beyond
                // setting jumpItem.
                if (platform_douy.equals("1")) {
                    String product_pb = item.getCurrentPb() + item.getUnit();
                    dialog = new ProductDetailsDialog(getActivity(), item.getPlatform(), product_pb);
                    dialog.show();
                    countDownTimer.start(); //启动定时器

                } else if (platform_douy.equals("2")) {
                    String product_pb = item.getCurrentPb() + item.getUnit();
                    dialog = new ProductDetailsDialog(getActivity(), "6", product_pb);
                    dialog.show();
                    countDownTimer.start(); //启动定时器
                }
            } else {
                // Platform "4" skips the dialog and opens the mall detail page at once, with the
                // token in the query and the item id at the end of the route.
                if (platform.equals("4")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title_name", "产品详情");
                    intent.putExtra("can_back", "1");
                    intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/?token=" + XUtils.getToken() + "#/product/detail/mall/" + jumpItem.getItemId());
                    getActivity().startActivity(intent);
                } else {
                    String product_pb = item.getCurrentPb() + item.getUnit();
                    dialog = new ProductDetailsDialog(getActivity(), item.getPlatform(), product_pb);
                    dialog.show();
                    countDownTimer.start(); //启动定时器
                }
            }
        }
    }

    /**
     * Stops a pending countdown and drops the timer; nothing in this class assigns countDownTimer
     * again afterwards.
     */
    public void Timecancle() {
        if (countDownTimer != null) {
            countDownTimer.cancel();     // 关闭定时器Timer
            countDownTimer = null;
        }
    }

    /**
     * Dialog shown while the countdown runs; onFinish dismisses it if it is still showing.
     */
    private ProductDetailsDialog dialog;
    /**
     * Item waiting for the countdown to finish; onFinish reads its click URL, item id and the
     * presenter inputs.
     */
    private MeunGoodsBean jumpItem;
    private String platform;
    private String platform_douy;

    /**
     * Runs two seconds with one-second ticks that do nothing, so the only effect is onFinish about
     * two seconds after start.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {

        //当计时结束时，该方法被调用
        @Override
        public void onFinish() {
            if (jumpItem == null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }

            // Remen items with code "1" or "2" open their click URL in a web view. Plain items ask
            // the presenter: "1" replies in getPddSuccess, "2" in getDetailsTbSuccess after a
            // progress dialog, "3" in getJdSuccess.
            if (jumpItem.isRemen()) {
                if (platform_douy.equals("1")) {
                    Intent intent_web = new Intent(getActivity(), WebViewActivity.class);
                    intent_web.putExtra("title_name", jumpItem.getTitle());
                    intent_web.putExtra("img_url", jumpItem.getClickUrl());
                    startActivity(intent_web);
                } else if (platform_douy.equals("2")) {
                    Intent intent_web = new Intent(getActivity(), WebViewActivity.class);
                    intent_web.putExtra("title_name", jumpItem.getTitle());
                    intent_web.putExtra("img_url", jumpItem.getClickUrl());
                    startActivity(intent_web);
                }
            } else {
                if (platform.equals("1")) {

                    // 拼多多接口
                    mPresenter.getJumpUrlPdd(jumpItem);

                } else if (platform.equals("2")) {
                    DialogUtil.showDefaulteMessageProgressDialog(getActivity());

                    // 淘宝接口
                    mPresenter.getDetailsTb(jumpItem.getItemId());

                } else if (platform.equals("3")) {
                    // 京东接口
                    mPresenter.getJumpUrlJd(jumpItem);

                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            cancel();
        }

        //每隔countDownInterval毫秒执行一次该方法
        @Override
        public void onTick(long millisUntilFinished) {

        }
    };

    @Override
    public void getPddSuccess(PddJumpBean pddJumpBean) {

        // When the package is installed, appKey, packageId and backUrl are URL-encoded and
        // lowercased, while the app URL is appended as received; otherwise the H5 link opens in a
        // web view with pdd_type "1".
        if (checkPackage("com.xunmeng.pinduoduo")) {
            String params = "pddopen://?appKey=" + MD5Utils.toURLEncoded("YOUR_PDD_APP_KEY").toLowerCase() + "&packageId=" + MD5Utils.toURLEncoded("com.dalmelor.mall").toLowerCase() + "&backUrl=" + MD5Utils.toURLEncoded("ugo://dalmelor.mall.app").toLowerCase() + "&h5Url=" + pddJumpBean.getAppUrl();
            String backWithUrl = "ugo://dalmelor.mall.app";
            JinbaoUtil.openPdd(params, backWithUrl);
        } else {
            Intent intent_web = new Intent(getActivity(), WebViewActivity.class);
            intent_web.putExtra("title_name", "领券中心");
            intent_web.putExtra("img_url", pddJumpBean.getH5Url());
            intent_web.putExtra("pdd_type", "1");
            startActivity(intent_web);
        }
    }

    @Override
    public void getPddFail(String error) {

    }


    //判断应用是否安装
    public boolean checkPackage(String packageName) {
        // A null or empty name returns false. getApplicationInfo throws NameNotFoundException for
        // packages that are absent, and GET_UNINSTALLED_PACKAGES also matches packages removed
        // with their data kept.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            Objects.requireNonNull(getActivity()).getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void getDetailsTbSuccess(ProductDetailTb productDetailTb) {
        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        String s = productDetailTb.getItemUrl();
        Intent intent_web = new Intent(getActivity(), WebActivity.class);
        if (TextUtils.isEmpty(jumpItem.getCouponShareUrl())) {
            intent_web.putExtra("img_url", s);
        } else {
            intent_web.putExtra("img_url", "https:" + jumpItem.getCouponShareUrl());
        }
        startActivity(intent_web);
    }

    @Override
    public void getDetailstTbFail(String error) {
        DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
    }


    @Override
    public void getJdSuccess(String jumpUrl) {
        if (checkPackage("com.jingdong.app.mall")) {
            jumpUrl = jumpUrl.replaceAll("https://", "");
            JdBean jdBean = new JdBean();
            jdBean.setCategory("jump");
            jdBean.setDes("getCoupon");
            jdBean.setUrl(jumpUrl);
            String jsonString = new Gson().toJson(jdBean);

            Uri uri = Uri.parse("openApp.jdMobile://virtual?params=" + jsonString);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(intent);
        } else {
            Intent intent_web = new Intent(getActivity(), WebViewActivity.class);
            intent_web.putExtra("title_name", "京东好货");
            intent_web.putExtra("img_url", jumpUrl);
            intent_web.putExtra("pdd_type", "1");
            startActivity(intent_web);
        }
    }

    @Override
    public void getJdFail(String error) {

    }

    /**
     * Bridge object for page JavaScript. Its one exposed method dispatches on a numeric type code,
     * and its fields are not read by that method.
     */
    public class webAppInterface {

        private Bitmap bmp;
        private String options_t;
        private String sign_jingjia_medium;
        private String zhongjiang_jingjia_medium;
        private String zhongjiang_jingjia_statas;
        private String tixian_jingjia_medium;
        private String tixian_jingjia_statas;

        /**
         * type must parse as an int, otherwise NumberFormatException reaches the caller; sign is
         * not read. For 1028, param is Base64 JSON with "type" and "jumpUrl", and type "2" opens
         * jumpUrl with ACTION_VIEW. Other codes do nothing.
         */
        @JavascriptInterface
        public void jsTunedupNativeWithTypeParamSign(String type, String param, String sign) throws Exception {
            int i = Integer.parseInt(type);
            switch (i) {
                //webview回调
                case 1028:

                    byte[] bytes = Base64.decode(param, Base64.DEFAULT);

                    String params = new String(bytes);

                    JSONObject object = new JSONObject(params);
                    String op_type = object.getString("type");
                    String jumpUrl = object.getString("jumpUrl");

                    if (op_type.equals("2")) {// app跳转
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(jumpUrl));
                        HomeFragment.this.startActivity(intent);
                    }

                    break;
                default:
                    break;
            }
        }
    }

}
