/*
 * A Robolectric start-up check that the application under test is the app's own App class.
 */
package com.dalmelor.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.dalmelor.mall.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric creates the application from the manifest, so this test runs through App's start-up
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndInitialisesUtils() {
        // Fails if the manifest application is anything other than App.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The App instance must be the same object that the blankj Utils library returns, or every
        // helper built on Utils would be tied to a different application.
        assertEquals(App.getInstance(), Utils.getApp());
    }
}
