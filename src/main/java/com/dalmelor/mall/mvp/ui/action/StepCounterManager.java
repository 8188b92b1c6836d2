/*
 * Counts steps with the system step-counter sensor and passes each reading on to observers. A
 * lazily created singleton owns one SensorManager, taken from the App instance, and one
 * StepCounterObservable. Callers add observers, then call register to start listening and
 * unRegister to stop. mRegistered stops the same listener from being registered twice.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dalmelor.mall.base.App;

import java.util.Observer;

/**
 * 计步: 监听系统计步传感器(TYPE_STEP_COUNTER, 开机以来的累计步数),
 * 每次读数经StepCounterObservable以Float发给观察者
 */
public class StepCounterManager implements SensorEventListener {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile StepCounterManager sInstance;

    private final StepCounterObservable mObservable = new StepCounterObservable();
    private final SensorManager mSensorManager;
    /**
     * Is true only after a successful registerListener, so it is never true while mSensorManager
     * is null.
     */
    private boolean mRegistered;

    private StepCounterManager() {
        mSensorManager = (SensorManager) App.getInstance().getSystemService(Context.SENSOR_SERVICE);
    }

    public static StepCounterManager getInstance() {
        if (sInstance == null) {
            synchronized (StepCounterManager.class) {
                if (sInstance == null) {
                    sInstance = new StepCounterManager();
                }
            }
        }
        return sInstance;
    }

    public void addStepCounterObserver(Observer observer) {
        mObservable.addObserver(observer);
    }

    /**
     * Removes every observer at once, including ones added by other callers.
     */
    public void clearStepObserver() {
        mObservable.deleteObservers();
    }

    /**
     * 开始监听; 设备没有计步传感器时不会有读数
     */
    public void register() {
        if (mRegistered || mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return;
        }
        // If registerListener returns false, mRegistered stays false and a later register call
        // tries again.
        mRegistered = mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegister() {
        if (!mRegistered) {
            return;
        }
        // Unregisters this listener from every sensor it is registered for.
        mSensorManager.unregisterListener(this);
        mRegistered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // values[0] is the running total since boot, not the steps since register. A caller
            // that wants steps for one session must subtract its first reading.
            mObservable.sendChange(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
