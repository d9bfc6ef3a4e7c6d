/*
 * Checks that CellInfoTask adds a CellInfoMetric to the Storage singleton's metric list only when
 * the Settings it receives has its first argument true. With null settings, or with that argument
 * false, nothing is saved. With it true, one metric is saved that holds the device's cells and the
 * task's three call flags. The telephony shadow supplies one registered LTE cell, and fine
 * location is granted so that the cell list can be read.
 */
package com.obrazo.sdk.utils;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.networking.beans.request.CellInfoMetric;
import com.obrazo.sdk.networking.beans.response.Settings;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellInfoLteBuilder;

@RunWith(RobolectricTestRunner.class)
public class CellInfoTaskTest {
    @Test
    public void recordsTheDevicesCellsOnlyWhenCoverageIsMeasured() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        List<CellInfo> cells = Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true).build());
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(cells);
        List<BaseMetric> saved = Storage.getInstance().getMetrics();
        // The shared list is cleared first so only this test's metrics count; later checks read
        // the same reference.
        saved.clear();

        // Null settings must save nothing, the same as settings whose first argument is false.
        new CellInfoTask(null, true, false, true, app).call();
        new CellInfoTask(new Settings(false, 0, 0), true, false, true, app).call();
        assertTrue(saved.isEmpty());

        new CellInfoTask(new Settings(true, 0, 0), true, false, true, app).call();
        assertEquals(1, saved.size());
        CellInfoMetric metric = (CellInfoMetric) saved.get(0);
        // The metric holds the exact cell list that was given to the telephony shadow.
        assertEquals(cells, metric.cellInfo);
        // The task's three flags, in order: triggered, incoming, outgoing.
        assertTrue(metric.isTriggered);
        assertFalse(metric.isIncoming);
        assertTrue(metric.isOutgoing);
    }
}
