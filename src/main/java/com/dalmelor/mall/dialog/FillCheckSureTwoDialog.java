/*
 * Shows a confirmation popup with a coin amount and a date, and lets the user either back out or
 * confirm a further step. The constructor only stores the two strings. onCreate runs on the first
 * show(); it looks up and fills the views, then attaches the click handlers. Cancel and the close
 * row dismiss the dialog themselves, while confirm only forwards to OnClickGetTwoListener, so the
 * caller decides whether the dialog closes.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class FillCheckSureTwoDialog extends Dialog{



    private TextView tv_to_fill,tv_get_fill,tv_one,tv_two;
    private LinearLayout ll_close;
    private String date,gold;
    public FillCheckSureTwoDialog(Context context, String date, String gold) {
        super(context, R.style.CustomDialog);
        this.date=date;
        this.gold=gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fill_check_sure_one);
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent, because initEvent dereferences the views that
        // initView looks up.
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
                // The listener is read at click time, so it may be set before or after show().
                // Without one, the tap does nothing and the dialog stays open.
                if(onClickGetTwoListener!=null){
                    onClickGetTwoListener.onGetTwoClick();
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
        tv_to_fill=(TextView)findViewById(R.id.tv_to_fill);
        ll_close=(LinearLayout) findViewById(R.id.ll_close);
        tv_get_fill=(TextView) findViewById(R.id.tv_get_fill);
        tv_one=(TextView) findViewById(R.id.tv_one);
        tv_two=(TextView) findViewById(R.id.tv_two);
        // A null or empty value keeps the layout's default text. For example, gold "20" shows
        // "20金币" and date "5" shows "5号吗".
        if(!TextUtils.isEmpty(gold)){
            tv_one.setText(gold+"金币");
        }
        if(!TextUtils.isEmpty(date)){
            tv_two.setText(date+"号吗");
        }

    }

    public interface  OnClickGetTwoListener{
        void onGetTwoClick();
    }

    public OnClickGetTwoListener onClickGetTwoListener;
    public FillCheckSureTwoDialog setOnClickGetTwoListener(OnClickGetTwoListener onClickBottomListener){
        this.onClickGetTwoListener=onClickBottomListener;
        return this;
    }



}
