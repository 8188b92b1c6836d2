/*
 * Shows the dialog_taobao layout with two buttons: tv_buy simply dismisses it, while tv_go calls
 * the caller's onContinueClick and leaves the dialog open. Outside taps do not cancel it, but the
 * back key is not intercepted here.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class TaoBaoDialog extends Dialog {
    private TextView tv_go;

    public OnClickBottomListener onClickBottomListener;
    public TaoBaoDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_taobao);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    /**
     * Empty; both click handlers are attached in initView.
     */
    private void initEvent(){

    }

    @Override
    public void show() {
        super.show();
    }
    private void initView() {
        // tv_buy is kept only as a local, since nothing else uses it after its listener is set.
        TextView tv_buy = findViewById(R.id.tv_buy);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_go = findViewById(R.id.tv_go);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tv_go taps do nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick();
                }
            }
        });

    }

    /**
     * Returns this for chaining; the listener is read at click time.
     */
    public TaoBaoDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();
    }

}
