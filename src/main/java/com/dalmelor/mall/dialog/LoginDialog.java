/*
 * Shows the privacy consent popup: two paragraphs with coloured highlights, four links that open
 * web pages, and agree and decline buttons. onCreate inflates the layout and builds everything in
 * initView; initEvent is empty. Each link builds an Intent for WeboldActivity, with the page
 * address under "img_url" and a caption under "title_name". The links share the intent and img_url
 * fields, and each tap overwrites them. Declining ends the process, while agreeing only notifies
 * the listener, which must be set beforehand.
 */
package com.dalmelor.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.ui.WeboldActivity;

public class LoginDialog extends Dialog {
    private String bean;
    private TextView tv_two;
    private String img_url;
    final SpannableStringBuilder style = new SpannableStringBuilder();
    private Context context;

    /**
     * Opaque ARGB colours: dark grey for body text and black for highlighted passages.
     */
    private static final int NORMAL_COLOR = 0xff666666;
    private static final int TARGET_COLOR = 0xff000000;

    private Intent intent;

    public LoginDialog(Context context, String bean) {
        super(context, R.style.CustomDialog1);
        this.context = context;
        this.bean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_show);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();

    }

    private void initView() {
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        TextView neirong_one = (TextView) findViewById(R.id.neirong_one);
        TextView neirong_oone = (TextView) findViewById(R.id.neirong_oone);
        TextView tv_four = (TextView) findViewById(R.id.tv_four);
        TextView tv_five = (TextView) findViewById(R.id.tv_five);
        TextView tv_six = (TextView) findViewById(R.id.tv_six);
        TextView tv_serven = (TextView) findViewById(R.id.tv_serven);
        SpannableString privacySpan = new SpannableString("感谢您信任并使用优品淘金！\n我们深知个人信息对您的重要性，我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全。为此，我们对《优品淘金平台用户协议》和《优品淘金隐私政策》进行了更新。");
        // The grey span covers offsets 0 to 99. The black span is added afterwards and covers 67
        // to 99 inside it, so that stretch draws black. The offsets count UTF-16 characters of the
        // literal above, so editing the text means recounting them. setSpan throws
        // IndexOutOfBoundsException for an end beyond the length.
        privacySpan.setSpan(new ForegroundColorSpan(NORMAL_COLOR), 0, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ForegroundColorSpan(TARGET_COLOR), 67, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        neirong_one.setText(privacySpan);
        SpannableString tipSpan = new SpannableString("我们会根据您使用服务的具体功能需要，收集必要的用户信息，您可通过阅读《优品淘金平台用户协议》和《优品淘金隐私政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人信息的安全保护措施。\n为了更好的保障您的个人权益，请您认真阅读下方更新后的《优品淘金平台用户协议》和《优品淘金隐私政策》，如您理解并接受以上指引的内容，请点击“同意”开始接受我们的服务。");
        // Same layering as above: grey over 0 to 179, then black over 0 to 27 and over 112 to 146.
        tipSpan.setSpan(new ForegroundColorSpan(NORMAL_COLOR), 0, 179, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(TARGET_COLOR), 0, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpan.setSpan(new ForegroundColorSpan(TARGET_COLOR), 112, 146, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        neirong_oone.setText(tipSpan);


        /*pact*/
        tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page address is the web base address from AppConfig plus a hash route, here
                // /#/userPact.
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/userPact";
                intent = new Intent(context, WeboldActivity.class);
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "用户服务协议");

                // Uses the context passed to the constructor. The activity starts while the dialog
                // stays open.
                context.startActivity(intent);


            }
        });

        tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, WeboldActivity.class);
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/privacy";
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "隐私政策");
                context.startActivity(intent);

            }
        });

        tv_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, WeboldActivity.class);
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/personalInformation";
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "个人信息清单");
                context.startActivity(intent);

            }
        });

        tv_serven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, WeboldActivity.class);
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/sdkInformation";
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "第三方SDK共享清单");
                context.startActivity(intent);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining dismisses the popup and then calls System.exit(0), which terminates
                // the whole process rather than closing one screen.
                dismiss();
                System.exit(0);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing does not dismiss; the listener decides what follows. It is called
                // without a null check, so it must be set before this tap.
                onClickBottomListener.onContinueClick();
            }
        });
    }
    public LoginDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    private void initEvent() {

    }


    public interface OnClickBottomListener {
        void onContinueClick();
    }

    public OnClickBottomListener onClickBottomListener;


}
