/*
 * Runs the task-center screen. It fetches task data through the presenter, draws each task row and
 * a progress background for four activity-value reward stages, and sends taps on to sign-in, a
 * random product detail, an invite web page or the game screen. The presenter reports back through
 * the success and fail callbacks here. The fields score, type, game_num and task_type are assigned
 * just before the matching presenter request, and the getters or a later callback read them back.
 * EventBus events from other screens trigger refreshes while the activity is registered, which
 * lasts from initView until onDestroy.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.GoodsBean;
import com.dalmelor.mall.bean.TaskBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.ShowCancelDialog;
import com.dalmelor.mall.mvp.adapter.TaskAdapter;
import com.dalmelor.mall.mvp.contract.TaskCenterContract;
import com.dalmelor.mall.mvp.presenter.TaskCenterPresenter;
import com.dalmelor.mall.mvp.ui.GameActivity;
import com.dalmelor.mall.mvp.ui.ProductDetailsActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.ClickOne;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also receives taps on reward-grid cells through TaskAdapter.OnItemSelectListener, which lead to
 * onItemSelect.
 */
public class TaskCenterActivity extends BaseMvpActivity<TaskCenterPresenter> implements TaskCenterContract.View, View.OnClickListener, TaskAdapter.OnItemSelectListener {
    @BindView(R.id.tv_sign_in)
    TextView tv_sign_in;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_add_vitality_check)
    TextView tv_add_vitality_check;
    @BindView(R.id.tv_complete_browse)
    TextView tv_complete_browse;
    @BindView(R.id.tv_browse)
    TextView tv_browse;
    @BindView(R.id.tv_add_vitality_browse)
    TextView tv_add_vitality_browse;
    @BindView(R.id.tv_complete_share)
    TextView tv_complete_share;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_add_vitality_share)
    TextView tv_add_vitality_share;
    @BindView(R.id.tv_complete_buy)
    TextView tv_complete_buy;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_add_vitality_buy)
    TextView tv_add_vitality_buy;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_four)
    RelativeLayout rl_four;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.tv_complete_invitation)
    TextView tv_complete_invitation;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_today_one)
    TextView tv_today_one;
    @BindView(R.id.rl_five)
    RelativeLayout rl_five;
    @BindView(R.id.tv_add_vitality_invitation)
    TextView tv_add_vitality_invitation;


    //game six
    @BindView(R.id.tv_complete_game)
    TextView tv_complete_game;
    @BindView(R.id.rl_six)
    RelativeLayout rl_six;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.tv_add_vitality_game)
    TextView tv_add_vitality_game;
    private Intent intent;
    /**
     * Score of the reward cell last tapped, returned by getScore for the gold request.
     */
    private String score;
    /**
     * Page number and page size stay fixed at "1" and "30", and getCurrent and getSize return
     * them.
     */
    private String current="1";
    private String size="30";
    private TaskAdapter taskAdapter;
    private GridLayoutManager gridLayoutManager;
    private ShowCancelDialog showCancelDialog;
    private Intent intent1;
    private TaskBean taskBean;
    private Random random;
    /**
     * Only the game event sets this, to "6", and it keeps that value afterwards.
     */
    private String type;
    private String game_num;
    /**
     * Duration of the type "6" task from the latest task load, handed to GameActivity; it is null
     * until the first load succeeds.
     */
    private String game_duration;
    /**
     * Total activity value and the four stage thresholds, parsed in getTaskSuccess to choose the
     * progress background.
     */
    private int all_active_value;
    private int active_value_one;
    private int active_value_two;
    private int active_value_three;
    private int active_value_four;
    private AssetManager assetManager;
    /**
     * Created eagerly so getGoldSuccess can check and restart it; onDestroy releases it and sets
     * it to null.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();
    /**
     * True until the first reward success, which loads and prepares the sound; later successes
     * only restart the player.
     */
    private boolean isFirst=true;
    /**
     * Set by rows two, three and four to "1", "3" and "2"; geGoodsSuccess reads it to decide the
     * "action" extra.
     */
    private String task_type;
    private String pdd_str;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rl_one.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        rl_two.setOnClickListener(this);
        rl_four.setOnClickListener(this);
        rl_six.setOnClickListener(this);
        rl_three.setOnClickListener(this);
        rl_five.setOnClickListener(this);
        random=new Random();
        initAdapter();
        // Registering here keeps every @Subscribe method below active until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // getTaskSuccess, getTaskFail and getError dismiss this progress dialog.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getTaskDate();
    }

    private void initAdapter() {
        taskAdapter=new TaskAdapter(R.layout.item_task,this);
        // Lays the award items out in rows of four cells.
        gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(taskAdapter);
        taskAdapter.setOnItemSelectListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSign(EventMessageObj.EventUpdateTaskSign message) {
        // Marks the sign-in button completed at once, then reloads so the counts and totals catch
        // up.
        if (message.isUpdate()){
            tv_sign_in.setText(getResources().getString(R.string.has_completed));
            tv_sign_in.setBackground(getResources().getDrawable(R.drawable.sign_now_received));
            mPresenter.getTaskDate();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignBrowse(EventMessageObj.EventUpdateTaskSignBrowse message) {
        if (message.isUpdate()){
            // getIntegralSuccess reloads the task data once this request succeeds.
            mPresenter.getIntegralTask();
        }
    }

    /**
     * Shares its name with the method above, but EventBus dispatches by parameter type, so each
     * event class reaches only its own handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignBrowse(EventMessageObj.EventUpdateTaskAll message) {
        if (message.isUpdate()){
            mPresenter.getTaskDate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignGame(EventMessageObj.EventUpdateTaskSignGame message) {
        if (message.isUpdate()){
            // type and game_num are assigned before the request because the presenter can read
            // them back through getType and getGameNum.
            type="6";
            game_num =message.getNum();
            mPresenter.getIntegralGameTask();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer!=null){
            mediaPlayer.release();
            mediaPlayer=null;
        }
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so this activity does not receive it; other subscribers can
        // refresh their task state.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTask(true));
    }

    /**
     * Every row tap except back is ignored when ClickOne reports a fast double click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_one:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(this,SignInActivity.class));
                break;
            case R.id.rl_two:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                // The goods request has no argument for the task kind, so task_type records it for
                // geGoodsSuccess.
                task_type="1";
                mPresenter.getGoods();
                break;
            case R.id.rl_three:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                task_type="3";
                mPresenter.getGoods();
                break;
            case R.id.rl_four:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                task_type="2";
                mPresenter.getGoods();
                break;
            case R.id.rl_five:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                Intent inviteIntent = new Intent(this, WebViewActivity.class);
                inviteIntent.putExtra("title_name", "邀请好友");
                // The invite page URL carries the current token as a query parameter.
                inviteIntent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/invite/?token="+XUtils.getToken());
                startActivity(inviteIntent);
                break;
            case R.id.rl_six:
                if(ClickOne.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(this, GameActivity.class);
                // game_duration comes from the last task load and is null if no load has succeeded
                // yet.
                intent.putExtra("game_duration",game_duration);
                startActivity(intent);
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventMessageObj.EventUpdateMain(true));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void getTaskSuccess(TaskBean taskBean) {
        this.taskBean =taskBean;
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (taskBean!=null){
            tv_integral.setText(taskBean.getActiveValue());
            if (taskBean.getAwardReceiveVoList()!=null){
                for (int i=0;i<taskBean.getAwardReceiveVoList().size();i++){
                    // Copies the overall activity value into every award item so the adapter can
                    // compare each item's threshold with the total.
                    taskBean.getAwardReceiveVoList().get(i).setAll_activeValue(taskBean.getActiveValue());
                }
                taskAdapter.setNewData(taskBean.getAwardReceiveVoList());
                taskAdapter.notifyDataSetChanged();
                // The values must be numeric strings and the list must hold at least four items,
                // since indices 0 to 3 are read.
                all_active_value = Integer.parseInt(taskBean.getActiveValue());
                active_value_one=Integer.parseInt(taskBean.getAwardReceiveVoList().get(0).getActiveValue());
                active_value_two=Integer.parseInt(taskBean.getAwardReceiveVoList().get(1).getActiveValue());
                active_value_three=Integer.parseInt(taskBean.getAwardReceiveVoList().get(2).getActiveValue());
                active_value_four=Integer.parseInt(taskBean.getAwardReceiveVoList().get(3).getActiveValue());
                // Assumes the thresholds ascend. With thresholds 20, 40, 60, 80 and a total of 50,
                // the first two tests fail and 40 <= 50 < 60 selects progress_three.
                if (all_active_value<active_value_one){
                    rl_bg.setBackground(getResources().getDrawable(R.drawable.progress_one));
                }else if (all_active_value>=active_value_one&&all_active_value<active_value_two){
                    rl_bg.setBackground(getResources().getDrawable(R.drawable.progress_two));
                }else if (all_active_value>=active_value_two&&all_active_value<active_value_three){
                    rl_bg.setBackground(getResources().getDrawable(R.drawable.progress_three));
                }else if (all_active_value>=active_value_three&&all_active_value<active_value_four){
                    rl_bg.setBackground(getResources().getDrawable(R.drawable.progress_four));
                }else if (all_active_value>=active_value_four){
                    rl_bg.setBackground(getResources().getDrawable(R.drawable.progress_five));
                }

            }


            // Expects a non-null task list. Each type "1" to "6" maps to one row, and any other
            // type is ignored. An isShow of "1" shows the row and its label, and any other value
            // hides them.
            for (int i = 0; i < taskBean.getTaskVoList().size(); i++) {
                switch (taskBean.getTaskVoList().get(i).getTaskType()){
                    case "1":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_one.setVisibility(View.VISIBLE);
                            tv_today_one.setVisibility(View.VISIBLE);
                        }else {
                            rl_one.setVisibility(View.GONE);
                            tv_today_one.setVisibility(View.GONE);
                        }
                        updateTv(tv_check, tv_add_vitality_check, tv_sign_in, taskBean, i);
                        break;
                    case "2":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_two.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);
                        }else {
                            rl_two.setVisibility(View.GONE);
                            tv_two.setVisibility(View.GONE);
                        }
                        updateTv(tv_browse, tv_add_vitality_browse, tv_complete_browse, taskBean, i);
                        break;
                    case "3":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_three.setVisibility(View.VISIBLE);
                            tv_three.setVisibility(View.VISIBLE);
                        }else {
                            rl_three.setVisibility(View.GONE);
                            tv_three.setVisibility(View.GONE);
                        }
                        updateTv(tv_share, tv_add_vitality_share, tv_complete_share, taskBean, i);
                        break;
                    case "4":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_four.setVisibility(View.VISIBLE);
                            tv_four.setVisibility(View.VISIBLE);
                        }else {
                            rl_four.setVisibility(View.GONE);
                            tv_four.setVisibility(View.GONE);
                        }
                        updateTv(tv_buy, tv_add_vitality_buy, tv_complete_buy, taskBean, i);
                        break;
                    case "5":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_five.setVisibility(View.VISIBLE);
                            tv_five.setVisibility(View.VISIBLE);
                        }else {
                            rl_five.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        updateTv(tv_invitation, tv_add_vitality_invitation, tv_complete_invitation, taskBean, i);
                        break;
                    case "6":
                        if (taskBean.getTaskVoList().get(i).getIsShow().equals("1")){
                            rl_six.setVisibility(View.VISIBLE);
                            tv_five.setVisibility(View.VISIBLE);
                        }else {
                            rl_six.setVisibility(View.GONE);
                            tv_five.setVisibility(View.GONE);
                        }
                        // Captures the game task's duration for the rl_six tap.
                        game_duration=taskBean.getTaskVoList().get(i).getDuration();
                        updateTv(tv_game, tv_add_vitality_game, tv_complete_game, taskBean, i);
                        break;
                }

            }
        }
    }

    /**
     * Despite the parameter names, this fills any row. The first view gets "completeNum/totalNum"
     * (for example "2/3"), the second gets "+" plus the activity value and the integral label, and
     * the third becomes the status button.
     */
    private void updateTv(TextView tv_check, TextView tv_add_vitality_check, TextView tv_sign_in, TaskBean taskBean, int i) {
        tv_check.setText(taskBean.getTaskVoList().get(i).getCompleteNum()+"/"+taskBean.getTaskVoList().get(i).getTotalNum());
        tv_add_vitality_check.setText("+"+taskBean.getTaskVoList().get(i).getActiveValue()+getResources().getString(R.string.integral));
        // Compares the counts as strings, so the row shows as completed only when both texts are
        // identical.
        if (taskBean.getTaskVoList().get(i).getCompleteNum().equals(taskBean.getTaskVoList().get(i).getTotalNum())){
            tv_sign_in.setText(getResources().getString(R.string.has_completed));
            tv_sign_in.setBackground(getResources().getDrawable(R.drawable.sign_now_received));
        }else {
            tv_sign_in.setText(getResources().getString(R.string.today_to_complete));
            tv_sign_in.setBackground(getResources().getDrawable(R.drawable.button_bg));
        }
    }

    @Override
    public void getTaskFail(String error, int code) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(error);
    }

    /**
     * Reads gold.mp3 from the APK assets through a descriptor, passing its start offset and length
     * so only the asset's bytes are used. Any exception is printed and swallowed, so the reward
     * flow continues without sound.
     */
    private void initMediaPlayer() {
        try {
            assetManager=getResources().getAssets();
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd("gold.mp3");
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has taken its bytes.
            assetFileDescriptor.close();
            mediaPlayer.prepare(); //在播放之前调用这个方法
            mediaPlayer.start(); //开始播放
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Plays the reward sound, posts EventUpdateInfo so other screens refresh their info, shows the
     * message in a dialog and reloads the tasks.
     */
    @Override
    public void getGoldSuccess(String message) {
        if (isFirst){
            initMediaPlayer();
            isFirst=false;
        }else {
            if (mediaPlayer!=null){
                // When a previous playback has completed, start() plays the sound again from the
                // beginning.
                if (!mediaPlayer.isPlaying()){
                    mediaPlayer.start();
                }
            }
        }
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
        showCancelDialog = new ShowCancelDialog(this, message);
        showCancelDialog.show();
        mPresenter.getTaskDate();
    }

    @Override
    public void getGoldFail(String error, int code) {
        showToast(error);
    }

    /**
     * Opens the details of a random product from the fetched list for the task chosen in onClick.
     */
    @Override
    public void geGoodsSuccess(GoodsBean goodsBean) {
        if (goodsBean!=null){
            if (!goodsBean.getList().isEmpty()){
                // Picks an index in 0 to size-1; with 30 goods that is 0 to 29.
                int i = random.nextInt(goodsBean.getList().size());
                Intent intent = new Intent(this, ProductDetailsActivity.class);
                intent.putExtra("platform", goodsBean.getList().get(i).getPlatform());
                intent.putExtra("goodsId", goodsBean.getList().get(i).getGoodsId());
                intent.putExtra("goodsSign", goodsBean.getList().get(i).getGoodsSign());
                intent.putExtra("searchId", goodsBean.getList().get(i).getSearchId());
                intent.putExtra("entry", "4");
                // Only task types "1" and "3" add an "action" extra; type "2" from row four opens
                // the product without one.
                if (!TextUtils.isEmpty(task_type)){
                    if (task_type.equals("1")){
                        intent.putExtra("action", "1");
                    }
                }
                if (!TextUtils.isEmpty(task_type)){
                    if (task_type.equals("3")){
                        intent.putExtra("action", "3");
                    }
                }

                // Request code 1001 is matched in onActivityResult to refresh the tasks
                // afterwards.
                startActivityForResult(intent, 1001);
            }
        }
    }

    @Override
    public void getIntegralSuccess(String result) {
        mPresenter.getTaskDate();
    }

    @Override
    public void getIntegralFail(String error, int code) {
        showToast(error);
    }

    @Override
    public void getError() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    @Override
    public String getScore() {
        return score;
    }

    @Override
    public String getCurrent() {
        return current;
    }

    @Override
    public String getSize() {
        return size;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getGameNum() {
        return game_num;
    }

    @Override
    public void onItemSelect(int position, String score) {
        this.score = score;
        mPresenter.getGoldTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the product screen returns result 11 for request 1001; any other
        // result leaves the data unchanged.
        if (resultCode==11){
            if (requestCode==1001){
                mPresenter.getTaskDate();
            }
        }
    }

    @Override
    public void getGoodsFail(String error, int code) {
        showToast(error);
    }

    /**
     * Left empty; this screen's loading dialog is driven directly through DialogUtil in initData
     * and the callbacks.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String message, boolean cancelable) {
    }

    @Override
    public void showLogoutView() {
    }
}
