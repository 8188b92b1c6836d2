/*
 * Shows a simple message popup whose text comes from the constructor argument and which closes
 * when tv_two is tapped. The text is applied in onCreate, so it must be passed before the dialog
 * is first shown. A null or empty value keeps the layout's default text.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class HappyShowDialog extends Dialog {
    private String bean;
    private TextView tv_two;
    public HappyShowDialog(Context context, String bean) {
        super(context,R.style.CustomDialog);
        this.bean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_happy_show);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();

    }

    private void initView() {
        TextView tv_one=(TextView) findViewById(R.id.tv_one);
        if(!TextUtils.isEmpty(bean)){
            tv_one.setText(bean);
        }

        tv_two=(TextView) findViewById(R.id.tv_two);
        // tv_two is the only control wired here, and outside touches do not cancel the dialog.
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public HappyShowDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener=onClickBottomListener;
        return this;
    }

    private void initEvent() {

    }


    public interface  OnClickBottomListener{
        void onContinueClick();
    }

    public OnClickBottomListener onClickBottomListener;




}
