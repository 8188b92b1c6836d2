/*
 * Runs two reflective sweeps under Robolectric. The first maps every XML file in the source layout
 * directory to its R.layout field and inflates it under the app theme. The second walks the
 * compiled class tree for generated _ViewBinding classes, creates each bound screen, inflates the
 * layout its getLayoutId returns and runs the binding constructor on that view. Both sweeps record
 * each failure with its cause and assert once at the end, so one run reports every broken layout
 * or binding.
 */
package com.dalmelor.mall.res;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates under the app's theme, and every screen's ButterKnife binding
 * finds each bound view, of the bound type, in the layout the screen sets (getLayoutId()).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory; from anywhere but the module root
        // listFiles returns null and the loop throws NullPointerException.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                int id = R.layout.class.getField(name).getInt(null);
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        File app = new File(App.class.getClassLoader().getResource("com/dalmelor/mall/base/App.class").toURI());
        // App.class lies five directories below the classes root (com/dalmelor/mall/base), so five
        // getParentFile calls climb back to the directory that class names are relative to; this
        // needs classes loaded from a directory, not a jar.
        File classes = app.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String binding : bindings(classes, new File(classes, "com/dalmelor/mall"), new ArrayList<>())) {
            // Drops the suffix to name the bound class, e.g.
            // com.dalmelor.mall.ui.XActivity_ViewBinding gives com.dalmelor.mall.ui.XActivity.
            Class<?> target = Class.forName(binding.substring(0, binding.length() - "_ViewBinding".length()));
            try {
                // Activities are created through Robolectric's controller; any other target needs
                // an accessible no-argument constructor.
                Object screen = Activity.class.isAssignableFrom(target)
                        ? Robolectric.buildActivity(target.asSubclass(Activity.class)).get()
                        : target.getDeclaredConstructor().newInstance();
                Method getLayoutId = layoutMethod(target);
                getLayoutId.setAccessible(true);
                View root = LayoutInflater.from(context).inflate((int) getLayoutId.invoke(screen), null);
                // The generated (target, View) constructor looks up and casts each bound view;
                // reflection wraps what it throws in InvocationTargetException, hence the getCause
                // below.
                Class.forName(binding).getConstructor(target, View.class).newInstance(screen, root);
                bound++;
            } catch (Throwable e) {
                failures.add(binding + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // With no bindings found the failure list would be empty and the first assertion would
        // pass, so a minimum count is also required.
        assertTrue(bound > 40);
    }

    /**
     * Walks up the superclasses because getDeclaredMethod sees only methods declared on that exact
     * class; the nearest declaration is returned.
     */
    private static Method layoutMethod(Class<?> cls) throws NoSuchMethodException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod("getLayoutId");
            } catch (NoSuchMethodException ignored) {
                // declared higher up
            }
        }
        throw new NoSuchMethodException(cls + ".getLayoutId");
    }

    private static List<String> bindings(File root, File dir, List<String> out) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                bindings(root, f, out);
            } else if (f.getName().endsWith("_ViewBinding.class")) {
                // The relative path minus .class, with separators turned to dots, gives the binary
                // class name; nested-class files keep their $, which Class.forName accepts.
                String path = root.toPath().relativize(f.toPath()).toString();
                out.add(path.substring(0, path.length() - ".class".length()).replace(File.separatorChar, '.'));
            }
        }
        return out;
    }
}
