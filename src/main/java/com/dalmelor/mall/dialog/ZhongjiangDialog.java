package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

/**
 * 中奖记录dialog. img_look is the "watch a video" tick: a tap hands the ImageView to the listener,
 * which flips it (onContinueClick). tv_open opens the record (onOpenClick), and the listener
 * decides whether an ad runs first and closes the dialog. The back key never closes it.
 */
public class ZhongjiangDialog extends Dialog {

    private Context context;
    private TextView tv_one, tv_open;
    private ImageView img_look;
    private LinearLayout ll_look;
    private String bean;

    public OnClickBottomListener onClickBottomListener;

    public ZhongjiangDialog(Context context, String bean) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zhongjiang);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initEvent() {
        // The listener is read at click time, so it may be set after show().
        ll_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onContinueClick(img_look);
                }
            }
        });
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onOpenClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        tv_one = findViewById(R.id.tv_one);
        tv_open = findViewById(R.id.tv_open);
        img_look = findViewById(R.id.img_look);
        ll_look = findViewById(R.id.ll_look);
        // Starts ticked, as the caller's flag does.
        img_look.setBackground(context.getResources().getDrawable(R.mipmap.icon_look_video));
        // An empty bean keeps the layout's default text.
        if (!TextUtils.isEmpty(bean)) {
            tv_one.setText(bean);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Returns this for chaining.
     */
    public ZhongjiangDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        public void onContinueClick(ImageView imageView);

        public void onOpenClick();
    }

}
