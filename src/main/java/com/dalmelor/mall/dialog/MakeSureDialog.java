/*
 * Shows a yes/no confirmation popup with a dismiss button and a confirm button. initView wires
 * both buttons during onCreate. Dismiss closes the dialog, while confirm only calls
 * onContinueClick and leaves closing to the caller.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class MakeSureDialog extends Dialog {
    private String bean;
    private TextView tv_two;
    public MakeSureDialog( Context context) {
        super(context,R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_make_sure);
        // Touching outside does not close it, but the back key still can, because onKeyDown is not
        // overridden.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();

    }

    private void initView() {
        TextView tv_dissmis=(TextView) findViewById(R.id.tv_dissmis);
        TextView  tv_sure=(TextView) findViewById(R.id.tv_sure);
        tv_dissmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnClickBottomListener must be called before
                // the user can tap confirm.
                onClickBottomListener.onContinueClick();

            }
        });


    }
    /**
     * Returns this so it can be chained onto the constructor.
     */
    public MakeSureDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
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
