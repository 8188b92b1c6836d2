package com.dalmelor.mall.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmelor.mall.R;
import com.dalmelor.mall.TestBackend;
import com.dalmelor.mall.mvp.ui.fragment.MyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MallServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private MallServer server;
    private AppCompatActivity activity;
    private MyFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private TextView text(int id) {
        return fragment.getView().findViewById(id);
    }

    @Test
    public void profile() throws Exception {
        TestBackend.login(server, "13800138100");
        open();
        TestBackend.waitFor(() -> text(R.id.user_name).getText().length() > 0);
        assertEquals("13800138100", text(R.id.user_name).getText().toString());
    }
}
