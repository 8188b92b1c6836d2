/*
 * Shows a redirect notice whose icon and message are picked by the code string bean, plus an
 * optional amount row driven by unit. Both values come from the constructor and are applied once
 * in initView during onCreate. initEvent is empty and no click handlers are attached here, and
 * outside taps are ignored.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class ProductDetailsDialog extends Dialog {

    private TextView tv_commit;
    /**
     * Code selecting icon and message; compared as an exact string.
     */
    private String bean;
    /**
     * Text for the amount row; empty or "0null" hides that row.
     */
    private String unit;
    private TextView cancel;
    private TextView gold_num;
    private TextView submit;

    public OnClickBottomListener onClickBottomListener;

    public ProductDetailsDialog(Context context, String bean, String unit) {
        super(context, R.style.CustomDialog);
        this.bean = bean;
        this.unit = unit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_details); //设置布局
        setCanceledOnTouchOutside(false);//设置点击dialog以外的地方不消失
        initView();
        initEvent();
    }

    private void initEvent() {
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        TextView tv_one = findViewById(R.id.tv_one);
        ImageView img_one = findViewById(R.id.img_pla);
        LinearLayout tv_shouyi = findViewById(R.id.tv_shouyi);
        // Only "1", "2", "3" and "6" are matched; any other code, or an empty one, leaves the
        // layout's default icon and text.
        if (!TextUtils.isEmpty(bean)){
            if (bean.equals("1")){
                img_one.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_pdd));
                tv_one.setText("正在跳转拼多多");
            }else if (bean.equals("2")){
                img_one.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_tb));
                tv_one.setText("正在跳转淘宝");
            }else if (bean.equals("3")){
                img_one.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_jd));
                tv_one.setText("正在跳转京东");
            }else if (bean.equals("6")){
                img_one.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_douy));
                tv_one.setText("正在跳转抖音");
            }
        }


        TextView tv_money = findViewById(R.id.tv_money);
        // An empty unit or the literal "0null" hides the whole tv_shouyi row; for example "12.50"
        // shows the row with tv_money set to 12.50.
        if (TextUtils.isEmpty(unit) || unit.equals("0null")) {
            tv_shouyi.setVisibility(View.GONE);
        } else {
            tv_shouyi.setVisibility(View.VISIBLE);
            tv_money.setText(unit);
        }
    }

    public ProductDetailsDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {

        public void onContinueClick();
    }

}
