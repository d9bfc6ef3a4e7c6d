/*
 * Loads an existing Event from the intent into the shared add and edit form. The editable start
 * and end moments are kept in two Calendar fields. The listener objects set up in onCreate open
 * the pickers and save. The date and time pickers change those calendars in place, then
 * keepEndAfterStart redraws all four date and time texts. Results from the alert (111) and repeat
 * (222) screens come back through onActivityResult and only change label text. reminderId holds
 * the colour chosen in the wheel dialog.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.databinding.ActivityAddNewBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Edit twin of AddNewTaskActivity, on the same form (activity_add_new). Opened from
 * EventDetailsActivity (request 130) with the event in "event_details"; EditEventsClickListener
 * saves it (kinds 0 to 9 are the form's controls, 10 is save) and returns the edited event.
 */
public class EditEventsActivity extends AppCompatActivity {
    public ActivityAddNewBinding binding;
    public Event currentEvent;
    public Calendar startCalendar;
    public Calendar endCalendar;
    /**
     * Theme passed to every date picker this screen opens.
     */
    public int dialogTheme = R.style.DatePickerDialogTheme;
    /**
     * Indexes into Constant.SECOND_ALERT_OPTIONS and Constant.SHOW_AS_OPTIONS; 0 is "None" and
     * "Busy".
     */
    public int secondAlertIndex = 0;
    public int showAsIndex = 0;
    /** The event colour. */
    public int reminderId;
    /**
     * Built once in onCreate; not cancelable, so the back key cannot dismiss it while it is
     * showing.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new);
        Utils.registerHomeWatcher(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.updating_event));
        progressDialog.setCancelable(false);

        // Without an event the screen closes and returns at once, so the rest of onCreate, which
        // reads currentEvent, never runs on null.
        currentEvent = getIntent() == null ? null : (Event) getIntent().getSerializableExtra("event_details");
        if (currentEvent == null) {
            finish();
            return;
        }
        startCalendar = dateWithTime(currentEvent.getEventStartDate(), currentEvent.getEventStartTime());
        endCalendar = dateWithTime(currentEvent.getEventEndDate(), currentEvent.getEventEndTime());
        // A stored end before the start is replaced by start plus one hour, e.g. start 10:00 and
        // end 09:00 give end 11:00.
        if (endCalendar.compareTo(startCalendar) < 0) {
            endCalendar = getCalendar(startCalendar);
            endCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        binding.addTitle.setText(currentEvent.getEventname());
        binding.allDayEvent.setChecked(currentEvent.isAllDay());
        String repeat = currentEvent.getRepeateEvent();
        // A null or empty repeat value shows the Never label.
        binding.repeatEvent.setText(repeat == null || repeat.isEmpty() ? getString(R.string.never) : repeat);
        binding.alertEvent.setText(currentEvent.getAlert() == null ? getString(R.string.notification_none) : currentEvent.getAlert());
        // indexOf gives -1 for a null or unknown stored text, and Math.max turns that into 0, so
        // the array reads below stay in range.
        secondAlertIndex = Math.max(0, Arrays.asList(Constant.SECOND_ALERT_OPTIONS).indexOf(currentEvent.getSecondAlert()));
        showAsIndex = Math.max(0, Arrays.asList(Constant.SHOW_AS_OPTIONS).indexOf(currentEvent.getShowAs()));
        binding.secondAlertEvent.setText(Constant.secondAlertOptions[secondAlertIndex]);
        binding.showAsEvent.setText(Constant.showAsOptions[showAsIndex]);
        binding.edtNotes.setText(currentEvent.getNotes());
        binding.edtLocation.setText(currentEvent.getLocationName());
        // The stored colour both paints the swatch and stays in reminderId until the colour dialog
        // replaces it.
        reminderId = currentEvent.getColorCode();
        binding.ivEventColor.setBackgroundColor(reminderId);
        updateDateTimeViews();

        // Kinds 0 to 9 are the form controls and kind 10 is save; the same numbers are decoded by
        // EditEventsClickListener.
        binding.icClose.setOnClickListener(new EditEventsClickListener(this, 0));
        binding.allDayEventLayout.setOnClickListener(new EditEventsClickListener(this, 1));
        binding.stratDate.setOnClickListener(new EditEventsClickListener(this, 2));
        binding.stratTime.setOnClickListener(new EditEventsClickListener(this, 3));
        binding.endDate.setOnClickListener(new EditEventsClickListener(this, 4));
        binding.endTime.setOnClickListener(new EditEventsClickListener(this, 5));
        binding.repeatEventLayout.setOnClickListener(new EditEventsClickListener(this, 6));
        binding.alertEventLayout.setOnClickListener(new EditEventsClickListener(this, 7));
        binding.secondAlertEventLayout.setOnClickListener(new EditEventsClickListener(this, 8));
        binding.showAsEventLayout.setOnClickListener(new EditEventsClickListener(this, 9));
        binding.saveEvent.setOnClickListener(new EditEventsClickListener(this, 10));
        binding.ivEventColor.setOnClickListener(v -> showColorPicker());
    }

    /** A copy of the given calendar (now when null), seconds and milliseconds cleared. */
    public final Calendar getCalendar(Calendar calendar) {
        // A fresh instance, so changing the copy never touches the caller's calendar; null gives
        // now.
        Calendar copy = Calendar.getInstance();
        if (calendar != null) {
            copy.setTimeInMillis(calendar.getTimeInMillis());
        }
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy;
    }

