/*
 * Robolectric tests of the start flow, from the launcher alias through the splash, slider,
 * calendar permission, privacy policy, overlay permission, language and location screens to the
 * month view. There are also tests for a second start, for a location denial that is not asked for
 * again, and for a chosen language reaching the next screen. Helpers drive each hop as Android
 * would: launch resolves the launcher intent, follow builds the next activity from the intent the
 * previous one started, answer plays the system permission dialog, and answerDexter plays it on
 * Dexter's own screen. Before each test the Android id is set and Dexter's static instance is
 * cleared, and after each test the default locale is restored.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.language.ActivityLanguage;
import com.mi.calendar.agenda.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Locale;

/** The start (issue 5): launcher alias, splash, first-run screens, second start, language. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so this is the default locale before the test body
     * runs.
     */
    private final Locale startLocale = Locale.getDefault();

    @Before
    public void newProcess() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // as on a device
        // Each start here is a new process: no Dexter request left pending by an earlier test
        // (a screen that asked without being answered) in this JVM.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    @After
    public void restoreLocale() {
        // Puts back the JVM default locale, so a language chosen in one test does not carry into
        // the next.
        Locale.setDefault(startLocale);
    }

    @Test
    public void freshInstallWalksFromLauncherToMonthView() {
        SplashScreenActivity splash = launch();
        // The splash shows the bare day of the month, for example "7" on the 7th, with no leading
        // zero.
        assertEquals(String.valueOf(LocalDate.now().getDayOfMonth()), splash.binding.txtDate.getText().toString());
        SliderActivity slider = follow(splash, SliderActivity.class);
        slider.binding.btnSliderNext.performClick();

        ActivityPermisson calendar = follow(slider, ActivityPermisson.class);
        calendar.findViewById(R.id.btnAllow).performClick();
        // 1024 is the request code the calendar screen uses; all of its permissions are granted.
        answer(calendar, 1024, PackageManager.PERMISSION_GRANTED);
        PrivacyPolicyActivty policy = follow(calendar, PrivacyPolicyActivty.class);

        assertTrue(policy.binding.btnGetStarted.getText().length() > 0);
        assertTrue(policy.binding.chkByClick.getText().length() > 0);
        // Without the checkbox ticked the button only shows a toast and starts nothing.
        policy.binding.btnGetStarted.performClick();
        idle();
        assertEquals("Please accept privacy policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(policy).getNextStartedActivity());
        policy.binding.chkByClick.performClick();
        policy.binding.btnGetStarted.performClick();
        idle();
        answerDexter(policy, PackageManager.PERMISSION_GRANTED); // phone; the calendar is granted already
        answerDexter(policy, PackageManager.PERMISSION_GRANTED); // notifications
        // The policy screen records its acceptance in the splash screen's preferences file, which
        // a later start reads.
        assertTrue(app.getSharedPreferences(SplashScreenActivity.PREFS, Context.MODE_PRIVATE).getBoolean("privacy_checked", false));

        OverlayPermissionActivity overlay = follow(policy, OverlayPermissionActivity.class);
        assertTrue(overlay.binding.permission.getText().length() > 0);
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Overlay drawing is refused, so tapping the button sends the user to the system overlay
        // settings.
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        overlay.binding.permission.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(overlay).getNextStartedActivity().getAction());
        // The user allows it in the system settings.
        ShadowSettings.setCanDrawOverlays(true);
        // Both the settings shadow and the app op now report the overlay as allowed; after the
        // settings intent, the next started activity is the language screen.
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);

        ActivityLanguage language = follow(overlay, ActivityLanguage.class);
        // The language screen is passed twice, before and after the location screen, and Done on
        // its second instance leads to the month view.
        LocationPermissionActivity location = follow(language, LocationPermissionActivity.class);
        location.findViewById(R.id.btnAllow).performClick();
        answerDexter(location, PackageManager.PERMISSION_GRANTED);
        language = follow(location, ActivityLanguage.class);
        language.binding.doneImageView.performClick();
        idle();
        // The month view stays open rather than finishing and handing off to another start screen.
        assertFalse(follow(language, MonthWiseViewActivity.class).isFinishing());
    }

    @Test
    public void secondStartGoesStraightToMonthView() {
        // After a first run that ends at the slider, launchCount is 0; once the flags below are
        // stored, the next launch counts 1.
        follow(launch(), SliderActivity.class);
        assertEquals(0, SplashScreenActivity.launchCount);
        // What the first run leaves behind (the slider's Next and the policy's calendar grant).
        app.getSharedPreferences(SplashScreenActivity.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("slider_checked", true).putBoolean("privacy_checked", true).commit();
        started(launch(), MonthWiseViewActivity.class);
        assertEquals(1, SplashScreenActivity.launchCount);
    }

    @Test
    public void locationDeniedOnTheFirstRunIsNotAskedAgain() {
        // started() only checks the intent; the slider itself is not built.
        started(launch(), SliderActivity.class); // the first run
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The notification grant and the "languageSet" preference put the app in the state it has
        // after the earlier start screens.
        AppUtils.putPreference(app, "languageSet", "yes");
        // The month view hands the first run to the location screen before it sets up.
        MonthWiseViewActivity home = Robolectric.buildActivity(MonthWiseViewActivity.class).create().get();
        // Only create() has run, and the month view is already finishing because it handed the
        // start to the location screen.
        assertTrue(home.isFinishing());
        LocationPermissionActivity location = follow(home, LocationPermissionActivity.class);
        location.findViewById(R.id.btnAllow).performClick();
        answerDexter(location, PackageManager.PERMISSION_DENIED);
        // A denial on the location screen stores "denied_permenant" as 1.
        assertEquals(1, AppUtils.getIntPreference(app, "denied_permenant"));
        home = follow(location, MonthWiseViewActivity.class);
        assertFalse(home.isFinishing());
        // On this second visit the month view neither finishes nor starts anything, so location is
        // not asked for again.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void chosenLanguageIsAppliedOnTheNextScreen() {
        // Later, from the drawer: the start permissions are granted by now.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.POST_NOTIFICATIONS");
        ActivityLanguage language = Robolectric.buildActivity(ActivityLanguage.class).setup().get();
        RecyclerView list = language.binding.languageRecyclerView;
        // Without a measure and a layout the RecyclerView has created no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // Spanish
        language.binding.doneImageView.performClick();
        MonthWiseViewActivity home = follow(language, MonthWiseViewActivity.class);
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The month view's resources use Spanish, so the rv_feedback label reads "Idioma".
        assertEquals("Idioma", ((TextView) home.findViewById(R.id.rv_feedback)).getText().toString());
    }

    private SplashScreenActivity launch() {
        // The launcher intent is limited to this package, so only the app's own launcher entry
        // resolves.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(main, 0).activityInfo;
        // The launcher entry is the alias SplashActivityAlias31, which targets
        // SplashScreenActivity; a manifest change to the launcher fails every test that launches.
        assertEquals(app.getPackageName() + ".SplashActivityAlias31", info.name);
        assertEquals(SplashScreenActivity.class.getName(), info.targetActivity);
        // The intent names the alias, as a launcher's would, while the built activity is the alias
        // target.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                main.setClassName(app, info.name)).setup().get();
        // Advances the main looper clock by AD_TIMEOUT_MS and runs posts due by then, so the
        // splash's timed step has run before the caller looks at what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.AD_TIMEOUT_MS));
        return splash;
    }

    /** Starts the screen that from asked for, from the intent it started, as Android would. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    private static Intent started(Activity from, Class<?> type) {
        // Each call removes one intent from the queue, so consecutive calls walk the screens in
        // the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The user answers the system dialog of the last request made by activity: all allowed or all denied. */
    private void answer(Activity activity, int requestCode, int result) {
        // The platform shows a permission request as a started ACTION_REQUEST_PERMISSIONS intent;
        // taking it off the queue keeps follow from mistaking it for the next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is made only when the answer is allow, so permission checks made after the
            // callback agree with the results passed to it.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same answer, for example two permissions denied
        // gives {DENIED, DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Dexter opens its own screen to ask; the user answers there. */
    private void answerDexter(Activity from, int result) {
        DexterActivity dexter = follow(from, DexterActivity.class);
        // The request code is read back from Dexter's screen, since that screen chooses it.
        answer(dexter, shadowOf(dexter).getLastRequestedPermission().requestCode, result);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
