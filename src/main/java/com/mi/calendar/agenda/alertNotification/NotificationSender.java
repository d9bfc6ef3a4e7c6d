/*
 * Turns an event's alert text into a count and a unit, subtracts that offset from the event's
 * date, hour and minute, and sets a wake-up AlarmManager alarm whose broadcast carries the event
 * id, name, formatted date and repeat text. Events of type 11 go to NotificationTasksBroadcast and
 * all others to NotificationBroadcaster. scheduleEventAlerts finds the stored copy of the event to
 * take its id and schedules on the start day, while scheduleEventAlarm schedules a given day using
 * the static appContext, which getInstance must set first. An alert time already past is dropped
 * unless it falls in the current minute.
 */
package com.mi.calendar.agenda.alertNotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationSender implements NotificationListener {
    /**
     * Shared by getInstance and scheduleEventAlarm; null until getInstance has run.
     */
    public static Context appContext;

    // Schedules the alert only for the stored timed event matching name and start time
    public static void scheduleEventAlerts(AppCompatActivity activity, Event Event) {
        // Taking the id from storage makes the PendingIntent request code match the saved event;
        // if no stored event matches, nothing is scheduled, and break stops after the first match.
        for (Event event : (List<Event>) Utils.getAllEvents(activity)) {
            if (!event.isAllDay() && event.getEventname().equalsIgnoreCase(Event.getEventname()) && event.getEventStartTime() == Event.getEventStartTime()) {
                // Writes the stored id into the caller's Event, so the caller sees it after this
                // returns.
                Event.setEventId(event.getEventId());
                int minutes = getAlertMinutes(activity, Event.getAlert());
                String alertUnit = getAlertUnit(activity, Event.getAlert());
                String repeateEvent = Event.getRepeateEvent();
                String date;
                Calendar reminderTime = Calendar.getInstance();
                // This is the event start; the alert offset is subtracted later in scheduleAlarm.
                reminderTime.setTimeInMillis(Event.getEventStartTime());


                date = (DateFormat.format("EEE, dd MMM, yyyy", reminderTime.getTimeInMillis())).toString();
                String title = null;

                title = Event.getEventname();

                Log.e("EventAlert", "addNotification ID : " + String.valueOf(Event.getEventId()));
                // Calendar.MONTH is zero-based and goes back into Calendar.set unchanged, so no
                // conversion is needed.
                NotificationSender.scheduleAlarm(Event.getEventId(), title, reminderTime.get(Calendar.DATE), reminderTime.get(Calendar.MONTH), reminderTime.get(Calendar.YEAR), reminderTime.get(Calendar.HOUR_OF_DAY), reminderTime.get(Calendar.MINUTE), minutes, alertUnit, repeateEvent, activity, date, Event.getType());
                break;
            }
        }
    }

    // Convert alarm text to minutes, Example: (5 minutes before => 5)
    public static int getAlertMinutes(Context context, String event) {
        // Each label maps to a count that is read together with the unit from getAlertUnit: one
        // hour and one day both give 1, and scheduleAlarm subtracts it from the hour or the date
        // field.
        if (context.getString(R.string.notification_none).equals(event)) {
            // The none text gives 0 unless its first word happens to be a number.
            String s = event.split(" ")[0];
            try {
                return Integer.parseInt(s);
            } catch (Exception ignored) {
                return 0;
            }
        } else if (context.getString(R.string.at_time_of_event).equals(event))
            return 0;
        else if (context.getString(R.string.minutes_5).equals(event))
            return 5;
        else if (context.getString(R.string.minutes_10).equals(event))
            return 10;
        else if (context.getString(R.string.minutes_15).equals(event))
            return 15;
        else if (context.getString(R.string.minutes_30).equals(event))
            return 30;
        else if (context.getString(R.string._1_hour).equals(event))
            return 1;
        else if (context.getString(R.string._1_day).equals(event))
            return 1;
        else {
            // Inside the try, so a missing alert (null) also gives 0.
            try {
                // A custom label such as "7 minutes before" gives 7; text without a leading number
                // gives 0.
                return Integer.parseInt(event.split(" ")[0]);
            } catch (Exception ignored) {
                return 0;
            }
        }
    }

    // Convert alarm text to its unit, Example: (5 minutes before => minutes)
    public static String getAlertUnit(Context context, String event) {
        // scheduleAlarm matches units case-insensitively: "hour" moves the hour, "day" the date,
        // "minutes" the minute, and "At time" moves nothing.
        if (context.getString(R.string.notification_none).equals(event)) {
            return "None";
        } else if (context.getString(R.string.at_time_of_event).equals(event))
            return "At time";
        else if (context.getString(R.string.minutes_5).equals(event))
            return "minutes";
        else if (context.getString(R.string.minutes_10).equals(event))
            return "minutes";
        else if (context.getString(R.string.minutes_15).equals(event))
            return "minutes";
        else if (context.getString(R.string.minutes_30).equals(event))
            return "minutes";
        else if (context.getString(R.string._1_hour).equals(event))
            return "hour";
        else if (context.getString(R.string._1_day).equals(event))
            return "day";
        // A custom count ("7 minutes before", AlertActivity's position 50) is in minutes; any
        // other text gives "None", and scheduleAlarm then sets no alarm.
        return event != null && event.endsWith(context.getString(R.string.minutes_before)) ? "minutes" : "None";
    }

    /**
     * volatile keeps the double-checked locking in getInstance from handing another thread a
     * partly built instance.
     */
    public static volatile NotificationSender instance = null;

    /**
     * appContext takes the latest context given, so a new process (an alarm firing after the app
     * was killed) schedules with its own. scheduleEventAlarm reads appContext, so this method must
     * have run before it.
     */
    public static NotificationSender getInstance(Context context) {
        // The unsynchronized check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (NotificationSender.class) {
                if (instance == null) {
                    instance = new NotificationSender();
                }
            }
        }
        appContext = context;
        return instance;
    }


    public static void scheduleAlarm(int notID, String Content, int customDate, int customMonth,
                                     int customYear, int customHour, int customMinute, int alertMinute, String alertUnit, String repeeateEvent, Context con, String date, int eventType) {
        // The id doubles as the PendingIntent request code: scheduling the same id to the same
        // receiver yields the same PendingIntent, so FLAG_UPDATE_CURRENT refreshes its extras and
        // the new alarm replaces the old one.
        String NOTIFICATION_ID = String.valueOf(notID);
        // Tasks (type 11) post the "Task" notification that opens the task list.
        Intent notificationIntent = new Intent(con, eventType == 11 ? NotificationTasksBroadcast.class : NotificationBroadcaster.class);
        notificationIntent.putExtra("noty_id", NOTIFICATION_ID);
        notificationIntent.putExtra("event_name", Content);
        notificationIntent.putExtra("event_time", date);
        // event_type carries the repeat text, not the numeric event type.
        notificationIntent.putExtra("event_type", repeeateEvent);
        PendingIntent pendingIntent;
        // Android 12 and later require a PendingIntent's mutability to be stated explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            pendingIntent = PendingIntent.getBroadcast(con, Integer.parseInt(NOTIFICATION_ID), notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        else
            pendingIntent = PendingIntent.getBroadcast(con, Integer.parseInt(NOTIFICATION_ID), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Calendar now_cal = Calendar.getInstance();
        // select_cal starts as now, so only the fields set below change; Calendar is lenient, so
        // out-of-range values roll over when the time is read, e.g. 10:03 with a 5-minute alert
        // sets MINUTE to -2, which resolves to 9:58, and a date of 0 becomes the previous month's
        // last day.
        Calendar select_cal = Calendar.getInstance();
        select_cal.set(Calendar.MONTH, customMonth);
        select_cal.set(Calendar.YEAR, customYear);
        if (alertUnit.equalsIgnoreCase("day")) {
            select_cal.set(Calendar.DATE, customDate - alertMinute);
        } else if (alertUnit.equalsIgnoreCase("week")) {
            select_cal.set(Calendar.DATE, customDate - 7);
        } else {
            select_cal.set(Calendar.DATE, customDate);
        }
        if (alertUnit.equalsIgnoreCase("Hour") || alertUnit.equalsIgnoreCase("Hours")) {
            select_cal.set(Calendar.HOUR_OF_DAY, customHour - alertMinute);
        } else {
            select_cal.set(Calendar.HOUR_OF_DAY, customHour);
        }
        if (alertUnit.equalsIgnoreCase("minutes")) {
            select_cal.set(Calendar.MINUTE, customMinute - alertMinute);
        } else {
            select_cal.set(Calendar.MINUTE, customMinute);
        }

        // Zeroing seconds and milliseconds puts the alarm at the start of the minute.
        select_cal.set(Calendar.SECOND, 0);
        select_cal.set(Calendar.MILLISECOND, 0);
        boolean aBoolean = false;
        // For an alert time today that is already past, the alarm is kept only if its formatted
        // minute equals now's: alert 9:58:00 with now 9:58:30 matches and fires at once, while now
        // 9:59:10 does not.
        if (DateUtils.isToday(select_cal.getTimeInMillis())) {
            Log.e("Notification cal", " current: " + now_cal.getTimeInMillis() + " select :" + select_cal.getTimeInMillis());
            if (select_cal.getTimeInMillis() < now_cal.getTimeInMillis()) {
                Log.e("Notification", " if  call----------->>>>>>>>>>");
                String s = (DateFormat.format("dd MMM, yyyy HH:mm a", new Date(select_cal.getTimeInMillis()))).toString();
                String c = (DateFormat.format("dd MMM, yyyy HH:mm a", new Date(now_cal.getTimeInMillis()))).toString();
                Log.e("Notification date", " c1: " + c + " s1: " + s);

                if (s.equalsIgnoreCase(c)) {
                    aBoolean = true;
                }
            } else {
                aBoolean = true;
                Log.e("Notification", " else  call----------->>>>>>>>>>");
            }
        } else if (!con.getString(R.string.notification_none).equals(alertUnit)) {
            Date dateSpecified = select_cal.getTime();
            Date today = now_cal.getTime();
            Log.e("NotificationSender", "setNotification dateSpecified: " + dateSpecified);
            Log.e("NotificationSender", "setNotification today: " + today);
            if (dateSpecified.before(today)) {
                aBoolean = false;
                Log.e("Notification", " if overdue call----------->>>>>>>>>>");

            } else {
                aBoolean = true;
                Log.e("Notification", " if upComing call----------->>>>>>>>>>");
            }
        }
        if (aBoolean) {
            long timeInsMls = select_cal.getTimeInMillis();
            Log.e("NotificationSender", "addToAlarmManager timeInMillis: " + timeInsMls);
            AlarmManager alarmManager = (AlarmManager) con.getSystemService(Context.ALARM_SERVICE);
            // On Android 12 and later exact alarms need a permission, which canScheduleExactAlarms
            // reports; both AllowWhileIdle variants still fire while the device is in Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!con.getString(R.string.notification_none).equals(alertUnit)) {
                    // When exact alarms are not permitted, the reminder is set inexact instead.
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInsMls, pendingIntent);
                    } else {
                        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInsMls, pendingIntent);
                    }
                }
            } else {
                if (!con.getString(R.string.notification_none).equals(alertUnit)) {
                    // Before Android 12 exact alarms need no permission.
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInsMls, pendingIntent);
                }
            }
        }
    }

    /**
     * Schedules one occurrence: day, month and year come from the caller, with month zero-based as
     * Calendar uses it, while hour, minute and the date text still come from the event's own start
     * time. appContext must already be set by getInstance.
     */
    public static void scheduleEventAlarm(Event Event, int specificDay, int specificMonth, int specificYear) {
        int minutes = getAlertMinutes(appContext, Event.getAlert());
        Calendar reminderTime = Calendar.getInstance();
        reminderTime.setTimeInMillis(Event.getEventStartTime());
        String alertUnit = getAlertUnit(appContext, Event.getAlert());

        String repeateEvent = Event.getRepeateEvent();
        String date;

        date = (DateFormat.format("EEE, dd MMM, yyyy", reminderTime.getTimeInMillis())).toString();

        scheduleAlarm(Event.getEventId(), Event.getEventname(), specificDay, specificMonth, specificYear, reminderTime.get(Calendar.HOUR_OF_DAY), reminderTime.get(Calendar.MINUTE), minutes, alertUnit, repeateEvent, appContext, date, Event.getType());
    }
}
