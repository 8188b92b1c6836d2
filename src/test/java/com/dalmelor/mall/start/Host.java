package com.dalmelor.mall.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part, as Android does it: starts the screen the app asks for, runs the main looper
 * in step with the clock while the stand-in answers, destroys a screen that finished itself, and
 * draws a screen into a PNG.
 */
class Host {
    ActivityController<? extends Activity> controller;

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controller = c;
        return c.get();
    }

    /** Runs the app until it starts another screen (or the time is up) and returns that intent. */
    Intent follow(int seconds) throws InterruptedException {
        Activity a = controller.get();
        for (int i = 0; i < seconds * 10 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            step();
        }
        idle(0);
        if (a.isFinishing()) {
            controller.pause().stop().destroy();
        }
        return shadowOf(a).getNextStartedActivity();
    }

    /** Lets the app run for the given seconds of its clock. */
    static void idle(int seconds) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < seconds * 10; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Draws the window's decor view into a bitmap and writes it to ${buildDir:-target}/start/NAME.png. */
    static void save(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("buildDir", "target"), "start");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What a screen part shows: its texts, the pages its web views load, and its list rows. */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof WebView) {
            sb.append("web:").append(shadowOf((WebView) v).getLastLoadedUrl()).append('|');
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            sb.append("rows:").append(((RecyclerView) v).getAdapter().getItemCount()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
