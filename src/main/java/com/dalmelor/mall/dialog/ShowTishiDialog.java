/*
 * Shows a message-only popup with the TishiDialog style and dialog_tishi, putting the constructor
 * text into tv_one during onCreate. No click handlers are attached here and outside taps don't
 * close it, so it closes through a dismiss call from the caller or through the back key.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class ShowTishiDialog extends Dialog {

    private String bean;

    public OnClickBottomListener onClickBottomListener;

    public ShowTishiDialog(Context context,String bean) {
        super(context, R.style.TishiDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tishi); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        TextView tv_one = findViewById(R.id.tv_one);

        // A null bean leaves the text view empty.
        tv_one.setText(bean);
    }

    /**
     * Returns this for chaining.
     */
    public ShowTishiDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {


        public void onContinueClick();

        public void onOpenClick();
    }

}
