/*
 * Shows a make-up check-in offer with a coin price and a card count, and routes its two action
 * buttons to the two-method OnClickGetListener. onCreate writes the constructor's values into the
 * views in initView, then initEvent wires the clicks, so initView has to come first. Neither
 * action button dismisses the dialog; only the close row does. After handling onNowGetClick or
 * onOpenMemberClick, the caller must close it.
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

public class GetFillCheckDialog extends Dialog{



    private TextView tv_to_fill,tv_get_fill;
    private LinearLayout ll_close;
    private String gold,num;
    public GetFillCheckDialog(Context context, String gold, String num) {
        super(context, R.style.CustomDialog);
        this.gold=gold;
        this.num=num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_fill_check);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        // tv_to_fill reports onNowGetClick and tv_get_fill reports onOpenMemberClick. With no
        // listener set, both taps do nothing.
        tv_to_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickGetListener!=null){
                    onClickGetListener.onNowGetClick();
                }
            }
        });
        tv_get_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickGetListener!=null){
                    onClickGetListener.onOpenMemberClick();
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
        TextView  tv_gold=(TextView) findViewById(R.id.tv_gold);
        TextView  tv_num=(TextView) findViewById(R.id.tv_num);
        // A non-empty gold fills two views. For gold "30", the price label reads "30金币" and the
        // button reads "30金币补签". For num "2", the label reads "2张补签卡". Empty values keep the
        // layout defaults.
        if(!TextUtils.isEmpty(gold)){
            tv_gold.setText(gold+"金币");
            tv_to_fill.setText(gold+"金币补签");
        }
        if(!TextUtils.isEmpty(num)){
            tv_num.setText(num+"张补签卡");
        }

    }

    public interface  OnClickGetListener{
        void onNowGetClick();
        void onOpenMemberClick();
    }

    public OnClickGetListener onClickGetListener;
    public GetFillCheckDialog setOnClickGetListener(OnClickGetListener onClickBottomListener){
        this.onClickGetListener=onClickBottomListener;
        return this;
    }



}
