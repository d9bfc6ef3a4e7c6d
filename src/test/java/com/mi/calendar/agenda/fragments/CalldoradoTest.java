/*
 * Checks how onboarding and the after-call feature work with the Calldorado SDK. Get Started on
 * the privacy screen records the EULA and privacy-policy conditions. That screen alone starts the
 * SDK with AfterCallFeatureFragment as its after-call view. The view lists the next upcoming
 * events in date order and opens one in EventDetailsActivity. The after-call switch in
 * AfterCallFeatureActivity survives a restart of the screen and turns on only once the phone
 * permission and overlay access are granted. Events are stored through Utils.addUpdateDeleteEvent,
 * and the ORMLite static helper is cleared before each test so each test uses its own database
 * files.
 */
package com.mi.calendar.agenda.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.calldorado.Calldorado;
import com.calldorado.CalldoradoApplication;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.AfterCallFeatureActivity;
import com.mi.calendar.agenda.activity.EventDetailsActivity;
import com.mi.calendar.agenda.activity.PrivacyPolicyActivty;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CalldoradoTest {

    @Before
    public void freshDatabase() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static Event event(String name, LocalDate date) {
        // Only the name and date vary, so events differ only in where they fall in time.
        return new Event(name, date.toString(), 0L, "never", "none", "none",
                0L, 0L, 0L, 0L, "busy", true, 10, "", "", Color.RED);
    }

    @Test
    public void getStartedAcceptsTheConditionsReadBackByGetAcceptedConditions() {
        PrivacyPolicyActivty activity = Robolectric.buildActivity(PrivacyPolicyActivty.class).setup().get();
        // Before Get Started no condition has been accepted, so the map is empty.
        assertTrue(Calldorado.getAcceptedConditions(activity).isEmpty());

        activity.binding.btnGetStarted.performClick();

        Map<Calldorado.Condition, Boolean> accepted = Calldorado.getAcceptedConditions(activity);
        assertEquals(Boolean.TRUE, accepted.get(Calldorado.Condition.EULA));
        assertEquals(Boolean.TRUE, accepted.get(Calldorado.Condition.PRIVACY_POLICY));
    }

    @Test
    public void privacyScreenInitialisesCalldoradoWithTheAfterCallCard() {
        // setup runs the screen through create, start and resume; that alone must start the SDK
        // and register the after-call view.
        Robolectric.buildActivity(PrivacyPolicyActivty.class).setup();

        CalldoradoApplication sdk = CalldoradoApplication.getInstance(app);
        assertTrue(sdk.started);
        assertTrue(sdk.aftercallCustomView instanceof AfterCallFeatureFragment);
    }

    @Test
    public void afterCallCardListsTheUpcomingEventsInOrderAndOpensOne() {
        // Onboarding registers the card before any event exists; the SDK asks it for a view after
        // each call.
        Robolectric.buildActivity(PrivacyPolicyActivty.class).setup();
        // Clears activities started during onboarding so that getNextStartedActivity below returns
        // the one opened from the card.
        shadowOf(app).clearNextStartedActivities();
        CalldoradoCustomView card = CalldoradoApplication.getInstance(app).aftercallCustomView;
        LocalDate today = LocalDate.now();
        // Events are added out of order and include a past one, so the card must drop Past and
        // sort the rest: Next is tomorrow and Later is in three days.
        Utils.addUpdateDeleteEvent(app, event("Later", today.plusDays(3)), 1);
        Utils.addUpdateDeleteEvent(app, event("Past", today.minusDays(2)), 1);
        Utils.addUpdateDeleteEvent(app, event("Next", today.plusDays(1)), 1);

        View root = null;
        // The view is requested twice, as after two calls, and must show the same two events in
        // the same slots each time.
        for (int call = 0; call < 2; call++) {
            root = card.getRootView();
            assertEquals(View.VISIBLE, root.getVisibility());
            assertEquals("Next", ((TextView) root.findViewById(R.id.txtEventName)).getText().toString());
            assertEquals("Later", ((TextView) root.findViewById(R.id.txtEventName1)).getText().toString());
            // contentLay1 holds the second event, which is the one clicked below; with only two
            // upcoming events the third slot contentLay2 stays hidden.
            assertEquals(View.VISIBLE, root.findViewById(R.id.contentLay1).getVisibility());
            assertEquals(View.GONE, root.findViewById(R.id.contentLay2).getVisibility());
        }

        root.findViewById(R.id.contentLay1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Later", ((Event) opened.getSerializableExtra("event_details")).getEventname());
        // event_time carries the event's own date, three days ahead.
        assertEquals(today.plusDays(3), opened.getSerializableExtra("event_time"));
    }

    @Test
    public void afterCallToggleSurvivesARestartOfTheScreen() {
        // Granting the calendar permissions and CALL_PHONE, and allowing overlays, lets the switch
        // turn on at once without the permission panel.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.CALL_PHONE);
        ShadowSettings.setCanDrawOverlays(true);

        ActivityController<AfterCallFeatureActivity> first = Robolectric.buildActivity(AfterCallFeatureActivity.class).setup();
        assertFalse(first.get().binding.switchAfterCall.isChecked());
        // The click goes to the surrounding layout, not the switch itself.
        first.get().binding.afterCallSwitchLay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first screen is torn down fully, so the second instance can only show the state it
        // reads back from storage.
        first.pause().stop().destroy();

        AfterCallFeatureActivity second = Robolectric.buildActivity(AfterCallFeatureActivity.class).setup().get();
        assertTrue(second.binding.switchAfterCall.isChecked());
        // The state is kept in default shared preferences under pref_after_call_feature_enable.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_after_call_feature_enable", false));

        // Turning the switch off must persist too, as a third fresh instance shows.
        second.binding.afterCallSwitchLay.performClick();
        AfterCallFeatureActivity third = Robolectric.buildActivity(AfterCallFeatureActivity.class).setup().get();
        assertFalse(third.binding.switchAfterCall.isChecked());
    }

    @Test
    public void afterCallToggleAsksForTheMissingPermissionsBeforeTurningOn() {
        // Nothing is granted in this test: no runtime permissions and no overlay access.
        AfterCallFeatureActivity activity = Robolectric.buildActivity(AfterCallFeatureActivity.class).setup().get();
        View panel = activity.findViewById(R.id.allowPermissionView);
        assertEquals(View.GONE, panel.getVisibility());

        // With permissions missing, the click shows the panel with both missing items instead of
        // checking the switch.
        activity.binding.afterCallSwitchLay.performClick();
        assertFalse(activity.binding.switchAfterCall.isChecked());
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phoneCallsPermissionLay).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlayPermissionLay).getVisibility());

        activity.findViewById(R.id.btnAllow).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        shadowOf(app).grantPermissions(asked);
        // The result is delivered by hand with request code 1024 and three grant results, where 0
        // is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1024, asked, new int[]{0, 0, 0});
        assertEquals(View.GONE, activity.findViewById(R.id.phoneCallsPermissionLay).getVisibility());
        // Overlay access is still missing, so the switch stays off even after the phone permission
        // arrives.
        assertFalse(activity.binding.switchAfterCall.isChecked());

        activity.findViewById(R.id.btnAllow).performClick();
        // The second Allow opens the overlay settings screen for a result.
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Once overlay access is allowed and the result arrives, the switch turns on, the panel
        // hides and the static isFeatureEnabled reports the feature as enabled.
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_OK, null);

        assertTrue(activity.binding.switchAfterCall.isChecked());
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(AfterCallFeatureActivity.isFeatureEnabled(app));
    }
}
