/*
 * Shows update notes with a download button and an optional close area, and passes both taps to a
 * caller listener instead of acting on them. The force flag from the constructor controls two
 * things that must agree: initView hides the close area, and onKeyDown swallows the back key. A
 * forced dialog therefore ends only through whatever the listener does on the download tap. Any
 * flag value other than the string "1", including null, counts as not forced.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * 版本更新dialog. Shows the update notes. tv_update asks for the download (onContinueClick) and
 * ll_close declines it (onCloseClick); the listener closes the dialog. A forced update
 * (isForceUpdate "1") hides ll_close and ignores the back key.
 */
public class UpdateAppDialog extends Dialog {

    private TextView tv_content, tv_update;
    private LinearLayout ll_close;
    private String content;
    /**
     * Compared with equals called on the literal "1", so null counts as not forced without
     * throwing.
     */
    private String isForceUpdate;

    /**
     * Public as well as set through the chaining setter, and read on each tap.
     */
    public OnClickBottomListener onClickBottomListener;

    public UpdateAppDialog(Context context, String content, String isForceUpdate) {
        super(context, R.style.CustomDialog);
        this.content = content;
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        // The listener is read at click time, so it may be set after show().
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it stays on screen unless the listener
                // closes it.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick();
                }
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // The close area is the only way the listener hears of a decline; the back
                    // key, when allowed, cancels without calling onCloseClick.
                    onClickBottomListener.onCloseClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_content = findViewById(R.id.tv_content);
        tv_update = findViewById(R.id.tv_update);
        ll_close = findViewById(R.id.ll_close);
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        // For example, "1" sets ll_close to GONE, so it takes no layout space; "0" or null shows
        // it.
        if ("1".equals(isForceUpdate)) {
            ll_close.setVisibility(View.GONE);
        } else {
            ll_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 强制更新时返回键不可关闭
        if ("1".equals(isForceUpdate) && keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key-down keeps the framework from tracking it, so the matching key-up
            // does not cancel the dialog.
            return true;
        }
        // Other keys, and back when the update is not forced, take the default path.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns this for chaining.
     */
    public UpdateAppDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick();

        public void onCloseClick();
    }

}
