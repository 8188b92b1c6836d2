/*
 * Exercises two third-party login paths that end in binding a phone to a new account. For WeChat,
 * the test installs a package signed the way the SDK checks. It then reads the SendAuth request
 * the app sends out and replies through the SDK's own message channel from that package's name,
 * which lands on WXEntryActivity. The dy path goes from the login_by_dy button straight to
 * DouYinEntryActivity. Both paths then start BindPhoneActivity, which bindPhone drives through
 * captcha, SMS code and login; a third test checks that a wrong captcha leaves the get-code button
 * usable.
 */
package com.dalmelor.mall.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.douyinapi.DouYinEntryActivity;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.login.BindPhoneActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.MallServer;

/** WeChat (the real SDK, the test plays WeChat) and Douyin (its stand-in): no account yet, so a phone is bound. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends AccountTestBase {

    @Test
    public void weChatLoginBindsAPhone() throws Exception {
        installWeChat();
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        click(a, R.id.login_by_wx);
        // The agreement box ll_choose is not ticked yet, so the first tap only shows the agreement
        // toast; the tap after ticking it sends the request.
        assertEquals("请仔细阅读隐私政策相关内容并确定同意相关用户协议", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_choose);
        click(a, R.id.login_by_wx);

        // WeChat gets the SDK's SendAuth request and answers the app's callback entry with a code.
        Intent toWeChat = next();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The request is rebuilt from the outgoing Intent's extras and must ask for the user-info
        // scope.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        // nanoTime gives each run its own code.
        resp.code = "wxcode" + System.nanoTime();
        // The reply carries the request's state back unchanged.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = a.getPackageName();
        args.bundle = bundle;
        // The target package and content tell the SDK channel which app receives the response
        // bundle.
        args.content = "weixin://sendresp";
        // The wrapped context reports WeChat's package name, so the message goes out as if sent
        // from that package.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The token extra is added to the delivered Intent before WXEntryActivity is created from
        // it.
        Intent toApp = next().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        assertEquals(WXEntryActivity.class.getName(), toApp.getComponent().getClassName());
        open(WXEntryActivity.class, toApp);

        // WXEntryActivity exchanges the code and, as this account has no phone yet, starts the
        // bind screen.
        bindPhone(waitStarted(), "13600136000");
    }

    @Test
    public void douyinLoginBindsAPhone() throws Exception {
        LoginByCodeActivity a = open(LoginByCodeActivity.class);
        click(a, R.id.ll_choose);
        click(a, R.id.login_by_dy);
        Intent toApp = next();
        assertEquals(DouYinEntryActivity.class.getName(), toApp.getComponent().getClassName());
        open(DouYinEntryActivity.class, toApp);

        Intent bind = waitStarted();
        // On this path the bind screen is started with type dy.
        assertEquals("dy", bind.getStringExtra("type"));
        bindPhone(bind, "13600136001");
    }

    @Test
    public void wrongCaptchaOnBindPhoneFreesTheGetCodeButton() throws Exception {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("type", "dy");
        BindPhoneActivity b = open(BindPhoneActivity.class, bind);
        type(b, R.id.et_name, "13600136002");
        // Appending x makes the typed answer differ from the captcha the server issued for this
        // uuid.
        type(b, R.id.phone_num_sms_code_image, captcha(b.getUuid()) + "x");
        click(b, R.id.get_code);
        waitToast("图形验证码错误");
        // Polls until the server holds a captcha for the screen's uuid again before the button is
        // checked.
        waitFor(() -> server.captcha(b.getUuid()) != null);
        TextView getCode = b.findViewById(R.id.get_code);
        // The button is back to its send-code text and still clickable, so a failed send leaves no
        // lock on it.
        assertEquals(string(R.string.register_send_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    /** login/BindPhoneActivity: captcha, SMS code, then the account is made and logged in. */
    private void bindPhone(Intent bind, String phone) throws Exception {
        // No token may be stored before binding; the third-party step alone does not log the user
        // in.
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("", XUtils.getToken());
        BindPhoneActivity b = open(BindPhoneActivity.class, bind);
        type(b, R.id.et_name, phone);
        type(b, R.id.phone_num_sms_code_image, captcha(b.getUuid()));
        click(b, R.id.get_code);
        waitToast("验证码发送成功");
        // Sending without the SMS code is refused at once with the code prompt, before the real
        // code is typed.
        click(b, R.id.tv_send);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(b, R.id.phone_num_sms_code, MallServer.lastCode(phone));
        click(b, R.id.tv_send);
        // A successful bind starts MainActivity and stores a token whose userInfo reports the
        // bound phone as mobile.
        assertEquals(MainActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertFalse(XUtils.getToken().isEmpty());
        assertEquals(phone, userInfo(XUtils.getToken()).get("mobile").getAsString());
    }

    /** WeChat's package, signed as the SDK expects WeChat to be. */
    private static void installWeChat() throws Exception {
        // Reads the SDK's private expected signature by reflection, so the installed package
        // matches the SDK's signature check.
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) f.get(null))};
        Context app = RuntimeEnvironment.getApplication();
        // Registers the package with Robolectric's package manager so the app can see it as
        // installed.
        shadowOf(app.getPackageManager()).installPackage(wx);
    }
}
