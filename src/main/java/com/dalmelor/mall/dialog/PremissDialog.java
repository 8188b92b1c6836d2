/*
 * Shows a two-button prompt from dialog_premiss that ignores taps outside it. tv_to_fill only
 * dismisses. tv_get_fill first calls the OnClickDataListener and then dismisses, so the callback
 * runs while the dialog is still showing.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class PremissDialog extends Dialog {

    private TextView tv_to_fill;
    private TextView tv_get_fill;

    public OnClickDataListener onClickDataListener;


    public PremissDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_premiss); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {

        tv_to_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_get_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setOnClickDataListener must have been called
                // before the user can tap this button.
                onClickDataListener.onDataClick();
                dismiss();
            }
        });


    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_get_fill = findViewById(R.id.tv_get_fill);
        tv_to_fill = findViewById(R.id.tv_to_fill);

    }

    /**
     * Returns this so the listener can be set in the same expression that builds and shows the
     * dialog.
     */
    public PremissDialog setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
        return this;
    }

    public interface OnClickDataListener {
        public void onDataClick();
    }

}
