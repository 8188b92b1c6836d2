/*
 * Shows dialog_tixian_fair with an optional message. A non-empty bean replaces tv_one's text and
 * lets outside taps cancel the dialog, while a null or empty bean keeps the layout's text and
 * ignores outside taps. A tap on main_click dismisses it, and every key is swallowed.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class TixianFairDialog extends Dialog {
    private LinearLayout main_click;
    private TextView cancel, submit;
    private TextView gold_num;
    private TextView tv_commit;
    private String bean;

    public TixianFairDialog(Context context, String bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tixian_fair);
        // For example, bean "" keeps outside taps from closing it, leaving main_click as the
        // on-screen way out.
        if(TextUtils.isEmpty(bean)){
            setCanceledOnTouchOutside(false);
        }else{
            setCanceledOnTouchOutside(true);
        }
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {

        TextView tv_one=findViewById(R.id.tv_one);
        if(!TextUtils.isEmpty(bean)){
            tv_one.setText(bean);
        }

        main_click = findViewById(R.id.main_click);
        main_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    private void initEvent(){

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
