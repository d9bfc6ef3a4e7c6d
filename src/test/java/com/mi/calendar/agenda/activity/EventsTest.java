/*
 * Drives the event screens end to end: the add screen with its alert and repeat picker screens,
 * the details screen, the edit screen and the delete dialog. It checks the database through Utils,
 * the alarms recorded by the shadow AlarmManager and the posted notifications. Robolectric does
 * not chain activities, so a screen started for a result is built from the recorded intent and its
 * result is handed back by hand. Static ORMLite state and MonthWiseViewActivity.selectedDate are
 * reset before and after each test, so one test's choices cannot leak into the next.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

/** Issue 8: add, remind, edit and delete an event through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm set through AlarmManager, so tests can read trigger times and
     * the PendingIntent to fire.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Before
    @After
    public void forgetStaticState() {
        // ORMLite keeps its helper in a static: drop the one bound to another test's files.
        OpenHelperManager.setHelper(null);
        // selectedDate is static and supplies the day the add screen creates its event on, so a
        // leftover value would move later events.
        MonthWiseViewActivity.selectedDate = null;
    }

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Picks a row of a picker screen the add screen started and hands its result back. */
    private static void pick(AddNewTaskActivity add, Class<? extends Activity> picker, int requestCode, int rowId) {
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The picker is built from the exact intent the add screen sent, so it sees the same
        // extras. Tapping the row must finish it. Its result code and intent are then delivered
        // back to the add screen.
        Activity screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        screen.findViewById(rowId).performClick();
        assertTrue(screen.isFinishing());
        shadowOf(add).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Adds "Dentist" for tomorrow (the day picked on the home screen), 10-minute alert, weekly. */
    private Event addThroughScreen() {
        // Set before the add screen is built, so the screen's setup sees tomorrow as the event
        // day.
        MonthWiseViewActivity.selectedDate = LocalDate.now().plusDays(1);
        AddNewTaskActivity add = Robolectric.buildActivity(AddNewTaskActivity.class).setup().get();
        idle();
        add.binding.addTitle.setText("Dentist");
        add.binding.alertEventLayout.performClick();
        pick(add, AlertActivity.class, 111, com.mi.calendar.agenda.R.id.be410Min);
        add.binding.repeatEventLayout.performClick();
        pick(add, RepeatActivity.class, 222, com.mi.calendar.agenda.R.id.everyWeek);
        add.binding.saveEvent.performClick();
        idle();
        // A finishing add screen shows the save went through. The count of exactly one stored row
        // also rules out a double insert.
        assertTrue(add.isFinishing());
        List<Event> stored = Utils.getAllEvents(context);
        assertEquals(1, stored.size());
        return stored.get(0);
    }

    private EventDetailsActivity openDetails(Event event) {
        // The details screen receives the event object itself, the type and a LocalDate of the
        // event's day.
        Intent intent = new Intent(context, EventDetailsActivity.class).putExtra("event_type", 1)
                .putExtra("event_details", event).putExtra("event_time", LocalDate.parse(event.getDate()));
        return Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
    }

    /**
     * Rebuilds the alarm time the app is expected to set: the start's local hour and minute on the
     * given day, minus the alert minutes. Example: a start at 10:00 with a 10-minute alert gives
     * 09:50 local time on that day, as epoch milliseconds. Taking the day separately lets the same
     * helper compute the alarm rearmed a week later, when only the date moves.
     */
    private static long minutesBefore(LocalDate day, long startMillis, int minutes) {
        LocalDateTime start = Instant.ofEpochMilli(startMillis).atZone(ZoneId.systemDefault()).toLocalDateTime();
        return day.atTime(start.getHour(), start.getMinute()).minusMinutes(minutes)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void addedEventIsStoredShownInDetailsAndRemindedTenMinutesBefore() {
        Event event = addThroughScreen();
        assertEquals("Dentist", event.getEventname());
        assertEquals("10 minutes before", event.getAlert());
        assertEquals("Weekly", event.getRepeateEvent());

        EventDetailsActivity details = openDetails(event);
        assertEquals("Dentist", details.binding.eventName.getText().toString());
        assertEquals("10 minutes before", details.binding.eventAlert.getText().toString());
        assertEquals("Weekly", details.binding.eventRepeat.getText().toString());

        // Saving with an alert must leave exactly one alarm, set ten minutes before the start on
        // the event's own day.
        assertEquals(1, alarms.getScheduledAlarms().size());
        LocalDate day = Instant.ofEpochMilli(event.getEventStartTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        assertEquals(minutesBefore(day, event.getEventStartTime(), 10), alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void firedAlarmPostsNotificationAndRearmsAWeekLater() throws Exception {
        Event event = addThroughScreen();
        // operation is the PendingIntent the app registered; sending it delivers the intent as the
        // alarm would when it goes off.
        PendingIntent alarm = alarms.getNextScheduledAlarm().operation;

        alarm.send();
        idle();

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Dentist", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle().toString());
        // The count stays at one, so the fired alarm is replaced rather than joined by a second.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm fires on the event's day, so the next one is the same time seven days on.
        assertEquals(minutesBefore(LocalDate.now().plusWeeks(1), event.getEventStartTime(), 10),
                alarms.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void editingAllDayUpdatesTheRowWithoutDuplicatingIt() {
        // Stored directly through Utils rather than the add screen: tomorrow at 10:00, with an end
        // one hour later.
        long start = LocalDate.now().plusDays(1).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Event event = new Event("Dentist", LocalDate.now().plusDays(1).toString(), 0L, "Never", "None", "None",
                start, start + 3600000L, start, start + 3600000L, "Busy", false, 10, "", "", 0);
        Utils.addUpdateDeleteEvent(context, event, 1);
        EventDetailsActivity details = openDetails(Utils.getAllEvents(context).get(0));

        details.binding.tvEdit.performClick();
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        // Request code 130 is the one the edit screen must be started with; its result later
        // refreshes the details screen.
        assertEquals(130, started.requestCode);
        EditEventsActivity edit = Robolectric.buildActivity(EditEventsActivity.class, started.intent).setup().get();
        edit.binding.addTitle.setText("Dentist check-up");
        // One click on the all-day row turns all-day on, which the stored row must then show.
        edit.binding.allDayEventLayout.performClick();
        edit.binding.saveEvent.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(edit.isFinishing());

        List<Event> stored = Utils.getAllEvents(context);
        assertEquals(1, stored.size());
        // The id is the same as the first insert's, so the edit must update that row, not add a
        // renamed copy.
        assertEquals(event.getEventId(), stored.get(0).getEventId());
        assertEquals("Dentist check-up", stored.get(0).getEventname());
        assertTrue(stored.get(0).isAllDay());
        // The details screen takes its new name from the edit screen's result, handed back here.
        shadowOf(details).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Dentist check-up", details.binding.eventName.getText().toString());
    }

    @Test
    public void deletingRemovesTheRowAndTheAlarm() {
        Event event = addThroughScreen();
        EventDetailsActivity details = openDetails(event);

        details.binding.tvDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The latest dialog is the confirmation the delete button opened; alert_done confirms it.
        confirm.findViewById(com.mi.calendar.agenda.R.id.alert_done).performClick();
        idle();

        assertTrue(details.isFinishing());
        assertTrue(Utils.getAllEvents(context).isEmpty());
        // Deleting must cancel the alarm as well as remove the row.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void pickingTheStartTimeSavesTheEndThatTheFormShows() {
        MonthWiseViewActivity.selectedDate = LocalDate.now().plusDays(1);
        AddNewTaskActivity add = Robolectric.buildActivity(AddNewTaskActivity.class).setup().get();
        add.binding.addTitle.setText("Dentist");
        add.binding.stratTime.performClick();
        // The start-time row opens an AlertDialog with hour and minute pickers. Setting 9 and 15
        // and pressing the positive button picks 9:15.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(com.mi.calendar.agenda.R.id.hour_number_picker)).setValue(9);
        ((NumberPicker) picker.findViewById(com.mi.calendar.agenda.R.id.minute_number_picker)).setValue(15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.binding.saveEvent.performClick();
        idle();

        Event event = Utils.getAllEvents(context).get(0);
        // The end time the form shows after the start is picked must match the saved end, in the
        // same 12-hour format. It must also lie one hour (3,600,000 ms) after the start.
        assertEquals(add.binding.endTime.getText().toString(), Utils.formatTime12h(event.getEventEndTime()));
        assertEquals(3600000L, event.getEventEndTime() - event.getEventStartTime());
    }

    @Test
    public void emptyTitleIsRefusedWithTheScreensMessage() {
        AddNewTaskActivity add = Robolectric.buildActivity(AddNewTaskActivity.class).setup().get();
        // Untouched rows show (and would save) the defaults.
        assertEquals("Never None None Busy", add.binding.repeatEvent.getText() + " " + add.binding.alertEvent.getText()
                + " " + add.binding.secondAlertEvent.getText() + " " + add.binding.showAsEvent.getText());
        add.binding.saveEvent.performClick();
        idle();

        assertEquals("Event name is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(Utils.getAllEvents(context).isEmpty());
    }
}
