/*
 * Two-button prompt for the gold amount passed in. onCreate sets the text once, so a new amount
 * needs a new dialog. Both buttons go to one OnClickDataListener and differ only in the method
 * they call. Touching outside does not close it.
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
 * 翻倍提现dialog. tv_double asks for the doubled withdrawal (onDataClick) and tv_no for the plain
 * one (ondisClick). Neither dismisses here: the listener closes the dialog and withdraws.
 */
public class DoubleTiDialog extends Dialog {

    private TextView tv_gold, tv_double, tv_no;
    private String gold;

    public DoubleTiDialog(Context context, String gold) {
        super(context, R.style.CustomDialog);
        this.gold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_ti);
        // Back still cancels; only outside touches are ignored.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, both buttons do nothing and the dialog stays open, since no
                // click path here dismisses it.
                if (onClickDataListener != null) {
                    onClickDataListener.onDataClick();
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDataListener != null) {
                    onClickDataListener.ondisClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // Only calls Dialog.show, which also runs onCreate on the first show.
        super.show();
    }

    private void initView() {
        tv_gold = (TextView) findViewById(R.id.tv_gold);
        tv_double = (TextView) findViewById(R.id.tv_double);
        tv_no = (TextView) findViewById(R.id.tv_no);
        // An empty gold keeps the layout text. For example, "3000" shows "本次提现3000金币".
        if (!TextUtils.isEmpty(gold)) {
            // The gold text is inserted as given, with no number formatting.
            tv_gold.setText("本次提现" + gold + "金币");
        }
    }

    /**
     * Both methods take no argument, so the implementer must already know the amount.
     */
    public interface OnClickDataListener {
        void onDataClick();

        void ondisClick();
    }

    /**
     * Public, so callers may assign it directly instead of through the setter.
     */
    public OnClickDataListener onClickDataListener;

    /**
     * Returns this for chaining.
     */
    public DoubleTiDialog setOnClickDataListener(OnClickDataListener onClickBottomListener) {
        this.onClickDataListener = onClickBottomListener;
        return this;
    }
}