    /** The day of dateMillis at the hour and minute of timeMillis; 0 leaves that part at now. */
    public final Calendar dateWithTime(long dateMillis, long timeMillis) {
        // Example: dateMillis on day A and timeMillis on day B at 14:45 give day A at
        // 14:45:00.000.
        Calendar calendar = getCalendar(null);
        if (dateMillis != 0) {
            calendar.setTimeInMillis(dateMillis);
        }
        if (timeMillis != 0) {
            Calendar time = getCalendar(null);
            time.setTimeInMillis(timeMillis);
            // With no date, the time's own day is used; with both values 0 the result is now, with
            // seconds cleared.
            if (dateMillis == 0) {
                calendar.setTimeInMillis(timeMillis);
            }
            calendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public final void updateDateTimeViews() {
        // Both texts are redrawn from the two calendar fields, which are the only source of the
        // shown dates and times.
        binding.stratDate.setText(DateFormat.format("dd MMM yyyy", new Date(startCalendar.getTimeInMillis())).toString());
        binding.stratTime.setText(Utils.formatTime12h(startCalendar.getTimeInMillis()));
        binding.endDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCalendar.getTimeInMillis())).toString());
        binding.endTime.setText(Utils.formatTime12h(endCalendar.getTimeInMillis()));
    }

    /** A start moved past the end takes the end along, one hour after it. */
    private void keepEndAfterStart(boolean isStart) {
        // Only a start edit moves the end; an end edit is redrawn as it is, without this check.
        if (isStart && endCalendar.compareTo(startCalendar) < 0) {
            endCalendar = getCalendar(startCalendar);
            endCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        updateDateTimeViews();
    }

    public final void showDatePicker(boolean isStart) {
        Calendar calendar = isStart ? startCalendar : endCalendar;
        // The callback writes to the same Calendar object that the field holds, so startCalendar
        // or endCalendar changes in place before keepEndAfterStart compares them.
        DatePickerDialog dialog = new DatePickerDialog(this, dialogTheme, (view, year, month, dayOfMonth) -> {
            calendar.set(year, month, dayOfMonth);
            keepEndAfterStart(isStart);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public final void showTimePicker(boolean isStart) {
        Calendar calendar = isStart ? startCalendar : endCalendar;
        // Sets only hour and minute; the day and the cleared seconds stay as they were.
        Utils.showTimePickerDialog(this, (hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            keepEndAfterStart(isStart);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public final void showColorPicker() {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
        builder.k[0] = reminderId;
        builder.c.setRenderer(ColorWheelRendererBuilder.a(ColorPickerView.WHEEL_TYPE.FLOWER));
        builder.c.setDensity(12);
        // On OK the chosen colour is stored in reminderId and painted on the swatch at once.
        builder.d(getString(R.string.ok), color -> {
            reminderId = color;
            binding.ivEventColor.setBackgroundColor(color);
        });
        builder.a.setNegativeButton(getString(R.string.cancel), null);
        builder.a().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A missing extra reads as 50, so for request 111 it is taken as a custom count.
        int position = data.getIntExtra("position", 50);
        if (requestCode == 111) {
            // Same labels as AddNewTaskActivity: what is saved is what the alarms read.
            int[] labels = AlertActivity.LABELS;
            if (position == 50) {
                // The count is joined straight to the minutes-before string; for example, mins 25
                // gives "25" followed by that text, and a missing mins gives 0.
                binding.alertEvent.setText(data.getIntExtra("mins", 0) + getString(R.string.minutes_before));
            } else {
                // Out-of-range positions fall back to the at-time-of-event label.
                binding.alertEvent.setText(getString(position >= 0 && position < labels.length ? labels[position] : R.string.at_time_of_event));
            }
        } else if (requestCode == 222) {
            // Position 2 shows Weekly; a missing or out-of-range position shows Never.
            int[] labels = {R.string.never, R.string.daily, R.string.weekly, R.string.monthly, R.string.yearly};
            binding.repeatEvent.setText(getString(position >= 0 && position < labels.length ? labels[position] : R.string.never));
        }
    }
}
