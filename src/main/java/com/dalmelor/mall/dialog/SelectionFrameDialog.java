/*
 * Builds a confirm/cancel dialog from selection_frame whose title, description and button labels
 * come from setSomething. All texts are applied in initView during onCreate, so setSomething must
 * run before the first show; later calls don't reach the views. Cancel dismisses and then calls
 * cancelClick. Confirm does the same with confirmClick, but through an RxView click stream that
 * keeps only the first tap in each 3-second window. The window is set to 80% of the screen width
 * with centre gravity.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SelectionFrameDialog extends Dialog {
    private TextView mTitle;
    private TextView mDescribe;
    private TextView mCancel;
    private TextView mConfirm;
    private String mTitleString;
    private String mDescribeString;
    private String mCancelString;
    private String mConfirmString;
    private OnSelectionFrameClickListener mOnSelectionFrameClickListener;
    private CheckBox check_apply_again;
    /**
     * Set only by the two-argument constructor; when true the cancel button is hidden and confirm
     * gets the shape_corner_bottom background.
     */
    private boolean hideCancleBtn = false;

    public SelectionFrameDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    /**
     * 隐藏取消按钮，记得把确定按钮的背景更改为（下圆角）
     * @param context
     * @param hideCancleBtn
     */
    public SelectionFrameDialog(Context context, boolean hideCancleBtn) {
        super(context, R.style.BottomDialog);
        this.hideCancleBtn = hideCancleBtn;
    }

    /**
     * Leaves the cancel and confirm labels as they were, so unless the longer overload ran earlier
     * the layout's default labels stay.
     */
    public void setSomething(String title, String describe, OnSelectionFrameClickListener onSelectionFrameClickListener) {
        mTitleString = title;
        mDescribeString = describe;
        mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    public void setSomething(String title, String describe, String cancel, String confirm,
                             OnSelectionFrameClickListener onSelectionFrameClickListener) {
        mTitleString = title;
        mDescribeString = describe;
        mCancelString = cancel;
        mConfirmString = confirm;
        mOnSelectionFrameClickListener = onSelectionFrameClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_frame);
        initView();
    }

    private void initView() {
        mTitle = findViewById(R.id.title);
        mDescribe = findViewById(R.id.describe);
        mCancel = findViewById(R.id.cancel);
        mConfirm = findViewById(R.id.confirm);
        check_apply_again = (CheckBox)findViewById(R.id.check_apply_again);
        // Each null or empty string skips its setText, keeping the layout's text for that view.
        if (!TextUtils.isEmpty(mTitleString)) {
            mTitle.setText(mTitleString);
        }
        if (!TextUtils.isEmpty(mDescribeString)) {
            mDescribe.setText(mDescribeString);
        }
        if (!TextUtils.isEmpty(mCancelString)) {
            mCancel.setText(mCancelString);
        }
        if (!TextUtils.isEmpty(mConfirmString)) {
            mConfirm.setText(mConfirmString);
        }

        if(hideCancleBtn){
            mCancel.setVisibility(View.GONE);
            mConfirm.setBackgroundResource(R.drawable.shape_corner_bottom);
        }

        // Width is 0.8 of the screen width, truncated by the int cast, e.g. 1080 px gives 864 px;
        // gravity is set to CENTER in the window attributes.
        Window win = this.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        layoutParams.gravity = Gravity.CENTER;
        win.setAttributes(layoutParams);
        // Runs after all findViewById calls, since the listeners are attached to mCancel and
        // mConfirm and need them non-null.
        initEvent();
    }


    private void initEvent() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss runs first, so the dialog is already dismissed when cancelClick is
                // called.
                if (mOnSelectionFrameClickListener != null) {
                    mOnSelectionFrameClickListener.cancelClick();
                }
            }
        });

        // 防止确定按钮被连续点击
        RxView.clicks(mConfirm).throttleFirst(
                3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Object>() {
                    // throttleFirst passes a tap and drops every tap in the next 3 seconds, e.g.
                    // taps at 0 s, 1 s and 3.5 s give two confirmClick calls.
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                        if (mOnSelectionFrameClickListener != null) {
                            mOnSelectionFrameClickListener.confirmClick();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Receives errors from the click stream and does nothing with them.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Both callbacks are called after dismiss, and only if a listener was passed to setSomething.
     */
    public interface OnSelectionFrameClickListener {
        void confirmClick();

        void cancelClick();
    }
}
