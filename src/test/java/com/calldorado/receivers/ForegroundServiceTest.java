/*
 * Robolectric test of the call flow through ForegroundService in an onboarded app. Before each
 * test the ORMLite helper and the static settings handler are reset, the privacy screen's
 * get-started button is clicked so the app starts Calldorado, the activity start this causes is
 * discarded and notification permission is granted. The test then starts the service with a
 * ringing phone-state broadcast and checks the foreground notification, the stored call state and
 * the enqueued stats work. Finally it sends an idle state and checks that the hang-up is recorded,
 * the after-call screen is started and the service stops.
 */
package com.calldorado.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.calldorado.stats.StatsCommunicationWorker;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.activity.PrivacyPolicyActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import java.util.List;

import unnamed.SettingsHandler;

@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void onboardedApp() {
        // Clears any database helper left registered by an earlier test, so this test does not
        // reuse it.
        OpenHelperManager.setHelper(null);
        // The settings handler is a static: drop the one bound to an earlier test's files.
        SettingsHandler.instance = null;
        // Onboarding accepts the conditions and starts Calldorado, as the app does.
        PrivacyPolicyActivty activity = Robolectric.buildActivity(PrivacyPolicyActivty.class).setup().get();
        activity.binding.btnGetStarted.performClick();
        // Drops the activity start caused by onboarding, so getNextStartedActivity later returns
        // the one started by the call.
        shadowOf(app).clearNextStartedActivities();
        // Granted up front, so posting the service's foreground notification is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The start intent the SDK's phone-state receiver sends: the broadcast under "extra_intent". */
    private Intent phoneState(String state, String number) {
        Intent broadcast = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        return new Intent(app, ForegroundService.class).putExtra("extra_intent", broadcast);
    }

    @Test
    public void incomingCallGoesForegroundStoresTheCallAndItsEndOpensTheAfterCall() throws Exception {
        // Android creates the manifest's startup provider, which initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.mi.calendar.agenda.androidx-startup");
        // The server's stats filter asks for phone-state stats.
        app.getSharedPreferences("cdo_config_search", Context.MODE_PRIVATE).edit()
                .putString("statsFilter", "phonestate").commit();

        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class,
                phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+4512345678")).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());

        // The service must have gone foreground under this id, and the notification posted under
        // it must carry the Caller ID title.
        assertEquals(11553353, service.getLastForegroundNotificationId());
        Notification callNotification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(11553353);
        assertEquals("Caller ID", shadowOf(callNotification).getContentTitle().toString());
        SharedPreferences call = app.getSharedPreferences("PhoneState", Context.MODE_PRIVATE);
        // The ringing state, the number and the incoming flag are kept in the PhoneState
        // preferences, which are also where the idle step's checks look.
        assertEquals(TelephonyManager.CALL_STATE_RINGING, call.getInt("mPhoneState", -1));
        assertEquals("+4512345678", call.getString("phoneNumber", null));
        assertTrue(call.getBoolean("mIsIncoming", false));
        // A stats upload is expected because of the phonestate filter set above: exactly one
        // unique job named cdo_stats_comm_worker, tagged with the worker's class name.
        List<WorkInfo> stats = WorkManager.getInstance(app).getWorkInfosForUniqueWork("cdo_stats_comm_worker").get();
        assertEquals(1, stats.size());
        assertTrue(stats.get(0).getTags().contains(StatsCommunicationWorker.class.getName()));

        controller.withIntent(phoneState(TelephonyManager.EXTRA_STATE_IDLE, null)).startCommand(0, 2);

        assertEquals(TelephonyManager.CALL_STATE_IDLE, call.getInt("mPhoneState", -1));
        // Any positive timestamp passes, since the hang-up time depends on the clock.
        assertTrue(call.getLong("timeAtHangup", 0) > 0);
        // It rang out without being answered.
        assertFalse(call.getBoolean("mIsTheLastCallSuccessful", true));
        Intent afterCall = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), afterCall.getComponent().getClassName());
        // After the call both the foreground state and the service itself must have ended.
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());
    }
}
