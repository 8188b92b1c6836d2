package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.WithdrawalResultBean;

/**
 * 提现结果dialog. Shows the amount of the withdrawal. The withdrawal screen puts isChooseWx back
 * to 0 before it raises this dialog, for either channel, so the channel is not told here.
 * tv_commit goes to the listener, which closes the dialog; every key-down is consumed, so the back
 * key never closes it.
 */
public class TixianSuccessDaiDialog extends Dialog {

    private TextView tv_money, tv_way, tv_commit;
    private WithdrawalResultBean bean;
    private int isChooseWx;

    public OnClickBottomListener onClickBottomListener;

    public TixianSuccessDaiDialog(Context context, WithdrawalResultBean bean, int isChooseWx) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
        this.isChooseWx = isChooseWx;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tixian_success_dai);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_money = findViewById(R.id.tv_money);
        tv_way = findViewById(R.id.tv_way);
        tv_commit = findViewById(R.id.tv_commit);
        // For example, amount "0.3" shows "0.3元". An empty amount keeps the layout text.
        if (!TextUtils.isEmpty(bean.getWithdrawalAmount())) {
            tv_money.setText(bean.getWithdrawalAmount() + "元");
        }
        tv_way.setText("提现成功，请注意查收");
    }

    /**
     * Returns this for chaining.
     */
    public TixianSuccessDaiDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
