/*
 * Serves as the base for reward-screen tests. Before each test it starts a fresh backend server
 * through TestBackend and logs in a fixed phone number, keeping the server and token for the
 * helpers. Screens opened through open or start are kept as controllers and torn down after the
 * test, before the server stops. The helpers wait on conditions, click, fetch the latest dialog
 * and call the backend over HTTP with the user's token. Others read or change the user's server
 * record by reflection on MallServer's private tokens map.
 */
package com.dalmelor.mall.reward;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalmelor.mall.TestBackend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.MallServer;

/** A logged-in user on the backend stand-in; screens opened with the Intent the Home/My entries build. */
@RunWith(RobolectricTestRunner.class)
public abstract class RewardTestBase {
    protected MallServer server;
    /**
     * Set by login and sent as the token header on every api call; it is also the key of the user
     * record in the server's tokens map.
     */
    protected String token;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        token = TestBackend.login(server, "13900000011");
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @After
    public void stopBackend() {
        // closed screens leave the EventBus, so they hear nothing of the next test
        for (org.robolectric.android.controller.ActivityController<?> c : screens) {
            // Runs in @After even when a test failed, so every screen opened before the failure is
            // still destroyed.
            c.pause().stop().destroy();
        }
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it returns,
        // so its views exist when the test reads them.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** TestBackend.waitFor, telling on a time-out what the screen last said. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        try {
            TestBackend.waitFor(done);
        } catch (AssertionError e) {
            // Only the time-out's AssertionError is caught; it is replaced by one whose message
            // names the latest toast and dialog class, and the original message is dropped.
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + ", last dialog: " + (d == null ? null : d.getClass().getSimpleName()));
        }
    }

    /** A click, with utils.ButtonUtils' double-click window reset. */
    protected static void click(View v) throws Exception {
        TestBackend.click(v);
    }

    protected static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        // Succeeds only when the newest dialog is of the wanted type and still showing; an older,
        // dismissed dialog of that type does not count.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** An answer of the stand-in for this user, as the app would get it. */
    protected JsonObject api(String path) throws Exception {
        // HttpURLConnection.getInputStream throws IOException for statuses of 400 and above, so an
        // error answer fails the caller instead of returning JSON.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With the \A delimiter next() returns the whole body as one token; an empty body
            // throws NoSuchElementException.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    protected long gold() {
        try {
            // Checked exceptions are wrapped so gold() can be called inside the BooleanSupplier
            // lambdas passed to waitFor.
            return api("user/userInfo").getAsJsonObject("result").get("jbBalance").getAsLong();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field of this user's record on the stand-in (state a longer history would have left). */
    @SuppressWarnings("unchecked")
    protected <T> T userField(String name) {
        try {
            // The cast is unchecked, so a wrong T shows up as ClassCastException where the caller
            // uses the value.
            return (T) userRecordField(name).get(userRecord());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void setGold(long gold) throws ReflectiveOperationException {
        // setLong throws IllegalArgumentException if the record's gold field cannot take a long.
        userRecordField("gold").setLong(userRecord(), gold);
    }

    private Object userRecord() throws ReflectiveOperationException {
        Field tokens = MallServer.class.getDeclaredField("tokens");
        tokens.setAccessible(true);
        // Yields null for an unknown token, which then makes getClass() in userRecordField throw
        // NullPointerException.
        return ((java.util.Map<?, ?>) tokens.get(server)).get(token);
    }

    private Field userRecordField(String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the record's own class, not inherited
        // ones.
        Field f = userRecord().getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The device's calendar provider: keeps what is inserted, by table. */
    public static class DeviceCalendar extends android.content.ContentProvider {
        /**
         * The ContentValues of each insert into /events, in insert order; inserts into other
         * tables are not kept.
         */
        public final java.util.List<android.content.ContentValues> events = new java.util.ArrayList<>();
        private long nextId = 1;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
            // Answers every query with an empty cursor whose columns are the requested projection.
            return new android.database.MatrixCursor(p);
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            if (uri.getPath().equals("/events")) events.add(values);
            // Returns the URI without its query plus one running id counter shared by all tables,
            // starting at 1, so every insert gets a distinct id.
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), nextId++);
        }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    protected static DeviceCalendar deviceCalendar() {
        // Registers the provider under the calendar authority, so this test's resolver calls to
        // CalendarContract URIs reach it.
        return Robolectric.setupContentProvider(DeviceCalendar.class, android.provider.CalendarContract.AUTHORITY);
    }
}
