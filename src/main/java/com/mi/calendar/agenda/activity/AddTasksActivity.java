/*
 * Collects a task's title, pinned flag, day, hour and minute, then on save joins them into one
 * timestamp, builds an Event, stores it and schedules its reminder. The date picker writes
 * selectedDateMillis and at once opens a time picker, whose listener is given this activity, so
 * the chosen values live in fields and not in the text. The dateTime text only gates saving:
 * clearing it blocks save even though the fields keep their values.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.alertNotification.NotificationSender;
import com.mi.calendar.agenda.databinding.ActivityAddTaskBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;

/**
 * Adds a task (type 11): a title and a date and time, picked with a date dialog followed by a time
 * dialog (TimeSetListener kind 0). The saved task goes back to the caller under "event_details".
 * The add twin of EditTasksActivity, on the same layout.
 */
public class AddTasksActivity extends AppCompatActivity {
    public ActivityAddTaskBinding binding;
    /**
     * Flipped by the pin icon, drawn by updatePinIcon, and passed into the Event on save.
     */
    public boolean pinned = false;
    /** The picked day (its time of day is not used). */
    public long selectedDateMillis;
    /**
     * 24-hour values (0 to 23) from HOUR_OF_DAY, even though the time dialog shows a 12-hour
     * clock.
     */
    public int selectedHour, selectedMinute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_task);
        // Every version except API 26 is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding.icClose.setColorFilter(getResources().getColor(R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
        binding.ivDate.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        ViewCompat.setBackgroundTintList(binding.saveEvent, ColorStateList.valueOf(CalendarAppUtils.a(this)));
        binding.saveEvent.setRippleColor(CalendarAppUtils.a(this));
        updatePinIcon();

        // Starts at the current date and time, shown the way the pickers show it.
        Calendar cal = Calendar.getInstance();
        // Seeded with now, so saving without touching the pickers uses today at the current hour
        // and minute; saveTask later drops the seconds.
        selectedDateMillis = cal.getTimeInMillis();
        selectedHour = cal.get(Calendar.HOUR_OF_DAY);
        selectedMinute = cal.get(Calendar.MINUTE);
        binding.dateTime.setText(DateFormat.format("dd MMM yyyy", new Date(selectedDateMillis)) + " " + Utils.formatTime12h(cal.getTimeInMillis()));
        // Shown from the start because the text is already filled; after that, the watcher below
        // keeps it in step with the text.
        binding.ivCloseTime.setVisibility(View.VISIBLE);

        binding.icClose.setOnClickListener(view -> onBackPressed());
        binding.icPin.setOnClickListener(v -> {
            pinned = !pinned;
            updatePinIcon();
        });

        binding.dateTimeLayout.setOnClickListener(view -> {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(selectedDateMillis);
            // Only year, month and day are set on a fresh Calendar, so picked keeps the current
            // time of day, which saveTask overwrites with selectedHour and selectedMinute.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, (datePicker, y, m, d) -> {
                Calendar picked = Calendar.getInstance();
                picked.set(y, m, d);
                selectedDateMillis = picked.getTimeInMillis();
                // Opens straight after the date is chosen, starting at the last chosen hour and
                // minute; false asks for a 12-hour clock.
                new TimePickerDialog(AddTasksActivity.this, new TimeSetListener(AddTasksActivity.this, 0), selectedHour, selectedMinute, false).show();
            }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DATE));
            datePickerDialog.show();
            // getButton returns the buttons only once the dialog has been shown, so this must come
            // after show().
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textColorSecondary));
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.textColorSecondary));
        });

        binding.dateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty and hides the clear icon.
                binding.ivCloseTime.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the text hides the icon through the watcher and makes saveTask refuse to save
        // until a new time is picked.
        binding.ivCloseTime.setOnClickListener(view -> binding.dateTime.setText(""));

        binding.saveEvent.setOnClickListener(v -> saveTask());
    }

    /** Saves the task (DB op 1), schedules its reminder and returns it with RESULT_OK. */
    public void saveTask() {
        String title = binding.addTitle.getText().toString().trim();
        // A blank title or blank time only shows a toast; nothing is saved and the screen stays
        // open.
        if (title.isEmpty()) {
            Toast.makeText(this, "Please enter task description", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.dateTime.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please select notification time", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(selectedDateMillis);
        time.set(Calendar.HOUR_OF_DAY, selectedHour);
        time.set(Calendar.MINUTE, selectedMinute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Calendar months start at 0 and LocalDate months at 1, so a MONTH of 2 becomes month 3.
        // LocalDate.toString gives the yyyy-MM-dd form that Constant.dateFormat parses.
        String date = String.valueOf(LocalDate.of(time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DATE)));
        // As in EditTasksActivity: the start and end dates hold 23:59 of the day, the start time
        // the picked time.
        Calendar endOfDay = (Calendar) time.clone();
        // Seconds and milliseconds are already 0 from the clone, so this holds 23:59:00.000 of the
        // picked day.
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        // Type 11 marks the event as a task, and pinned is stored with it.
        Event event = new Event(title, date, time.getTimeInMillis(), selectedDateMillis, 11, pinned, false, endOfDay.getTimeInMillis(), endOfDay.getTimeInMillis());
        // The picked time is the task's notification time.
        event.setAlert(getString(R.string.at_time_of_event));
        // When the store call returns false, nothing is scheduled, no result is set and the screen
        // stays open.
        if (Utils.addUpdateDeleteEvent(this, event, 1)) {
            // The application context is passed to the singleton so it does not hold this
            // activity.
            NotificationSender.getInstance(getApplicationContext()).scheduleEventAlerts(this, event);
            Intent intent = new Intent();
            intent.putExtra("event_details", event);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public final void updatePinIcon() {
        if (pinned) {
            // Accent colour while pinned, secondary text colour otherwise.
            binding.icPin.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        } else {
            binding.icPin.setColorFilter(getResources().getColor(R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
        }
    }
}
