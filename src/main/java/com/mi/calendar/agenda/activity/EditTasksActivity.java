/*
 * Lets the user edit an existing task passed in through the "event_details" intent extra. onCreate
 * fills the title, pin state and date-time fields from that task. The date picker and pin button
 * update those fields. The save button builds a new Event from the fields, keeping the original
 * id, stores it and schedules its alerts. It then returns the Event to the caller as the result
 * and closes.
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
import android.view.WindowInsets;
import android.widget.DatePicker;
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
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;

import java.util.Calendar;
import java.util.Date;

public class EditTasksActivity extends AppCompatActivity {
    /**
     * Bound views of activity_add_task; every listener below reads or writes through it, so it
     * must be set before them.
     */
    public ActivityAddTaskBinding binding;
    /**
     * Pin state shown by updatePinIcon and copied into the saved Event; toggled by the pin button.
     */
    public boolean pinned = false;
    /**
     * Task being edited, read from the intent extra; save reads its id and completion flag from
     * it.
     */
    public Event editingEvent;
    /**
     * Picked date and time parts that save rebuilds the task from; month is Calendar's zero-based
     * month.
     */
    public int hourOfDay, minute, month, dayOfMonth, year;
    /**
     * Millisecond value passed to the Event, set in onCreate and replaced when a date is picked.
     */
    public long selectedTimeMillis;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String selectedLanguage = PreferencesUtils.getSelectedLanguage(this);
        LanguageUtils.Companion.changeLanguage(this, selectedLanguage);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_task);

        // Portrait is locked on every SDK level except exactly Android 8.0 (O), which keeps the
        // default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        pinned = false;
        if (getIntent() != null) {
            editingEvent = (Event) getIntent().getSerializableExtra("event_details");
        }

        binding.icClose.setColorFilter(getResources().getColor(R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
        binding.icPin.setColorFilter(getResources().getColor(R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
        binding.ivDate.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        ViewCompat.setBackgroundTintList(binding.saveEvent, ColorStateList.valueOf(CalendarAppUtils.a(this)));
        binding.saveEvent.setRippleColor(CalendarAppUtils.a(this));
        Calendar cal = Calendar.getInstance();
        if (editingEvent != null) {
            binding.addTitle.setText(editingEvent.getEventname());
            // A start time of 0 is treated as unset, so the calendar keeps the current moment.
            if (editingEvent.getEventStartTime() != 0) {
                cal.setTimeInMillis(editingEvent.getEventStartTime());
            }
            pinned = editingEvent.getPin();
            updatePinIcon();
        }
        String timeString12h = Utils.formatTime12h(cal.getTimeInMillis());
        cal.getTimeInMillis();
        // The fields below are seeded from the task's start, or from now, so saving without using
        // the picker keeps that moment.
        selectedTimeMillis = cal.getTimeInMillis();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DATE);
        hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        // Shown text is the date plus the 12-hour time. Save only checks that this text is
        // non-empty, not that it matches the fields.
        CharSequence d = DateFormat.format("dd MMM yyyy", new Date(cal.getTimeInMillis()));
        binding.dateTime.setText(d + " " + timeString12h);
        if (binding.dateTime.getText().toString().trim().length() == 0) {
            binding.ivCloseTime.setVisibility(View.GONE);
        } else {
            binding.ivCloseTime.setVisibility(View.VISIBLE);
        }
        binding.icClose.setOnClickListener(view -> onBackPressed());

        // The date picker opens on today's date rather than on the task's date.
        binding.dateTimeLayout.setOnClickListener(view -> {
            Calendar cal2 = Calendar.getInstance();
            int pickerYear = cal2.get(Calendar.YEAR);
            int pickerMonth = cal2.get(Calendar.MONTH);
            int pickerDay = cal2.get(Calendar.DATE);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                    dayOfMonth = d;
                    month = m;
                    year = y;
                    // Only year, month and day are replaced. The hour, minute and seconds stay at
                    // the current clock time, so selectedTimeMillis is the picked day at the
                    // current time.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, y);
                    cal.set(Calendar.MONTH, m);
                    cal.set(Calendar.DATE, d);
                    selectedTimeMillis = cal.getTimeInMillis();

                    DateFormat.format("dd MMM yyyy", new Date(selectedTimeMillis));
                    Calendar c = Calendar.getInstance();
                    // These locals start the time picker at the current clock time; the local
                    // minute shadows the field of the same name.
                    int hour = c.get(Calendar.HOUR_OF_DAY);
                    int minute = c.get(Calendar.MINUTE);
                    // The date handler updates only the date fields and selectedTimeMillis; the
                    // time picker gets this activity and 1 to handle the chosen time.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(EditTasksActivity.this, new TimeSetListener(EditTasksActivity.this, 1), hour, minute, false);
                    timePickerDialog.show();
                }
            }, pickerYear, pickerMonth, pickerDay);

            datePickerDialog.show();
            // The buttons are only created once the dialog is shown, so they are recoloured after
            // show().
            datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.textColorSecondary));
            datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.textColorSecondary));

        });

        binding.saveEvent.setOnClickListener(v -> {

            String title = binding.addTitle.getText().toString().trim();
            String dateTime = binding.dateTime.getText().toString().trim();
            // Both texts are already trimmed, so whitespace-only input is rejected here and the
            // save stops with a toast.
            if (title == null || title.isEmpty()) {
                Toast.makeText(EditTasksActivity.this, "Please enter task description", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dateTime == null || dateTime.isEmpty()) {
                Toast.makeText(EditTasksActivity.this, "Please select notification time", Toast.LENGTH_SHORT).show();
                return;
            }

            // Starts from now, so the seconds and milliseconds of the current moment stay in the
            // picked time.
            Calendar calPicker = Calendar.getInstance();
            calPicker.set(Calendar.YEAR, year);
            calPicker.set(Calendar.MONTH, month);
            calPicker.set(Calendar.DATE, dayOfMonth);
            calPicker.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calPicker.set(Calendar.MINUTE, minute);
            // LocalDate takes months from 1, so Calendar's month 0 becomes 1. The string is the
            // ISO yyyy-MM-dd form of the picked day.
            String time = String.valueOf(LocalDate.of(year, (month + 1), dayOfMonth));
            // The same day at 23:59 is used for both startTime and actualEndTime, while endTime
            // holds the exact picked hour and minute.
            Calendar calTime = Calendar.getInstance();
            calTime.set(Calendar.YEAR, year);
            calTime.set(Calendar.MONTH, month);
            calTime.set(Calendar.DATE, dayOfMonth);
            calTime.set(Calendar.HOUR_OF_DAY, 23);
            calTime.set(Calendar.MINUTE, 59);

            long startTime = calTime.getTimeInMillis();
            long actualEndTime = calTime.getTimeInMillis();
            long endTime = calPicker.getTimeInMillis();
            Event event = new Event(title, time, endTime, selectedTimeMillis, 11, pinned, editingEvent.getComplete(), startTime, actualEndTime);
            // Reusing the original id makes the store call act on the same task record instead of
            // creating another.
            event.setEventId(editingEvent.getEventId());
            // The picked time is the task's notification time.
            event.setAlert(getString(R.string.at_time_of_event));
            // Alerts, the toast and the result are only produced when this call returns true. On
            // false the screen stays open with no message.
            if (Utils.addUpdateDeleteEvent(EditTasksActivity.this, event, 2)) {
                NotificationSender.getInstance(getApplicationContext()).scheduleEventAlerts(EditTasksActivity.this, event);
                Toast.makeText(EditTasksActivity.this, "Task edit successfully", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent();
                // The updated Event is sent back under the same key it arrived with, so the caller
                // can read it the same way.
                intent.putExtra("event_details", event);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        binding.icPin.setOnClickListener(v -> {
            pinned = !pinned;
            updatePinIcon();
        });

        binding.dateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon follows the text: hidden when it is empty or blank, shown
                // otherwise.
                if (binding.dateTime.getText().toString().trim().length() == 0) {
                    binding.ivCloseTime.setVisibility(View.GONE);
                } else {
                    binding.ivCloseTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.ivCloseTime.setOnClickListener(view -> {
            // Clearing the text hides the clear icon through the watcher and makes the next save
            // fail the time check.
            binding.dateTime.setText("");

        });

        // Hide the navigation bar
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") ||
                AppUtils.getStringPreference(this, "navigation", "0").equals("0")
        ) {
            try {
                // From Android 11 the insets controller hides the bar; older levels use the
                // deprecated system UI flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController()
                                .hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    View decorView = getWindow().getDecorView();
                    int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
                    // The AND keeps only the light status bar bit of the current flags, dropping
                    // every other flag. Hide-navigation and immersive-sticky are then added.
                    uiOptions &= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            } catch (Exception e) {
                // A failure while hiding the bar is only logged, and the screen still works with
                // the bar visible.
                e.printStackTrace();
            }
        }
    }

    /**
     * Tints the pin icon with the colour from CalendarAppUtils.a when pinned, else the secondary
     * text colour. It must be called after each change to pinned so the icon matches the saved
     * state.
     */
    public final void updatePinIcon() {
        if (pinned) {
            binding.icPin.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        } else {
            binding.icPin.setColorFilter(getResources().getColor(R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);
        }
    }
}
