/*
 * Shows the user's fill-card count and passes the two button taps to a caller-supplied listener.
 * Only the close area dismisses the dialog on its own. The count string comes from the constructor
 * and is written into tv_num once onCreate has inflated the layout. The listener can be set
 * through the public field or the chaining setter, and a tap with no listener does nothing.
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

/**
 * 补签dialog. Shows how many fill cards the user holds. tv_use_card asks to fill with a card
 * (onContinueClick) and tv_get_card to see the card list (onOpenClick); ll_close only dismisses.
 */
public class FillCheckDialog extends Dialog {

    private TextView tv_num, tv_use_card, tv_get_card;
    private LinearLayout ll_close;
    /**
     * Kept as text rather than a number and inserted into the message unchanged.
     */
    private String num;

    /**
     * Read on each tap rather than captured once, so it can be set or replaced while the dialog is
     * showing.
     */
    public OnClickBottomListener onClickBottomListener;

    public FillCheckDialog(Context context, String num) {
        super(context, R.style.CustomDialog);
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fill_check);
        setCanceledOnTouchOutside(false);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_use_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button closes the dialog itself; the listener has to call dismiss if the
                // dialog should go.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick();
                }
            }
        });
        tv_get_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenClick();
                }
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not told about this close.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_use_card = (TextView) findViewById(R.id.tv_use_card);
        tv_get_card = (TextView) findViewById(R.id.tv_get_card);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        // An empty num keeps the layout text. For example, "2" shows "您有2张补签卡".
        if (!TextUtils.isEmpty(num)) {
            tv_num.setText("您有" + num + "张补签卡");
        }
    }

    /**
     * Returns this for chaining.
     */
    public FillCheckDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();

        public void onOpenClick();
    }

}
