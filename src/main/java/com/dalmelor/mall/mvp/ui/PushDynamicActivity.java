/*
 * Shows a preview of a goods item before it is published: title, struck-through original price,
 * coupon price, coins earned, and a two-column grid of images, all taken from intent extras. The
 * push button shows a progress dialog and calls the presenter's pushDynamic. The presenter reads
 * the item back through the getters at the bottom, and the result comes back via
 * pushDynamicSuccess or pushDynamicFail. On success two update events go out over EventBus,
 * MainActivity is started and this screen finishes.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.CommunitySharingGoodsListBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.adapter.PushImageAdapter;
import com.dalmelor.mall.mvp.contract.PushDynamicContract;
import com.dalmelor.mall.mvp.presenter.PushDynamicPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PushDynamicActivity extends BaseMvpActivity<PushDynamicPresenter> implements PushDynamicContract.View,
        View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_dissmis;
    private TextView tv_push;
    private TextView tv_make_gold;
    private TextView tv_push_old_price;
    private TextView tv_push_new_price;
    private TextView tv_push_title;
    private String title_name;
    private String old_price;
    private String new_price;
    private String sharePb;
    private String platform;
    private String push_id;
    private String couponShareUrl;
    private String salesVolume;
    private String couponAmount;

    /**
     * Replaced by the "push_image" extra in initView, so it becomes null when that extra is
     * missing; the use below checks for that.
     */
    private ArrayList<String> push_image_list = new ArrayList<>();

    private RecyclerView recyclerview_product_image;

    private PushImageAdapter pushImageAdapter;
    /**
     * One bean per image URL, in the same order as push_image_list; handed to the presenter
     * through getPictureList.
     */
    private List<CommunitySharingGoodsListBean> pictureList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        tv_push_title = findViewById(R.id.tv_push_title);
        ll_back = findViewById(R.id.ll_back);
        tv_push_old_price = findViewById(R.id.tv_push_old_price);
        tv_push_new_price = findViewById(R.id.tv_push_new_price);
        // OR-ing the flag keeps the paint's existing flags and adds only the strike-through.
        tv_push_old_price.getPaint().setFlags(tv_push_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间画横线
        recyclerview_product_image = findViewById(R.id.recyclerview_product_image);
        tv_make_gold = findViewById(R.id.tv_make_gold);
        tv_dissmis = findViewById(R.id.tv_dissmis);
        tv_push = findViewById(R.id.tv_push);

        title_name = getIntent().getStringExtra("title_name");
        old_price = getIntent().getStringExtra("old_price");
        new_price = getIntent().getStringExtra("new_price");
        sharePb = getIntent().getStringExtra("sharePb");
        push_image_list = getIntent().getStringArrayListExtra("push_image");
        platform = getIntent().getStringExtra("platform");
        push_id = getIntent().getStringExtra("push_id");
        couponAmount = getIntent().getStringExtra("couponAmount");
        salesVolume = getIntent().getStringExtra("salesVolume");
        couponShareUrl = getIntent().getStringExtra("couponShareUrl");
        // With no images, the grid adapter is never created and pictureList stays empty.
        if (push_image_list != null && push_image_list.size() > 0) {
            initImage(push_image_list);
            for (int i = 0; i < push_image_list.size(); i++) {
                CommunitySharingGoodsListBean communitySharingGoodsListBean = new CommunitySharingGoodsListBean();
                communitySharingGoodsListBean.setGoodsPictureLink(push_image_list.get(i));
                pictureList.add(communitySharingGoodsListBean);
            }
        }

        if (!TextUtils.isEmpty(title_name)) {
            tv_push_title.setText(title_name);
        }
        if (!TextUtils.isEmpty(old_price)) {
            // Only the display gets the "¥" prefix; for example, old_price "59.9" shows as
            // "¥59.9", while getOriginalPrice still returns "59.9".
            tv_push_old_price.setText("¥" + old_price);
        }
        if (!TextUtils.isEmpty(new_price)) {
            tv_push_new_price.setText("¥" + new_price);
        }
        if (!TextUtils.isEmpty(sharePb)) {
            // For example, sharePb "12" is shown as "12金币".
            tv_make_gold.setText(sharePb + "金币");
        }


        ll_back.setOnClickListener(this);
        tv_dissmis.setOnClickListener(this);
        tv_push.setOnClickListener(this);
    }

    /**
     * Sets up the image grid and fills it with the URL strings themselves, not with the beans
     * built in initView.
     */
    private void initImage(List<String> push_image_list) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerview_product_image.setLayoutManager(layoutManager);
        pushImageAdapter = new PushImageAdapter(R.layout.item_push_image, this);
        recyclerview_product_image.setAdapter(pushImageAdapter);
        recyclerview_product_image.setNestedScrollingEnabled(false);//禁止滑动
        // Returning false consumes no touch, so events continue to the grid's normal handling.
        recyclerview_product_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        pushImageAdapter.setNewData(push_image_list);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected PushDynamicPresenter createPresenter() {
        return new PushDynamicPresenter();
    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void showLoading(String msg, boolean showDialog) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_dynamic;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Back and the dismiss text both just close the screen; only tv_push sends anything.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_dissmis:
                finish();
                break;
            case R.id.tv_push:
                // The dialog is shown before the request; both result callbacks below dismiss it.
                DialogUtil.showDefaulteMessageProgressDialog(this);
                mPresenter.pushDynamic();
                break;
        }
    }

    @Override
    public void pushDynamicFail(String error_msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(error_msg);
    }

    @Override
    public void pushDynamicSuccess(String success_msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("发布成功");
        // Both events carry 1; they are posted before MainActivity is started and this screen
        // finishes.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateGoods(1));
        EventBus.getDefault().post(new EventMessageObj.EventUpdateGoodsDynamic(1));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public String getCouponPrice() {
        return new_price;
    }

    @Override
    public String getGoodsId() {
        return push_id;
    }

    @Override
    public String getGoodsName() {
        return title_name;
    }

    @Override
    public String getOriginalPrice() {
        return old_price;
    }

    @Override
    public String getPlatform() {
        return platform;
    }

    @Override
    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    @Override
    public String getCouponAmount() {
        return couponAmount;
    }

    @Override
    public String getSalesVolume() {
        return salesVolume;
    }

    @Override
    public List<CommunitySharingGoodsListBean> getPictureList() {
        return pictureList;
    }
}
