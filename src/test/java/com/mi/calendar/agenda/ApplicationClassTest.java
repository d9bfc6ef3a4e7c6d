/*
 * Checks that Robolectric creates the manifest's application class as the singleton. It also
 * checks that writing NIGHT_MODE into the default shared preferences turns on every night-mode
 * flag the class exposes: a static field, two instance fields and a getter. No refresh call is
 * made between the write and the reads.
 */
package com.mi.calendar.agenda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    @Test
    public void startsFromTheManifestAndFollowsNightMode() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationClass application = ApplicationClass.getInstance();
        assertSame(app, application);
        assertFalse(ApplicationClass.isNightMode);
        assertFalse(application.isNightMode());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("NIGHT_MODE", true).commit();

        assertTrue(ApplicationClass.isNightMode);
        assertTrue(application.nightMode);
        assertTrue(application.isDarkMode);
        assertTrue(application.isNightMode());
    }
}
