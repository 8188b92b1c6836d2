/*
 * Runs the real LoginByCodePresenter against a local MallServer that starts on a free port for
 * each test. AppConfig's formal address points at that server during the test and is restored
 * afterwards. FakeView supplies the inputs the presenter reads and records its callbacks, which
 * the tests poll with waitFor because the replies arrive asynchronously. The order a test needs is
 * fetch the captcha, then call sendCodeLogin, then call loginByCode with the code read back from
 * the server's SMS log. The second test shows that a wrong captcha stops the SMS send and a wrong
 * code leaves no token.
 */
package com.dalmelor.mall.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dalmelor.mall.TestBackend.waitFor;

import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.WxLoginBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.contract.LoginByCodeContract;
import com.dalmelor.mall.mvp.presenter.LoginByCodePresenter;
import com.dalmelor.mall.utils.XUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.MallServer;

/**
 * Code login against the backend stand-in: the real LoginByCodePresenter asks for an SMS code
 * (after the image captcha), the code is read from the stand-in's SMS log, and the login stores
 * the token the stand-in issued.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeBackendTest {
    private static final String PHONE = "13800138000";

    private MallServer server;
    private String oldAddress;
    private final FakeView view = new FakeView();
    private final LoginByCodePresenter presenter = new LoginByCodePresenter();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, which baseUrl() then carries.
        server = MallServer.start(0);
        // The previous address is kept so tearDown can put it back for other tests.
        oldAddress = AppConfig.SERVER_FORMAL_ADDRESS;
        AppConfig.SERVER_FORMAL_ADDRESS = server.baseUrl();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.detachView();
        AppConfig.SERVER_FORMAL_ADDRESS = oldAddress;
        server.stop();
    }

    @Test
    public void smsCodeLoginStoresTheIssuedToken() throws Exception {
        // The screen loads the captcha image for its uuid; the typed answer goes with the request.
        view.uuid = "uuid-login";
        // Fetching the image makes the server issue a captcha for this uuid; server.captcha then
        // returns its answer, which the view reports as the typed text.
        fetchCaptcha(view.uuid);
        view.captcha = server.captcha(view.uuid);
        assertNotNull(view.captcha);

        presenter.sendCodeLogin(true);
        // Either callback ends the wait; failure must stay null for the send to count as accepted.
        waitFor(() -> view.codeSent != null || view.failure != null);
        assertNull(view.failure);
        String code = MallServer.lastCode(PHONE);
        assertNotNull(code);

        view.loginCode = code;
        presenter.loginByCode();
        waitFor(() -> view.loggedIn != null || view.failure != null);
        assertNull(view.failure);
        assertFalse(view.loggedIn.isLoginMobile());
        assertFalse(view.loggedIn.getToken().isEmpty());
        assertEquals(view.loggedIn.getToken(), XUtils.getToken());
        // The login stores both the token and the canary from the reply in shared preferences.
        assertEquals(view.loggedIn.getCanary(), XUtils.getSPString("canary"));
        // The code is used up: a second login with it is refused.
        presenter.loginByCode();
        waitFor(() -> view.failure != null);
        assertEquals("验证码错误", view.failure);
    }

    @Test
    public void wrongCaptchaAndWrongCodeAreRefused() throws Exception {
        view.uuid = "uuid-wrong";
        fetchCaptcha(view.uuid);
        // Prefixing x makes the answer wrong while the uuid stays valid.
        view.captcha = "x" + server.captcha(view.uuid);
        presenter.sendCodeLogin(true);
        waitFor(() -> view.failure != null);
        assertEquals("图形验证码错误", view.failure);
        // FakeView returns its own phone for this uuid, so a null here shows that the refused send
        // left no code for that phone.
        assertNull(MallServer.lastCode("13800138001"));

        // Cleared so the next wait sees only the login's result.
        view.failure = null;
        // A code the server never issued; the login must fail and leave the stored token empty.
        view.loginCode = "000000x";
        presenter.loginByCode();
        waitFor(() -> view.failure != null);
        assertEquals("验证码错误", view.failure);
        assertTrue(XUtils.getToken().isEmpty());
    }

    /**
     * Loads the captcha image over plain HTTP, checks that it is a 200 PNG and reads it to the
     * end, so the server has issued the captcha before the test asks for its answer.
     */
    private void fetchCaptcha(String uuid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "imageCode/captcha?uuid=" + uuid).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            while (in.read() >= 0) {
                // drain
            }
        }
    }

    /**
     * Answers the contract with fixed inputs. Every failure-like callback, including the network
     * error and the toast, writes failure with its own text, so any of them ends a wait on
     * failure.
     */
    private static class FakeView implements LoginByCodeContract.View {
        String uuid, captcha, loginCode;
        /**
         * volatile because the test reads these while polling for callbacks.
         */
        volatile String codeSent, failure;
        volatile LoginBean loggedIn;

        /**
         * The phone is chosen by uuid, so the wrong-captcha test uses a number no other step
         * touches.
         */
        @Override public String getPhone() { return uuid.equals("uuid-wrong") ? "13800138001" : PHONE; }
        @Override public String getCaptcha() { return captcha; }
        @Override public String getUuid() { return uuid; }
        @Override public String getLoginCode() { return loginCode; }
        @Override public String getEmail() { return ""; }
        @Override public String getCode() { return ""; }
        @Override public String getDyCode() { return ""; }
        @Override public void sendCodeSuccess(String result) { codeSent = result; }
        @Override public void sendCodeFail(String msg) { failure = msg; }
        @Override public void loginCodeSuccess(LoginBean loginBean) { loggedIn = loginBean; }
        @Override public void loginCodeFail(String msg) { failure = msg; }
        @Override public void loginWxSuccess(WxLoginBean wxLoginBean) { }
        @Override public void loginWxFail(String msg) { failure = msg; }
        @Override public void loginDySuccess(DyLoginBean dyLoginBean) { }
        @Override public void loginDyFail(String msg) { failure = msg; }
        @Override public void getError() { failure = "network error"; }
        @Override public void showToast(String msg) { failure = "toast: " + msg; }
        @Override public void showLoading(String msg, boolean cancelable) { }
        @Override public void hideLoading() { }
        @Override public void showLogoutView() { }
    }
}
