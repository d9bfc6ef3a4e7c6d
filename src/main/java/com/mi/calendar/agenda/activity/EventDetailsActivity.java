/*
 * Shows one calendar event and offers edit and delete for events of type 10. onCreate resolves the
 * event from the launching intent, either by matching the noty_id extra against all stored events
 * or by reading a serialized event extra, or, with no intent, from static fields on
 * NotificationBroadcaster. It then sets the edit, delete and banner visibility, starts the ad
 * consent check and fills the views through updateViews. An edit result arrives in
 * onActivityResult, which replaces event, refreshes the views and sets eventEdited. onBackPressed
 * uses eventEdited and mainActivityInStack to decide whether to return a result and whether to
 * open MonthWiseViewActivity before finishing.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.AdsPreLoad;
import com.mi.calendar.agenda.alertNotification.NotificationBroadcaster;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.databinding.ActivityEventDetailsBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventDetailsActivity extends AppCompatActivity {
    private static final String TAG = "EventDetailsActivity";

    /**
     * Set in onCreate by setContentView; every view access here and in the listener classes goes
     * through it, so nothing may touch it earlier.
     */
    public ActivityEventDetailsBinding binding;
    /**
     * Becomes true only after a successful edit result; onBackPressed then hands the edited event
     * back as the activity result.
     */
    public boolean eventEdited = false;

    /**
     * Stays null when no stored event matches or an extra fails to load; updateViews then shows
     * only eventName.
     */
    public Event event;
    /**
     * Static, so it is shared by every instance of this activity.
     */
    public static boolean reloadRequired;
    /** Set by EventDialogClickListener after a delete. */
    public static boolean eventDeleted;
    /**
     * Read only on the event_type 1 path and shown only when event is null.
     */
    public String eventName;
    /**
     * The viewed day; updateViews formats it when the event has no start date, so it must be
     * non-null in that case.
     */
    public LocalDate eventDate;

    /**
     * Decides in onBackPressed whether finishing alone is enough or MonthWiseViewActivity must be
     * opened first.
     */
    public boolean mainActivityInStack = false;

    public EventDetailsActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getSelectedLanguage(this));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_event_details);
        // The navigation bar is hidden when the ISUSA flag is set or the stored navigation
        // preference is "0".
        if (RefferelUtils.Companion.GetbooleanDataUsa(EventDetailsActivity.this, "ISUSA") || AppUtils.getStringPreference(this, "navigation", "0").equals("0")) {

            // Hide the navigation bar
            try {
                // API 30 and up use the insets controller; the null check skips hiding when the
                // decor view has no controller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    // Older APIs keep only the light-status-bar bit of the current flags, then add
                    // hide-navigation and immersive-sticky so a swiped-in bar hides again by
                    // itself.
                    getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // setDefaultNightMode is process-wide, so this affects every AppCompat activity, not just
        // this one.
        if (ApplicationClass.getInstance().nightMode)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Utils.registerHomeWatcher(this);

        if (getIntent() != null) {
            // event_type defaults to 0 when absent, so any launch without it takes the
            // lookup-by-id branch.
            int event_type = getIntent().getIntExtra("event_type", 0);
            // Any exception here, such as a failed cast of an extra, is swallowed and can leave
            // event or eventDate null.
            try {
                if (event_type != 1) {
                    // noty_id defaults to 0; if no stored event has that id, event stays null.
                    int event_id = getIntent().getIntExtra("noty_id", 0);
                    eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");

                    // Works on a copy of the stored events and keeps the first id match; later
                    // duplicates are ignored.
                    List<Event> eventList = new ArrayList<>(Utils.getAllEvents(this));
                    for (int i = 0; i < eventList.size(); i++) {
                        if (eventList.get(i).getEventId() == event_id) {
                            event = eventList.get(i);
                            break;
                        }
                    }
                } else {
                    eventName = getIntent().getStringExtra("event_name");
                    eventDate = (LocalDate) getIntent().getSerializableExtra("event_time");

                    // Takes the event object carried in the intent instead of looking it up in
                    // storage.
                    event = (Event) getIntent().getSerializableExtra("event_details");
                }
            } catch (Exception e) {

            }

        } else {
            try {
                // With no intent, the day and id come from NotificationBroadcaster; an id of -1
                // skips the lookup, leaving event null.
                eventDate = NotificationBroadcaster.currentDate;
                if (NotificationBroadcaster.notificationId != -1) {
                    List<Event> eventList = new ArrayList<>(Utils.getAllEvents(this));
                    for (int i = 0; i < eventList.size(); i++) {
                        if (eventList.get(i).getEventId() == NotificationBroadcaster.notificationId) {
                            event = eventList.get(i);
                            break;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        setSupportActionBar(binding.toolbar);
        // Only type 10 keeps edit and delete; other types, and a null event below, hide both and
        // show the banner layout.
        if (event != null) {
            if (event.getType() != 10) {
                binding.tvEdit.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.GONE);
                binding.bannerAdLayout.setVisibility(View.VISIBLE);
            }
        }
        if (event == null) {
            binding.tvEdit.setVisibility(View.GONE);
            binding.tvDelete.setVisibility(View.GONE);
            binding.bannerAdLayout.setVisibility(View.VISIBLE);
        }
        // Without network the banner is hidden at once; otherwise the consent result, handled by
        // EventDetailsActivity$4, loads or hides it, and the new manager is also stored in
        // GMAConstants.consentManager.
        if (AdsPreLoad.isNetworkAvailable(this)) {
            (GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this)).CheckRequestConsentInfoUpdate(this, new EventDetailsActivity$4(this));
        } else {
            binding.bannerAdLayout.setVisibility(View.GONE);
        }
        // Cleared on every creation; nothing in this class sets it to true.
        reloadRequired = false;
        // The card starts hidden; updateViews shows it again only when a section inside it is
        // visible.
        binding.cardDetails.setVisibility(View.GONE);
        updateViews();

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Each task's base activity is matched as a string against the MainActivity component;
        // since API 21 getRunningTasks reports only the caller's own tasks, and the try absorbs a
        // null baseActivity.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(Integer.MAX_VALUE);
        try {
            for (int i = 0; i < taskList.size(); i++) {
                Log.d("Running task", "Running task: " + taskList.get(i).baseActivity.toShortString() + "\t\t ID: " + taskList.get(i).id);
                if (taskList.get(i).baseActivity.toShortString().contains("com.mi.calendar.agenda/com.mi.calendar.agenda.ui.activity.MainActivity")) {
                    mainActivityInStack = true;
                }
            }
        } catch (Exception ignored) {
        }

        binding.llBack.setOnClickListener(new EventDetailsActivity$1(this));

        // Listeners are attached whatever the visibility set above; a GONE view simply receives no
        // taps.
        binding.tvEdit.setOnClickListener(new EventDetailsActivity$2(this));
        binding.tvDelete.setOnClickListener(new EventDetailsActivity$3(this));
    }

    /**
     * Fills the views from event and sets every section's visibility both ways, since it runs from
     * onCreate and again after each edit result. With a null event only eventName is written and
     * the other views are left as they are.
     */
    public final void updateViews() {
        if (event != null) {
            binding.eventName.setText(event.getEventname());
            // Written here first, then overwritten below when the alert passes the later checks.
            binding.eventAlert.setText(event.getAlert());

            // A non-empty repeat value shows alertEventLayout and its divider. Known values are
            // written back as the same resource string, so "weekly" text matching
            // R.string.weeklytext stays as is, while an unknown value such as a custom rule shows
            // R.string.repeat_1.
            if (event.getRepeateEvent() != null && !event.getRepeateEvent().equalsIgnoreCase("")) {
                if (event.getRepeateEvent().equals(getResources().getString(R.string.repeat_1))) {
                    binding.eventRepeat.setText(getResources().getString(R.string.repeat_1));
                } else if (event.getRepeateEvent().equals(getResources().getString(R.string.dailytext))) {
                    binding.eventRepeat.setText(getResources().getString(R.string.dailytext));
                } else if (event.getRepeateEvent().equals(getResources().getString(R.string.weeklytext))) {
                    binding.eventRepeat.setText(getResources().getString(R.string.weeklytext));
                } else if (event.getRepeateEvent().equals(getResources().getString(R.string.monthlytext))) {
                    binding.eventRepeat.setText(getResources().getString(R.string.monthlytext));
                } else if (event.getRepeateEvent().equals(getResources().getString(R.string.yearlytext))) {
                    binding.eventRepeat.setText(getResources().getString(R.string.yearlytext));
                } else {
                    binding.eventRepeat.setText(getResources().getString(R.string.repeat_1));
                }
                binding.alertEventLayout.setVisibility(View.VISIBLE);
                binding.vAlertEventLayout.setVisibility(View.VISIBLE);
            } else {
                binding.alertEventLayout.setVisibility(View.GONE);
                binding.vAlertEventLayout.setVisibility(View.GONE);
            }
            // Any other alert text (10 minutes, 1 day, a custom count) is shown as saved.
            if (event.getAlert() != null && !event.getAlert().equalsIgnoreCase("") && !event.getShowAs().equalsIgnoreCase(" ")) {
                if (event.getAlert().equals(getResources().getString(R.string.none))) {
                    binding.eventAlert.setText(getResources().getString(R.string.none));
                } else if (event.getAlert().equals(getResources().getString(R.string.atEvent))) {
                    binding.eventAlert.setText(getResources().getString(R.string.atEvent));
                } else if (event.getAlert().equals(getResources().getString(R.string._5_min_before))) {
                    binding.eventAlert.setText(getResources().getString(R.string._5_min_before));
                } else if (event.getAlert().equals(getResources().getString(R.string._15_min_before))) {
                    binding.eventAlert.setText(getResources().getString(R.string._15_min_before));
                } else if (event.getAlert().equals(getResources().getString(R.string._30_min_before))) {
                    binding.eventAlert.setText(getResources().getString(R.string._30_min_before));
                } else if (event.getAlert().equals(getResources().getString(R.string._1_hour_before))) {
                    binding.eventAlert.setText(getResources().getString(R.string._1_hour_before));
                } else if (event.getAlert().equals(getResources().getString(R.string._2_hours_before))) {
                    binding.eventAlert.setText(getResources().getString(R.string._2_hours_before));
                } else {
                    binding.eventAlert.setText(event.getAlert());
                }
                binding.repeatEventLayout.setVisibility(View.VISIBLE);
            } else {
                binding.repeatEventLayout.setVisibility(View.GONE);
            }

            // Empty or null notes hide the section and its divider; the "Add" text set then is not
            // visible.
            if (event.getNotes() != null && !event.getNotes().equalsIgnoreCase("")) {
                binding.eventNotes.setText(event.getNotes());
                binding.notesLayout.setVisibility(View.VISIBLE);
                binding.vNotesLayout.setVisibility(View.VISIBLE);
            } else {
                binding.eventNotes.setText("Add");
                binding.notesLayout.setVisibility(View.GONE);
                binding.vNotesLayout.setVisibility(View.GONE);
            }

            // Location follows the same rule but does not count toward the card checks below.
            if (event.getLocationName() != null && !event.getLocationName().equalsIgnoreCase("")) {
                binding.eventLocation.setText(event.getLocationName());
                binding.locationLayout.setVisibility(View.VISIBLE);
                binding.vLocationLayout.setVisibility(View.VISIBLE);
            } else {
                binding.eventLocation.setText("Add");
                binding.locationLayout.setVisibility(View.GONE);
                binding.vLocationLayout.setVisibility(View.GONE);
            }

            // The card is visible when at least one of the alert, repeat or notes sections is
            // visible.
            if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                binding.cardDetails.setVisibility(View.VISIBLE);
            } else {
                binding.cardDetails.setVisibility(View.GONE);
            }

            // Types 10 and 11 show the all-day label only when isAllDay is true; every other type
            // always shows it.
            if (event.getType() == 10 || event.getType() == 11) {
                if (event.isAllDay()) {
                    binding.txtAllDay.setVisibility(View.VISIBLE);
                } else {
                    binding.txtAllDay.setVisibility(View.GONE);
                }
            } else {
                binding.txtAllDay.setVisibility(View.VISIBLE);
            }

            String timeString;
            // A start date of 0 means none is stored. Otherwise the date is formatted as weekday,
            // day, short month and year, and type 10 with a nonzero start time appends a space and
            // the 12-hour time from Utils.formatTime12h.
            if (event.getEventStartDate() != 0) {
                timeString = DateFormat.format("EEE, dd MMM yyyy", new Date(event.getEventStartDate())).toString();
                if (event.getType() == 10 && event.getEventStartTime() != 0) {
                    timeString += " " + Utils.formatTime12h(event.getEventStartTime());
                }
                binding.eventTime.setText(timeString);
            } else {
                // Converts the viewed day to epoch millis at local midnight in the device zone, so
                // the formatted day matches eventDate.
                long time = eventDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                timeString = DateFormat.format("EEE, dd MMM yyyy", new Date(time)).toString();
                binding.eventTime.setText(timeString);
            }


            // Type 20 prepends a non-empty country name to the holiday list; for example a null
            // list plus a country name gives size 1, which forces the card visible, and an empty
            // result falls back to the section rule.
            if (event.getType() == 20) {
                List<String> list = event.getCountryHolidayList();
                if (list == null)
                    list = new ArrayList<>();
                if (event.getCountryName() != null && !event.getCountryName().equalsIgnoreCase(""))
                    list.add(0, event.getCountryName());
                if (list.size() != 0) {
                    if (binding.cardDetails.getVisibility() == View.GONE) {
                        binding.cardDetails.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                        binding.cardDetails.setVisibility(View.VISIBLE);
                    } else {
                        binding.cardDetails.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.alertEventLayout.getVisibility() == View.VISIBLE || binding.repeatEventLayout.getVisibility() == View.VISIBLE || binding.notesLayout.getVisibility() == View.VISIBLE) {
                    binding.cardDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.cardDetails.setVisibility(View.GONE);
                }
            }
            // The show-as section is hidden for every event.
            binding.showAsEventLayout.setVisibility(View.GONE);

        } else {
            // Null event: only the name from the intent is shown, and it may itself be null.
            binding.eventName.setText(eventName);

        }
    }

    /**
     * With an edit, the event is set as a RESULT_OK result with delete false. In both cases the
     * activity just finishes when MainActivity was found in a running task; otherwise
     * MonthWiseViewActivity is started with FLAG_ACTIVITY_SINGLE_TOP before finishing. Without an
     * edit no result is set.
     */
    @Override
    public final void onBackPressed() {
        if (eventEdited) {
            Intent intent = new Intent();
            intent.putExtra("event_details", event);
            intent.putExtra("delete", false);
            setResult(Activity.RESULT_OK, intent);
            if (mainActivityInStack) {
                Log.e(TAG, "onBackPressed: case 1");
                finish();
            } else {
                Log.e(TAG, "onBackPressed: case 2");
                Intent intent1 = new Intent(EventDetailsActivity.this, MonthWiseViewActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                finish();
                // Called right after finish so the switch plays no transition animation.
                overridePendingTransition(0, 0);
            }
        } else if (mainActivityInStack) {
            Log.e(TAG, "onBackPressed: case 3");
            finish();
        } else {
            Log.e(TAG, "onBackPressed: case 4");
            Intent intent1 = new Intent(EventDetailsActivity.this, MonthWiseViewActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    /**
     * Only request code 130 with RESULT_OK and non-null data is handled; any exception is
     * swallowed, and if it occurs before the last line eventEdited keeps its previous value.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 130) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        // A null extra is accepted; updateViews then takes the null-event path and
                        // shows eventName.
                        Event event = (Event) data.getSerializableExtra("event_details");
                        this.event = event;
                        updateViews();
                        eventEdited = true;
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }
}
