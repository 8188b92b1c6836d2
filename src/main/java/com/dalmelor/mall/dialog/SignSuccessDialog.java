/*
 * Shows a sign-in success popup from dialog_sign_success with the earned amount as "+num".
 * ll_close and tv_commit both only dismiss. The amount is set once in initView during onCreate.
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

public class SignSuccessDialog extends Dialog {

    private TextView tv_commit;
    private LinearLayout ll_close;
    private TextView add_gold_num;
    /**
     * Amount shown with a leading plus sign.
     */
    private String num;

    public OnClickBottomListener onClickBottomListener;

    public SignSuccessDialog(Context context,String num) {
        super(context, R.style.CustomDialog);
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        ll_close = findViewById(R.id.ll_close);
        tv_commit = findViewById(R.id.tv_commit);

        add_gold_num = findViewById(R.id.add_gold_num);
        // With num "20" the view shows "+20"; a null or empty num keeps the layout's text.
        if (!TextUtils.isEmpty(num)){
            add_gold_num.setText("+"+num);
        }
    }

    /**
     * Returns this for chaining.
     */
    public SignSuccessDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onCloseClick();
        public void onContinueClick();
    }

}
