/*
 * Runs ContactUsPresenter.sendOptions against an in-process HttpServer on a loopback port.
 * AppConfig's formal address points at that server during each test and is restored afterwards.
 * The handler records the token header and the body it received, then replies with whatever JSON
 * the test put in answer, so each test picks the reply code and reads back what the app sent.
 * submit attaches a RecordingView, starts the request and pumps the main looper until a success, a
 * failure or a toast has been recorded. The tests cover code 0, code 2, code 1, a refused
 * connection and a check that runs before any request is sent.
 */
package com.dalmelor.mall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmelor.mall.R;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.contract.ContactUsContract;
import com.dalmelor.mall.mvp.presenter.ContactUsPresenter;
import com.dalmelor.mall.utils.XUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * ContactUsPresenter -> Retrofit -> loopback server -> BaseObserver -> View: the success branch
 * (code 0), the fail branch (code 2, not logged in) and a transport error.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverPresenterTest {
    private HttpServer server;
    /**
     * The JSON the handler returns; each test sets it before calling submit.
     */
    private String answer;
    private String receivedBody;
    private String receivedToken;
    /**
     * The formal address from before the test, put back in stopServer.
     */
    private String savedAddress;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/guestbook/save", exchange -> {
            // Read before answering so the tests can assert what the client sent; it is null when
            // the header is absent.
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            receivedBody = read(exchange.getRequestBody());
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The length passed is the UTF-8 byte count rather than the character count, since the
            // answers hold non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        savedAddress = AppConfig.SERVER_FORMAL_ADDRESS;
        // Retrofit base URLs must end in a slash, and the port is the one the server actually
        // bound.
        AppConfig.SERVER_FORMAL_ADDRESS = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        AppConfig.SERVER_FORMAL_ADDRESS = savedAddress;
    }

    @Test
    public void successReachesViewWithResultAndSendsToken() {
        // The stored token is expected to go out as the token header.
        XUtils.setSP("token", "tok-123");
        answer = "{\"code\":0,\"msg\":\"ok\",\"result\":\"感谢您的反馈\"}";
        RecordingView view = submit("张三", "13800000000", "希望增加夜间模式");

        assertEquals("感谢您的反馈", view.successMsg);
        assertNull(view.failMsg);
        assertEquals(0, view.logouts);
        assertEquals("tok-123", receivedToken);
        JsonObject body = JsonParser.parseString(receivedBody).getAsJsonObject();
        // channel goes out as the string 2, next to the three fields taken from the view.
        assertEquals("2", body.get("channel").getAsString());
        assertEquals("张三", body.get("name").getAsString());
        assertEquals("13800000000", body.get("phoneNumber").getAsString());
        assertEquals("希望增加夜间模式", body.get("content").getAsString());
    }

    @Test
    public void notLoggedInGoesToFailAndLogoutView() {
        // An empty stored token must leave the header off, as asserted below.
        XUtils.setSP("token", "");
        answer = "{\"code\":2,\"msg\":\"请先登录\",\"result\":null}";
        RecordingView view = submit("张三", "13800000000", "内容");

        assertNull(view.successMsg);
        assertEquals("请先登录", view.failMsg);
        assertEquals(2, view.failCode);
        // Code 2 reaches both sendOptionsFail and showLogoutView, the latter exactly once.
        assertEquals(1, view.logouts);
        assertNull(receivedToken);
    }

    @Test
    public void otherCodeGoesToFailOnly() {
        answer = "{\"code\":1,\"msg\":\"提交过于频繁\",\"result\":null}";
        RecordingView view = submit("张三", "13800000000", "内容");

        assertEquals("提交过于频繁", view.failMsg);
        assertEquals(1, view.failCode);
        // Code 1 goes to the fail callback with no logout.
        assertEquals(0, view.logouts);
    }

    @Test
    public void transportErrorGetsDefaultToast() throws Exception {
        int closedPort;
        // Binding and then closing a socket yields a loopback port with nothing listening, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        AppConfig.SERVER_FORMAL_ADDRESS = "http://127.0.0.1:" + closedPort + "/";
        RecordingView view = submit("张三", "13800000000", "内容");

        assertNull(view.successMsg);
        assertNull(view.failMsg);
        assertEquals(1, view.toasts.size());
        // The transport error gives exactly one toast, with the default network message, and
        // neither success nor failure.
        assertEquals("网络链接失败", view.toasts.get(0));
    }

    @Test
    public void emptyNameIsCheckedBeforeAnyRequest() {
        RecordingView view = new RecordingView("", "13800000000", "内容");
        ContactUsPresenter presenter = new ContactUsPresenter();
        presenter.attachView(view);
        presenter.sendOptions();

        // The empty name is reported through the view's toast as the app's empty-name string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.send_you_name_null), view.toasts.get(0));
        // receivedBody stays null only if the handler never ran, so no request was sent.
        assertNull(receivedBody);
    }

    /**
     * Builds a view from the three inputs, sends through a new presenter and returns the view once
     * a callback has been recorded.
     */
    private RecordingView submit(String name, String phone, String content) {
        RecordingView view = new RecordingView(name, phone, content);
        ContactUsPresenter presenter = new ContactUsPresenter();
        presenter.attachView(view);
        presenter.sendOptions();
        // The wait is capped at ten seconds, and the loop runs queued main-looper tasks every 10
        // ms so callbacks posted there are delivered.
        long end = System.currentTimeMillis() + 10000;
        while (!view.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Fails the test instead of returning a view with nothing recorded.
        assertTrue("no callback reached the view", view.done());
        presenter.detachView();
        return view;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Stops at the end of the stream, when read returns -1; a read of 0 would also end the
        // loop.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class RecordingView implements ContactUsContract.View {
        final String name;
        final String phone;
        final String options;
        String successMsg;
        String failMsg;
        /**
         * -1 means sendOptionsFail was never called, which keeps it apart from any real code.
         */
        int failCode = -1;
        int logouts;
        final List<String> toasts = new ArrayList<>();

        RecordingView(String name, String phone, String options) {
            this.name = name;
            this.phone = phone;
            this.options = options;
        }

        /**
         * Any of the three outcome records ends submit's polling.
         */
        boolean done() {
            return successMsg != null || failMsg != null || !toasts.isEmpty();
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getOptions() {
            return options;
        }

        @Override
        public void sendOptionsSuccess(String msg) {
            successMsg = msg;
        }

        @Override
        public void sendOptionsFail(String msg, int code) {
            failMsg = msg;
            failCode = code;
        }

        @Override
        public void showToast(String msg) {
            toasts.add(msg);
        }

        @Override
        public void showLoading(String msg, boolean cancelable) {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void showLogoutView() {
            // Counted so the tests can check that the logout path ran exactly once or not at all.
            logouts++;
        }
    }
}
