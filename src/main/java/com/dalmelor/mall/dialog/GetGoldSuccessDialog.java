/*
 * Shows a reward popup after a task: the task description, the credited coin amount, and a button
 * offering another round for a further amount. initView builds everything during onCreate,
 * including the click wiring, so initEvent is left empty. Touching outside does not close it, and
 * onKeyDown swallows every key. That leaves the close image, or a dismiss() call from the caller,
 * as the only ways out.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelor.mall.R;

public class GetGoldSuccessDialog extends Dialog {
    private String task_dec,gold_num,gold;
    private TextView tv_submit;
    public GetGoldSuccessDialog(Context context, String task_dec, String gold_num, String gold) {
        super(context,R.style.CustomDialog);
        this.task_dec = task_dec;
        this.gold_num = gold_num;
        this.gold = gold;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_get_gold_success);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent(); 
    }

    @Override
    public void show() {
        super.show();

    }

    /*-- 拦截所有按键，防止返回键关闭弹窗
     *
     * @param keyCode 按键
     * @param event   对象
     * @return 是否已处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;

    }

    private void initView() {
        TextView tv_task=(TextView) findViewById(R.id.tv_task);
        if(!TextUtils.isEmpty(task_dec)){
            tv_task.setText(task_dec);
        }

        TextView tv_gold=(TextView) findViewById(R.id.tv_gold);
        if(!TextUtils.isEmpty(gold_num)){
            tv_gold.setText(gold_num+"金币到账");
        }

        tv_submit=(TextView) findViewById(R.id.tv_submit);
        // gold is concatenated without an emptiness check, and Java string concatenation renders
        // null as "null". For gold "10", the button reads "再看一个获取10金币".
        tv_submit.setText("再看一个获取"+gold+"金币");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue only notifies the listener and leaves the dialog open.
                if(onClickBottomListener!=null){
                    onClickBottomListener.onContinueClick();
                }
            }
        });

        ImageView tv_dissmis=(ImageView) findViewById(R.id.tv_dissmis);
        tv_dissmis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears onDismissClick before dismiss() runs. The dialog closes even
                // when no listener is set.
                if(onClickBottomListener!=null){
                    onClickBottomListener.onDismissClick();
                }
                dismiss();
            }
        });
    }
    public GetGoldSuccessDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener=onClickBottomListener;
        return this;
    }

    private void initEvent() {

    }


    public interface  OnClickBottomListener{
        void onContinueClick();
        void onDismissClick();
    }

    public OnClickBottomListener onClickBottomListener;




}
