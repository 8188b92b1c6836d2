/*
 * Shows the constructor's text in gold_num inside dialog_task_gold, with a single tv_commit button
 * that only dismisses. The text is set once in onCreate on the first show, and outside taps don't
 * close the dialog.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class ShowCancelDialog extends Dialog {

    private TextView tv_commit;
    /**
     * Passed straight to setText in initView; a null value shows an empty text view.
     */
    private String bean;
    private TextView cancel;
    private TextView gold_num;
    private TextView submit;

    public OnClickBottomListener onClickBottomListener;

    public ShowCancelDialog(Context context,String bean) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_gold); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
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
        tv_commit = findViewById(R.id.tv_commit);

        gold_num = findViewById(R.id.gold_num);
        // Runs only in onCreate, so the text shown is the one given to the constructor.
        gold_num.setText(bean);
    }

    /**
     * Returns this for chaining.
     */
    public ShowCancelDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {

        public void onContinueClick();
    }

}
