/*
 * Shows one spending record. The "spend_id" extra is kept for getSpendId, initData asks the
 * presenter for the detail, and getSpendDetailSuccess fills the views and shows or hides rows from
 * the returned bean. Visibility is set in three passes, and later steps override earlier ones: an
 * alipayAnomaly pass, an arrivalStatus pass for the icon, and a jbTo pass that hides more rows.
 * Text fields follow and are filled only when non-empty, except the status and remark. On failure
 * the layout stays as inflated.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.SpendDetailBean;
import com.dalmelor.mall.mvp.contract.ExpendDetailsContract;
import com.dalmelor.mall.mvp.presenter.ExpendDetailsPresenter;

/**
 * 支出详情
 */
public class SpendDetailsActivity extends BaseMvpActivity<ExpendDetailsPresenter> implements ExpendDetailsContract.View{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_expend_money)
    TextView tv_expend_money;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_arrive_account)
    TextView tv_arrive_account;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;

    @BindView(R.id.rl_arrive_time)
    RelativeLayout rl_arrive_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rl_four)
    RelativeLayout rl_four;
    @BindView(R.id.tv_spend_gold_type)
    TextView tv_spend_gold_type;
    @BindView(R.id.tv_spend_gold_num)
    TextView tv_spend_gold_num;
    @BindView(R.id.tv_spend_gold_time)
    TextView tv_spend_gold_time;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.tv_change_time)
    TextView tv_change_time;
    private String spend_id;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;
    @BindView(R.id.img_spend)
    ImageView img_spend;
    @BindView(R.id.tv_zfb_show)
    TextView tv_zfb_show;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @Override
    protected ExpendDetailsPresenter createPresenter() {
        return new ExpendDetailsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        spend_id = getIntent().getStringExtra("spend_id");
        //返回
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getSpendDetail();
    }

    @Override
    public String getSpendId() {
        // Returns null when the intent carried no spend_id.
        return spend_id;
    }

    @Override
    public void getSpendDetailSuccess(SpendDetailBean bean) {
        tv_status.setText(bean.getExclusiveMembers());
        // A non-empty alipayAnomaly shows the fail icon and the ll_two and tv_zfb_show block, and
        // hides the type, time and arrival rows; otherwise the reverse. Every run therefore sets
        // all six views before the later passes narrow them.
        if(!TextUtils.isEmpty(bean.getAlipayAnomaly())){
            img_spend.setBackground(getResources().getDrawable(R.mipmap.icon_spend_fail));
            ll_two.setVisibility(View.VISIBLE);
            tv_zfb_show.setVisibility(View.VISIBLE);
            tv_show_two.setVisibility(View.GONE);
            rl_type.setVisibility(View.GONE);
            rl_time.setVisibility(View.GONE);
            rl_arrive_time.setVisibility(View.GONE);
        }else {
            ll_two.setVisibility(View.GONE);
            tv_zfb_show.setVisibility(View.GONE);
            tv_show_two.setVisibility(View.VISIBLE);
            rl_type.setVisibility(View.VISIBLE);
            rl_time.setVisibility(View.VISIBLE);
            rl_arrive_time.setVisibility(View.VISIBLE);
        }
        // This icon replaces the fail icon set above, e.g. an anomaly with status "1" ends on
        // icon_spend_time. Any other status keeps the earlier icon or the layout's own.
        if(!TextUtils.isEmpty(bean.getArrivalStatus())){
            if(bean.getArrivalStatus().equals("1")){
                img_spend.setBackground(getResources().getDrawable(R.mipmap.icon_spend_time));
            }else if(bean.getArrivalStatus().equals("2")){
                img_spend.setBackground(getResources().getDrawable(R.mipmap.icon_spend_ok));
            }
        }
        // Trace for no anomaly, status "2" and jbTo "1": the first pass shows tv_show_two,
        // rl_type, rl_time and rl_arrive_time, and the icon becomes icon_spend_ok. This branch
        // then hides rl_type, rl_time and tv_show_two, leaving only rl_arrive_time of those rows.
        if(!TextUtils.isEmpty(bean.getJbTo())){
            if(bean.getJbTo().equals("1")){
                tv_spend_gold_type.setText(getResources().getString(R.string.gold_money));
                if(!TextUtils.isEmpty(bean.getArrivalStatus())){
                    // Status "1" hides the arrival-time and time rows and repeats the anomaly rule
                    // for tv_show_two, so that view ends as the first pass left it. rl_type is not
                    // touched.
                    if(bean.getArrivalStatus().equals("1")){
                        rl_arrive_time.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(bean.getAlipayAnomaly())){
                            tv_show_two.setVisibility(View.GONE);
                        }else {
                            tv_show_two.setVisibility(View.VISIBLE);
                        }
                        rl_time.setVisibility(View.GONE);
                    }else if(bean.getArrivalStatus().equals("2")){
                        rl_type.setVisibility(View.GONE);
                        rl_time.setVisibility(View.GONE);
                        tv_show_two.setVisibility(View.GONE);
                    }
                }


            }else if(bean.getJbTo().equals("2")){
                // jbTo "2" only changes the label; a jbTo outside "1" to "3" keeps the layout's
                // label.
                tv_spend_gold_type.setText(getResources().getString(R.string.change_p));
            }else if(bean.getJbTo().equals("3")){
                // jbTo "3" hides the account, rows three and four, and both anomaly views,
                // whatever the first pass set. tv_account is still filled below but stays hidden.
                rl_three.setVisibility(View.GONE);
                rl_four.setVisibility(View.GONE);
                tv_account.setVisibility(View.GONE);
                tv_show_two.setVisibility(View.GONE);
                rl_arrive_time.setVisibility(View.GONE);
                ll_two.setVisibility(View.GONE);
                tv_zfb_show.setVisibility(View.GONE);
                tv_spend_gold_type.setText(getResources().getString(R.string.change_member));
            }
        }
        if(!TextUtils.isEmpty(bean.getChangeAmout())){
            // Units are appended to the raw strings, e.g. "20" shows as "20个" and a cash value of
            // "1.5" as "1.5元".
            tv_spend_gold_num.setText(bean.getChangeAmout() + "个");
        }
        if(!TextUtils.isEmpty(bean.getCreateTime())){
            tv_spend_gold_time.setText(bean.getCreateTime());
        }
        // Set without an empty check, like tv_status above; a null remark shows as empty text.
        tv_change_time.setText(bean.getRemark());
        if(!TextUtils.isEmpty(bean.getCash())){
            tv_expend_money.setText(bean.getCash() + "元");
        }
        if(!TextUtils.isEmpty(bean.getRealName())){
            tv_arrive_account.setText(bean.getRealName());
        }
        if(!TextUtils.isEmpty(bean.getAccount())){
            tv_account.setText(bean.getAccount());
        }
        if(!TextUtils.isEmpty(bean.getPaymentDate())){
            tv_arrive_time.setText(bean.getPaymentDate());
        }
    }

    @Override
    public void getSpendDetailFail(String errorMsg) {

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
        return R.layout.activity_spend_details;
    }
}
