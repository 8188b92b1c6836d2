/*
 * Shows a two-action dialog from dialog_show. tv_one calls onContinueClick; tv_two shows the
 * constructor text and calls onOpenClick. Neither button dismisses, so the listener must close the
 * dialog itself, and outside taps are ignored.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class ShowDialog extends Dialog {

    private TextView tv_one;
    private TextView tv_two;
    private String bean;

    /**
     * Read at click time; while null, both buttons do nothing.
     */
    public OnClickBottomListener onClickBottomListener;

    public ShowDialog(Context context,String bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener!=null){
                    onClickBottomListener.onContinueClick();
                }
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        // The constructor text labels the button that fires onOpenClick, not tv_one.
        tv_two.setText(bean);
    }

    public ShowDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {


        public void onContinueClick();

        public void onOpenClick();
    }

}
