/*
 * Robolectric tests of the privacy settings screen's location-sharing switch and of the policy
 * link on the policy gate screen. The first test grants location, installs a location tracker with
 * an emitter into the tracker SDK's static collector and fakes one registered LTE cell. It then
 * turns the switch on through its confirm dialog and checks the logged measurement, the stored
 * "mona" flag, the SDK preference files, the tracker consent and the emitter. Turning the switch
 * off takes two dialogs and reverses each of these. The second test follows the denied-permission
 * path through the app details settings, and the third follows the policy link to the web page
 * screen. tearDown clears the static tracker state the first test sets.
 */
package com.mi.calendar.agenda.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.utils.AppUtils;
import com.quavidor.io.tracker.LocationTracker;
import com.quavidor.io.tracker.Tracker;
import com.quavidor.io.tracker.emitter.Emitter;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {
    /**
     * One application for the whole test, so granted permissions and written preferences carry
     * from one screen instance to the next within a test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Tracker holds these in statics, so clearing them keeps a later test in the same JVM from
        // seeing the tracker and emitter built here.
        Tracker.Collector.locationTracker = null;
        Tracker.getInstance().emitter = null;
    }

    private static void idle() {
        // Runs what is queued on the paused main looper, so dialog clicks and anything the
        // activity posted take effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the dialog on screen and returns it. */
    private static AlertDialog answer(int button) {
        // The cast and button constant follow the platform AlertDialog, for example
        // DialogInterface.BUTTON_POSITIVE. The dialog is returned after it has been answered, so
        // its title or message can still be checked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    /** The first line the measurement listeners logged; the location service answers on another thread. */
    private static String measurementLog() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // results posted back to it are delivered. If nothing is logged by then, get(0) on the
        // empty list throws and the test fails.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("Measurement").isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        return ShadowLog.getLogsForTag("Measurement").get(0).msg;
    }

    private SharedPreferences sdk(String name) {
        // Opens the named private preferences file so the test can read the flags stored in it.
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static int shownSwitch(ImageView view) {
        // The resource id the shown drawable was inflated from, compared with R.drawable.switch_on
        // or switch_off rather than comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchingOnStartsThePartnersAndSwitchingOffStopsThemAndIsStored() throws Exception {
        // With both grants in place, a tap goes straight to the confirm dialog instead of the app
        // settings screen that the second test reaches.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // The Quavidor location tracker and emitter its SDK setup would create (the app never calls that setup).
        LocationTracker tracker = new LocationTracker(app, Tracker.getInstance());
        tracker.tracker.emitter = new Emitter(app, "partner", "token");
        Tracker.Collector.locationTracker = tracker;
        // One registered LTE cell with Ci 123 and Mcc "310". These come back in the measurement
        // JSON, where Mcc is read as the number 310.
        shadowOf(app.getSystemService(TelephonyManager.class)).setAllCellInfo(Collections.singletonList(
                CellInfoLteBuilder.newBuilder().setRegistered(true)
                        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setCi(123).setMcc("310").build()).build()));
        // setup() runs create, start and resume; nothing is stored yet, so the switch starts off.
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        ImageView toggle = activity.findViewById(R.id.switch_bravovia);
        assertEquals(R.drawable.switch_off, shownSwitch(toggle));

        toggle.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The Quabebex measurement, through the SDK's collectors, reaches the app's success listener.
        String heard = measurementLog();
        assertTrue(heard, heard.startsWith("Success: "));
        // The log line is "Success: " followed by JSON, so the substring starts at index 9, the
        // length of that prefix.
        JSONObject measured = new JSONObject(heard.substring("Success: ".length()));
        assertEquals(Build.VERSION.SDK_INT, measured.getInt("AndroidApiVersion"));
        JSONObject cell = measured.getJSONArray("CellInfos").getJSONObject(0);
        assertEquals("Lte", cell.getString("type"));
        assertTrue(cell.getBoolean("IsRegistered"));
        assertEquals(123, cell.getJSONObject("Details").getInt("Ci"));
        assertEquals(310, cell.getJSONObject("Details").getInt("Mcc"));
        // "mona" holds the switch state as 1 for on and 0 for off; the reopened screen at the end
        // reads it back.
        assertEquals(1, AppUtils.getIntPreference(app, "mona"));
        assertEquals(R.drawable.switch_on, shownSwitch(toggle));
        assertTrue(sdk("bravovia_sdk").getBoolean("started", false));
        assertTrue(sdk("huq_sourcekit").getBoolean("recording", false));
        assertEquals(1, Tracker.getInstance().consent);
        assertFalse(tracker.tracker.emitter.stopped.get());

        // Off takes two answers: No to keeping it on, then No to keep sharing.
        toggle.performClick();
        // The first No goes to the dialog titled location_retry_title, and answering it brings up
        // the disclosure dialog.
        AlertDialog keep = answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.location_retry_title), shadowOf(keep).getTitle().toString());
        AlertDialog disclosure = answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.disclosure_message), shadowOf(disclosure).getMessage().toString());
        assertEquals(0, AppUtils.getIntPreference(app, "mona"));
        assertEquals(R.drawable.switch_off, shownSwitch(toggle));
        assertFalse(sdk("huq_sourcekit").getBoolean("recording", true));
        assertEquals(0, Tracker.getInstance().consent);
        assertTrue(tracker.tracker.emitter.stopped.get());

        // A fresh activity has only stored state to go on, so seeing it off shows the choice
        // persisted.
        PrivacySettingsActivity reopened = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        assertEquals(R.drawable.switch_off, shownSwitch(reopened.findViewById(R.id.switch_bravovia)));
    }

    @Test
    public void switchingOnWithoutLocationSendsToAppSettingsAndTurnsOnOnlyOnceGranted() {
        // Denied location makes a tap on the switch send the user to the app details screen
        // instead of the confirm dialog.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        ImageView toggle = activity.findViewById(R.id.switch_bravovia);

        toggle.performClick();
        // getNextStartedActivity removes the intent it returns; its "package:" data points the
        // settings screen at this app.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals("Please turn ON Location permission from app settings", ShadowToast.getTextOfLatestToast());

        // Back from the settings screen still without the permission: nothing changes.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.switch_off, shownSwitch(toggle));
        assertEquals(0, AppUtils.getIntPreference(app, "location_grant"));
        assertFalse(sdk("bravovia_sdk").getBoolean("started", false));

        // The second tap starts settings again. The coarse grant is made before the result comes
        // back, so the screen sees the permission on return and turns the switch on, fine location
        // not being needed.
        toggle.performClick();
        settings = shadowOf(activity).getNextStartedActivity();
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.switch_on, shownSwitch(toggle));
        assertEquals(1, AppUtils.getIntPreference(app, "location_grant"));
        assertEquals(1, AppUtils.getIntPreference(app, "mona"));
        assertTrue(sdk("bravovia_sdk").getBoolean("started", false));
        assertTrue(sdk("bravovia_sdk").getBoolean("background_location", false));
    }

    @Test
    public void policyLinkOpensThePolicyPageWithItsUrl() {
        PrivacyPolicyActivty gate = Robolectric.buildActivity(PrivacyPolicyActivty.class).setup().get();
        TextView text = gate.findViewById(R.id.tvTemp);
        Spanned shown = (Spanned) text.getText();
        // Exactly one clickable span, covering only the policy string inside the longer text.
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(gate.getString(R.string.policy),
                shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());

        // The span's onClick is called directly instead of simulating a touch on the text.
        links[0].onClick(text);
        Intent started = shadowOf(gate).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the very intent the gate started, so whatever that intent carries
        // reaches the page before its web view loads.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        assertEquals("https://www.privacypolicycenter.com/view.php?v=YOUR_POLICY_ID&n=Calendar",
                shadowOf(page.webView).getLastLoadedUrl());

        // The back image only finishes the page; nothing new is started.
        page.findViewById(R.id.imgBackPrivacy).performClick();
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
