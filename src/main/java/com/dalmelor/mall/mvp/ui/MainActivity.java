/*
 * Drives the app's main screen. Eight fragments are added hidden to one container, and a bottom
 * navigation view's item listener shows one of them and hides the rest. A custom bar of clickable
 * layouts has three skins (shop, video, news), chosen by choose_type. Each skin's icons, labels
 * and colours come from the presenter's bar-skin reply and wait in fields until a show method
 * paints them. Taps, EventBus events and popup picks all follow one order: repaint the bar, set
 * which tab group is visible and the mode fields, then select a navigation item so the listener
 * picks the fragment. The screen also offers app updates behind install-permission checks, and
 * stores uncaught exceptions for the presenter on the next start.
 */
package com.dalmelor.mall.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AppVersion;
import com.dalmelor.mall.bean.NavigationBarBean;
import com.dalmelor.mall.bean.SkinBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.UserModelBean;
import com.dalmelor.mall.cockroach.Cockroach;
import com.dalmelor.mall.cockroach.ExceptionHandler;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.UpdateAppDialog;
import com.dalmelor.mall.mvp.adapter.UserModelAdapter;
import com.dalmelor.mall.mvp.contract.MainContract;
import com.dalmelor.mall.mvp.presenter.MainPresenter;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.fragment.GoodsFragment;
import com.dalmelor.mall.mvp.ui.fragment.HomeFragment;
import com.dalmelor.mall.mvp.ui.fragment.MoreNewsFragment;
import com.dalmelor.mall.mvp.ui.fragment.MyFragment;
import com.dalmelor.mall.mvp.ui.fragment.NewsFragment;
import com.dalmelor.mall.mvp.ui.fragment.NovelFragment;
import com.dalmelor.mall.mvp.ui.fragment.StrategyFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoDyFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoFragment;
import com.dalmelor.mall.mvp.ui.fragment.VideoMoreFragment;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.AppDownloadManager;
import com.dalmelor.mall.utils.AppSigning;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.StatusBarUtil;
import com.dalmelor.mall.utils.TimeUtil;
import com.dalmelor.mall.utils.UpdateManager;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.utils.sign.SigningUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for MainPresenter. The presenter's requests come back through the paired Success/Fail
 * methods, and getErrorMessage and getModeType expose state to it. The class also takes its own
 * clicks, popup picks from UserModelAdapter and EventBus events, so all screen state is kept in
 * fields here.
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, View.OnClickListener, UserModelAdapter.OnItemSelectListener {


    final int version = Build.VERSION.SDK_INT;
    private final Map<String, Integer> permissionsMap = new HashMap<String, Integer>();
    private static final int REQUEST_CODE = 0; // 请求码
    /**
     * Request code for the unknown-app-sources settings page. onActivityResult answers any return
     * under this code by running downloadAPK again with the saved update fields.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 2001;
    /**
     * Request code for the runtime storage request made in initEvent below SDK R.
     * onRequestPermissionsResult downloads only when the first result is a grant.
     */
    private static final int REQUEST_CODE_WRITE_STORAGE = 1002;

    /**
     * ButterKnife fills these from the layout. Each tab is an img_/tv_ pair. img_my and tv_my are
     * shared by all three skins, which is why every skin's show methods load img_my and recolour
     * tv_my.
     */
    @BindView(R.id.img_main)
    ImageView img_main;

    @BindView(R.id.img_good)
    ImageView img_good;

    @BindView(R.id.img_stra)
    ImageView img_stra;

    @BindView(R.id.img_video_dy)
    ImageView img_video_dy;

    @BindView(R.id.img_look_novel)
    ImageView img_look_novel;

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.img_more_video)
    ImageView img_more_video;

    @BindView(R.id.img_news)
    ImageView img_news;

    @BindView(R.id.img_more_news)
    ImageView img_more_news;

    @BindView(R.id.img_my)
    ImageView img_my;

    /**
     * Gets the icon of the user-mode entry whose type is "1" in getUserModelSuccess. Its container
     * rl_video opens the mode popup.
     */
    @BindView(R.id.image_video)
    ImageView image_video;

    /**
     * Centre button, visible only with ll_main_activi when the first skin entry has status "1". A
     * click dispatches on jump_str.
     */
    @BindView(R.id.img_activi)
    ImageView img_activi;


    /**
     * Label text comes from bar-skin content for positions 1 to 3. Label colour is reset by each
     * show method from its skin's selected and unselected colour strings.
     */
    @BindView(R.id.tv_main)
    TextView tv_main;

    @BindView(R.id.tv_good)
    TextView tv_good;

    @BindView(R.id.tv_stra)
    TextView tv_stra;

    @BindView(R.id.tv_video_dy_more)
    TextView tv_video_dy_more;

    @BindView(R.id.tv_novel)
    TextView tv_novel;

    @BindView(R.id.tv_more_video)
    TextView tv_more_video;

    @BindView(R.id.tv_video)
    TextView tv_video;

    @BindView(R.id.tv_more_news)
    TextView tv_more_news;

    @BindView(R.id.tv_news)
    TextView tv_news;

    @BindView(R.id.tv_my)
    TextView tv_my;

    /**
     * Badge toggled by getSheRedSuccess, which several tab clicks refresh through
     * mPresenter.getSheRed(). The ll_good click hides it directly.
     */
    @BindView(R.id.tv_my_shequ)
    TextView tv_my_shequ;


    /**
     * Tab containers. showMainShop, showMainVideo and showMainNews set which group is visible.
     * None of them touches ll_my, so ll_my keeps its layout visibility in every mode.
     */
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    @BindView(R.id.ll_good)
    RelativeLayout ll_good;

    @BindView(R.id.ll_stra)
    LinearLayout ll_stra;

    @BindView(R.id.ll_my)
    LinearLayout ll_my;

    @BindView(R.id.ll_video)
    LinearLayout ll_video;

    @BindView(R.id.ll_video_dy_more)
    LinearLayout ll_video_dy_more;

    @BindView(R.id.ll_more_video)
    LinearLayout ll_more_video;

    @BindView(R.id.ll_novel)
    LinearLayout ll_novel;


    @BindView(R.id.ll_news)
    LinearLayout ll_news;

    @BindView(R.id.ll_more_news)
    LinearLayout ll_more_news;

    /**
     * Bar container that replaces the navigation view when the skin status is "1". Its background
     * takes the active skin's bg colour from the showMain methods.
     */
    @BindView(R.id.ll_main_activi)
    LinearLayout ll_main_activi;


    /**
     * Opens the mode popup. It is hidden when the first user-mode entry's status isn't "1", and
     * shown again by the EventUpdateMainChange event.
     */
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;


    /**
     * Its item listener is the only code here that swaps fragments. The custom bar reaches it
     * through onTabItemSelected rather than by touch.
     */
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;


    /**
     * Each fragment is created once in initView and switched with FragmentUtils.showHide, not
     * replaced, so it stays attached while hidden.
     */
    private HomeFragment homeFragment;
    private GoodsFragment goodsFragment;
    private StrategyFragment strategyFragment;
    private VideoDyFragment videoDyFragment;
    private MyFragment myFragment;
    private VideoFragment videoFragment;
    private VideoMoreFragment videoMoreFragment;
    private NewsFragment newsFragment;
    private MoreNewsFragment moreNewsFragment;
    private NovelFragment novelFragment;
    /**
     * Current mode. 0 shows the shop tabs, 1 the video tabs, 2 the news tabs, and 3 is set by the
     * user_mode "3" start. The nav listener reads it to pick a fragment for the goods and video
     * items, showMy reads it to pick a skin, and getModeType returns it as a string.
     */
    private int choose_type = 0;

    private CountDownTimer timer;

    //活动
    private String jump_str;


    /**
     * Time of the last back press that only showed the exit toast. It starts at 0, so the first
     * press always counts as a first press.
     */
    private long mExitTime = 0;
    /**
     * The no-argument constructor runs during construction on the main thread, so runnables posted
     * here run on the UI looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Timestamp pattern for crash records, assigned at the end of initView and used by the handler
     * set up in install.
     */
    private SimpleDateFormat sdfTwo;

    private long lastClickTime = 0;
    private int FAST_CLICK_DELAY_TIME = 1 * 1000;

    private String error_message;

    // 更新APP
    private String clientVersion;
    /**
     * Shows the download dialog once downloadAPK has settled the install permission.
     */
    private UpdateManager updateManager;
    /**
     * app_url, app_content and app_isupdate keep the last offered update. The permission callbacks
     * can then retry downloadAPK without the AppVersion bean.
     */
    private String app_url;
    /**
     * app_mode is read from XUtils.getOpenTao() in initView. Only the value "1" lets
     * AdConstants.user_mode choose the starting mode in getbarSkinSuccess.
     */
    private String app_mode, app_content, app_isupdate;

    // 获取当前版本号
    PackageInfo pi;


    private String img_url;

    private String from;
    private String type;

    /**
     * Created again on every showPop, together with a new popup.
     */
    private UserModelAdapter userModelAdapter;

    // Plain bar colours until the bar skin arrives, since taps and mode events parse them
    private String shop_bg_color = "#FFFFFF", video_bg_color = "#FFFFFF", news_bg_color = "#FFFFFF";
    /**
     * Selected-state icon URLs for shop tab positions 1 to 4 of bar-skin app mode "1". The video_
     * and news_ sets below hold modes "2" and "3". Until the bar skin arrives they are null.
     */
    private String shop_img_one, shop_img_two, shop_img_three, shop_img_four;
    private String video_img_one, video_img_two, video_img_three, video_img_four;
    private String news_img_one, news_img_two, news_img_three, news_img_four;


    private Intent intent1;

    public static Activity activity;

    private UpdateAppDialog updateAppDialog;
    private PopupWindow popupWindow;

    /**
     * Selected and unselected label colours per skin. Only position-1 entries overwrite them. Each
     * value must be a string Color.parseColor accepts, such as "#FF2929"; otherwise the show
     * methods throw IllegalArgumentException.
     */
    private String shop_text_color = "#FF2929", shop_text_color_no = "#999999",
            video_text_color = "#FF2929", video_text_color_no = "#999999",
                    news_text_color = "#FF2929", news_text_color_no = "#999999";

    //未选择的
    private String shop_img_one_no, shop_img_two_no, shop_img_three_no, shop_img_four_no;
    /**
     * Unselected-state icon URLs, these and the shop ones above. Every show method loads the
     * selected icon for one tab and the unselected one for the rest of its skin.
     */
    private String video_img_one_no, video_img_two_no, video_img_three_no, video_img_four_no;
    private String news_img_one_no, news_img_two_no,
                       news_img_three_no, news_img_four_no;




    private int choose_mode=1;

    private boolean click_video_more=false;

    private int my_type=0;

    /**
     * text_my, text_my_video and text_my_news hold each skin's label for the shared tv_my.
     * showMain, showVideo and showNews set it; the other show methods leave the text as it is.
     */
    private String text_my,text_my_news,text_my_video,jump_url_str;

    /**
     * Enabled popup entries other than type "1". getUserModelSuccess appends to it, and showPop
     * hands it to the adapter.
     */
    private List<UserModelBean> modelBeans=new ArrayList<>();

    /**
     * jump_name is the title passed to the WebViewActivity opened by the centre button's last
     * branch.
     */
    private String jump_url,jump_name;

    private RecyclerView recyclerview_user_model;

    //漫剧跳转
    private int choose_three_tab=0;
    /**
     * Fixed arguments passed to DramaActivity.Companion.start, both by the centre button and by
     * popup item "6".
     */
    private int drawChannelType = 2;
    private int drawContentType = 1;
    private  boolean isHideLike = false;
    private  boolean isHideFavor = false;
    private  boolean isHideInfo = false;
    private  boolean isHideEnter = false;
    private  boolean isCustomDetail = false;
    private  boolean isInsertCustomView = false;
    /**
     * Notified from onActivityResult, success for a login result with RESULT_OK and failure for
     * most other results. Each call is null-checked, and onDestroy clears it.
     */
    public static AppDownloadManager.AndroidOInstallPermissionListener sListener;

    /**
     * Maps each permission to a message resource. The read and write storage permissions share one
     * message.
     */
    public MainActivity() {
        // Map普通权限和属性的关系
        permissionsMap.put(Manifest.permission.READ_PHONE_STATE,
                R.string.permission_phone_status);
        permissionsMap.put(Manifest.permission.READ_EXTERNAL_STORAGE,
                R.string.permission_storage);
        permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.permission_storage);
    }

    private float alpha=1.0F;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Read by setStatusBar, and only on SDK 23 and above.
     */
    protected int getStatusBarColor() {
        return R.color.white;
    }


    /**
     * Returning false makes setStatusBar paint the status bar with getStatusBarColor instead of
     * making it transparent.
     */
    protected boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * True makes setStatusBar call setLightStatusBar, asking for dark status-bar content over the
     * white bar.
     */
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar();
        // Static reference used by finishActivity. onDestroy clears it only while it still points
        // at this instance, so a newer instance's reference survives.
        activity = this;


        // clientVersion is the installed versionName as a string. geAppVersionSuccess later
        // compares it with the server's version.
        updateManager = new UpdateManager(MainActivity.this);
        PackageManager manager = this.getPackageManager();
        try {
            pi = manager.getPackageInfo(this.getPackageName(), 0);
            clientVersion = pi.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String token =  XUtils.getToken();

        String versions= AppSigning.getSha1(MainActivity.this);

        String ver=SigningUtil.getSHA1(this);

        // Fragments are created in a fixed order. Each is then added to container fl with the hide
        // flag true, so none shows until the nav listener calls showHide.
        homeFragment = new HomeFragment();//首页
        goodsFragment = new GoodsFragment();
        strategyFragment = new StrategyFragment();//攻略
        myFragment = new MyFragment();//我的
        videoFragment = new VideoFragment();
        videoMoreFragment = new VideoMoreFragment();
        moreNewsFragment = new MoreNewsFragment();
        videoDyFragment = new VideoDyFragment();//动态


        FragmentManager fm = getSupportFragmentManager();
        // The add order also sets the order of getFragments(), which getVisibleFragment walks.
        FragmentUtils.add(fm,homeFragment,R.id.fl,true);
        FragmentUtils.add(fm,goodsFragment,R.id.fl,true);
        FragmentUtils.add(fm,strategyFragment,R.id.fl,true);
        FragmentUtils.add(fm,myFragment,R.id.fl,true);
        FragmentUtils.add(fm,videoFragment,R.id.fl,true);
        FragmentUtils.add(fm,videoMoreFragment,R.id.fl,true);
        FragmentUtils.add(fm,moreNewsFragment,R.id.fl,true);
        FragmentUtils.add(fm,videoDyFragment,R.id.fl,true);



        // Installs the listener that every later onTabItemSelected call depends on.
        initNavigationView();

        // Shrinks every navigation icon to 20 dp before the first selection.
        adjustNavigationIcoSize(mBottomNavigationView);

        // Paired with the unregister in onDestroy. The three @Subscribe methods run on the main
        // thread.
        EventBus.getDefault().register(this);//注册广播事件

        // All bar items go to this activity's onClick, which dispatches on the view id.
        ll_main.setOnClickListener(this);
        ll_good.setOnClickListener(this);
        ll_stra.setOnClickListener(this);
        ll_my.setOnClickListener(this);
        img_activi.setOnClickListener(this);

        rl_video.setOnClickListener(this);

        ll_video.setOnClickListener(this);
        ll_more_video.setOnClickListener(this);

        ll_news.setOnClickListener(this);
        ll_more_news.setOnClickListener(this);
        ll_video_dy_more.setOnClickListener(this);
        ll_novel.setOnClickListener(this);

        app_mode = XUtils.getOpenTao();

        //签到：清除前几天的记录
          String signTime1 = TimeUtil.sign_str(System.currentTimeMillis());
          // TimeUtil.sign_str(now) and the stored sign time are compared as ints, so both must
          // parse as int or parseInt throws. When today's value is larger, for example stored 3
          // and today 4, the stored count is cleared. Equal values keep it, and an empty stored
          // value skips the check.
          String signTime = XUtils.getSignTime();

        //记录已早于今天，清除之前的记录
        if (!TextUtils.isEmpty(signTime) && Integer.parseInt(signTime1)>Integer.parseInt(signTime)) {
            //清除记录
            XUtils.setSP("sign_num", "");
        }


        //报错
        error_message = XUtils.getErrorMessage();
        // A crash record saved in an earlier run is handed to the presenter. The same record is
        // what getErrorMessage returns until the field is overwritten.
        if (!TextUtils.isEmpty(error_message)) {

        mPresenter.errorMessage();

        }
        // The field is overwritten with the second stored record. When both keys hold text,
        // errorMessage() runs twice, and getErrorMessage returns whichever value the field holds
        // when it is read.
        error_message = XUtils.getErrorMessageMethoh();

        if (!TextUtils.isEmpty(XUtils.getErrorMessageMethoh())) {
            mPresenter.errorMessage();
        }

        //安装异常监测
        install();
        //异常记录的时间格式
        sdfTwo = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒E", Locale.getDefault());


    }

    /**
     * Installs the Cockroach handler with four callbacks. An uncaught exception with a message and
     * a thread is logged, then saved under "errorMessage", replacing any older record. Bandage
     * exceptions are only printed. Entering safe mode shows a long toast. onMayBeBlackScreen does
     * nothing. The handler goes in after the error records were sent, so crashes from then on are
     * kept for the next start.
     */
    private void  install(){

        Thread.getDefaultUncaughtExceptionHandler();
        Cockroach.install(this, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {

                // Logged before any check, so even exceptions that are not saved reach the log.
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);


                // An exception with an empty or null message stops here and leaves the stored
                // record untouched.
                if (throwable==null||TextUtils.isEmpty(throwable.getMessage())){
                    return;
                }

                // Record format: the sdfTwo timestamp, then "---", then the exception's description
                // and the frames of its stack trace joined with no separator. Each new crash
                // overwrites the previous record.
                Long time = System.currentTimeMillis();
                // Formats with sdfTwo, which initView assigns after calling install.
                String nowTime = sdfTwo.format(time);
                StringBuilder sb = new StringBuilder(nowTime + "---");

                // The thread check comes after the timestamp is built, so a null thread discards
                // the work and saves nothing.
                if (thread ==null){
                    return;
                }

                sb.append(throwable.toString());
                // Throwable.getStackTrace() returns a fresh copy, so this loop copies the trace
                // once to read its length and again for each frame.
                for (int i = 0; i < throwable.getStackTrace().length; i++) {
                    //获取到捕获异常的线程方法
                    sb.append(throwable.getStackTrace()[i].toString());
                }
                // Same key that getErrorSuccess clears after the presenter reports success.
                XUtils.setSP("errorMessage", sb.toString());


            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();//打印警告级别log
            }

            @Override
            protected void onEnterSafeMode() {
                // The only user-visible effect of safe mode here.
                Toast.makeText(MainActivity.this,"网络错误,请退出重进",Toast.LENGTH_LONG).show();
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
            }
        });

    }


    /**
     * Assumes the navigation view's first child is a BottomNavigationMenuView and that every item
     * holds a view with id icon; otherwise the cast or the layout-params call throws. The size is
     * 20 dp converted to pixels and truncated by the int cast. At density 2.625 that is 52.5,
     * which becomes 52 px; at 3.0 it is 60 px.
     */
    private void adjustNavigationIcoSize(BottomNavigationView bottomNavigationView){
        // 获取导航栏里的图标
        BottomNavigationMenuView navigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        for (int i = 0; i < navigationMenuView.getChildCount(); i++) {
            //找到子view的ImageView
            View iconView = navigationMenuView.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            //调整ICON大小
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,displayMetrics);
            iconView.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {

        // Fires the requests whose success callbacks configure the screen: version check,
        // centre-button skin, user info, bar skin (which also picks the starting mode), badge and
        // the popup's mode list.
        mPresenter.getAppVersion();
        mPresenter.getSkin();
        mPresenter.userInfo();

        mPresenter.barSkin();
        mPresenter.getSheRed();
        //获得用户配置
         mPresenter.getUserModel();



    }

    /**
     * Does nothing below SDK 23, leaving the status bar as the theme sets it.
     */
    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 是否使用全屏模式
            if (isUseFullScreenMode()) {
                StatusBarUtil.transparencyBar(this); // 使用全屏模式就将状态栏设置成透明色
            } else {
                StatusBarUtil.setStatusBarColor(this, getStatusBarColor());
            }
            if (isUseBlackFontWithStatusBar()) {
                StatusBarUtil.setLightStatusBar(this, true, isUseFullScreenMode());
            }
        }
    }

    private void initNavigationView() {
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        mBottomNavigationView.setItemIconTintList(null);

        // FragmentUtils.showHide shows its first argument and hides the rest, so each branch
        // leaves at most one of the eight fragments visible. Because some items read choose_type
        // or choose_three_tab, callers set those fields before onTabItemSelected.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    // The home item ignores the mode fields.
                    FragmentUtils.showHide(homeFragment,goodsFragment,strategyFragment,myFragment,videoFragment,videoMoreFragment,moreNewsFragment,videoDyFragment);
                    break;
                case R.id.nav_goods:
                    choose_mode=1;
                    // The goods item is the second tab of every skin. Type 1 shows
                    // videoMoreFragment, type 2 moreNewsFragment, and any other type
                    // goodsFragment.
                    if (choose_type==1) {
                        //短视频赚钱
                        click_video_more=true;
                        FragmentUtils.showHide(videoMoreFragment,goodsFragment,strategyFragment,myFragment,homeFragment,videoFragment,moreNewsFragment,videoDyFragment);


                    } else if (choose_type==2){ //阅读
                        FragmentUtils.showHide(moreNewsFragment,videoMoreFragment,goodsFragment,strategyFragment,myFragment,homeFragment,videoFragment,videoDyFragment);

                    }else {

                        FragmentUtils.showHide(goodsFragment,strategyFragment,homeFragment,myFragment,videoFragment,videoMoreFragment,moreNewsFragment,videoDyFragment);

                    }
                    break;

                // choose_three_tab 0 shows strategyFragment and 1 shows videoDyFragment. ll_stra
                // sets it to 0 and ll_video_dy_more sets it to 1 before selecting this item.
                case R.id.nav_strategy:
                    if (choose_three_tab==0) {
                        FragmentUtils.showHide(strategyFragment,videoDyFragment,goodsFragment,homeFragment,myFragment,videoFragment,videoMoreFragment,moreNewsFragment);

                    }else if (choose_three_tab==1){
                        FragmentUtils.showHide(videoDyFragment,strategyFragment,goodsFragment,homeFragment,myFragment,videoFragment,videoMoreFragment,moreNewsFragment);
                    }

                    break;
                // Only types 1 and 2 switch fragments here. Returning true still marks the item
                // selected for other types.
                case R.id.nav_video:
                    choose_mode=1;
                    if (choose_type==1) {
                        //短视频赚钱
                        FragmentUtils.showHide(videoFragment,goodsFragment,strategyFragment,myFragment,homeFragment,videoMoreFragment,moreNewsFragment,videoDyFragment);
                    } else if (choose_type==2){ //阅读
                        FragmentUtils.showHide(moreNewsFragment,videoMoreFragment,goodsFragment,strategyFragment,myFragment,homeFragment,videoFragment,videoDyFragment);
                    }
                    break;

                // Without a stored token the login screen opens instead, and the item is still
                // marked selected. With a token, myFragment is shown.
                case R.id.nav_my:
                    choose_mode=1;

                    if (TextUtils.isEmpty(XUtils.getToken())) {
                        Intent intent = new Intent(this, LoginByCodeActivity.class);

                        intent.putExtra("routing", "1022");//推荐
                        // Request code 1 means the login result also reaches the sListener
                        // branch in onActivityResult.
                        startActivityForResult(intent, 1);


                    } else {
                        FragmentUtils.showHide(myFragment,homeFragment,strategyFragment,goodsFragment,videoFragment,videoMoreFragment,moreNewsFragment,videoDyFragment);

                    }
                    break;

                default:
                    // Returning false leaves the selection on the previous item.
                    return false;
            }

            return true;
        });


    }

    /**
     * Takes a menu item id such as R.id.nav_home. No reselect listener is set, so each call runs
     * the item listener and redoes the fragment switch, even when the item is already selected.
     */
    public void onTabItemSelected(int position) {
        mBottomNavigationView.setSelectedItemId(position);
    }

    /**
     * Switches back to the shop skin: shop icons, shop tab group, home item, then the mode is
     * reset and reported. showMainShop has already set choose_type to 0 before the explicit reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMainChange bean) {
        //切换到商城模式
        if (bean.isUpdate()) {

            showMain();

            showMainShop();

            // Shows the mode switcher again even if getUserModelSuccess had hidden it.
            rl_video.setVisibility(View.VISIBLE);
            onTabItemSelected(R.id.nav_home);
            //重置数据
            choose_mode=1;
            choose_type=0;

            // Runs after choose_type is 0, so getModeType already returns "0" when read.
            mPresenter.updateUserMode();
        }


    }

    /**
     * Same name as the method above, but EventBus dispatches by parameter type, so this one
     * receives only EventUpdateMainChangeCat. It repaints the shop icons with the third tab
     * selected and selects the strategy item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMainChangeCat bean) {
        if (bean.isUpdate()) {

            showStar();

            //攻略选中
            onTabItemSelected(R.id.nav_strategy);

        }


    }

    /**
     * Has no isUpdate check, so every EventUpdateGoods repaints the shop icons and selects the
     * goods item. The goods listener still picks its fragment by choose_type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateGoods(EventMessageObj.EventUpdateGoods bean) {

            showGood();

            //商城选中
            onTabItemSelected(R.id.nav_goods);



    }


    @Override
    public void showLoading(String message, boolean isCancel) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session timing for MobclickAgent, paired with onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Compares versions by deleting the dots and parsing the rest as int. For example, installed
     * "1.0.9" becomes 109 and server "1.1.0" becomes 110, and 110 > 109 offers the update. The
     * comparison only orders correctly when both strings have the same digit layout, and a
     * non-numeric part throws NumberFormatException. When the server is newer, the update fields
     * are saved for permission retries and the dialog is shown.
     */
    @Override
    public void geAppVersionSuccess(AppVersion bean) {
        if (bean == null) {
            return;
        }

        int version = Integer.parseInt(clientVersion.replace(".", ""));
        int bv = Integer.parseInt(bean.getVersionNum().replace(".", ""));
        if (bv > version) {
            app_url = bean.getVersionUrl();
            app_content = bean.getUpdateContent();
            app_isupdate = bean.getIsForceUpdate();

            updateAppDialog =
                    new UpdateAppDialog(MainActivity.this, bean.getUpdateContent(), bean.getIsForceUpdate());

            updateAppDialog.show();

            updateAppDialog.setOnClickBottomListener(new UpdateAppDialog.OnClickBottomListener() {
                @Override
                public void onContinueClick() {
                    // Posted to the main-thread handler, so initEvent runs after the click
                    // callback returns.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            initEvent(bean.getVersionUrl(), bean.getUpdateContent(), bean.getIsForceUpdate());
                        }
                    });
                }

                @Override
                public void onCloseClick() {
                    updateAppDialog.dismiss();
                }
            });
        }
    }



    @Override
    public void getAppVersionFail(String msg, int code) {

    }




    @Override
    public void getSkinSuccess(List<SkinBean> t) {

        if (t != null && t.size() > 0) {

            // Only the first entry is read. Status "1" swaps the navigation view for the custom
            // bar and loads the entry's icon into the centre button. Any other non-empty status
            // shows the navigation view, and an empty status leaves visibility unchanged.
            if (!TextUtils.isEmpty(t.get(0).getStatus())) {
                if (t.get(0).getStatus().equals("1")) {
                    ll_main_activi.setVisibility(View.VISIBLE);
                    mBottomNavigationView.setVisibility(View.GONE);
                    Glide.with(this).load(t.get(0).getIcon()).into(img_activi);
                } else {
                    ll_main_activi.setVisibility(View.GONE);
                    mBottomNavigationView.setVisibility(View.VISIBLE);
                }
            }

            jump_str = t.get(0).getLink().replaceAll("page://","");
            jump_name = t.get(0).getIconName();

        } else {
            ll_main_activi.setVisibility(View.GONE);
            mBottomNavigationView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getSkinFail(String msg, int code) {

    }

    /**
     * Stores mobile and id in shared preferences. t must be non-null.
     */
    @Override
    public void getUserInfoSuccess(UserInfo t) {
        XUtils.setSP("mobile", t.getMobile());
        XUtils.setSP("user_id", t.getId());
    }

    @Override
    public void getUserInfoFail(String msg, int code) {

    }

    /**
     * The presenter has acknowledged the crash records. Both stored keys are cleared so the next
     * start does not send them again, and App.errors is cleared when it has entries.
     */
    @Override
    public void getErrorSuccess(String t) {
        XUtils.setSP("errorMessage", "");
        XUtils.setSP("errorMethoh", "");

        if (App.errors!=null&&App.errors.size()>0){
            App.errors.clear();
        }
    }

    @Override
    public void getErrorFail(String msg) {

    }

    /**
     * The badge shows for any reply other than empty or "0"; for example, "3" shows it.
     */
    @Override
    public void getSheRedSuccess(String t) {
        if (TextUtils.isEmpty(t)||t.equals("0")){
            tv_my_shequ.setVisibility(View.GONE);
        }else {
            tv_my_shequ.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSheRedFail(String msg) {

    }

    /**
     * The first pass copies each entry into the fields of one skin. App mode "1", "2" and "3"
     * select the shop_, video_ and news_ fields, position "1" to "4" selects the tab, and "5" the
     * bar background. Only position-1 entries carry text colours. Entries with other values are
     * skipped, and a null app mode or position throws. The second pass picks the starting mode.
     */
    @Override
    public void getbarSkinSuccess(List<NavigationBarBean> list) {
        for (int i = 0; i < list.size(); i++) {
            //1商城/ 2视频/ 3阅读

            if (list.get(i).getAppMode().equals("1")) {

                //首页
                if (list.get(i).getNavigaPositionType().equals("1")) {
                    tv_main.setText(list.get(i).getContent());
                    shop_img_one = list.get(i).getSelectImage();
                    shop_img_one_no = list.get(i).getUnselectedImage();


                    shop_text_color=list.get(i).getSelectTextColor();
                    shop_text_color_no=list.get(i).getUnselectedTextColor();
                } else if (list.get(i).getNavigaPositionType().equals("2")) {
                    tv_good.setText(list.get(i).getContent());
                    shop_img_two = list.get(i).getSelectImage();
                    shop_img_two_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("3")) {
                    tv_stra.setText(list.get(i).getContent());
                    shop_img_three = list.get(i).getSelectImage();
                    shop_img_three_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("4")) {

                    // Position 4 is the shared tv_my tab, so its text waits in text_my until
                    // showMain applies it.
                    text_my= list.get(i).getContent();
                    shop_img_four = list.get(i).getSelectImage();
                    shop_img_four_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("5")) {
                    // Only bar background colour is read from position 5; showMainShop parses it.
                    shop_bg_color = list.get(i).getBackgroundColor();
                }

            } else if (list.get(i).getAppMode().equals("2")) {

                //首页
                if (list.get(i).getNavigaPositionType().equals("1")) {
                    tv_video.setText(list.get(i).getContent());
                    video_img_one = list.get(i).getSelectImage();
                    video_img_one_no = list.get(i).getUnselectedImage();

                    video_text_color=list.get(i).getSelectTextColor();
                    video_text_color_no=list.get(i).getUnselectedTextColor();
                } else if (list.get(i).getNavigaPositionType().equals("2")) {
                    tv_more_video.setText(list.get(i).getContent());
                    video_img_two = list.get(i).getSelectImage();
                    video_img_two_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("3")) {
                    tv_video_dy_more.setText(list.get(i).getContent());
                    video_img_three = list.get(i).getSelectImage();
                    video_img_three_no = list.get(i).getUnselectedImage();

                }else if (list.get(i).getNavigaPositionType().equals("4")) {
                    text_my_video=list.get(i).getContent();
                    video_img_four = list.get(i).getSelectImage();
                    video_img_four_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("5")) {
                    video_bg_color = list.get(i).getBackgroundColor();
                }


            } else if (list.get(i).getAppMode().equals("3")) {

                //首页
                if (list.get(i).getNavigaPositionType().equals("1")) {
                    tv_news.setText(list.get(i).getContent());
                    news_img_one = list.get(i).getSelectImage();
                    news_img_one_no = list.get(i).getUnselectedImage();

                    news_text_color=list.get(i).getSelectTextColor();
                    news_text_color_no=list.get(i).getUnselectedTextColor();
                } else if (list.get(i).getNavigaPositionType().equals("2")) {
                    tv_more_news.setText(list.get(i).getContent());
                    news_img_two = list.get(i).getSelectImage();
                    news_img_two_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("3")) {
                    tv_novel.setText(list.get(i).getContent());
                    news_img_three = list.get(i).getSelectImage();
                    news_img_three_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("4")) {

                    text_my_news=list.get(i).getContent();

                    news_img_four = list.get(i).getSelectImage();
                    news_img_four_no = list.get(i).getUnselectedImage();
                } else if (list.get(i).getNavigaPositionType().equals("5")) {
                    news_bg_color = list.get(i).getBackgroundColor();
                }


            }
        }

        //首页显示,用户初始选择

        if (!TextUtils.isEmpty(app_mode)&&app_mode.equals("1")) {

            // Only reached when app_mode is "1". user_mode "1" starts in the video skin, "2" in
            // the news skin, "3" in the shop skin and also opens GameActivity, and anything else,
            // including empty, starts in the shop skin.
            if (!TextUtils.isEmpty(AdConstants.user_mode) ) {
                //短视频赚钱
                if (AdConstants.user_mode.equals("1")) {
                    showVideo();
                    showMainVideo();
                    // showMainVideo has already set choose_type to 1, so the nav_video listener
                    // shows videoFragment. The assignment after it repeats the value.
                    onTabItemSelected(R.id.nav_video);

                    choose_type = 1;

                    //阅读
                } else if (AdConstants.user_mode.equals("2")) {
                    showNews();
                    showMainNews();
                    // The news skin also selects nav_video, whose listener shows moreNewsFragment
                    // for type 2.
                    onTabItemSelected(R.id.nav_video);

                    choose_type = 2;

                    //游戏赚钱
                } else if (AdConstants.user_mode.equals("3")) {
                    // choose_type is 0 while the home item is selected, and only then becomes 3.
                    showMain();
                    showMainShop();
                    onTabItemSelected(R.id.nav_home);//游戏入口刷新

                    choose_type = 3;
                    // Duration and type are passed as strings, with the same values the ll_game
                    // click uses.
                    Intent intent = new Intent(this,GameActivity.class);
                    intent.putExtra("game_duration", "10");
                    intent.putExtra("game_type", "1");
                    startActivity(intent);
                    //购物
                } else {
                    showMain();

                    showMainShop();
                    onTabItemSelected(R.id.nav_home);

                    //默认

                    choose_type = 0;

                }
            }else {
                showMain();
                showMainShop();

                onTabItemSelected(R.id.nav_home);
                //首页显示

                choose_type = 0;

            }
        } else {
            showMain();
            showMainShop();

            //首页显示
            onTabItemSelected(R.id.nav_home);
            choose_type = 0;
        }

    }

    @Override
    public void getbarSkinFail(String msg) {

    }

    @Override
    public void getUserModelSuccess(List<UserModelBean> userModelBeans) {

        if (userModelBeans != null && userModelBeans.size() > 0) {

            // The first entry's status gates the whole list. With any other status the switcher is
            // hidden and nothing is collected. An empty or null list changes nothing.
            if (userModelBeans.get(0).getStatus().equals("1")) {

                rl_video.setVisibility(View.VISIBLE);

                for (int i = 0; i < userModelBeans.size(); i++) {

                    // Every type-"1" entry starts a Glide load into the same view, so a later one
                    // replaces an earlier one.
                    if (userModelBeans.get(i).getModeType().equals("1")) {
                        Glide.with(this)
                                .load(userModelBeans.get(i).getLink())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(image_video);
                    }

                    // Only enabled entries that are not type "1" go into the popup list.
                    if (userModelBeans.get(i).getStatus().equals("1")) {

                        if (!userModelBeans.get(i).getModeType().equals("1")) {

                            modelBeans.add(userModelBeans.get(i));
                        }

                    }
                }

            }else {
                rl_video.setVisibility(View.GONE);

            }



        }
    }

    @Override
    public void getUserModelFail(String msg) {

    }

    @Override
    public void getupdateUserModeSuccess(String msg) {

    }

    @Override
    public void getupdateUserModeFail(String msg) {

    }

    @Override
    public void showLogoutView() {

    }

    /**
     * Closes any progress dialog in the fragment manager and shows the generic error string.
     */
    @Override
    public void getError() {

        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.error_message));


    }

    /**
     * Holds whatever initView last read, which is the second stored record whenever that one was
     * read.
     */
    @Override
    public String getErrorMessage() {
        //报错日志
        return error_message;
    }

    /**
     * Decimal form of choose_type; for example, 2 gives "2".
     */
    @Override
    public String getModeType() {

        return choose_type + "";
    }


    /**
     * Returns early while the popup is showing, so repeated taps don't stack windows. Otherwise it
     * inflates a new popup and adapter and fills the adapter with modelBeans.
     */
    private void showPop(){

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        ViewGroup customView = (RelativeLayout) getLayoutInflater().inflate(R.layout.pop_muen, null);

        // 创建PopupWindow
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerview_user_model = customView.findViewById(R.id.recyclerview_user_model);


        // 设置布局管理器
        recyclerview_user_model.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        userModelAdapter = new UserModelAdapter(R.layout.item_user_model, this);

        recyclerview_user_model.setAdapter(userModelAdapter);

        // A picked item arrives in onItemSelect as the entry's id string.
        userModelAdapter.setOnItemSelectListener(this);
        // 只显示开启的模块
        if (modelBeans!=null) {
            userModelAdapter.setNewData(modelBeans);
        }

        // 设置焦点和背景
        popupWindow.setFocusable(true);
        // Being focusable, the popup takes key events such as back. rl_video only supplies the
        // window for showAtLocation, and Gravity.LEFT with zero offsets places the popup at the
        // window's left edge.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 设置动画样式
        popupWindow.setAnimationStyle(R.style.Popupwindow);


        // 设置PopupWindow显示的位置
        popupWindow.showAtLocation(rl_video, Gravity.LEFT, 0, 0);


    }

    /**
     * Most bar clicks follow the same order: repaint icons and colours, sometimes switch the tab
     * group and mode fields, refresh the badge through getSheRed, then select a navigation item so
     * its listener picks the fragment.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.img_activi:
                MobclickAgent.onEvent(this, "dalmelor_centerButton");
                // jump_str is matched against fixed keywords in order. Anything else, including
                // null, falls through to the web page branch.
                if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("game")){
                    intent1 = new Intent(this, HappyMoneyActivity.class);
                    startActivity(intent1);
                }else if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("video")){
                    intent1 = new Intent(this, ContentAllianceViewPagerActivity.class);
                    startActivity(intent1);

                }else if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("videoDy")){
                    intent1 = new Intent(this, VideoDyActivity.class);
                    startActivity(intent1);

                }else if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("moreGame")){
                    intent1 = new Intent(this, MoreGameActivity.class);
                    startActivity(intent1);

                }else if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("Shortplay")){
                    // This keyword and the next one start DramaActivity with identical arguments.
                    DramaActivity.Companion.start(this, drawChannelType, drawContentType, isCustomDetail, isHideLike, isHideFavor, isHideInfo, isHideEnter, isInsertCustomView, 1, -1, -1);

                }else if (!TextUtils.isEmpty(jump_str)&&jump_str.equals("配个这个")){
                    DramaActivity.Companion.start(this, drawChannelType, drawContentType, isCustomDetail, isHideLike, isHideFavor, isHideInfo, isHideEnter, isInsertCustomView, 1, -1, -1);

                }else {

                    intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("title_name", jump_name);
                    // Builds the web address, base + "/#/" + jump_str + "/?token=" + token. For
                    // jump_str "task" and token "abc" that gives base/#/task/?token=abc.
                    intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/" + jump_str + "/?token=" + XUtils.getToken());
                    startActivity(intent1);
                }

                break;
            case R.id.ll_game:
                MobclickAgent.onEvent(this, "dalmelor_tjl_game");

                // The same extras as the user_mode "3" start in getbarSkinSuccess.
                intent = new Intent(this,GameActivity.class);
                intent.putExtra("game_duration", "10");
                intent.putExtra("game_type", "1");

                startActivity(intent);
                break;

            // Repaints only the home tab. It does not call showMainShop, so the visible tab group
            // and choose_type stay as they were.
            case R.id.ll_main:
                showMain();
                mPresenter.getSheRed();
                onTabItemSelected(R.id.nav_home);
                break;

            case R.id.rl_video:

                //显示切换栏目
                showPop();
                // Opens the popup and refreshes the badge in the same tap.
                mPresenter.getSheRed();

                break;

            //短视频更多
            case R.id.ll_video_dy_more:

                // Repaints the video icons with the third tab selected. Setting
                // choose_type_three_tab to 1 before the select makes nav_strategy show
                // videoDyFragment.
                showVideoDy();

                mPresenter.getSheRed();
                //三级页面
                choose_three_tab=1;
                // Selected after choose_three_tab is set, because the listener reads it.
                onTabItemSelected(R.id.nav_strategy);

                break;

            case R.id.ll_novel:

                showNovel();

                mPresenter.getSheRed();

                //三级页面
                choose_three_tab=2;
                onTabItemSelected(R.id.nav_strategy);

                break;

            //官方商城
            case R.id.ll_good:

                // Hides the badge directly instead of asking the presenter, then selects goods,
                // whose listener picks the fragment by choose_type.
                showGood();

                tv_my_shequ.setVisibility(View.GONE);
                onTabItemSelected(R.id.nav_goods);
                break;
            case R.id.ll_stra:
                // Reset to 0 so nav_strategy shows strategyFragment even after an earlier
                // dynamic-video or novel pick.
                choose_three_tab = 0;
                showStar();
                mPresenter.getSheRed();

                onTabItemSelected(R.id.nav_strategy);
                break;
            //短视频赚钱
            case R.id.ll_video:
                // The video tab group is only visible after showMainVideo set choose_type to 1, so
                // nav_video shows videoFragment.
                showVideo();
                mPresenter.getSheRed();
                onTabItemSelected(R.id.nav_video);

                break;
            //短视频更多
            case R.id.ll_more_video:

                // With choose_type 1, the goods item shows videoMoreFragment.
                showVideoMore();

                mPresenter.getSheRed();
                onTabItemSelected(R.id.nav_goods);

                break;
            //我的
            case R.id.ll_my:

                // showMy highlights the my tab in the skin choose_type names. The nav_my listener
                // may still open the login screen instead.
                showMy();

                mPresenter.getSheRed();

                onTabItemSelected(R.id.nav_my);

                break;

            //每日阅读
            case R.id.ll_news:
                MobclickAgent.onEvent(this, "dalmelor_tjl_news");
                // A full switch into the news skin. showMainNews sets choose_type to 2 before the
                // item is selected, and both presenter calls run after the mode fields are set.
                showNews();
                showMainNews();

                onTabItemSelected(R.id.nav_video);
                choose_mode=1;
                choose_type=2;

                //更新用户模式
                mPresenter.updateUserMode();
                mPresenter.getSkin();


                break;
            case R.id.ll_more_news:
                // Unlike ll_news, this neither reports the mode nor reloads the skin. With type 2
                // the goods item shows moreNewsFragment.
                showNewsMore();
                showMainNews();

                //三级阅读
                onTabItemSelected(R.id.nav_goods);
                choose_type=2;
                choose_mode=1;

                break;


        }
    }
    /**
     * Sets choose_type to 0 first, then paints the bar with shop_bg_color. Shows the three shop
     * containers and hides every video and news one.
     */
    private void showMainShop() {

        choose_type=0;
        ll_main_activi.setBackgroundColor(Color.parseColor(shop_bg_color));

        ll_main.setVisibility(View.VISIBLE);
        ll_good.setVisibility(View.VISIBLE);
        ll_stra.setVisibility(View.VISIBLE);
        ll_video.setVisibility(View.GONE);
        ll_more_video.setVisibility(View.GONE);
        ll_video_dy_more.setVisibility(View.GONE);

        ll_news.setVisibility(View.GONE);
        ll_more_news.setVisibility(View.GONE);

        ll_novel.setVisibility(View.GONE);

    }

    /**
     * Sets choose_type to 1 and paints video_bg_color. Shows the first two video containers and
     * hides the third along with all shop and news ones.
     */
    private void showMainVideo() {

        choose_type=1;
        ll_main_activi.setBackgroundColor(Color.parseColor(video_bg_color));

        ll_main.setVisibility(View.GONE);
        ll_good.setVisibility(View.GONE);
        ll_stra.setVisibility(View.GONE);

        ll_news.setVisibility(View.GONE);
        ll_more_news.setVisibility(View.GONE);


        ll_more_video.setVisibility(View.VISIBLE);
        ll_video.setVisibility(View.VISIBLE);
        ll_video_dy_more.setVisibility(View.GONE);
        ll_novel.setVisibility(View.GONE);

    }

    /**
     * Sets choose_type to 2 and paints news_bg_color. Every container but ll_more_news is hidden.
     */
    private void showMainNews() {

        choose_type=2;
        ll_main_activi.setBackgroundColor(Color.parseColor(news_bg_color));

        ll_main.setVisibility(View.GONE);
        ll_good.setVisibility(View.GONE);
        ll_stra.setVisibility(View.GONE);

        ll_more_video.setVisibility(View.GONE);
        ll_video.setVisibility(View.GONE);
        ll_video_dy_more.setVisibility(View.GONE);
        ll_novel.setVisibility(View.GONE);


        // ll_news is hidden too, so ll_more_news is the only news container shown.
        ll_news.setVisibility(View.GONE);
        ll_more_news.setVisibility(View.VISIBLE);

    }

    private void showMainGame() {

        choose_type=3;
        ll_main.setVisibility(View.GONE);
        ll_good.setVisibility(View.GONE);
        ll_stra.setVisibility(View.GONE);

        ll_more_video.setVisibility(View.GONE);
        ll_video.setVisibility(View.GONE);

        ll_news.setVisibility(View.GONE);
        ll_more_news.setVisibility(View.GONE);

    }

    /**
     * The first video tab gets its selected icon and colour and the others their unselected ones;
     * tv_my takes the video skin's text. Glide loads are asynchronous and DiskCacheStrategy.ALL
     * keeps both source and decoded images on disk. A null URL, as before the bar skin arrives,
     * clears the image instead of throwing.
     */
    private void showVideo() {


        //还原视频模式
        Glide.with(this).load(video_img_one).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video);
        Glide.with(this).load(video_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_video);
        Glide.with(this).load(video_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video_dy);
        Glide.with(this).load(video_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_video.setTextColor(Color.parseColor(video_text_color));
        tv_more_video.setTextColor(Color.parseColor(video_text_color_no));

        tv_video_dy_more.setTextColor(Color.parseColor(video_text_color_no));
        tv_my.setTextColor(Color.parseColor(video_text_color_no));
        tv_my.setText(text_my_video);
    }

    /**
     * Same as showVideo with the second video tab selected. tv_my keeps its text.
     */
    private void showVideoMore() {

        Glide.with(this).load(video_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video);
        Glide.with(this).load(video_img_two).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_video);
        Glide.with(this).load(video_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video_dy);
        Glide.with(this).load(video_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_video.setTextColor(Color.parseColor(video_text_color_no));
        tv_more_video.setTextColor(Color.parseColor(video_text_color));
        tv_video_dy_more.setTextColor(Color.parseColor(video_text_color_no));
        tv_my.setTextColor(Color.parseColor(video_text_color_no));
    }

    /**
     * Same pattern with the third video tab selected.
     */
    private void showVideoDy() {

        Glide.with(this).load(video_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video);
        Glide.with(this).load(video_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_video);
        Glide.with(this).load(video_img_three).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video_dy);
        Glide.with(this).load(video_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_video.setTextColor(Color.parseColor(video_text_color_no));
        tv_more_video.setTextColor(Color.parseColor(video_text_color_no));
        tv_video_dy_more.setTextColor(Color.parseColor(video_text_color));
        tv_my.setTextColor(Color.parseColor(video_text_color_no));
    }

    /**
     * The first news tab is selected, and tv_my takes the news skin's text.
     */
    private void showNews() {
        Glide.with(this).load(news_img_one).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_news);
        Glide.with(this).load(news_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_news);
        Glide.with(this).load(news_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_look_novel);
        Glide.with(this).load(news_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_news.setTextColor(Color.parseColor(news_text_color));
        tv_more_news.setTextColor(Color.parseColor(news_text_color_no));
        tv_novel.setTextColor(Color.parseColor(news_text_color_no));
        tv_my.setTextColor(Color.parseColor(news_text_color_no));

        tv_my.setText(text_my_news);

    }

    /**
     * Same pattern with the second news tab selected. tv_my keeps its text.
     */
    private void showNewsMore() {
        Glide.with(this).load(news_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_news);
        Glide.with(this).load(news_img_two).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_news);
        Glide.with(this).load(news_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_look_novel);
        Glide.with(this).load(news_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_news.setTextColor(Color.parseColor(news_text_color_no));
        tv_more_news.setTextColor(Color.parseColor(news_text_color));
        tv_novel.setTextColor(Color.parseColor(news_text_color_no));
        tv_my.setTextColor(Color.parseColor(news_text_color_no));
    }

    /**
     * Same pattern with the third news tab selected.
     */
    private void showNovel() {
        Glide.with(this).load(news_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_news);
        Glide.with(this).load(news_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_news);
        Glide.with(this).load(news_img_three).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_look_novel);
        Glide.with(this).load(news_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_news.setTextColor(Color.parseColor(news_text_color_no));
        tv_more_news.setTextColor(Color.parseColor(news_text_color_no));
        tv_novel.setTextColor(Color.parseColor(news_text_color));
        tv_my.setTextColor(Color.parseColor(news_text_color_no));

    }


    private void showGameMore() {
        tv_video.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_more_video.setTextColor(getResources().getColor(R.color.color_main_gray));

        tv_news.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_more_news.setTextColor(getResources().getColor(R.color.color_main_gray));

        tv_my.setTextColor(getResources().getColor(R.color.color_main_gray));

    }



    private void showMyVideo() {
        tv_video.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_more_video.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_video_dy_more.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_novel.setTextColor(getResources().getColor(R.color.color_main_gray));

        tv_news.setTextColor(getResources().getColor(R.color.color_main_gray));
        tv_more_news.setTextColor(getResources().getColor(R.color.color_main_gray));

        tv_my.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Shop skin with the home tab selected. Also puts text_my on the shared tv_my.
     */
    private void showMain() {

        Glide.with(this).load(shop_img_one).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_main);
        Glide.with(this).load(shop_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_good);
        Glide.with(this).load(shop_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_stra);
        Glide.with(this).load(shop_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_main.setTextColor(Color.parseColor(shop_text_color));
        tv_good.setTextColor(Color.parseColor(shop_text_color_no));
        tv_stra.setTextColor(Color.parseColor(shop_text_color_no));
        tv_my.setTextColor(Color.parseColor(shop_text_color_no));

        tv_my.setText(text_my);

    }

    /**
     * Shop skin with the goods tab selected.
     */
    private void showGood() {


        Glide.with(this).load(shop_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_main);
        Glide.with(this).load(shop_img_two).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_good);
        Glide.with(this).load(shop_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_stra);
        Glide.with(this).load(shop_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_main.setTextColor(Color.parseColor(shop_text_color_no));
        tv_good.setTextColor(Color.parseColor(shop_text_color));
        tv_stra.setTextColor(Color.parseColor(shop_text_color_no));
        tv_my.setTextColor(Color.parseColor(shop_text_color_no));
    }

    /**
     * Shop skin with the third shop tab selected.
     */
    private void showStar() {


        Glide.with(this).load(shop_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_main);
        Glide.with(this).load(shop_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_good);
        Glide.with(this).load(shop_img_three).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_stra);
        Glide.with(this).load(shop_img_four_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

        tv_main.setTextColor(Color.parseColor(shop_text_color_no));
        tv_good.setTextColor(Color.parseColor(shop_text_color_no));
        tv_stra.setTextColor(Color.parseColor(shop_text_color));
        tv_my.setTextColor(Color.parseColor(shop_text_color_no));
    }

    /**
     * Highlights the my tab in the skin that choose_type names, and leaves the others' views
     * alone. For types other than 0, 1 and 2 nothing changes.
     */
    private void showMy() {

        if (choose_type==0) {

            Glide.with(this).load(shop_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_main);
            Glide.with(this).load(shop_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_good);
            Glide.with(this).load(shop_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_stra);
            Glide.with(this).load(shop_img_four).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

            tv_main.setTextColor(Color.parseColor(shop_text_color_no));
            tv_good.setTextColor(Color.parseColor(shop_text_color_no));
            tv_stra.setTextColor(Color.parseColor(shop_text_color_no));
            tv_my.setTextColor(Color.parseColor(shop_text_color));

        }else if (choose_type==1){
            //视频模式
            Glide.with(this).load(video_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video);
            Glide.with(this).load(video_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_video);

            Glide.with(this).load(video_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_video_dy);
            Glide.with(this).load(video_img_four).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

            tv_video.setTextColor(Color.parseColor(video_text_color_no));
            tv_more_video.setTextColor(Color.parseColor(video_text_color_no));
            tv_video_dy_more.setTextColor(Color.parseColor(video_text_color_no));
            tv_my.setTextColor(Color.parseColor(video_text_color));

        }else if (choose_type==2){
            //阅读模式
            Glide.with(this).load(news_img_one_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_news);
            Glide.with(this).load(news_img_two_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_more_news);
            Glide.with(this).load(news_img_three_no).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_look_novel);

            Glide.with(this).load(news_img_four).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_my);

            tv_news.setTextColor(Color.parseColor(news_text_color_no));
            tv_more_news.setTextColor(Color.parseColor(news_text_color_no));
            tv_novel.setTextColor(Color.parseColor(news_text_color_no));
            tv_my.setTextColor(Color.parseColor(news_text_color));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the login screen.
        // Only RESULT_OK counts as success, and every code other than 1 and
        // REQUEST_CODE_UNKNOWN_APP reports failure to sListener.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (sListener != null) {
                    sListener.permissionSuccess();
                }
        } else if (requestCode==REQUEST_CODE_UNKNOWN_APP){
            // The request code used to open the unknown-sources settings. Any return, whatever
            // the result code, runs downloadAPK again, which checks the install permission once
            // more.
            downloadAPK(app_url, app_content, app_isupdate);

        } else {
            if (sListener != null) {
                sListener.permissionFail();
            }
        }

    }


    /**
     * Two-press exit within 2000 ms. A first press shows a toast and records the time, unless the
     * visible fragment can go back. In that case the press goes to the fragment and no time is
     * recorded. Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms only restart the window. A
     * press inside the window finishes even when a fragment could go back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //与上次点击返回键时刻作差
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                //大于2000ms则认为是误操作，使用Toast进行提示
                if (getVisibleFragment() == null) {
                    // No fragment visible: only the toast and the timestamp.
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                } else if (getVisibleFragment().equals(newsFragment)) {

                    // These fragments get the press first, so back moves inside them before the
                    // exit timer starts.
                    if (newsFragment.canGoBack()) {
                        newsFragment.goback();
                    } else {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();
                    }
                } else if (getVisibleFragment().equals(moreNewsFragment)) {

                    if (moreNewsFragment.canGoBack()) {
                        moreNewsFragment.goback();
                    } else {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();
                    }
                }else if (getVisibleFragment().equals(videoDyFragment)) {

                    if (videoDyFragment.canGoBack()) {
                        videoDyFragment.goback();
                    } else {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();
                    }
                } else if (getVisibleFragment().equals(goodsFragment)) {
                    if (goodsFragment.canGoBack()) {
                        goodsFragment.goback();
                    } else {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        mExitTime = System.currentTimeMillis();
                    }
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mExitTime = System.currentTimeMillis();
                }
            } else {
                //小于2000ms则关闭页面退出
                finish();
            }
            // Back is consumed in every branch, so the superclass never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Returns the first visible fragment in getFragments() order, which follows the add order in
     * initView, or null when none is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }



    /**
     * On SDK R and above, only the unknown-sources permission is checked: granted leads to
     * downloadAPK, otherwise the settings page opens and its return retries downloadAPK. Below R,
     * storage write is checked first. On SDK 26 to 29 downloadAPK then checks the install
     * permission as well.
     */
    private void initEvent(String url, String content, String isForceUpdate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getPackageManager().canRequestPackageInstalls()){
                downloadAPK(url, content, isForceUpdate);

            }else {
                toInstallPermissionSettingIntent();

                Log.i("ttttt","执行2到去跳转");

            }

        }else {

            int hasWritePermission = ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
                // After an earlier denial this only shows a toast, and nothing retries. A first
                // ask goes to onRequestPermissionsResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showToast("需要打开允许来自此来源，请去设置中开启此权限");
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
                }
            } else {

                downloadAPK(url, content, isForceUpdate);
            }

        }

    }

    /**
     * Only one permission is requested, so only the first grant result is checked. A denial does
     * nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadAPK(app_url, app_content, app_isupdate);
        }
    }

    /**
     * Result comes back under REQUEST_CODE_UNKNOWN_APP, the downloadAPK retry in
     * onActivityResult.
     */
    private void toInstallPermissionSettingIntent() {
        // A package: URI opens the setting page for this app rather than the list of all apps.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        // 注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
    }

    /**
     * Closes the update dialog before checking again. On SDK O and above the install permission is
     * checked again. When it is granted, UpdateManager shows its dialog; otherwise the settings
     * page opens under REQUEST_CODE_UNKNOWN_APP, so each return without the grant comes back here
     * and opens it again.
     */
    private void downloadAPK(String url, String content, String isForceUpdate) {

        if (updateAppDialog != null&&updateAppDialog.isShowing()){
            updateAppDialog.dismiss();

        }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean b = getPackageManager().canRequestPackageInstalls();
                    Log.i("ttttt","是否获取到权限"+b);

                    if (b) {
                        //有权限，显示更新对话框
                        updateManager.showNoticeDialog(url, content, isForceUpdate);
                    } else {
                        //无权限，跳转到设置界面引导用户授予权限
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                    }
                } else {
                    updateManager.showNoticeDialog(url, content, isForceUpdate);

                }



    }
    /**
     * Calls homeFragment.openStr each time the activity returns from being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        homeFragment.openStr();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Static fields outlive the instance, so both are cleared here.
        sListener=null;
        if (activity == this) {
            activity = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes the instance held in activity. Does nothing when none is held.
     */
    public static void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Dispatches popup picks by entry id. "2" opens HappyMoneyActivity, "3", "4" and "5" switch to
     * the shop, video and news skins, and "6" starts DramaActivity. Other ids do nothing and leave
     * the popup open. The skin switches set choose_type before updateUserMode, then reload the
     * centre-button skin.
     */
    @Override
    public void onItemSelect(String id) {

        if (id.equals("2")) {
            //关闭弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            // The popup is closed before this activity starts.
            Intent intent = new Intent(this, HappyMoneyActivity.class);
            startActivity(intent);


        } else if (id.equals("3")) {
            //购物赚钱

            //更新用户模式
            showMain();
            // Same steps as the EventUpdateMainChange handler, plus a skin reload, but without
            // forcing rl_video visible.
            showMainShop();

            onTabItemSelected(R.id.nav_home);
            //重置数据
            choose_mode=1;
            choose_type=0;

            mPresenter.updateUserMode();
            mPresenter.getSkin();

            //关闭弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

        }else if (id.equals("4")) {

            MobclickAgent.onEvent(this, "dalmelor_tjl_video");

            showVideo();
            showMainVideo();
            onTabItemSelected(R.id.nav_video);
            choose_type=1;

            //更新用户模式
            mPresenter.updateUserMode();
            mPresenter.getSkin();

            //关闭弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // Repeats the background that showMainVideo already set.
            ll_main_activi.setBackgroundColor(Color.parseColor(video_bg_color));

        } else if (id.equals("5")) {

            MobclickAgent.onEvent(this, "dalmelor_tjl_news");

            showNews();
            showMainNews();
            onTabItemSelected(R.id.nav_video);
            choose_type=2;

            //更新用户模式
            mPresenter.updateUserMode();
            mPresenter.getSkin();

            //关闭弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ll_main_activi.setBackgroundColor(Color.parseColor(news_bg_color));

        }else if (id.equals("6")) {

            MobclickAgent.onEvent(this, "dalmelor_tjl_game");

            //关闭弹窗
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }


            DramaActivity.Companion.start(this, drawChannelType, drawContentType, isCustomDetail, isHideLike, isHideFavor, isHideInfo, isHideEnter, isInsertCustomView, 1, -1, -1);

        }
    }
}
