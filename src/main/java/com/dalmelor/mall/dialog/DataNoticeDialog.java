package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * 日历提醒dialog. type "1" asks for the sign-in reminder and "3" for the meal reminder. tv_open
 * goes to the listener, which closes the dialog and writes the calendar events; ll_close only
 * dismisses.
 */
public class DataNoticeDialog extends Dialog {

    private TextView tv_title, tv_content, tv_open;
    private LinearLayout ll_close;
    private String type;

    public DataNoticeDialog(Context context, String type) {
        super(context, R.style.CustomDialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_notice);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDataListener != null) {
                    onClickDataListener.onDataClick();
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
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_open = (TextView) findViewById(R.id.tv_open);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        // Any other type keeps the layout's sign-in text.
        if ("3".equals(type)) {
            tv_title.setText("开启饭点提醒");
            tv_content.setText("饭点到了会在日历中提醒您领取饭补金币");
        } else {
            tv_title.setText("开启签到提醒");
            tv_content.setText("每天会在日历中提醒您签到领金币，断签将错过奖励");
        }
    }

    public interface OnClickDataListener {
        void onDataClick();
    }

    public OnClickDataListener onClickDataListener;

    /**
     * Returns this for chaining. With no listener, tv_open does nothing.
     */
    public DataNoticeDialog setOnClickDataListener(OnClickDataListener onClickBottomListener) {
        this.onClickDataListener = onClickBottomListener;
        return this;
    }
}
