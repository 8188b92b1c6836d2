package com.dalmelor.mall.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.dalmelor.mall.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.MallServer;

/** Shared by the shop tests: the backend stand-in, a logged-in phone, clicks and waits. */
public abstract class ShopTestBase {
    protected MallServer server;

    @Before
    public void startBackend() throws Exception {
        server = TestBackend.start();
        TestBackend.login(server, "13900139000");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A plain screen for a tab fragment, as MainActivity would hold it. */
    public static class Host extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(com.dalmelor.mall.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    protected static Host host(androidx.fragment.app.Fragment fragment) {
        Host h = Robolectric.buildActivity(Host.class).setup().get();
        h.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return h;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** A real click, past ButtonUtils' double-click window. */
    protected static void click(View v) throws Exception {
        TestBackend.click(v);
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    /** Clicks view id (0: the row itself) in row pos of a list, once the list has laid the row out. */
    protected static void clickRow(androidx.recyclerview.widget.RecyclerView rv, int pos, int id) throws Exception {
        View row = row(rv, pos);
        click(id == 0 ? row : row.findViewById(id));
    }

    /** Row pos of a list, laid out. */
    protected static View row(androidx.recyclerview.widget.RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Makes the package manager know an installed app (the shopping apps are hosts). */
    protected static void install(String pkg) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    protected static String toast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity the screen (or the app context) starts and returns its Intent. */
    protected static Intent started(Activity a) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent got = shadowOf(a).getNextStartedActivity();
            if (got == null) {
                got = next();
            }
            if (got != null) {
                return got;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started; last toast: " + toast());
    }

    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
