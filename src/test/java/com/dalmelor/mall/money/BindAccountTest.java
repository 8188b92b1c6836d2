/*
 * Robolectric tests for binding a payout account. Each test opens WithdrawalActivity and waits for
 * its unbound label, then passes the started intent to the bind screen. On that screen it checks
 * the empty-field validation, requests a code, and enters the code that MallServer recorded for
 * PHONE. The withdrawal instance stays open throughout, so the final checks need it to refresh on
 * its own once the bind screen finishes. The WeChat path also replays the authorisation answer
 * through WXEntryActivity before the code screen.
 */
package com.dalmelor.mall.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.BindWxCodeActivity;
import com.dalmelor.mall.mvp.ui.BindZfbActivity;
import com.dalmelor.mall.mvp.ui.WithdrawalActivity;
import com.dalmelor.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.MallServer;

/** Binding Alipay and WeChat from the withdrawal screen, which then shows the new binding. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest extends MoneyTestBase {

    @Test
    public void bindAlipayFromTheWithdrawalScreen() throws Exception {
        WithdrawalActivity w = open(WithdrawalActivity.class);
        // The label appears only after the account info has loaded.
        waitFor(() -> "去绑定".equals(text(w, R.id.tv_update)));
        click(w, R.id.tv_update);
        Intent intent = next();
        assertEquals(BindZfbActivity.class.getName(), intent.getComponent().getClassName());
        // Opening with the started intent carries its extras to the bind screen.
        BindZfbActivity b = open(BindZfbActivity.class, intent);

        click(b, R.id.tv_sure);
        // Sure with an empty account stops at validation and shows a toast.
        waitToast("请输入支付宝账号");
        ((TextView) b.findViewById(R.id.ed_account)).setText("pay@example.com");
        ((TextView) b.findViewById(R.id.ed_name)).setText("张三");
        click(b, R.id.get_code);
        waitToast("验证码发送成功");
        ((TextView) b.findViewById(R.id.ed_code)).setText(MallServer.lastCode(PHONE));
        click(b, R.id.tv_sure);
        waitFor(b::isFinishing);
        // The same withdrawal instance must show the new account without being reopened.
        waitFor(() -> "pay@example.com".equals(text(w, R.id.tv_zfb)));
        assertEquals("张三", text(w, R.id.tv_zfb_name));
        assertEquals("修改", text(w, R.id.tv_update));
    }

    @Test
    public void bindWeChatThroughTheAuthorisationAndTheCodeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("3082")};
        // A package named as WeChat is installed with a signature, so the WeChat SDK sees the app
        // as present.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        WithdrawalActivity w = open(WithdrawalActivity.class);
        waitFor(() -> "去绑定".equals(text(w, R.id.tv_update_wx)));
        click(w, R.id.tv_update_wx);

        // WeChat's part: the user agrees and WeChat answers the app's entry activity.
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the authorisation as granted. The code and state travel back in the
        // bundle.
        resp.errCode = 0;
        resp.code = "wx-auth-code";
        resp.state = "wechat_sdk_bind";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the message seems to come from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        WXEntryActivity entry = open(WXEntryActivity.class, next());
        // The entry activity hands the answer on and finishes at once.
        assertTrue(entry.isFinishing());

        Intent intent = next();
        assertEquals(BindWxCodeActivity.class.getName(), intent.getComponent().getClassName());
        // The auth code reaches the code screen as the wx_code extra.
        assertEquals("wx-auth-code", intent.getStringExtra("wx_code"));
        BindWxCodeActivity b = open(BindWxCodeActivity.class, intent);
        click(b, R.id.tv_sure);
        // Sure without a code is refused before any request is sent.
        waitToast("请输入验证码");
        click(b, R.id.get_code);
        waitToast("验证码发送成功");
        ((TextView) b.findViewById(R.id.ed_code)).setText(MallServer.lastCode(PHONE));
        click(b, R.id.tv_sure);
        waitFor(b::isFinishing);
        waitFor(() -> "修改".equals(text(w, R.id.tv_update_wx)));
        // The bound WeChat name replaces the unbound state on the withdrawal screen.
        assertTrue(text(w, R.id.tv_wx).startsWith("用户"));
    }
}
