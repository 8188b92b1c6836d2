/*
 * Shows a fixed-text popup with one action reported to OnClickBottomListener and two controls that
 * simply close it. The constructor takes no data, so the layout's own text is shown unchanged.
 * onCreate inflates the layout, initView looks up the three views, and initEvent then wires them.
 * initEvent dereferences those views, which is why that order matters.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class MemberBackDialog extends Dialog {
    private TextView tv_to_fill,tv_get_fill;
    private LinearLayout ll_close;
    private String num;
    public MemberBackDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_back);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_to_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_to_fill only notifies onDisClick and does not dismiss. With no listener set,
                // the tap does nothing.
                if(onClickBottomListener!=null){
                    onClickBottomListener.onDisClick();
                }
            }
        });
        tv_get_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_get_fill and ll_close both dismiss without notifying the listener.
                dismiss();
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

    }

    public interface  OnClickBottomListener{
        void onDisClick();
    }

    public OnClickBottomListener onClickBottomListener;
    /**
     * Returns this for chaining. The listener is read at click time, so it may be set before or
     * after show().
     */
    public MemberBackDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener=onClickBottomListener;
        return this;
    }



}
