/*
 * Applies a time chosen in a TimePickerDialog to a task form: kind 0 targets AddTasksActivity and
 * any other kind targets EditTasksActivity. Both cases store the hour and minute on the activity.
 * They then write the activity's stored date plus the chosen time, formatted, into its dateTime
 * field.
 */
package com.mi.calendar.agenda.activity;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.utils.Utils;

import java.util.Calendar;
import java.util.Date;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final int kind;
    public final AppCompatActivity activity;

    public TimeSetListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (kind) {
            case 0:
                AddTasksActivity addTasks = (AddTasksActivity) activity;
                // selectedDateMillis is not updated here; the activity keeps the date and the
                // chosen hour and minute in separate fields.
                addTasks.selectedMinute = minute;
                addTasks.selectedHour = hourOfDay;
                Calendar instance = Calendar.getInstance();
                // The picker reports hours from 0 to 23, which matches HOUR_OF_DAY; the instance
                // keeps today's date and the current seconds, and only its hour and minute reach
                // the label.
                instance.set(Calendar.HOUR_OF_DAY, (int) hourOfDay);
                instance.set(Calendar.MINUTE, (int) minute);
                long timeInMillis2 = instance.getTimeInMillis();
                // For example, 5 March 2024 at 14:30 gives "05 Mar 2024" followed by the text
                // Utils.formatTime12h returns for 14:30.
                String obj = DateFormat.format("dd MMM yyyy", new Date(addTasks.selectedDateMillis)).toString();
                String time2 = Utils.formatTime12h(timeInMillis2);
                addTasks.binding.dateTime.setText(obj + " " + time2);
                return;

            default:
                // Same steps as kind 0, except that the date comes from selectedTimeMillis and the
                // values go into the edit activity's minute and hourOfDay fields.
                EditTasksActivity editTasks = (EditTasksActivity) activity;
                editTasks.minute = minute;
                editTasks.hourOfDay = hourOfDay;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, (int) hourOfDay);
                calendar.set(Calendar.MINUTE, (int) minute);
                long timeInMillis = calendar.getTimeInMillis();
                String str = DateFormat.format("dd MMM yyyy", new Date(editTasks.selectedTimeMillis)).toString();
                String time = Utils.formatTime12h(timeInMillis);
                editTasks.binding.dateTime.setText(str + " " + time);
        }
    }
}
