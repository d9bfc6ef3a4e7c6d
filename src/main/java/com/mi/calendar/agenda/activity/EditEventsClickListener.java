/*
 * Dispatches clicks on EditEventsActivity by kind: 0 to 9 open pickers, dialogs or sub-screens,
 * and any other value saves the edited event. The save reads the form and refuses an empty title.
 * For a timed event it also refuses an end before the start or a start in the past. It then builds
 * an Event from the activity's start and end calendars, and an all-day event also gets one stored
 * row for each extra day in its range. The save updates the matching system-calendar row, found by
 * the event's old title, start and end, and then the local row. On success it reschedules the
 * alerts, and after one second the activity finishes with the event as its result.
 */
package com.mi.calendar.agenda.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.alertNotification.NotificationSender;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.DateRange;
import com.mi.calendar.agenda.utils.Utils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import java.util.Calendar;
import java.util.TimeZone;

public final class EditEventsClickListener implements View.OnClickListener {
    /**
     * Chooses the action in onClick. Only values 0 to 9 have their own branch; every other value
     * saves.
     */
    public final int kind;
    public final EditEventsActivity activity;

    public EditEventsClickListener(EditEventsActivity editEventsActivity, int i) {
        this.kind = i;
        this.activity = editEventsActivity;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.kind;
        final EditEventsActivity editEventsActivity = this.activity;
        switch (i) {
            case 0:
                editEventsActivity.onBackPressed();
                return;
            case 1:
                // Flips the current state rather than setting a fixed one, so repeated clicks
                // alternate.
                editEventsActivity.binding.allDayEvent.setChecked(!editEventsActivity.binding.allDayEvent.isChecked());
                return;
            case 2:
                editEventsActivity.showDatePicker(true);
                return;
            case 3:
                editEventsActivity.showTimePicker(true);
                return;
            case 4:
                editEventsActivity.showDatePicker(false);
                return;
            case 5:
                editEventsActivity.showTimePicker(false);
                return;
            case 6:
                // Request codes 222 and 111 identify the repeat and alert results when they come
                // back to the activity.
                editEventsActivity.startActivityForResult(new Intent(editEventsActivity, RepeatActivity.class), 222);
                return;
            case 7:
                editEventsActivity.startActivityForResult(new Intent(editEventsActivity, AlertActivity.class), 111);
                return;
            case 8:
                // The current index preselects a row. EditEventsChoiceListener kind 0 stores the
                // new pick and closes the dialog.
                new AlertDialog.Builder(editEventsActivity, editEventsActivity.dialogTheme).setSingleChoiceItems(Constant.secondAlertOptions, editEventsActivity.secondAlertIndex, new EditEventsChoiceListener(editEventsActivity, 0)).show();
                return;
            case 9:
                // Same dialog pattern for show-as, with listener kind 1.
                new AlertDialog.Builder(editEventsActivity, editEventsActivity.dialogTheme).setSingleChoiceItems(Constant.showAsOptions, editEventsActivity.showAsIndex, new EditEventsChoiceListener(editEventsActivity, 1)).show();
                return;
            default:
                // Save the edited event
                String trim = editEventsActivity.binding.addTitle.getText().toString().trim();
                String trim2 = editEventsActivity.binding.repeatEvent.getText().toString().trim();
                String trim3 = editEventsActivity.binding.alertEvent.getText().toString().trim();
                String trim4 = editEventsActivity.binding.secondAlertEvent.getText().toString().trim();
                String trim5 = editEventsActivity.binding.showAsEvent.getText().toString().trim();
                String trim6 = editEventsActivity.binding.edtNotes.getText().toString().trim();
                String trim7 = editEventsActivity.binding.edtLocation.getText().toString().trim();
                // The reminder id is passed to every Event built below.
                int i11 = editEventsActivity.reminderId;
                // A blank title stops the save before anything is shown or written.
                if (trim == null || trim.isEmpty()) {
                    Toast.makeText(editEventsActivity, editEventsActivity.getResources().getString(R.string.please_enter_event), 0).show();
                    return;
                }
                final Calendar t = editEventsActivity.getCalendar(editEventsActivity.startCalendar);
                final Calendar t2 = editEventsActivity.getCalendar(editEventsActivity.endCalendar);
                boolean isChecked = editEventsActivity.binding.allDayEvent.isChecked();
                // All-day events skip both checks below, so only timed events are refused for
                // ending before they start or for starting in the past.
                if (!isChecked && t2.compareTo(t) < 0) {
                    Toast.makeText(editEventsActivity, editEventsActivity.getResources().getString(R.string.end_date_should_be_after_the_event_start_date), 0).show();
                    return;
                }
                if (!isChecked) {
                    // Compared with the current clock, so a start even one millisecond in the past
                    // is refused.
                    if (System.currentTimeMillis() > t.getTimeInMillis()) {
                        Toast.makeText(editEventsActivity, editEventsActivity.getResources().getString(R.string.you_can_t_update_previous_date_s_time), 0).show();
                        return;
                    }
                }
                // "Never" is stored as no repeat.
                String string = trim2.equalsIgnoreCase(editEventsActivity.getString(R.string.never_repeat)) ? "" : trim2;
                TextUtils.isDigitsOnly(trim7);
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Calendar months start at 0
                // and LocalDate months at 1, hence the +1. Example: month field 2 (March) becomes
                // LocalDate month 3, formatted as yyyy-MM-dd.
                String localDate = String.valueOf(LocalDate.of(t.get(1), t.get(2) + 1, t.get(5)));
                Calendar startDay = editEventsActivity.getCalendar(null);
                // Only year, month and day are set, so startDay's hour and minute stay as
                // getCalendar(null) left them.
                startDay.set(t.get(1), t.get(2), t.get(5));
                long timeInMillis = startDay.getTimeInMillis();
                Calendar t3 = editEventsActivity.getCalendar(t);
                // 11 and 12 are HOUR_OF_DAY and MINUTE. An all-day event starts at 00:01, and a
                // timed one at the form's start hour and minute.
                if (isChecked) {
                    t3.set(11, 0);
                    t3.set(12, 1);
                } else {
                    t3.set(11, t.get(11));
                    t3.set(12, t.get(12));
                }
                long timeInMillis2 = t3.getTimeInMillis();
                // The start time is passed as both the start and the end of each per-day Event
                // below. Only the final event takes its end from endTime.
                long timeInMillis3 = t3.getTimeInMillis();
                Calendar end = editEventsActivity.getCalendar(editEventsActivity.endCalendar);
                Calendar endDay = editEventsActivity.getCalendar(null);
                endDay.set(end.get(1), end.get(2), end.get(5));
                long timeInMillis4 = endDay.getTimeInMillis();
                // startDate and endDate are the local days of those two instants in the device's
                // time zone, and they bound the per-day loop.
                LocalDate endDate = Instant.ofEpochMilli(timeInMillis4).atZone(ZoneId.systemDefault()).toLocalDate();
                LocalDate startDate = Instant.ofEpochMilli(timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate();
                Calendar endTime = editEventsActivity.getCalendar(end);
                if (isChecked) {
                    // All-day events get one entry per day of the range. The first day is the
                    // edited row itself (updated below), and a day that already holds this event
                    // gets no second row, so editing again does not duplicate rows.
                    for (final LocalDate localDate2 : new DateRange(startDate, endDate)) {
                        // The start day always counts as held, because the edited row itself is
                        // updated as event2 further down.
                        boolean held = localDate2.equals(startDate);
                        for (Event stored : Utils.getAllEvents(editEventsActivity)) {
                            // A day is also held when a different stored event has the same title
                            // and the same ISO date string. Every stored event is scanned again
                            // for each day of the range.
                            held |= stored.getEventId() != editEventsActivity.currentEvent.getEventId() && trim.equals(stored.getEventname()) && String.valueOf(localDate2).equals(stored.getDate());
                        }
                        if (!held) {
                            // Operation 1 is passed for these new per-day rows. 2 is passed for
                            // the update below, and 3 when EventDialogClickListener deletes.
                            Utils.addUpdateDeleteEvent(editEventsActivity, new Event(trim, String.valueOf(localDate2), 0L, string, trim3, trim4, timeInMillis2, timeInMillis3, timeInMillis, timeInMillis4, trim5, isChecked, 10, trim6, trim7, i11), 1);
                        }
                    }
                    // All-day events end at 23:59 on the end calendar's date.
                    endTime.set(11, 23);
                    endTime.set(12, 59);
                } else {
                    endTime.set(11, end.get(11));
                    endTime.set(12, end.get(12));
                }
                // localDate is the start day, so the updated row keeps its start date while its
                // end time and end day come from the end calendar.
                final Event event2 = new Event(trim, localDate, 0L, string, trim3, trim4, timeInMillis2, endTime.getTimeInMillis(), timeInMillis, timeInMillis4, trim5, isChecked, 10, trim6, trim7, i11);
                // Carrying the current id ties event2 to the row being edited.
                event2.setEventId(editEventsActivity.currentEvent.getEventId());
                // Shown once the form has passed its checks, so a refused save leaves no dialog up.
                editEventsActivity.progressDialog.show();
                AppUtils.hideKeyboard(editEventsActivity, editEventsActivity.binding.addTitle);
                // event3 holds the values from before the edit; they are the keys for finding the
                // system-calendar row.
                Event event3 = editEventsActivity.currentEvent;
                // Update the matching entry in the system calendar
                try {
                    ContentResolver contentResolver = editEventsActivity.getContentResolver();
                    String[] strArr = {"_id", "title", "description", "dtstart", "dtend"};
                    String[] strArr2 = {event3.getEventname(), String.valueOf(event3.getEventStartDate()), String.valueOf(event3.getEventEndDate())};
                    // The lookup matches title, start and end exactly. If no row matches, the
                    // provider is left unchanged and only the local save happens.
                    Cursor query = contentResolver.query(CalendarContract.Events.CONTENT_URI, strArr, "(title = ? AND dtstart = ? AND dtend = ?)", strArr2, null);
                    if (query != null) {
                        // Only the first matching row is updated when several share the same title
                        // and times.
                        if (query.moveToFirst()) {
                            long j = query.getLong(query.getColumnIndex("_id"));
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("dtstart", Long.valueOf(event2.getEventStartDate()));
                            contentValues.put("dtend", Long.valueOf(event2.getEventEndDate()));
                            contentValues.put("title", event2.getEventname());
                            contentValues.put("description", event2.getNotes());
                            // calendar_id is always written as 1, and the time zone as the device
                            // default.
                            contentValues.put("calendar_id", 1);
                            contentValues.put("eventTimezone", TimeZone.getDefault().getID());
                            Uri withAppendedId = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, j);
                            // update returns the number of rows changed. Either result is only
                            // logged, and the local save goes ahead regardless.
                            if (contentResolver.update(withAppendedId, contentValues, null, null) > 0) {
                                Log.e("AAA", "Event updated successfully: ");
                            } else {
                                Log.e("AAA", "Failed to update event ");
                            }
                        }
                    }
                    if (query != null) {
                        query.close();
                    }
                } catch (Exception e) {
                    // Any exception in the calendar-provider step is logged and swallowed, so the
                    // local save still runs.
                    e.printStackTrace();
                    StringBuilder message = new StringBuilder("Error updating event: ");
                    message.append(e.getLocalizedMessage());
                    Log.e("AAA", message.toString());
                }
                // Alerts are rescheduled only when the local update reports success. A failure
                // only dismisses the progress dialog and leaves the form open.
                if (Utils.addUpdateDeleteEvent(editEventsActivity, event2, 2)) {
                    NotificationSender.getInstance(editEventsActivity.getApplicationContext()).scheduleEventAlerts(editEventsActivity, event2);
                    // After one second the screen returns RESULT_OK (-1) with the event under
                    // event_details; until then the progress dialog stays up.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("event_details", event2);
                            editEventsActivity.setResult(-1, intent);
                            editEventsActivity.progressDialog.dismiss();
                            editEventsActivity.finish();
                        }
                    }, 1000L);
                    return;
                }
                editEventsActivity.progressDialog.dismiss();
                return;
        }
    }
}
