/*
 * Shows one caller-supplied message in a dialog whose single button closes it. The message is
 * stored by the constructor and applied once onCreate has inflated the layout. No callback tells
 * the caller that the dialog was closed.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * 提现成功dialog. Shows bean as the message; tv_commit only dismisses.
 */
public class TixianSuccessDialog extends Dialog {

    private TextView tv_one;
    private TextView tv_commit;
    /**
     * Holds the message text to display, shown unchanged.
     */
    private String bean;

    public TixianSuccessDialog(Context context, String bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tixian_success);
        // Outside taps are ignored, but back-key handling is not overridden, so the default back
        // behaviour still applies.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_one = findViewById(R.id.tv_one);
        tv_commit = findViewById(R.id.tv_commit);
        // An empty bean keeps the layout's default text.
        if (!TextUtils.isEmpty(bean)) {
            tv_one.setText(bean);
        }
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
