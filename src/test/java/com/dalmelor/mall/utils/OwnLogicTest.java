/*
 * Checks app utilities one at a time, with no fields shared between tests: the mobile and email
 * validators, MD5 plus double Base64 and URL encoding, the sign-in day key, the crash handler that
 * Cockroach installs, PagerGridLayoutManager paging, and two price subtractions. Only the crash
 * test touches process-wide state: the default uncaught exception handler, App.errors and a
 * preference. It puts the handler back and empties App.errors in a finally block, so later tests
 * see neither.
 */
package com.dalmelor.mall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelor.mall.base.App;
import com.dalmelor.mall.cockroach.Cockroach;
import com.dalmelor.mall.cockroach.ExceptionHandler;
import com.dalmelor.mall.gcs.PagerGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The project's own rules that the jobs rest on: the login form's validators, the hashing and
 * encoding the requests carry, the sign-in day key, the crash store MainActivity reports from,
 * and the paged grid of the home menu.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnLogicTest {

    @Test
    public void validatorsAcceptOnlyMainlandMobilesAndWholeEmailAddresses() {
        assertTrue(ValidationUtils.isMobile("13800138000"));
        // The number is rejected for a second digit of 2, a length of ten and an empty string,
        // while the eleven-digit 138 number passes.
        assertFalse(ValidationUtils.isMobile("12800138000"));
        assertFalse(ValidationUtils.isMobile("1380013800"));
        assertFalse(ValidationUtils.isMobile(""));
        assertTrue(ValidationUtils.isEmail("a.b@mail.example.com"));
        // An address needs a dotted domain and a non-empty part before the @.
        assertFalse(ValidationUtils.isEmail("a@b"));
        assertFalse(ValidationUtils.isEmail("@example.com"));
    }

    @Test
    public void hashingAndEncodingMatchWhatTheServerDecodes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.md5("abc"));
        // Decoding twice with the JDK's standard decoder and reading the bytes as UTF-8 gets the
        // text back, so StringToBase64 must use the standard alphabet and UTF-8 bytes, Chinese
        // characters included.
        String twice = MD5Utils.StringToBase64(MD5Utils.StringToBase64("密码pw1"));
        Base64.Decoder decoder = Base64.getDecoder();
        assertEquals("密码pw1", new String(decoder.decode(decoder.decode(twice)), StandardCharsets.UTF_8));
        // This is form encoding: space becomes +, & and = are escaped, and 中 becomes its three
        // UTF-8 bytes %E4%B8%AD.
        assertEquals("a+b%26c%3D%E4%B8%AD", MD5Utils.toURLEncoded("a b&c=中"));
    }

    @Test
    public void signDayKeysSortAsNumbers() {
        // Month 0 is January, and the times 23:59 and 00:01 check that the time of day does not
        // reach the yyyyMMdd key, so 20240105 > 20231231 as integers.
        String jan5 = TimeUtil.sign_str(new GregorianCalendar(2024, 0, 5, 23, 59).getTimeInMillis());
        String dec31 = TimeUtil.sign_str(new GregorianCalendar(2023, 11, 31, 0, 1).getTimeInMillis());
        assertEquals("20240105", jan5);
        assertTrue(Integer.parseInt(jan5) > Integer.parseInt(dec31));
    }

    @Test
    public void crashesOnOtherThreadsAreKeptForTheNextReport() throws Exception {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        try {
            // The list is emptied first so the size-one check counts only this test's crash.
            App.errors.clear();
            Cockroach.install(RuntimeEnvironment.getApplication(), new ExceptionHandler() {
                @Override protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) { seen.add(throwable); }
                @Override protected void onBandageExceptionHappened(Throwable throwable) { }
                @Override protected void onEnterSafeMode() { }
                @Override protected void onMayBeBlackScreen(Throwable e) { }
            });
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("boom in worker");
            });
            worker.start();
            // join makes the handler's effects, which run on the worker thread before it ends,
            // visible to the asserts.
            worker.join();
            assertEquals(1, seen.size());
            // One crash leaves one App.errors entry and one errorMethoh preference, and both hold
            // the message.
            assertEquals(1, App.errors.size());
            assertTrue(App.errors.get(0).contains("boom in worker"));
            assertTrue(XUtils.getSPString("errorMethoh").contains("boom in worker"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            App.errors.clear();
        }
    }

    @Test
    public void pagedGridCountsPagesAndLaysOutOnePageAtATime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two rows by three columns gives six cells a page, so 14 items make ceil(14 / 6) = 3
        // pages, which onPageSizeChanged reports during layout.
        PagerGridLayoutManager manager = new PagerGridLayoutManager(2, 3, PagerGridLayoutManager.HORIZONTAL);
        int[] pages = {-1};
        manager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override public void onPageSizeChanged(int pageSize) { pages[0] = pageSize; }
            @Override public void onPageSelect(int pageIndex) { }
        });
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 14; }
        });
        // A 600 by 400 list gives each cell 600 / 3 = 200 of width and 400 / 2 = 200 of height.
        activity.setContentView(list, new ViewGroup.LayoutParams(600, 400));
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 400);

        assertEquals(3, pages[0]);
        assertEquals(6, list.getChildCount());
        View last = list.getChildAt(5);
        // Child 5 fills row 1, column 2 of the first page, so left = 2 × 200 = 400 and top = 1 ×
        // 200 = 200.
        assertEquals(400, last.getLeft());
        assertEquals(200, last.getTop());
    }

    @Test
    public void couponPriceSubtractionKeepsTheLastCent() {
        // These pin exact strings: 19.9 − 10 gives 9.9 with no floating-point tail, while
        // subtractNum gives 0.2 for 30 and 10, so the two methods are not interchangeable.
        assertEquals("9.9", XUtils.subtractNum1("19.9", "10"));
        assertEquals("0.2", XUtils.subtractNum("30", "10"));
    }
}
