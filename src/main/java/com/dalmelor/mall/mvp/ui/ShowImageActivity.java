/*
 * Shows one image passed as JSON in the "image_str" extra and reports views and taps through the
 * presenter. initView reads image, adNo and link from the first array element, loads the image
 * with Glide and calls collectAction with action "1". A tap sets action "2" and tap_pending, then
 * calls collectAction again. getAction and getId expose action_str and ad_id for that call, and
 * getActionSuccess opens WebActivity with the link only for a pending tap. The remaining
 * ImageContract.View members return null or do nothing.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.mvp.contract.ImageContract;
import com.dalmelor.mall.mvp.presenter.ImagePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowImageActivity extends BaseMvpActivity<ImagePresenter> implements ImageContract.View{
    @BindView(R.id.imagess)
    ImageView imagess;
    @BindView(R.id.go_back)
    RelativeLayout go_back;
    private String image_str;
    private String image_url;
    private String image_s;
    /**
     * Action code for the next report: "1" once the image loads, "2" after a tap. getActionSuccess
     * acts only on "2".
     */
    private String action_str = "1";
    /**
     * Set by a tap and cleared when WebActivity is opened, so one tap opens it at most once.
     */
    private boolean tap_pending = false;
    /**
     * Stays empty when image_str is empty or parsing fails before adNo is read; a later tap then
     * reports with an empty id.
     */
    private String ad_id = "";
    @Override
    protected ImagePresenter createPresenter() {
        return new ImagePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        image_str = getIntent().getStringExtra("image_str");
        if(!TextUtils.isEmpty(image_str)){
            try {
                // Any JSONException jumps to the catch, including get(0) on an empty array or a
                // missing key. Keys read before the failure keep their values: a missing "link"
                // leaves image_s and ad_id set, image_url null, and nothing loaded or reported.
                JSONArray jsonArray = new JSONArray(image_str);
                JSONObject image_data = (JSONObject) jsonArray.get(0);
                image_s = image_data.getString("image");
                ad_id = image_data.getString("adNo");
                image_url = image_data.getString("link");
                // image_str was already checked non-empty above, so reaching this line means all
                // three keys were read.
                if(!TextUtils.isEmpty(image_str)){
                    Glide.with(this).load(image_s).into(imagess);
                    action_str = "1";
                    if(mPresenter != null){
                        mPresenter.collectAction();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        imagess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap sends a new report. No failure callback touches tap_pending, so it
                // stays set until some later success clears it.
                action_str = "2";
                tap_pending = true;
                if(mPresenter != null){
                    mPresenter.collectAction();
                }
            }
        });
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getAmount() {
        return null;
    }

    @Override
    public String getOrderNo() {
        return null;
    }

    @Override
    public void getCreateOrderSuccess(WxPayBean bean) {

    }

    @Override
    public void getCreateOrderFail(String errorMsg) {

    }

    @Override
    public void getCreateOrderZfbSuccess(ZfbBean bean) {

    }

    @Override
    public void getCreateOrderZfbFail(String errorMsg) {

    }

    @Override
    public void getPayZfbResultSuccess(String result) {

    }

    @Override
    public void getPayZfbResultFail(String errorMsg) {

    }

    @Override
    public void getUpdateYueSuccess(String result) {

    }

    @Override
    public void getUpdateYueFail(String errorMsg, int code) {

    }

    @Override
    public String getUserCouponsId() {
        return null;
    }

    @Override
    public void getIntegralSuccess(String json) {

    }

    @Override
    public void getIntegralFail(String errorMsg, int code) {

    }

    @Override
    public void getListFail(String errorMsg) {

    }

    @Override
    public void getGoldSuccess(GetGoldVideo bean) {

    }

    @Override
    public void getGoldFail(String errorMsg) {

    }

    @Override
    public String getGoldId() {
        return null;
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    @Override
    public void getErrorSuccess(String result) {

    }

    @Override
    public void getErrorFail(String errorMsg) {

    }

    @Override
    public String getArticlesId() {
        return null;
    }

    @Override
    public void getVideoGoldSuccess(String result) {

    }

    @Override
    public void getVideoGoldFail(String errorMsg) {

    }

    @Override
    public void getContinueDaysSuccess(String result) {

    }

    @Override
    public void getContinueDaysFail(String errorMsg) {

    }

    @Override
    public String getStep() {
        return null;
    }

    @Override
    public String getGameNum() {
        return null;
    }

    @Override
    public void getError() {

    }

    @Override
    public void getActionSuccess(NullBean bean) {
        // Both checks are needed. action_str stays "2" after a tap, so without tap_pending every
        // later success would reopen WebActivity; success for the initial "1" report is ignored.
        if(action_str.equals("2") && tap_pending){
            tap_pending = false;
            Intent intent = new Intent(this,WebActivity.class);
            intent.putExtra("img_url",image_url);
            startActivity(intent);
        }
    }

    /**
     * Read at report time, so the value is whatever initView or the latest tap last set.
     */
    @Override
    public String getAction() {
        return action_str;
    }

    @Override
    public String getId() {
        return ad_id;
    }

    @Override
    public String getToltalByte() {
        return null;
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public String getAddrId() {
        return null;
    }

    @Override
    public String getSkuId() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title, boolean progress) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }
}
