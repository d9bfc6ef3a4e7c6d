/*
 * Drives the month home screen under Robolectric and checks its drawer header, its night mode
 * switch, the rating prompt shown on back, and the broadcast that refreshes the event list. Each
 * test builds the activity through start, which runs the full setup and then settle, so delayed
 * posts have run before any assertion. The before and after hooks clear static state that outlives
 * a test in one JVM: the ORMLite helper and AppCompat's set of activity delegates. The after hook
 * also restores the follow-system night mode. Helpers find drawer rows by their visible label,
 * turn the next started intent into a comparable string, tap rating stars by coordinates, and lay
 * out the event list so its text can be read.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.calldorado.ui.settings.SettingsActivity;
import com.haibin.calendarview.CalendarViewDelegate;
import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.BusinessActivity;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.rating.RotationRatingBar;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Collection;

/** The home screen's drawer, night mode switch, rate-us on back and the delete broadcast. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    /**
     * Set in the before hook from the Robolectric environment, so each test works on the
     * application of its own run.
     */
    private Application app;

    @Before
    public void grantPermissions() throws Exception {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
        // Cleared before this test builds its first activity, so a night mode change recreates
        // only this test's activities.
        forgetEarlierActivities();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so permission checks made while the screen starts
        // see these as granted.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CALENDAR",
                "android.permission.WRITE_CALENDAR", "android.permission.CALL_PHONE", "android.permission.POST_NOTIFICATIONS");
        // Makes overlay permission checks report that the permission is granted.
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // as on a device
    }

    @After
    public void resetNightMode() throws Exception {
        forgetEarlierActivities();
        // The night mode default is static in AppCompat; the night mode test turns it on, so it is
        // put back here for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * AppCompat keeps every created activity in a static set and recreates them all when the night
     * mode changes. Activities left by earlier tests in this JVM (never destroyed, their receivers
     * already reset) must not be among them.
     */
    private static void forgetEarlierActivities() throws Exception {
        // The field is private, so it is reached by reflection; if it is absent, getDeclaredField
        // throws and the hook fails before the test body runs.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    private MonthWiseViewActivity start(Intent intent) {
        // setup drives the activity through create, start, resume and becoming visible before
        // settle runs its posts.
        MonthWiseViewActivity activity = Robolectric.buildActivity(MonthWiseViewActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the screen's short delayed posts (list reveal after 10-200 ms). */
    private static void settle() {
        // Three idles of 300 ms advance the clock 900 ms in total; a post queued by a task in one
        // window still runs in a later window.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    private MonthWiseViewActivity start() {
        return start(new Intent(app, MonthWiseViewActivity.class));
    }

    /** The drawer row (a visible TextView) whose label is the given string. */
    private static View row(MonthWiseViewActivity activity, int label) {
        // Searches only the first header view of the navigation view, where the drawer rows live.
        View row = find(activity.binding.navView.getHeaderView(0), activity.getString(label));
        assertNotNull("no drawer row labelled " + activity.getString(label), row);
        return row;
    }

    /**
     * Depth-first search that returns the first matching TextView or null; an invisible or gone
     * view is skipped together with its whole subtree, so hidden rows never match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so a styled CharSequence matches a plain label with
        // the same text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String started(MonthWiseViewActivity activity) {
        // Each call consumes one started intent, so consecutive calls read consecutive launches.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            // A chooser wraps the real intent in EXTRA_INTENT; it is unwrapped so the assertion
            // sees the share or mail intent itself.
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        // Absent parts become the word null; a plain share with no data and no extras gives
        // "android.intent.action.SEND null null null".
        return intent.getAction() + " " + intent.getData() + " " + intent.getStringExtra(Intent.EXTRA_TEXT)
                + " " + intent.getStringExtra(Intent.EXTRA_SUBJECT);
    }

    @Test
    public void eachDrawerRowReachesItsTarget() {
        MonthWiseViewActivity activity = start();
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        // Each pair holds a row label and the expected start of started()'s result; matching a
        // prefix lets the share text and anything after the feedback subject vary.
        Object[][] rows = {
                {R.string.menu_year_view, BusinessActivity.class.getName()},
                {R.string.menu_holidays, ChooseCountryActivity.class.getName()},
                {R.string.menu_privacy_settings, PrivacySettingsActivity.class.getName()},
                {R.string.menu_caller_settings, SettingsActivity.class.getName()},
                {R.string.menu_rate_app, Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName() + " null null"},
                {R.string.menu_more_apps, Intent.ACTION_VIEW + " " + store + " null null"},
                {R.string.menu_share, Intent.ACTION_SEND + " null "},
                {R.string.menu_feedback, Intent.ACTION_SENDTO + " mailto: null " + app.getString(R.string.app_name) + " feedback"},
                {R.string.menu_language, ActivityLanguage.class.getName()},
        };
        // All rows are clicked on one activity; because started() consumes each intent, each check
        // sees only the launch made by its own row.
        for (Object[] entry : rows) {
            // performClick returns true only when a click listener ran, so a row with no handler
            // fails here.
            assertTrue(row(activity, (Integer) entry[0]).performClick());
            String target = started(activity);
            assertTrue(activity.getString((Integer) entry[0]) + " -> " + target, target.startsWith((String) entry[1]));
        }

        // Start of week: pick Monday and confirm; the choice is stored for the grid and the widget.
        MonthWiseViewActivity home = start();
        // The week start row opens a dialog with a single-choice list.
        row(home, R.string.menu_start_of_week).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 is picked; the assertions below expect it to store the value 1.
        shadowOf(dialog.getListView()).performItemClick(1);
        // The choice is committed only by the positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the restart and the grid rebuild that follow the confirmation run.
        settle();
        // Both preference readers must return the stored value.
        assertEquals(1, PreferencesUtility.getStartOfWeek(app));
        assertEquals(1, PreferencesUtility.getWeekStartDay(app));
        assertEquals(2, CalendarViewDelegate.G0); // the restarted grid starts on Monday
    }

    @Test
    public void nightModeSurvivesARestart() {
        MonthWiseViewActivity activity = start();
        Switch nightSwitch = activity.binding.navView.getHeaderView(0).findViewById(R.id.nightMode_switch);
        // Starts unchecked because no NIGHT_MODE preference has been stored yet.
        assertFalse(nightSwitch.isChecked());

        nightSwitch.performClick();
        // Runs the posts through which the screen finishes and starts itself again.
        settle();

        // The preference, the static flag and the instance getter must all agree after the switch.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("NIGHT_MODE", false));
        assertTrue(ApplicationClass.isNightMode);
        assertTrue(ApplicationClass.getInstance().isNightMode());
        // The screen applies the mode by finishing and launching itself again, and that launch is
        // checked below.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthWiseViewActivity.class.getName(), restart.getComponent().getClassName());

        // The captured intent is fed back in, so the new instance sees the same extras as the
        // restart.
        MonthWiseViewActivity restarted = start(restart);
        Switch restartedSwitch = restarted.binding.navView.getHeaderView(0).findViewById(R.id.nightMode_switch);
        assertTrue(restartedSwitch.isChecked());
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits of uiMode, dropping the
        // device-type bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                restarted.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    private static Dialog rateUsOnBack(MonthWiseViewActivity activity) {
        // While the rating preference is unset, back shows the rating dialog instead of leaving.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps the given star (1-5) of the dialog's bar; the bar opens with all five lit. */
    private static void tapStar(Dialog dialog, int star) {
        // The dialog is never laid out here, so the bar is measured to get a width and height to
        // aim at.
        RotationRatingBar bar = dialog.findViewById(R.id.no_rotation_ratingBar);
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The width is split into five equal slots and the touch goes to the middle of the chosen
        // one; a width of 500 and star 2 give 500 × 1.5 / 5 = 150, the middle of the 100–200 slot.
        float x = bar.getMeasuredWidth() * (star - 0.5f) / 5;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up land at the same point, so the bar sees a tap rather than a drag.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.getMeasuredHeight() / 2f, 0));
        }
    }

    @Test
    public void rateUsSendsHighRatingsToTheStoreAndLowOnesToFeedbackThenStopsAsking() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        MonthWiseViewActivity activity = start();

        Dialog dialog = rateUsOnBack(activity);
        // Submitting without touching the bar keeps all five stars, which goes to the store
        // listing.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName() + " null null", started(activity));
        // Any submit stores pref_rate_us, which is what stops later prompts.
        assertTrue(preferences.getBoolean("pref_rate_us", false));

        // Cleared synchronously with commit, so the next back press asks again.
        preferences.edit().putBoolean("pref_rate_us", false).commit();
        dialog = rateUsOnBack(activity);
        tapStar(dialog, 2);
        dialog.findViewById(R.id.tv_submit).performClick();
        assertFalse(dialog.isShowing());
        // A low rating opens a mail draft whose subject carries the score, here "(2/5)".
        assertTrue(started(activity).startsWith(Intent.ACTION_SENDTO + " mailto: null " + app.getString(R.string.app_name) + " feedback (2/5)"));
        assertTrue(preferences.getBoolean("pref_rate_us", false));

        // Rated: back no longer asks; it warns once, and a second press leaves the app.
        activity.onBackPressed();
        // No new dialog was created: the latest is still the earlier one, and it is closed.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteBroadcastRefreshesTheList() {
        LocalDate today = LocalDate.now();
        Event event = new Event("Dentist", today.toString(), 0L, "never", "minutes_10_before", "none",
                1000L, 2000L, 1000L, 2000L, "busy", false, 10, "", "", Color.RED);
        // Mode 1 stores the event; mode 3 below removes it.
        assertTrue(Utils.addUpdateDeleteEvent(app, event, 1));
        MonthWiseViewActivity activity = start();
        RecyclerView list = activity.binding.allEventListView;
        assertTrue(shows(list, "Dentist"));

        // Index 0 is valid because this is the only stored event; the record is read back from
        // storage before it is passed to the delete call.
        Event stored = Utils.getAllEvents(app).get(0);
        assertTrue(Utils.addUpdateDeleteEvent(app, stored, 3));
        // The action string must match the one the screen listens for; local broadcasts are
        // delivered through the main looper, so settle is needed before checking.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("UPDATE_DELETE_LIST_ACTION"));
        settle();
        assertFalse(shows(list, "Dentist"));
    }

    private static String texts(View view) {
        // Pre-order walk that joins the text of every TextView below the view, each followed by
        // "|", including views that are not shown.
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static boolean shows(RecyclerView list, String text) {
        if (list.getVisibility() != View.VISIBLE) {
            // A hidden list counts as not showing the text even if its rows still hold it.
            return false;
        }
        for (int pass = 0; pass < 2; pass++) { // the second pass lays out the day's nested list
            // Exact 720 × 2000 bounds give the RecyclerView room to bind rows, since no real
            // layout pass happens in the test.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 2000);
        }
        // A substring match, so a label that only contains the text also counts.
        return texts(list).contains(text);
    }
}
