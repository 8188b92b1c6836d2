/*
 * Drives the step screen through Robolectric's sensor shadow. A step-counter sensor is registered
 * before the screen opens, so the screen's listener can be fed readings. The test first checks the
 * state before any reading. It then pushes cumulative totals through step, which sends an event
 * and drains the main looper so that the views are updated before each assertion. The step-counter
 * singleton is cleared first, so no earlier test's reading carries over.
 */
package com.dalmelor.mall.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.mvp.ui.RunActivity;
import com.dalmelor.mall.mvp.ui.action.StepCounterManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

public class RunTest extends RewardTestBase {

    /**
     * Steps from the step-counter sensor: the level bar, the month calendar, the city rank, the
     * "还差N步" countdown, and the step gold once the first level is passed.
     */
    @Test
    public void stepsFromTheSensorEarnTheLevelGold() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager device = shadowOf(sensors);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        device.addSensor(counter);
        ReflectionHelpers.setStaticField(StepCounterManager.class, "sInstance", null); // a fresh app each test

        RunActivity a = open(RunActivity.class);
        TextView goldButton = a.findViewById(R.id.tv_gold);
        // With no reading yet, the whole first-level gap of 1000 steps is shown. The text is
        // filled in after the screen opens, so the test waits for it rather than asserting at
        // once.
        waitFor(() -> goldButton.getText().toString().equals("还差1000步可以领10金币"));
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_today_people)).getText().toString().equals("您的步数打败本市100%人"));
        GridView month = a.findViewById(R.id.gvDate);
        waitFor(() -> month.getAdapter() != null);
        // Every non-zero cell of the month grid counts as a day, so the count must equal the
        // month's length, for example 30 in a 30-day month.
        assertEquals(LocalDate.now().lengthOfMonth(), countDays(month));

        // the counter counts since boot: the first reading is the baseline
        step(device, counter, 5000);
        // 5400 minus the 5000 baseline gives 400 steps today, which leaves 1000 - 400 = 600 steps
        // to the first gold level.
        step(device, counter, 5400);
        assertEquals("400", ((TextView) a.findViewById(R.id.tv_today_step_num)).getText().toString());
        assertEquals("还差600步可以领10金币", goldButton.getText().toString());
        assertEquals(10000, ((ProgressBar) a.findViewById(R.id.progressBar)).getMax());
        assertEquals(400, ((ProgressBar) a.findViewById(R.id.progressBar)).getProgress());

        // 6200 - 5000 = 1200 passes the 1000-step level, so the button switches to the claim text,
        // and clicking it pays the 10 gold.
        step(device, counter, 6200);
        waitFor(() -> goldButton.getText().toString().equals("可领1000步10金币奖励"));
        click(goldButton);
        waitFor(() -> "领取奖励成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, gold());
    }

    private static void step(ShadowSensorManager device, Sensor counter, float total) {
        // SensorEvent has no public constructor, so its int-argument constructor is called by
        // reflection, and 1 sizes values to hold a single reading.
        SensorEvent e = ReflectionHelpers.callConstructor(SensorEvent.class, ReflectionHelpers.ClassParameter.from(int.class, 1));
        e.sensor = counter;
        e.values[0] = total;
        device.sendSensorEventToListeners(e);
        // Draining the main looper runs whatever the event caused on the UI thread before the
        // caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static int countDays(GridView month) {
        int days = 0;
        for (int i = 0; i < month.getAdapter().getCount(); i++) {
            // Items equal to 0 are not counted, and only the other cells are taken as days of the
            // month.
            if (!month.getAdapter().getItem(i).equals(0)) days++;
        }
        return days;
    }
}
