/*
 * Confirmation dialog in the CustomDialog style. onCreate inflates the layout, finds both buttons,
 * then wires them. The listener can be set through the public field or the setter at any time
 * before the tap, because the click handler reads it when the tap happens.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * 删除动态确认框. tv_cancel only dismisses; tv_sure goes to the listener and leaves the dialog
 * open, so the listener closes it.
 */
public class DeleteDynamicDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_sure;

    /**
     * Public and may be null; a tap on tv_sure with no listener does nothing.
     */
    public OnClickDeleteDynamicListener onClickDeleteDynamicListener;

    public DeleteDynamicDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_dynamic); //设置布局
        // Back still cancels, since only outside touches are turned off.
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        // Must follow initView, since the click setup uses the views it finds.
        initEvent();
    }

    private void initEvent() {
        // 取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 删除
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a listener set after show still receives the tap.
                if (onClickDeleteDynamicListener != null) {
                    onClickDeleteDynamicListener.onDeleteDynamicClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // Only calls Dialog.show, which also runs onCreate on the first show.
        super.show();
    }

    private void initView() {
        // These lookups work only after setContentView; before it they return null.
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public DeleteDynamicDialog setOnClickDeleteListener(OnClickDeleteDynamicListener onClickDeleteDynamicListener) {
        this.onClickDeleteDynamicListener = onClickDeleteDynamicListener;
        return this;
    }

    public interface OnClickDeleteDynamicListener {
        public void onDeleteDynamicClick();
    }

}
