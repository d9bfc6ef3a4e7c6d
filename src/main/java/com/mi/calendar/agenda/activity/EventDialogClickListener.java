/*
 * Handles three click actions, chosen by kind, that each carry an extra object. Kind 0 takes the
 * object as the delete-confirmation Dialog of EventDetailsActivity. It deletes the event,
 * broadcasts a list refresh, cancels the event's alarm and notification, and finishes with the
 * event as its result. Every other kind takes the object as a Joda DateTime and moves a month
 * calendar view to that date; kind 1 moves only when the date's month differs from the selected
 * one.
 */
package com.mi.calendar.agenda.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.alertNotification.NotificationBroadcaster;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.Calendar;

import org.joda.time.DateTime;

public final class EventDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;
    /**
     * Its type depends on kind: a Dialog for kind 0 and a DateTime for every other kind. A
     * mismatch throws ClassCastException.
     */
    public final Object data;

    public EventDialogClickListener(AppCompatActivity appCompatActivity, Object obj, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.kind;
        final Object obj = this.data;
        final AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                // Delete the event and cancel its pending alarm and notification
                final EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) appCompatActivity;
                Dialog dialog = (Dialog) obj;
                // Operation 3 deletes. If it reports failure, nothing else happens and the dialog
                // stays open.
                if (Utils.addUpdateDeleteEvent(eventDetailsActivity, eventDetailsActivity.event, 3)) {
                    dialog.dismiss();
                    // eventDeleted is static, so it is shared by every EventDetailsActivity
                    // instance and stays set after this one finishes.
                    EventDetailsActivity.eventDeleted = true;
                    Toast.makeText(eventDetailsActivity, R.string.event_deleted_successfully, 0).show();
                    // The extra uses the action name as its key, with the value true.
                    Intent intent = new Intent("UPDATE_DELETE_LIST_ACTION");
                    intent.putExtra("UPDATE_DELETE_LIST_ACTION", true);
                    LocalBroadcastManager.getInstance(eventDetailsActivity).sendBroadcast(intent);
                    Event event = eventDetailsActivity.event;
                    int eventId = event.getEventId();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(event.getEventStartTime());
                    String repeateEvent = event.getRepeateEvent();
                    CharSequence format = DateFormat.format("EEE, dd MMM, yyyy", instance.getTimeInMillis());
                    // PendingIntent matching ignores extras, so the NotificationBroadcaster
                    // component and the request code eventId identify which alarm is cancelled.
                    Intent intent2 = new Intent(eventDetailsActivity, NotificationBroadcaster.class);
                    intent2.putExtra("noty_id", String.valueOf(eventId));
                    intent2.putExtra("event_name", event.getEventname());
                    intent2.putExtra("event_time", format.toString());
                    intent2.putExtra("event_type", repeateEvent);
                    // The same flags as NotificationSender.scheduleAlarm, so the scheduled alarm's
                    // PendingIntent is the one found and cancelled.
                    PendingIntent broadcast = PendingIntent.getBroadcast(eventDetailsActivity, eventId, intent2, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
                    // "alarm" is Context.ALARM_SERVICE. A null manager skips only the alarm
                    // cancel; the notification is still cancelled.
                    AlarmManager alarmManager = (AlarmManager) eventDetailsActivity.getSystemService("alarm");
                    if (alarmManager != null) {
                        alarmManager.cancel(broadcast);
                    }
                    Log.e("ARLO", "deletedNotification ID : " + eventId);
                    // The notification is cancelled under the event id, so any notification posted
                    // under that id is removed.
                    NotificationManagerCompat.from(eventDetailsActivity).cancel(eventId);
                    Intent intent3 = new Intent();
                    intent3.putExtra("event_details", eventDetailsActivity.event);
                    intent3.putExtra("delete", true);
                    // -1 is RESULT_OK. The delete extra lets the caller tell a removal from an
                    // edit.
                    eventDetailsActivity.setResult(-1, intent3);
                    eventDetailsActivity.finish();
                    return;
                }
                return;
            case 1:
                // Scroll only when the date is outside the selected month
                MonthWiseViewActivity monthWiseViewActivity = (MonthWiseViewActivity) appCompatActivity;
                DateTime dateTime = (DateTime) obj;
                // b and c are compared with the DateTime's year and month-of-year, and any
                // difference triggers the jump.
                int selectedYear = monthWiseViewActivity.binding.calendarViewNew.getSelectedCalendar().b;
                int selectedMonth = monthWiseViewActivity.binding.calendarViewNew.getSelectedCalendar().c;
                if (dateTime.getYear() != selectedYear || dateTime.getMonthOfYear() != selectedMonth) {
                    // Joda months start at 1 (January is 1), and the value goes to f unchanged.
                    monthWiseViewActivity.binding.calendarViewNew.f(dateTime.getYear(), true, dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
                    return;
                }
                return;
            default:
                MonthWiseViewNewActivity monthWiseViewNewActivity = (MonthWiseViewNewActivity) appCompatActivity;
                DateTime dateTime2 = (DateTime) obj;
                // Unlike kind 1, this jumps on every click, even within the selected month.
                monthWiseViewNewActivity.binding.calendarViewNew.f(dateTime2.getYear(), true, dateTime2.getMonthOfYear(), dateTime2.getDayOfMonth());
                return;
        }
    }
}
