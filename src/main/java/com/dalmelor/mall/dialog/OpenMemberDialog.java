/*
 * Shows a membership offer from dialog_open_member whose message line is filled from the count
 * given to the constructor. tv_to_fill and the ll_close area both just dismiss. tv_get_fill
 * forwards the tap to the OnClickOpenMemberListener and leaves the dialog open. The count is
 * applied only in initView during onCreate, which runs on the first show, so it is fixed from then
 * on.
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

public class OpenMemberDialog extends Dialog {

    private TextView tv_to_fill;
    private LinearLayout ll_close;
    private TextView tv_get_fill;
    private TextView tv_one;
    /**
     * Count placed into the message text; a null or empty value keeps the layout's own text.
     */
    private String num;
    public OnClickOpenMemberListener onClickOpenMemberListener;

    public OpenMemberDialog(Context context,String num) {
        super(context, R.style.CustomDialog);
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_member); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
        tv_to_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_get_fill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap has no effect and the dialog is not dismissed.
                if (onClickOpenMemberListener!=null){
                    onClickOpenMemberListener.onOpenMemberOneClick();
                }
            }
        });

        // 关闭
        ll_close.setOnClickListener(new View.OnClickListener() {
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
        tv_to_fill = findViewById(R.id.tv_to_fill);
        ll_close = findViewById(R.id.ll_close);
        tv_get_fill = findViewById(R.id.tv_get_fill);
        tv_one = findViewById(R.id.tv_one);

        // With num "3" the text says three make-up sign-in cards are given free each month to
        // members; an empty num skips setText so the layout default shows.
        if (!TextUtils.isEmpty(num)){
            tv_one.setText("暂无补签卡,开通尊享会员每月免费发放"+num+"张补签卡");
        }
    }

    /**
     * Chainable setter; because the listener is looked up on each click, it may also be set after
     * show.
     */
    public OpenMemberDialog setOnClickBottomListener(OnClickOpenMemberListener onClickOpenMemberListener) {
        this.onClickOpenMemberListener = onClickOpenMemberListener;
        return this;
    }

    public interface OnClickOpenMemberListener {

        public void onOpenMemberOneClick();
    }

}
