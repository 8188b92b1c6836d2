/*
 * Builds a post sign-in popup from layout dialog_sign_success_chest that cannot be closed by
 * outside taps or keys. The constructor only stores its inputs. onCreate sets the layout, then
 * initView looks up the views and fills them, either from the SignPopBean or from bundled
 * drawables and fixed text. initEvent then wires ll_go_open to the listener's onContinueBuClick.
 * The listener is read at click time, so it can be set before or after show().
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalmelor.mall.R;
import com.dalmelor.mall.bean.SignPopBean;

public class SignSuccessNoVideoBuDialog extends Dialog {
    private TextView add_gold_num, tv_one, tv_two, tv_three, tv_four;
    private Context context;
    private TextView tv_commit;
    private LinearLayout ll_go_open, ll_close, ll_two;
    /**
     * num appears as "+num" in add_gold_num, and a_num appears inside tv_one; a null or empty
     * value leaves the layout's own text.
     */
    private String num, a_num;
    public OnClickBottomListener onClickBottomListener;
    /**
     * May be null; a null bean, or a null text list, selects the bundled drawables and the fixed
     * fallback text.
     */
    private SignPopBean signPopBean;
    private ImageView img_one, text_btn;

    public SignSuccessNoVideoBuDialog(Context context, String num, String a_num, SignPopBean signPopBean) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.num = num;
        this.a_num = a_num;
        this.signPopBean = signPopBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success_chest);
        // Outside taps are ignored and onKeyDown swallows keys, so closing is left to the caller,
        // for example inside the listener.
        setCanceledOnTouchOutside(false);
        initView();
        // Must follow initView, which looks up ll_go_open.
        initEvent();
    }

    private void initEvent() {
        ll_go_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // The dialog stays open here; dismissing is the listener's job.
                    onClickBottomListener.onContinueBuClick();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    private void initView() {
        ll_go_open = findViewById(R.id.ll_go_open);
        add_gold_num = findViewById(R.id.add_gold_num);
        tv_one = findViewById(R.id.tv_one);
        img_one=findViewById(R.id.img_one);
        text_btn=findViewById(R.id.text_btn);
        tv_two = findViewById(R.id.tv_two);
        tv_three = findViewById(R.id.tv_three);
        tv_four = findViewById(R.id.tv_four);
        ll_two=findViewById(R.id.ll_two);
        // Pictures come from the bean whenever its text list is non-null, even when that list is
        // empty; an empty list therefore loads the remote pictures yet still shows the fallback
        // text below.
        if(signPopBean!=null && signPopBean.getSignPopTextSetList()!=null){
            Glide.with(context).load(signPopBean.getPopPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(img_one);
            Glide.with(context).load(signPopBean.getButPicture()).diskCacheStrategy(DiskCacheStrategy.ALL).into(text_btn);
        }else{
            // Fallback images are set as backgrounds, not as image content.
            img_one.setBackground(context.getResources().getDrawable(R.drawable.sign_chest));
            text_btn.setBackground(context.getResources().getDrawable(R.drawable.sign_btn));
        }
        // Entries map in order to tv_two, tv_three and tv_four. Each entry's textColor must be a
        // string Color.parseColor accepts, such as "#FF0000", and its textSize a number string, so
        // "14" gives 14sp.
        if(signPopBean!=null && signPopBean.getSignPopTextSetList()!=null && signPopBean.getSignPopTextSetList().size()>0){
            tv_four.setVisibility(View.VISIBLE);
            ll_two.setVisibility(View.GONE);
            // One entry shows only tv_two, two entries add tv_three, and three entries show all
            // three lines.
            if(signPopBean.getSignPopTextSetList().size()==1){
                tv_two.setText(signPopBean.getSignPopTextSetList().get(0).getContent());
                tv_three.setVisibility(View.GONE);
                tv_four.setVisibility(View.GONE);
            }else if(signPopBean.getSignPopTextSetList().size()==2){
                tv_two.setText(signPopBean.getSignPopTextSetList().get(0).getContent());
                tv_three.setText(signPopBean.getSignPopTextSetList().get(1).getContent());
                tv_three.setTextColor(Color.parseColor(signPopBean.getSignPopTextSetList().get(1).getTextColor()));
                tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(signPopBean.getSignPopTextSetList().get(1).getTextSize()));
                tv_three.setVisibility(View.VISIBLE);
                tv_four.setVisibility(View.GONE);
            }else if(signPopBean.getSignPopTextSetList().size()==3){
                tv_two.setText(signPopBean.getSignPopTextSetList().get(0).getContent());
                tv_three.setText(signPopBean.getSignPopTextSetList().get(1).getContent());
                tv_three.setTextColor(Color.parseColor(signPopBean.getSignPopTextSetList().get(1).getTextColor()));
                tv_three.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(signPopBean.getSignPopTextSetList().get(1).getTextSize()));
                tv_four.setText(signPopBean.getSignPopTextSetList().get(2).getContent());
                tv_four.setTextColor(Color.parseColor(signPopBean.getSignPopTextSetList().get(2).getTextColor()));
                tv_four.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(signPopBean.getSignPopTextSetList().get(2).getTextSize()));
                tv_three.setVisibility(View.VISIBLE);
                tv_four.setVisibility(View.VISIBLE);
            }
            // Styling entry 0 after the branches gives tv_two the same treatment for every list
            // size.
            tv_two.setTextColor(Color.parseColor(signPopBean.getSignPopTextSetList().get(0).getTextColor()));
            tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(signPopBean.getSignPopTextSetList().get(0).getTextSize()));
        }else {
            // The fallback shows two fixed white lines; only tv_two gets an explicit 12sp size,
            // while tv_three keeps the layout's size.
            tv_four.setVisibility(View.GONE);
            tv_three.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_two.setTextColor(context.getColor(R.color.white));
            tv_three.setTextColor(context.getColor(R.color.white));
            tv_four.setTextColor(context.getColor(R.color.white));
            tv_two.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_two.setText("前方有惊喜");
            tv_three.setText("获得金币宝箱，开箱可得");
        }
        if (!TextUtils.isEmpty(num)) {
            add_gold_num.setText("+" + num);
        }
        if (!TextUtils.isEmpty(a_num)) {
            // With a_num "20" this reads "签到成功 金币+20".
            tv_one.setText("签到成功 金币+" + a_num);
        }
    }

    public SignSuccessNoVideoBuDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnClickBottomListener {
        public void onContinueBuClick();
    }

}
