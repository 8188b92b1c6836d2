/*
 * Shows a two-button popup built from dialog_more_dynamic that ignores taps outside it, so the
 * user leaves it through its buttons. The cancel button only dismisses. The other button passes
 * the tap to the OnClickDeleteDynamicListener and leaves the dialog open, so the caller decides
 * when to close it. The listener is read at click time, so setOnClickDeleteListener works whether
 * it is called before or after show.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class MoreDynamicDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_jump;

    /**
     * Null until setOnClickDeleteListener runs; while null, taps on tv_jump do nothing.
     */
    public OnClickDeleteDynamicListener onClickDeleteDynamicListener;

    public MoreDynamicDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_dynamic); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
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

        // 跳转
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the dialog be shown without a listener; the tap is then ignored and the
                // dialog stays up.
                if (onClickDeleteDynamicListener != null) {
                    onClickDeleteDynamicListener.onDeleteDynamicClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
    }

    /**
     * Returns this so the setter can be chained, e.g. new
     * MoreDynamicDialog(ctx).setOnClickDeleteListener(l).show().
     */
    public MoreDynamicDialog setOnClickDeleteListener(OnClickDeleteDynamicListener onClickDeleteDynamicListener) {
        this.onClickDeleteDynamicListener = onClickDeleteDynamicListener;
        return this;
    }

    public interface OnClickDeleteDynamicListener {
        public void onDeleteDynamicClick();
    }

}
