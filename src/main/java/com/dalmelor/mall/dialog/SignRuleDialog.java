/*
 * Shows a rules popup from dialog_sign_rule whose close area does not dismiss by itself: it only
 * calls onContinueClick, so the listener has to dismiss. With no listener set, tapping close does
 * nothing, and outside taps are ignored.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmelor.mall.R;

public class SignRuleDialog extends Dialog {

    private LinearLayout close;


    public OnClickBottomListener onClickBottomListener;

    public SignRuleDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_rule); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without this listener the close area has no effect at all.
                if (onClickBottomListener!=null){
                    onClickBottomListener.onContinueClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        close = findViewById(R.id.close);
    }

    /**
     * Returns this for chaining; must be set for the close area to work.
     */
    public SignRuleDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
