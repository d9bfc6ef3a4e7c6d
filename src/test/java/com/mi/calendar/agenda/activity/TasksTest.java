/*
 * Robolectric tests of the task list screen, driven through its buttons, dialogs and options
 * sheet. Tasks are added on the add screen (request code 111) or stored directly, then located by
 * their group header: OverDue, Upcoming, Completed, or none for pinned rows at the top. Pin, done,
 * edit (request code 130) and delete are picked from the bottom sheet a row opens, and the alarm
 * manager shadow is searched for the reminder each task schedules. The last test fires a reminder
 * and follows its notification back into the list. ORMLite's static helper is cleared before each
 * test so each one starts on a new database.
 */
package com.mi.calendar.agenda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.alertNotification.NotificationTasksBroadcast;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.BottomSheetFragment;
import com.mi.calendar.agenda.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/** Issue 9: the task list, adding and editing tasks, and task reminders, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's alarm manager, from which reminders are read by trigger time.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Before
    public void freshDatabase() {
        // ORMLite keeps its helper in a static: drop the one bound to an earlier test's files.
        OpenHelperManager.setHelper(null);
    }

    private static void idle() {
        // Four passes give work posted in reaction to earlier posted work a chance to run before
        // the next assertion.
        for (int i = 0; i < 4; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    private static long millis(LocalDateTime time) {
        // Interprets the local time in the system zone, the same way the alarm trigger times are
        // compared in taskAlarm.
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Opens the task list and waits for its background load. */
    private static ActivityController<AllTaskActivity> openList() throws InterruptedException {
        return openList(null);
    }

    private static ActivityController<AllTaskActivity> openList(Intent intent) throws InterruptedException {
        ActivityController<AllTaskActivity> controller = Robolectric.buildActivity(AllTaskActivity.class, intent).setup();
        // Polls while the progress view is visible, up to 200 times 10 ms, about two seconds.
        // After that it returns anyway, and later assertions see whatever has loaded.
        for (int i = 0; i < 200 && controller.get().binding.progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        return controller;
    }

    /** The rows the list shows, top to bottom: header texts and task titles. */
    private static List<String> rows(AllTaskActivity list) {
        RecyclerView view = list.binding.recyclerView;
        // An exact 1080 by 8000 size makes every row a laid-out child, so a list taller than 8000
        // px would lose its lower rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        List<String> rows = new ArrayList<>();
        // A hidden list gives no rows, and child order is the on-screen order from top to bottom.
        for (int i = 0; view.getVisibility() == View.VISIBLE && i < view.getChildCount(); i++) {
            TextView header = view.getChildAt(i).findViewById(R.id.txt_task_header);
            TextView title = view.getChildAt(i).findViewById(R.id.txt_task_title);
            // A header row is read by its header text and any other row by its title, so both
            // kinds share one list.
            rows.add((header != null ? header : title).getText().toString());
        }
        return rows;
    }

    /** The header a task is shown under ("" for the pinned rows at the top, which have none). */
    private static String groupOf(AllTaskActivity list, String task) {
        List<String> rows = rows(list);
        int at = rows.indexOf(task);
        assertTrue(task + " is listed in " + rows, at >= 0);
        // Walks upward to the nearest header; pinned rows above the first header fall through and
        // give "".
        for (int i = at - 1; i >= 0; i--) {
            if (rows.get(i).equals("OverDue") || rows.get(i).equals("Upcoming") || rows.get(i).equals("Completed")) return rows.get(i);
        }
        return "";
    }

    /** Picks a date and then a time in the dialogs the add or edit screen opens. */
    private static void pickDateTime(View dateTimeLayout, LocalDateTime when) {
        dateTimeLayout.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so March, month value 3, is passed as 2.
        date.updateDate(when.getYear(), when.getMonthValue() - 1, when.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The time dialog is only opened once the date has been confirmed, so it is now the latest
        // dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.getHour(), when.getMinute());
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Adds a task from the list's add button, as a user does, and hands the result back (rc 111). */
    private static void addTask(AllTaskActivity list, String title, LocalDateTime when) {
        list.binding.addEvent.performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(111, started.requestCode);
        AddTasksActivity add = Robolectric.buildActivity(AddTasksActivity.class, started.intent).setup().get();
        add.binding.addTitle.setText(title);
        pickDateTime(add.binding.dateTimeLayout, when);
        add.binding.saveEvent.performClick();
        assertTrue(add.isFinishing());
        // Robolectric does not pass results between activities, so the add screen's result code
        // and intent are handed to the list by hand.
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
    }

    /** Taps a task row and picks an option of the bottom sheet it opens. */
    private static void chooseOption(AllTaskActivity list, String task, int option) {
        RecyclerView view = list.binding.recyclerView;
        // The index in rows equals the child index because rows is built from the children in
        // order; the tap goes to the row's loutMain view.
        view.getChildAt(rows(list).indexOf(task)).findViewById(R.id.loutMain).performClick();
        idle();
        sheetOf(list).getView().findViewById(option).performClick();
        idle();
    }

    /** The task options sheet the list shows. */
    private static BottomSheetFragment sheetOf(AllTaskActivity list) {
        idle();
        // Returns the first options sheet among the list's fragments, and fails the test when
        // there is none.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetFragment) return (BottomSheetFragment) fragment;
        }
        throw new AssertionError("no task options sheet is shown");
    }

    /** The task reminder set for a time, or null. */
    private ShadowAlarmManager.ScheduledAlarm taskAlarm(LocalDateTime at) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // An alarm must match both the time and the task reminder receiver, since other alarms
            // could share the trigger time.
            if (alarm.getTriggerAtMs() == millis(at) && NotificationTasksBroadcast.class.getName().equals(intent.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private void storeTask(String name, int days) {
        long at = millis(inDays(days));
        // Stores the task through Utils without going through the add screen, at 09:30 of the day
        // inDays picks.
        Utils.addUpdateDeleteEvent(context, new Event(name, inDays(days).toLocalDate().toString(), at, at, 11, false, false, at, at), 1);
    }

    private static LocalDateTime inDays(int days) {
        // A fixed 09:30:00.000 makes the same day offset give the same millis when the task is
        // stored and when its alarm is looked up; for example, inDays(1) is tomorrow at 09:30.
        return LocalDateTime.now().plusDays(days).withHour(9).withMinute(30).withSecond(0).withNano(0);
    }

    @Test
    public void addingAPastAndAFutureTaskShowsThemUnderOverdueAndUpcoming() throws Exception {
        AllTaskActivity list = openList().get();
        // The empty list shows its no-data layout until the first task arrives.
        assertEquals(View.VISIBLE, list.binding.loutNoData.getVisibility());

        addTask(list, "Pay rent", inDays(-1));
        addTask(list, "Book flight", inDays(2));

        assertEquals("OverDue", groupOf(list, "Pay rent"));
        assertEquals("Upcoming", groupOf(list, "Book flight"));
        assertEquals(View.GONE, list.binding.loutNoData.getVisibility());
    }

    @Test
    public void pinAndDoneMoveTasksAndSurviveAReload() throws Exception {
        // The tasks are stored before the list opens, so its first load shows them; "Old report",
        // two days back, is overdue.
        storeTask("Old report", -2);
        storeTask("Call bank", 3);
        storeTask("Buy milk", 4);
        ActivityController<AllTaskActivity> controller = openList();
        AllTaskActivity list = controller.get();

        chooseOption(list, "Call bank", R.id.sheet_option_pin);
        chooseOption(list, "Buy milk", R.id.sheet_option_done);
        // A pinned task moves to the top rows, which have no header.
        assertEquals("", groupOf(list, "Call bank"));
        assertEquals("Completed", groupOf(list, "Buy milk"));

        // The first screen is torn down, so the reloaded one can only show what was stored.
        controller.pause().stop().destroy();
        AllTaskActivity reloaded = openList().get();
        assertEquals("", groupOf(reloaded, "Call bank"));
        assertEquals("Completed", groupOf(reloaded, "Buy milk"));
        assertEquals("OverDue", groupOf(reloaded, "Old report"));
    }

    @Test
    public void editingTheTimeMovesTheReminder() throws Exception {
        AllTaskActivity list = openList().get();
        addTask(list, "Dentist", inDays(1));
        assertTrue(taskAlarm(inDays(1)) != null);

        chooseOption(list, "Dentist", R.id.sheet_option_edit);
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Edit opens its own screen with request code 130.
        assertEquals(130, started.requestCode);
        EditTasksActivity edit = Robolectric.buildActivity(EditTasksActivity.class, started.intent).setup().get();
        // Five days ahead at 16:45, far from the original reminder time.
        LocalDateTime later = inDays(5).withHour(16).withMinute(45);
        pickDateTime(edit.binding.dateTimeLayout, later);
        edit.binding.saveEvent.performClick();
        assertTrue(edit.isFinishing());
        shadowOf(list).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();

        assertTrue(taskAlarm(later) != null);
        // The reminder at the old time is gone, not just joined by a second one.
        assertTrue(taskAlarm(inDays(1)) == null);
        assertEquals("Upcoming", groupOf(list, "Dentist"));
    }

    @Test
    public void deletingRemovesTheRowAndTheAlarm() throws Exception {
        AllTaskActivity list = openList().get();
        addTask(list, "Dentist", inDays(1));
        addTask(list, "Gym", inDays(2));

        chooseOption(list, "Dentist", R.id.sheet_option_delete);
        // The delete option asks for confirmation, and txtSure is its confirming view.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtSure).performClick();
        idle();

        assertFalse(rows(list).contains("Dentist"));
        assertTrue(rows(list).contains("Gym"));
        assertTrue(taskAlarm(inDays(1)) == null);
        assertTrue(taskAlarm(inDays(2)) != null);
        // The task is gone from storage as well, not only from the list.
        for (Event event : Utils.getAllEvents(context)) assertFalse(event.getEventname().equals("Dentist"));
    }

    @Test
    public void theTaskAlarmPostsANotificationThatOpensTheTaskList() throws Exception {
        AllTaskActivity list = openList().get();
        addTask(list, "Dentist", inDays(1));
        PendingIntent operation = taskAlarm(inDays(1)).operation;

        // Firing the alarm's PendingIntent delivers its broadcast, and idle lets the receiver post
        // the notification.
        operation.send();
        idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, titled "Task", with the task name as its text.
        assertEquals(1, posted.size());
        assertEquals("Task", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("Dentist", shadowOf(posted.get(0)).getContentText().toString());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(AllTaskActivity.class.getName(), open.getComponent().getClassName());

        // The tap opens the task list with the task's options sheet.
        AllTaskActivity opened = openList(open).get();
        // The opened list shows the options sheet for the task named in the notification's intent.
        assertEquals("Dentist", sheetOf(opened).event.getEventname());
    }
}
