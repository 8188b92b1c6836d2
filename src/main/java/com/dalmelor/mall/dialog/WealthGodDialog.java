package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.WithdrawalGoldBean;

/**
 * 财神福袋dialog. Shows the bag's reward gold. tv_ti asks to withdraw it (onTiClick) and leaves
 * the dialog open until the result arrives; img_close gives the bag up (onDaiDismiss). The
 * listener closes the dialog in both cases, and the back key never does.
 */
public class WealthGodDialog extends Dialog {

    private TextView tv_gold, tv_ti;
    private ImageView img_close;
    private WithdrawalGoldBean bean;

    public WealthGodDialog(Context context, WithdrawalGoldBean bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wealth_god);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_ti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTiListener != null) {
                    onClickTiListener.onTiClick();
                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTiListener != null) {
                    onClickTiListener.onDaiDismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_gold = findViewById(R.id.tv_gold);
        tv_ti = findViewById(R.id.tv_ti);
        img_close = findViewById(R.id.img_close);
        // For example, "5000" shows "5000金币". An empty value keeps the layout text.
        if (!TextUtils.isEmpty(bean.getRewardGold())) {
            tv_gold.setText(bean.getRewardGold() + "金币");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnClickTiListener {
        void onTiClick();

        void onDaiDismiss();
    }

    public OnClickTiListener onClickTiListener;

    /**
     * Returns this for chaining.
     */
    public WealthGodDialog setOnClickTiListener(OnClickTiListener onClickTiListener) {
        this.onClickTiListener = onClickTiListener;
        return this;
    }
}
