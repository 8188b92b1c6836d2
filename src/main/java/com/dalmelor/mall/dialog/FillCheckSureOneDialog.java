package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * Confirms a fill-card makeup of the given date. tv_to_fill and ll_close only dismiss;
 * tv_get_fill reports to the listener and leaves the dialog open.
 */
public class FillCheckSureOneDialog extends Dialog {

    private TextView tv_to_fill, tv_get_fill, tv_one;
    private LinearLayout ll_close;
    private String date;

    public FillCheckSureOneDialog(Context context, String date) {
        super(context, R.style.CustomDialog);
        this.date = date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fill_check_sure_one);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_to_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_get_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickGetOneListener != null) {
                    onClickGetOneListener.onGetOneClick();
                }
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_to_fill = (TextView) findViewById(R.id.tv_to_fill);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        tv_get_fill = (TextView) findViewById(R.id.tv_get_fill);
        tv_one = (TextView) findViewById(R.id.tv_one);
        // An empty date keeps the layout text. The suffix is appended here, so callers pass the
        // bare day.
        if (!TextUtils.isEmpty(date)) {
            tv_one.setText("使用补签卡补签" + date + "号吗");
        }
    }

    public interface OnClickGetOneListener {
        void onGetOneClick();
    }

    public OnClickGetOneListener onClickGetOneListener;

    /**
     * Returns this for chaining. With no listener set, tv_get_fill does nothing.
     */
    public FillCheckSureOneDialog setOnClickGetOneListener(OnClickGetOneListener onClickBottomListener) {
        this.onClickGetOneListener = onClickBottomListener;
        return this;
    }
}
