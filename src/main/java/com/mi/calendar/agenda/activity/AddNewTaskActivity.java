/*
 * Screen for creating a new calendar event. onCreate fills in a default start and end from the
 * next whole hour, or from MonthWiseViewActivity.selectedDate, then wires the date and time
 * pickers, the colour dialog, the repeat, alert, second-alert and show-as choosers, and the save
 * button. Pickers write into the shared startMillis, endMillis and eventColor fields and the
 * binding labels. Choosers started with request codes 111, 222 and 333 answer in onActivityResult.
 * Close, back and save run a consent check when the network is up, through callback classes that
 * may pass interstitialAd to AperoAd; offline, they finish or save directly.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.AdsPreLoad;
import com.mi.calendar.agenda.ad.NativeLoadUtils;
import com.mi.calendar.agenda.alertNotification.NotificationSender;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.database.DatabaseHelper;
import com.mi.calendar.agenda.databinding.ActivityAddNewBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddNewTaskActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener {
    /**
     * Dialog theme for the second-alert chooser. onCreate replaces this initial value with
     * R.style.CalendarViewDefault before any click can open that dialog.
     */
    public int themeResId = 2131951630;
    public ActivityAddNewBinding binding;
    /**
     * Event bounds in epoch milliseconds. They are written by onCreate, the picker callbacks and
     * updateTimeTextColors, and read by the pickers and by save, which requires startMillis to be
     * strictly less than endMillis.
     */
    public long startMillis, endMillis;
    public int alertPosition = 0;
    public int repeatPosition = 0;
    /**
     * Colour of the new event. It is set to colorAccent in onCreate, replaced by the colour
     * dialog's confirm callback, and passed as the last Event constructor argument on save.
     */
    public int eventColor;
    /** Indexes into Constant.SECOND_ALERT_OPTIONS and SHOW_AS_OPTIONS (AddTaskChoiceListener, ShowAsActivity). */
    public int secondAlertIndex = 0;
    /**
     * onActivityResult clamps the incoming value to the SHOW_AS_OPTIONS range before using it as
     * an index.
     */
    public int showAsIndex = 0;
    public static final int NONE = 0;

    /**
     * Set by AddNewTaskActivity$4 after the consent check in onCreate. It stays null when offline
     * at creation or when that check fails, and is passed as is to the ad calls on close, back and
     * save.
     */
    public ApInterstitialAd interstitialAd = null;

    /**
     * With a network, back replaces the static GMAConstants.consentManager with a fresh manager
     * and lets AddNewTaskActivity$2 choose between the ad path and finishing; offline, it finishes
     * at once. super.onBackPressed is not called, so the screen closes only through
     * hideKeyboardAndFinish.
     */
    @Override
    public final void onBackPressed() {
        if (AdsPreLoad.isNetworkAvailable(this)) {
            GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);
            GMAConstants.consentManager.CheckRequestConsentInfoUpdate(this, new AddNewTaskActivity$2(this));
        } else {
            hideKeyboardAndFinish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // eventColor and the language are set before the layout is inflated. binding must exist
        // before any view below is touched or given a listener.
        eventColor = getColor(R.color.colorAccent);
        LanguageUtils.Companion.changeLanguage(AddNewTaskActivity.this, PreferencesUtils.getSelectedLanguage(this));

        // Portrait is requested on every API level except 26 (Build.VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding = DataBindingUtil.setContentView(AddNewTaskActivity.this, R.layout.activity_add_new);

        Utils.registerHomeWatcher(this);

        themeResId = R.style.CalendarViewDefault;
        // Both dotted icons and the save button's background tint use the colour returned by
        // CalendarAppUtils.a.
        binding.dotedStartTime.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        binding.dotedEndTime.setColorFilter(CalendarAppUtils.a(this), PorterDuff.Mode.SRC_IN);
        ViewCompat.setBackgroundTintList(binding.saveEvent, ColorStateList.valueOf(CalendarAppUtils.a(this)));
        // The close icon follows the same consent-or-finish path as back, using
        // AddNewTaskActivity$3 as its callback.
        binding.icClose.setOnClickListener(v -> {
            if (AdsPreLoad.isNetworkAvailable(AddNewTaskActivity.this)) {
                GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);
                GMAConstants.consentManager.CheckRequestConsentInfoUpdate(this, new AddNewTaskActivity$3(this));
            } else {
                hideKeyboardAndFinish();
            }
        });

        // Initialize the start time
        Calendar calendar = createCalendar(null);
        // Start defaults to the next whole hour; for example, 14:37 becomes 15:00. Seconds are
        // already cleared by createCalendar, but milliseconds keep their current value, and at
        // 23:xx hour 24 rolls over to 00:00 of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.AM_PM, calendar.get(Calendar.AM_PM));

        String inputText = Utils.formatTime12h(calendar.getTimeInMillis());
        Log.e("AAA", "start time : " + inputText);
        binding.stratTime.setText(inputText);
        startMillis = calendar.getTimeInMillis();
        Log.e("AAA", "start time 2: " + startMillis);
        // Date labels use the pattern dd MMM yyyy, the same pattern that showTimePickerDialog and
        // AddNewTaskActivity$7 work with.
        binding.stratDate.setText(DateFormat.format("dd MMM yyyy", new Date(calendar.getTimeInMillis())).toString());

        // Initialize the end time
        Calendar endCalendar = createCalendar(null);
        // End defaults to two hours ahead at minute 0, one hour after the default start; for
        // example, 14:37 gives 16:00.
        endCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY) + 2);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.AM_PM, endCalendar.get(Calendar.AM_PM));
        String endinputText = Utils.formatTime12h(endCalendar.getTimeInMillis());
        binding.endTime.setText(endinputText);
        endMillis = endCalendar.getTimeInMillis();
        binding.endDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCalendar.getTimeInMillis())).toString());
        binding.ivEventColor.setBackgroundColor(eventColor);
        if (getIntent() != null) {
            try {
                // A day chosen in the month view replaces both dates. The end calendar, still at
                // now+2h with minute 0, takes that day, steps back one hour for the start and
                // forward again for the end; for example, 16:00 yields 15:00 to 16:00 on the
                // chosen day.
                LocalDate localDate = MonthWiseViewActivity.selectedDate;
                if (localDate != null) {
                    endCalendar.set(Calendar.YEAR, localDate.getYear());
                    // LocalDate months run from 1 to 12, while Calendar months run from 0 to 11.
                    endCalendar.set(Calendar.MONTH, localDate.getMonthValue() - 1);
                    endCalendar.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
                    endCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY) - 1);
                    String inputText1 = Utils.formatTime12h(endCalendar.getTimeInMillis());
                    binding.stratTime.setText(inputText1);
                    startMillis = endCalendar.getTimeInMillis();
                    binding.stratDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCalendar.getTimeInMillis())).toString());
                    endCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY) + 1);
                    String endinputText1 = Utils.formatTime12h(endCalendar.getTimeInMillis());
                    binding.endTime.setText(endinputText1);
                    endMillis = endCalendar.getTimeInMillis();
                    binding.endDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCalendar.getTimeInMillis())).toString());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The interstitial is prepared only when the network is up at creation time;
        // AddNewTaskActivity$4 stores it in interstitialAd for the close, back and save paths.
        if (AdsPreLoad.isNetworkAvailable(AddNewTaskActivity.this)) {
            GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);
            GMAConstants.consentManager.CheckRequestConsentInfoUpdate(this, new AddNewTaskActivity$4(this));
        }
        // Each date or time label opens its picker for the start field (true) or the end field
        // (false); the picker callbacks decide which labels and millis fields change.
        binding.stratDate.setOnClickListener(v -> {
            showDatePickerDialog(true);
        });
        binding.stratTime.setOnClickListener(v -> {
            showTimePickerDialog(true);
        });

        binding.endDate.setOnClickListener(v -> {
            showDatePickerDialog(false);
        });
        binding.endTime.setOnClickListener(v -> {
            showTimePickerDialog(false);
        });
        binding.ivEventColor.setOnClickListener(new AddNewTaskActivity$5(this));


        // The repeat and alert screens receive the current label text as the "position" extra and
        // answer with an int "position" in onActivityResult, under request codes 222 and 111.
        binding.repeatEventLayout.setOnClickListener(v -> {
            Intent intent = new Intent(AddNewTaskActivity.this, RepeatActivity.class);
            intent.putExtra("position", binding.repeatEvent.getText().toString());
            startActivityForResult(intent, 222);
        });

        binding.alertEventLayout.setOnClickListener(v -> {
            Intent intent = new Intent(AddNewTaskActivity.this, AlertActivity.class);
            intent.putExtra("position", binding.alertEvent.getText().toString());
            startActivityForResult(intent, 111);

        });
        // The second alert is picked in a dialog (request 111 answers the first alert only).
        binding.secondAlertEventLayout.setOnClickListener(v -> {
            // The single-choice dialog uses the theme set above, lists Constant.secondAlertOptions
            // and preselects secondAlertIndex; AddTaskChoiceListener, given 0, handles the tap.
            new AlertDialog.Builder(AddNewTaskActivity.this, themeResId).setSingleChoiceItems(Constant.secondAlertOptions, secondAlertIndex, new AddTaskChoiceListener(AddNewTaskActivity.this, 0)).show();

        });

        // Request 333. onActivityResult reads the show-as choice back.
        binding.showAsEventLayout.setOnClickListener(v -> {
            Intent intent = new Intent(AddNewTaskActivity.this, ShowAsActivity.class);
            intent.putExtra("position", binding.showAsEvent.getText().toString());
            startActivityForResult(intent, 333);

        });

        // Tapping the whole row toggles the switch. Its checked state is read when saving, and the
        // change listener below has an empty body.
        binding.allDayEventLayout.setOnClickListener(v -> {
            if (binding.allDayEvent.isChecked()) {
                binding.allDayEvent.setChecked(false);
            } else {
                binding.allDayEvent.setChecked(true);
            }
        });

        binding.allDayEvent.setOnCheckedChangeListener((compoundButton, isChecked) -> {

        });
        DatabaseHelper dbHelper = new DatabaseHelper(AddNewTaskActivity.this);
        // getWritableDatabase is called once up front; the returned handle is not kept.
        dbHelper.getWritableDatabase();

        binding.saveEvent.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure with a toast. The end must be
            // strictly after the start, so equal times are rejected; then the title must be
            // non-empty; then the start date label must be non-empty.
            if (startMillis >= endMillis) {
                Toast.makeText(this, getResources().getString(R.string.end_time_start_time), Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(binding.addTitle.getText().toString())) {
                Toast.makeText(this, getResources().getString(R.string.event_name) + " " + getResources().getString(R.string.is_empty), Toast.LENGTH_SHORT).show();
                return;
            }

            // The form's own start date must be set; the day picked on the home screen only
            // pre-fills it.
            if (TextUtils.isEmpty(binding.stratDate.getText())) {
                Toast.makeText(this, "No Date selected please select data on left bottom.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Built from the form as it is at tap time: the labels shown are what is saved.
            Event event = new Event(
                    binding.addTitle.getText().toString(),
                    Constant.dateFormat.format(new Date(startMillis)), 0L,
                    binding.repeatEvent.getText().toString(), binding.alertEvent.getText().toString(),
                    binding.secondAlertEvent.getText().toString(),
                    startMillis, endMillis, startMillis, endMillis,
                    binding.showAsEvent.getText().toString(), binding.allDayEvent.isChecked(), 10,
                    binding.edtNotes.getText().toString(), binding.edtLocation.getText().toString(),
                    eventColor);
            // Online, saving is deferred to AddNewTaskActivity$8 and possibly its ad callback;
            // offline, the same save steps run here directly.
            if (AdsPreLoad.isNetworkAvailable(AddNewTaskActivity.this)) {
                GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);
                GMAConstants.consentManager.CheckRequestConsentInfoUpdate(this, new AddNewTaskActivity$8(this, event));
            } else {
                // Alert scheduling, the RESULT_OK result carrying the event under event_details,
                // and closing happen only when the database call returns true; otherwise the form
                // stays open with no message.
                if (Utils.addUpdateDeleteEvent(this, event, 1)) {
                    NotificationSender.getInstance(getApplicationContext()).scheduleEventAlerts(AddNewTaskActivity.this, event);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("event_details", event);
                    setResult(Activity.RESULT_OK, returnIntent);
                    hideKeyboardAndFinish();
                    Toast.makeText(AddNewTaskActivity.this, getResources().getString(R.string.succes_data_save), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The banner request receives the banner id string, the placeholder frame, the shimmer
        // container, a second string resource and rlLoadAds.
        NativeLoadUtils.getInstance().loadBanner(AddNewTaskActivity.this, getString(R.string.banner_id_add_new), binding.flAdplaceholder,
                findViewById(R.id.shimmer_container_banner), getString(R.string.banner_collapsible_bottom), binding.rlLoadAds);

        RefferelUtils.Companion companion = RefferelUtils.Companion;
        DateTimeFormatter formatter = Constant.dateFormatter;
        // Navigation bars are hidden when the ISUSA flag is true or the navigation preference is
        // "0". "0" is also the default when the preference is unset.
        if (companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getStringPreference(this, "navigation", "0").equals("0")) {
            try {
                // API 30 and above hide the bars through WindowInsetsController. Older releases
                // keep only the light-status-bar bit of the current flags and add the
                // hide-navigation and immersive-sticky flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(
                            getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This activity-level date callback has an empty body; pickers opened by showDatePickerDialog
     * report to AddNewTaskActivity$7 instead.
     */
    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, and a null data intent, leave the labels and indexes
        // unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // Alert result (111). A missing position defaults to 50, which shows the custom "mins"
        // count. Values 0 to 7 map to the rows of AlertActivity; any other value shows the
        // at-time-of-event label.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position", 50);
                if (position == 50) {
                    int mins = data.getIntExtra("mins", 0);
                    binding.alertEvent.setText(mins + getResources().getString(R.string.minutes_before));
                } else if (position == 0) {
                    binding.alertEvent.setText(getResources().getString(R.string.none));
                } else if (position == 1) {
                    binding.alertEvent.setText(getResources().getString(R.string.at_the_time_of_event));
                } else if (position == 2) {
                    binding.alertEvent.setText(getResources().getString(R.string.minutes_5_before));
                } else if (position == 3) {
                    binding.alertEvent.setText(getResources().getString(R.string.minutes_10_before));
                } else if (position == 4) {
                    binding.alertEvent.setText(getResources().getString(R.string.minutes_15_before));
                } else if (position == 5) {
                    binding.alertEvent.setText(getResources().getString(R.string._30_min_before));
                } else if (position == 6) {
                    binding.alertEvent.setText(getResources().getString(R.string.hours_1_before));
                } else if (position == 7) {
                    binding.alertEvent.setText(getResources().getString(R.string._1_day));
                } else {
                    binding.alertEvent.setText(getResources().getString(R.string.at_the_time_of_event));
                }

            }

        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // For the repeat result, positions 0 to 4 map to never, daily, weekly, monthly and
            // yearly. A missing position (default 50) or any other value falls back to never.
            if (data != null) {
                int position = data.getIntExtra("position", 50);
                if (position == 0) {
                    binding.repeatEvent.setText(getResources().getString(R.string.never));
                } else if (position == 1) {
                    binding.repeatEvent.setText(getResources().getString(R.string.daily));
                } else if (position == 2) {
                    binding.repeatEvent.setText(getResources().getString(R.string.weekly));
                } else if (position == 3) {
                    binding.repeatEvent.setText(getResources().getString(R.string.monthly));
                } else if (position == 4) {
                    binding.repeatEvent.setText(getResources().getString(R.string.yearly));
                } else {
                    binding.repeatEvent.setText(getResources().getString(R.string.never));
                }
            }
        } else if (requestCode == 333 && resultCode == Activity.RESULT_OK && data != null) {
            // Show-as result: 0 busy, 1 free.
            showAsIndex = Math.max(0, Math.min(Constant.SHOW_AS_OPTIONS.length - 1, data.getIntExtra("position", 0)));
            // With n options, a position of 5 beyond the range clamps to n-1 and -3 clamps to 0,
            // so the array index is always valid.
            binding.showAsEvent.setText(Constant.SHOW_AS_OPTIONS[showAsIndex]);
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
    }

    // Creates a calendar at the given time (or now when none is given) with the seconds cleared
    public final Calendar createCalendar(Long dateTime) {
        Calendar calendar = Calendar.getInstance();
        // Both null and 0 mean "now", so a millis field that is still 0 opens its picker at the
        // current time.
        if (dateTime != null && dateTime != 0) {
            calendar.setTimeInMillis(dateTime);
        }
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Shared exit for close, back and the consent and ad callbacks. It hides the keyboard through
     * the focused view's window token and then finishes; with nothing focused, it just finishes.
     */
    public final void hideKeyboardAndFinish() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isAcceptingText()) {
            View currentFocusedView = this.getCurrentFocus();
            if (currentFocusedView != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
        }
        finish();
    }

    // Helper method to show a DatePickerDialog
    public final void showDatePickerDialog(boolean isStart) {
        // The picker opens on the stored start or end date. The same calendar goes to
        // AddNewTaskActivity$7, which edits it in place and so keeps its time of day.
        Calendar calendar = createCalendar(isStart ? startMillis : endMillis);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                R.style.DatePickerDialogTheme,
                new AddNewTaskActivity$7(this, calendar, isStart),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
        // The dialog's buttons exist only after show(), so their text colours are set afterwards;
        // getButton returns null before the dialog is shown.
        datePickerDialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grayDark));
        datePickerDialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.grayDark));
    }

    // Helper method to show a TimePickerDialog
    public final void showTimePickerDialog(boolean isStart) {

        // Two separate calendars are built from the same millis because AddNewTaskActivity$6 sets
        // the second one an hour later than the first.
        Calendar calendar = createCalendar(isStart ? startMillis : endMillis);
        Calendar endCalendar = createCalendar(isStart ? startMillis : endMillis);
        Date currentDate = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentDate);
        // Today's date is formatted with the same dd MMM yyyy pattern as the date labels, so both
        // can be parsed by one SimpleDateFormat below.
        String formattedDateTime = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(currentDate);
        Utils.showTimePickerDialog(this, new AddNewTaskActivity$6(this, calendar, endCalendar, isStart),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        // A label that does not match dd MMM yyyy makes parse throw; the exception is printed and
        // the picker already shown is unaffected.
        try {
            Log.e("TAG387", "showTimePickerDialog: " + isStart);
            if (isStart) {

                String oldstring = binding.stratDate.getText().toString();

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                Date date = sdf.parse(formattedDateTime);
                Date date2 = sdf.parse(oldstring);
                date.compareTo(date2);
            } else {
                // when  pass endDateTime
                String oldstring = binding.endDate.getText().toString();
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                Date date = sdf.parse(formattedDateTime);
                Date date2 = sdf.parse(oldstring);
                date.compareTo(date2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Helper method to update text colors based on comparison
    public final void updateTimeTextColors(boolean isStart, Calendar currentCalendar) {
        // After a start change, an end that now lies before the start is moved to one hour after
        // it on the start's date; for example, start 18:30 with end 17:00 gives 19:30. The start
        // labels then get the normal colour.
        if (isStart) {
            Calendar endCalendar = createCalendar(endMillis);
            if (endCalendar.compareTo(currentCalendar) < 0) {
                endCalendar.setTimeInMillis(currentCalendar.getTimeInMillis());
                endCalendar.set(Calendar.HOUR_OF_DAY, currentCalendar.get(Calendar.HOUR_OF_DAY) + 1);
                endMillis = endCalendar.getTimeInMillis();
                String endInputText = Utils.formatTime12h(endCalendar.getTimeInMillis());
                binding.endTime.setText(endInputText);
                binding.endDate.setText(DateFormat.format("dd MMM yyyy", new Date(endCalendar.getTimeInMillis())).toString());
            }
            binding.stratTime.setTextColor(ContextCompat.getColor(this, R.color.tvTitleColosunEvent));
            binding.stratDate.setTextColor(ContextCompat.getColor(this, R.color.tvTitleColosunEvent));
        } else {
            // After an end change, the start labels turn red when the new end is before the start
            // and go back to normal otherwise; this method never changes the end labels' colour.
            if (currentCalendar.compareTo(createCalendar(startMillis)) < 0) {
                binding.stratTime.setTextColor(ContextCompat.getColor(this, R.color.red));
                binding.stratDate.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else {
                binding.stratTime.setTextColor(ContextCompat.getColor(this, R.color.tvTitleColosunEvent));
                binding.stratDate.setTextColor(ContextCompat.getColor(this, R.color.tvTitleColosunEvent));
            }
        }
    }
}
