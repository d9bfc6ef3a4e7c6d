/*
 * Hosts the month calendar screen: a calendar view, a list for one selected day, a list of all
 * events, a navigation drawer, ads and permission prompts. Events are held in eventsByDate, keyed
 * by LocalDate, and in allEvents, a list of AllEvent entries that each carry a date and its
 * events. selectDate shows one day's list from the map or, when no day is selected, refills
 * allEvents through loadEvents. Clicking an event records pendingEventDate and
 * selectedEventPosition, which onActivityResult uses to update or delete that event in place.
 * refreshCalendar redraws the month after edits and on local UPDATE_DELETE_LIST_ACTION broadcasts.
 */
package com.mi.calendar.agenda.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.control.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.haibin.calendarview.CalendarAppUtils;
import com.haibin.calendarview.CalendarViewDelegate;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mi.calendar.agenda.ApplicationClass;
import com.mi.calendar.agenda.BusinessActivity;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.ad.AdsPreLoad;
import com.mi.calendar.agenda.ad.NativeLoadUtils;
import com.mi.calendar.agenda.adapters.AllEventAdapter;
import com.mi.calendar.agenda.adapters.EventAdapter;
import com.mi.calendar.agenda.adapters.EventListener;
import com.mi.calendar.agenda.consento.GMAConstants;
import com.mi.calendar.agenda.consento.GoogleMobileAdsConsentManager;
import com.mi.calendar.agenda.consento.NetworkChangeReceiver;
import com.mi.calendar.agenda.databinding.ActivityMonthViewBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.AllEvent;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.rating.RotationRatingBar;
import com.mi.calendar.agenda.receiver.UnlockReceiver;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.BottomSheetFragment;
import com.mi.calendar.agenda.utils.ExitActivity;
import com.mi.calendar.agenda.utils.PermissionHandler;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import io.reactivex.rxjava3.core.Observable;

import java.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import org.joda.time.DateTime;

public class MonthWiseViewActivity extends AppCompatActivity implements EventListener, BottomSheetFragment.BottomListener {

    /**
     * Static, so it outlives any one instance; onResume reads it and clears it.
     */
    public static boolean isCountryChanged = false;
    public static boolean isActive;
    public static LocalDate selectedDate;
    /**
     * Events grouped by day, with LocalDate keys mapped to lists of Event. The field is final, so
     * MonthDataLoadListener clears and refills this same map instead of replacing it. The lists
     * that selectDate hands to eventAdapter are the same lists that onActivityResult later edits.
     */
    public final HashMap eventsByDate = new HashMap();
    public int lastSelectedPosition = -1;
    public ActivityMonthViewBinding binding;
    public EventAdapter eventAdapter;
    public AllEventAdapter allEventAdapter;
    /**
     * Month number in the 1-based form that LocalDate.of expects, and the year of the displayed
     * month. Both come from the launch intent or the current date, and MonthDateSelectListener
     * updates them on each click.
     */
    public int selectedMonth;
    public int selectedYear;
    /**
     * The day whose events eventListView shows. It is null when the all-events list is shown or
     * when nothing has been selected yet.
     */
    public LocalDate selectedDay;
    public int startDayOfWeek = 0;
    /**
     * AllEvent entries that back allEventAdapter; loadEvents clears and refills the list, and the
     * all-events branches of onActivityResult edit it in place.
     */
    public final ArrayList allEvents = new ArrayList();
    /**
     * Delay in milliseconds before the ViewUpdateRunnable posted by refreshCalendar runs;
     * onActivityResult and the Today menu item set it back to 10 before refreshing.
     */
    public int refreshDelay = 10;
    /**
     * Created on the looper of the thread that builds the activity. onDestroy removes
     * showListRunnable from this handler and showEmptyRunnable from hideListHandler, so neither
     * runs after the screen is gone.
     */
    public final Handler showEmptyViewHandler = new Handler(Looper.myLooper());
    public final Handler hideListHandler = new Handler(Looper.myLooper());
    public int animationDuration = 200;
    public boolean isVisibleFlag = true;
    /**
     * Adapter position of the last clicked event, kept from onEventClick so that a returned edit
     * can replace that row; it is -1 until the first click.
     */
    public int selectedEventPosition = -1;
    public AppUpdateManager appUpdateManager;
    public Dialog rateUsDialog;
    public Dialog drawerAdsDialog;
    public ActionBarDrawerToggle drawerToggle;
    public Dialog overlayPermissionDialog;
    /**
     * loadingDialog is shown while consent is pending and is dismissed by consent completion or by
     * onResume once all access is granted; both dialogs are non-cancelable.
     */
    public ProgressDialog loadingDialog, consentDialog;
    public TextView headerDateText;
    public UnlockReceiver unlockReceiver;
    public NetworkChangeReceiver networkReceiver;
    public float ratingValue = 0;
    /**
     * True for 2000 ms after a first back press when pref_rate_us is set; a second press inside
     * that window exits the app.
     */
    public boolean exitPending = false;
    /**
     * Static so that the static setAdsPlaceholderVisible can reach the privacy-options row of the
     * drawer header; onCreate assigns it from the header view.
     */
    public static View adsPlaceholderView;
    /**
     * Date of the last clicked event, set by onEventClick and used as the eventsByDate key and as
     * the AllEvent date to match when that event's result returns.
     */
    public LocalDate pendingEventDate;
    /**
     * Registered with appUpdateManager in onResume and unregistered in onPause, so it only hears
     * update state while the screen is in the foreground.
     */
    public final InstallStatusListener permissionStatusCallback = new InstallStatusListener();
    /**
     * Shows the all-events list; onDestroy cancels any pending post of it.
     */
    public final Runnable showListRunnable = new Runnable() {

        @Override
        public final void run() {
            MonthWiseViewActivity.this.binding.allEventListView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Shows the empty view only if it is GONE, so a view left INVISIBLE stays that way.
     */
    public final Runnable showEmptyRunnable = new Runnable() {

        @Override
        public final void run() {
            MonthWiseViewActivity activity = MonthWiseViewActivity.this;
            if (activity.binding.emptyView.getVisibility() == View.GONE) {
                MonthWiseViewActivity.this.binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Both SDK branches make the same call, so the result is Settings.canDrawOverlays(context) on
     * every version; the result is logged each time.
     */
    public static boolean isOverlayPermissionGranted(Context context) {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT < 26) {
            hasPermission = Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 26) {
            hasPermission = Settings.canDrawOverlays(context);
        }
        Log.e("MonthWiseViewActivity", "checkOverlayPermission: " + hasPermission);
        return hasPermission;
    }

    /**
     * Sets the drawer's privacy-options row first from isVisible and then from the consent state;
     * it does nothing before onCreate has assigned the view.
     */
    public static void setAdsPlaceholderVisible(final boolean isVisible) {
        if (adsPlaceholderView != null) {
            if (isVisible) {
                adsPlaceholderView.setVisibility(View.VISIBLE);
            } else {
                adsPlaceholderView.setVisibility(View.GONE);
            }
        }
        // This block runs whenever the first one did and sets the visibility again, so the row
        // ends VISIBLE only if a consent manager exists and requires privacy options.
        if (adsPlaceholderView != null) {
            // With ads off no consent manager exists, and the privacy-options row stays hidden.
            if (GMAConstants.consentManager == null || !GMAConstants.consentManager.isPrivacyOptionsRequired()) {
                adsPlaceholderView.setVisibility(View.GONE);
            } else {
                adsPlaceholderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the events of one day in eventListView, or, when given null, switches to the
     * all-events list through loadEvents. A non-null date that is the very same object as
     * selectedDay also clears the selection and loads all events. The check compares references,
     * so an equal date built separately counts as a new selection.
     */
    public final void selectDate(final LocalDate localDate) {
        Log.e("MonthWiseViewActivity", "selectDate: " + localDate);
        if (localDate != null) {
            if (this.selectedDay != localDate) {
                this.selectedDay = localDate;
                try {
                    Log.e("EventUtility", " select localDate: " + localDate.toString());
                    // The map's own list goes to the adapter, so later removals from it in
                    // onActivityResult appear after a notify. A day with no key gives null, which
                    // selects the empty view; a key holding an empty list still shows
                    // eventListView.
                    List eventsForDate = (List) this.eventsByDate.get(localDate);
                    eventAdapter.events = eventsForDate;
                    eventAdapter.date = localDate;
                    eventAdapter.notifyDataSetChanged();
                    if (eventsForDate == null) {
                        Log.e("EventUtility", "events list not found");
                        binding.eventListView.setVisibility(View.GONE);
                        binding.allEventListView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        Log.e("EventUtility", "events size " + eventsForDate.size());
                        binding.emptyView.setVisibility(View.GONE);
                        binding.allEventListView.setVisibility(View.GONE);
                        binding.eventListView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.selectedDay = null;
                loadEvents();
            }
        } else {
            loadEvents();
        }
    }

    /**
     * Rebuilds allEvents through DayEventCollector, which receives each day number from 1 to 31.
     * Observable.range emits synchronously on this thread, so every emission has finished before
     * dispose is called and before the view update is queued.
     */
    public final void loadEvents() {
        allEvents.clear();
        Observable.range(1, 31).subscribe(new DayEventCollector(this)).dispose();
        if (AppUtils.isActivityAlive(MonthWiseViewActivity.this)) {
            // Skipped when AppUtils.isActivityAlive reports false. runOnUiThread runs the
            // ViewUpdateRunnable at once when this is already the UI thread, and posts it
            // otherwise.
            runOnUiThread(new ViewUpdateRunnable(this, 1));
        }
    }

    /**
     * Writes the month title as the month name followed by selectedYear. With type 1 it also
     * writes the drawer header as today's day of month, zero-padded by the dd pattern, followed by
     * the selected month's name. For example, on the 7th with selectedMonth 3, the header reads 07
     * followed by the name Utils.getFullMonthName gives for 3.
     */
    public final void updateTitle(int type) {
        String monthName = Utils.getFullMonthName(this.selectedMonth, this);
        String day = new SimpleDateFormat("dd").format(new Date());
        Log.e("Title", "toolbar: " + monthName + " " + this.selectedYear);
        this.binding.monthTitle.setText(monthName + " " + this.selectedYear);
        if (type == 1) {
            this.headerDateText.setText(day + " " + monthName);
        }
    }

    /**
     * Callback from BottomSheetFragment for events of type 11; actions are matched ignoring case,
     * and any other action string does nothing.
     */
    @Override  // com.mi.calendar.agenda.utils.BottomSheetFragment.BottomListener
    public final void onOptionSelected(String action, Event event) {
        // Pin and Done both call addUpdateDeleteEvent with mode 2.
        if (action.equalsIgnoreCase("Pin")) {
            Utils.addUpdateDeleteEvent(this, event, 2);
        } else if (action.equalsIgnoreCase("Done")) {
            Utils.addUpdateDeleteEvent(this, event, 2);
        } else if (action.equalsIgnoreCase("Edit")) {
            Intent intent = new Intent(this, EditTasksActivity.class);
            intent.putExtra("event_details", event);
            // The result comes back with request code 11, which reloads the month like code 10.
            startActivityForResult(intent, 11);
        } else if (action.equalsIgnoreCase("Delete")) {
            // Delete first asks for confirmation in a dialog that back presses and outside touches
            // cannot close. tv_cancel closes it through DialogDismissListener, and tv_ok hands the
            // event and the dialog to ActionClickListener.
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.delete_task_dialog);
            dialog.setCancelable(false);
            TextView textView = (TextView) dialog.findViewById(R.id.tv_title);
            TextView textView2 = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView textView3 = (TextView) dialog.findViewById(R.id.tv_ok);
            ViewCompat.setBackgroundTintList(textView3, ColorStateList.valueOf(CalendarAppUtils.a(this)));
            textView.setText(getString(R.string.delete_calendar_event));
            textView2.setOnClickListener(new DialogDismissListener(dialog, 3));
            textView3.setOnClickListener(new ActionClickListener(this, event, dialog, 2));
            dialog.show();
        }
    }

    /**
     * Records the row position and the date before branching, so that onActivityResult can locate
     * the event when request 120 returns. Type 11 events open BottomSheetFragment with this
     * activity as its listener; every other type opens EventDetailsActivity.
     */
    @Override  // com.mi.calendar.agenda.adapters.EventListener
    public final void onEventClick(Event event, LocalDate localDate, int position) {
        selectedEventPosition = position;
        pendingEventDate = localDate;
        if (event.getType() == 11) {
            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(event, this);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
            return;
        }
        // EventDetailsActivity receives the event, its date under event_time and event_type 1; its
        // answer comes back here as request 120.
        startActivityForResult(new Intent(this, EventDetailsActivity.class).putExtra("event_type", 1).putExtra("event_details", event).putExtra("event_time", localDate), 120);
    }

    /**
     * Routes results by request code. Each block below tests a different code, so a single call
     * can match only one of them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so any other result of request 123 shows the failure toast.
        if (requestCode == 123 && resultCode != -1) {
            Toast.makeText(this, "Update failed", Toast.LENGTH_SHORT).show();
        }
        // A local alias of the field; the all-events branches below read and edit the same list
        // through it.
        ArrayList allEvents = this.allEvents;
        // Result of EventDetailsActivity: data carries the possibly changed event under
        // event_details, plus a delete flag. If eventListView is visible, a single day is shown
        // and only eventsByDate and eventAdapter are touched. Otherwise the all-events list is
        // shown and allEvents is edited as well.
        if (requestCode == 120 && resultCode == -1) {
            this.refreshDelay = 10;
            if (data != null) {
                final Event updatedEvent = (Event) data.getSerializableExtra("event_details");
                boolean booleanExtra = data.getBooleanExtra("delete", false);
                // Without a clicked date there is no key to edit, so nothing changes.
                if (updatedEvent != null && this.pendingEventDate != null) {
                    if (this.binding.eventListView.getVisibility() == View.VISIBLE) {
                        if (booleanExtra) {
                            final List list = (List) this.eventsByDate.get(this.pendingEventDate);
                            if (list != null && list.size() > 0) {
                                // anyMatch stops at the first event with a matching id. It runs
                                // over a copy, since the predicate removes from the list itself.
                                new ArrayList(list).stream().anyMatch(new Predicate() {
                                    @Override
                                    public final boolean test(Object obj) {
                                        Event event = (Event) obj;
                                        if (updatedEvent.getEventId() != event.getEventId()) {
                                            return false;
                                        }
                                        list.remove(event);
                                        if (list.size() != 0) {
                                            MonthWiseViewActivity.this.eventsByDate.put(pendingEventDate, list);
                                            return true;
                                        }
                                        // An emptied day loses its map key, and calendarViewNew.d
                                        // receives a Calendar for that date from
                                        // Utils.createCalendar.
                                        MonthWiseViewActivity.this.eventsByDate.remove(pendingEventDate);
                                        binding.calendarViewNew.d(Utils.createCalendar(pendingEventDate.getYear(), pendingEventDate.getMonthValue(), pendingEventDate.getDayOfMonth()));
                                        return true;
                                    }
                                });
                            }
                            // When the adapter still holds the list that selectDate gave it, which
                            // is the map's list for this date, a notify is enough to drop the row.
                            // When getItemCount then reports 0, the empty view replaces both
                            // lists.
                            EventAdapter eventAdapter2 = this.eventAdapter;
                            if (eventAdapter2 != null) {
                                eventAdapter2.notifyDataSetChanged();
                                if (this.eventAdapter.getItemCount() == 0) {
                                    this.binding.eventListView.setVisibility(View.GONE);
                                    this.binding.allEventListView.setVisibility(View.GONE);
                                    this.binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Edit case: copyData writes the returned values into the stored Event
                            // in the day's list, and the adapter row at selectedEventPosition is
                            // replaced with the returned object itself.
                            final List list2 = (List) this.eventsByDate.get(this.pendingEventDate);
                            if (list2 != null && list2.size() > 0) {
                                list2.stream().anyMatch(new Predicate() {
                                    @Override
                                    public final boolean test(Object obj) {
                                        Event event = (Event) obj;
                                        if (updatedEvent.getEventId() != event.getEventId()) {
                                            return false;
                                        }
                                        // copyData changes the stored Event object in place, so
                                        // every holder of that reference sees the change; the put
                                        // stores the same list again under the same key.
                                        event.copyData(updatedEvent);
                                        MonthWiseViewActivity.this.eventsByDate.put(pendingEventDate, list2);
                                        return true;
                                    }
                                });
                                EventAdapter eventAdapter3 = this.eventAdapter;
                                if (eventAdapter3 != null) {
                                    int position = this.selectedEventPosition;
                                    List eventList = eventAdapter3.events;
                                    // The row is replaced only when the saved position is below
                                    // the adapter's list size; with 3 rows, positions 0 to 2
                                    // qualify.
                                    if (eventList != null && eventList.size() > position) {
                                        eventAdapter3.events.set(position, updatedEvent);
                                        eventAdapter3.notifyItemChanged(position);
                                    }
                                }
                            }
                        }
                    } else if (booleanExtra) {
                        if (allEvents.size() > 0) {
                            // The outer predicate returns true for the first AllEvent on the
                            // pending date, whether or not an event was found in it, so at most
                            // one date entry is visited. Both streams run over copies, since the
                            // predicates remove from the lists themselves.
                            new ArrayList(allEvents).stream().anyMatch(new Predicate() {
                                @Override
                                public final boolean test(Object obj) {
                                    final AllEvent allEvent = (AllEvent) obj;
                                    if (!allEvent.date.equals(pendingEventDate)) {
                                        return false;
                                    }
                                    final List eventList2 = allEvent.events;
                                    if (eventList2 == null || eventList2.size() <= 0) {
                                        return true;
                                    }
                                    new ArrayList(eventList2).stream().anyMatch(new Predicate() {
                                        @Override
                                        public final boolean test(Object innerObj) {
                                            Event event = (Event) innerObj;
                                            if (event.getEventId() != updatedEvent.getEventId()) {
                                                return false;
                                            }
                                            eventList2.remove(event);
                                            if (eventList2.size() != 0) {
                                                allEvent.events = eventList2;
                                                return true;
                                            }
                                            MonthWiseViewActivity.this.allEvents.remove(allEvent);
                                            binding.calendarViewNew.d(Utils.createCalendar(pendingEventDate.getYear(), pendingEventDate.getMonthValue(), pendingEventDate.getDayOfMonth()));
                                            return true;
                                        }
                                    });
                                    return true;
                                }
                            });
                        }
                        // The same event is also removed from the day's map list. Here an emptied
                        // day loses its key without a calendarViewNew call; that call comes only
                        // from the AllEvent step above, and only when its entry empties.
                        final List list3 = (List) this.eventsByDate.get(this.pendingEventDate);
                        if (list3 != null && list3.size() > 0) {
                            new ArrayList(list3).stream().anyMatch(new Predicate() {
                                @Override
                                public final boolean test(Object obj) {
                                    Event event = (Event) obj;
                                    if (updatedEvent.getEventId() != event.getEventId()) {
                                        return false;
                                    }
                                    list3.remove(event);
                                    if (list3.size() != 0) {
                                        MonthWiseViewActivity.this.eventsByDate.put(pendingEventDate, list3);
                                    } else {
                                        MonthWiseViewActivity.this.eventsByDate.remove(pendingEventDate);
                                    }
                                    return true;
                                }
                            });
                        }
                        AllEventAdapter allEventAdapter2 = this.allEventAdapter;
                        if (allEventAdapter2 != null) {
                            // The adapter holds its own copy of the entries, so a removed date is
                            // handed over again.
                            allEventAdapter2.setEvents(allEvents);
                            if (this.allEventAdapter.getItemCount() == 0) {
                                this.binding.eventListView.setVisibility(View.GONE);
                                this.binding.allEventListView.setVisibility(View.GONE);
                                this.binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Edit case for the all-events list: copyData updates the matching Event
                        // both in the AllEvent entry for pendingEventDate and in the map list for
                        // that date. allEventAdapter is refreshed only when the map has a list for
                        // the date.
                        if (allEvents.size() > 0) {
                            // No copy is taken here, because copyData changes events in place and
                            // nothing is removed during the scan.
                            allEvents.stream().anyMatch(new Predicate() {
                                @Override
                                public final boolean test(Object obj) {
                                    final AllEvent allEvent = (AllEvent) obj;
                                    if (!allEvent.date.equals(pendingEventDate)) {
                                        return false;
                                    }
                                    final List eventList = allEvent.events;
                                    if (eventList == null || eventList.size() <= 0) {
                                        return true;
                                    }
                                    eventList.stream().anyMatch(new Predicate() {
                                        @Override
                                        public final boolean test(Object innerObj) {
                                            Event event = (Event) innerObj;
                                            if (event.getEventId() != updatedEvent.getEventId()) {
                                                return false;
                                            }
                                            event.copyData(updatedEvent);
                                            allEvent.events = eventList;
                                            return true;
                                        }
                                    });
                                    return true;
                                }
                            });
                        }
                        final List list4 = (List) this.eventsByDate.get(this.pendingEventDate);
                        if (list4 != null) {
                            if (list4.size() > 0) {
                                list4.stream().anyMatch(new Predicate() {
                                    @Override
                                    public final boolean test(Object obj) {
                                        Event event = (Event) obj;
                                        if (updatedEvent.getEventId() != event.getEventId()) {
                                            return false;
                                        }
                                        event.copyData(updatedEvent);
                                        MonthWiseViewActivity.this.eventsByDate.put(MonthWiseViewActivity.this.pendingEventDate, list4);
                                        return true;
                                    }
                                });
                            }
                            AllEventAdapter allEventAdapter3 = this.allEventAdapter;
                            if (allEventAdapter3 != null) {
                                allEventAdapter3.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
        // After an OK result, refreshDelay goes back to 10 ms. allEvents is emptied before
        // refreshCalendar queues the view update, so no entry from before the change is kept in
        // it.
        if ((requestCode == 10 || requestCode == 11) && resultCode == -1) {
            this.refreshDelay = 10;
            this.binding.calendarViewNew.a();
            allEvents.clear();
            refreshCalendar();
        }
        Log.e("MonthWiseViewActivity", "onActivityResult: " + resultCode);
        Log.e("MonthWiseViewActivity", "onActivityResult: " + requestCode);
        // For request 1024, dismissPermissionDialog closes the intro dialog once calendar, phone
        // and overlay access are all granted. If the three permissions are held and
        // pref_is_first_time is still false, the first run is recorded. Both returns simply end
        // the method.
        if (requestCode == 1024) {
            dismissPermissionDialog();
            PermissionHandler handler = PermissionHandler.getInstance();
            handler.getClass();
            if (PermissionHandler.hasReadCalendarPermission(this)) {
                PermissionHandler handler2 = PermissionHandler.getInstance();
                handler2.getClass();
                if (PermissionHandler.hasWriteCalendarPermission(this)) {
                    PermissionHandler handler3 = PermissionHandler.getInstance();
                    handler3.getClass();
                    if (PermissionHandler.hasCallPhonePermission(this)) {
                        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_is_first_time", false)) {
                            PreferencesUtility.setFirstTimeDone(this);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Never calls super.onBackPressed, so back alone does not finish the activity. It closes the
     * permission dialog if it is open and marks the first run done. With pref_rate_us set, the
     * first press arms exitPending and a second press within 2000 ms exits through ExitActivity.
     * Without pref_rate_us, back does nothing while drawerAdsDialog is showing, and otherwise
     * opens the rating dialog.
     */
    @Override
    public void onBackPressed() {
        Dialog dialog = overlayPermissionDialog;
        if (dialog != null && dialog.isShowing()) {
            overlayPermissionDialog.dismiss();
            rateUsDialog = null;
        }
        PreferencesUtility.setFirstTimeDone(this);
        Log.e("MonthWiseViewActivity", "onBackPressed: " + PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_rate_us", false));
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_rate_us", false)) {
            if (this.exitPending) {
                Utils.isAppRunning = false;
                ExitActivity.exitApplication(this);
                return;
            }
            this.exitPending = true;
            Toast.makeText(this, getResources().getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
            // new Handler() binds to this thread's looper; the post clears the flag after 2000 ms,
            // which closes the double-press window.
            new Handler().postDelayed(new Runnable() {

                @Override
                public final void run() {
                    exitPending = false;
                }
            }, 2000);
        } else if (drawerAdsDialog != null && drawerAdsDialog.isShowing()) {
        } else {
            // A new rating dialog is built only when none is showing, so repeated presses do not
            // stack dialogs.
            if (rateUsDialog == null || !rateUsDialog.isShowing()) {
                if (AppUtils.isActivityAlive(MonthWiseViewActivity.this)) {
                    ratingValue = 0;
                    rateUsDialog = new Dialog(this);
                    rateUsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    rateUsDialog.setContentView(R.layout.rating_layout);
                    rateUsDialog.setCancelable(true);
                    rateUsDialog.setCanceledOnTouchOutside(true);
                    TextView textView = (TextView) rateUsDialog.findViewById(R.id.tv_later);
                    TextView textView2 = (TextView) rateUsDialog.findViewById(R.id.tv_submit);
                    ImageView imageView = (ImageView) rateUsDialog.findViewById(R.id.img_close);
                    RotationRatingBar rotationRatingBar = (RotationRatingBar) rateUsDialog.findViewById(R.id.no_rotation_ratingBar);
                    // The bar is set to 0 before MonthChangeCallback is attached and to 5 after
                    // it, so the only change the listener can see is the one to the preset rating
                    // of 5.
                    rotationRatingBar.setRating(0.0f);
                    rotationRatingBar.setOnRatingChangeListener(new MonthChangeCallback(this));
                    rotationRatingBar.setRating(5.0f);
                    ViewCompat.setBackgroundTintList(textView2, ColorStateList.valueOf(CalendarAppUtils.a(MonthWiseViewActivity.this)));
                    textView.setOnClickListener(new MonthWiseClickListener(this, 4));
                    imageView.setOnClickListener(new MonthWiseClickListener(this, 5));
                    textView2.setOnClickListener(new MonthWiseClickListener(this, 6));
                    rateUsDialog.setOnDismissListener(new MonthWiseDismissListener());
                    rateUsDialog.show();
                    // Stores the time the dialog was shown, in epoch milliseconds, under
                    // shared_pref_rate_us_show_time.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("shared_pref_rate_us_show_time", new Date().getTime()).apply();
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: theme and receivers, the data-bound layout, ads and
     * consent, the drawer, the displayed month and the calendar, then the two list adapters and
     * the toolbar buttons.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("FFF", "onCreate: " + "MonthWiseViewActivity");
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; the lock is skipped on API 26 only.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        // On the first launch, when coarse location is not granted and denied_permenant is still
        // 0, the screen hands over to LocationPermissionActivity. It returns before any setup, so
        // fields such as binding and unlockReceiver stay null.
        if (SplashScreenActivity.launchCount == 0 && checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0 && AppUtils.getInt(this, "denied_permenant") == 0) {
            startActivity(new Intent(this, LocationPermissionActivity.class));
            finish();
            return;
        }
        AppOpenManager.b().k = false;
        ApplicationClass.getInstance().getClass();
        // Mode 2 is AppCompatDelegate.MODE_NIGHT_YES and mode 1 is MODE_NIGHT_NO; the choice
        // follows ApplicationClass.isNightMode.
        if (ApplicationClass.isNightMode) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        unlockReceiver = new UnlockReceiver();
        // ACTION_USER_PRESENT is broadcast when the user unlocks the device.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        // From API 33, the notification permission is requested through Dexter; any rationale step
        // is continued and the result is ignored. On these versions receivers are registered
        // through the overload that takes an export flag.
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withContext(this).withPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}).withListener(new MultiplePermissionsListener() {

                @Override
                public void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                }
            }).check();
            registerReceiver(unlockReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(unlockReceiver, intentFilter);
        }
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        // AppUpdateSuccessListener receives the update info; onResume asks again each time the
        // screen returns.
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this));
        LanguageUtils.Companion companion = LanguageUtils.Companion;
        // The saved language is applied before setContentView inflates the layout.
        companion.changeLanguage(this, PreferencesUtils.getLanguage(this));
        this.binding = (ActivityMonthViewBinding) DataBindingUtil.setContentView(this, R.layout.activity_month_view);
        // Held in a field so that onDestroy can unregister it.
        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        this.networkReceiver = networkChangeReceiver;
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.loadingDialog = progressDialog;
        progressDialog.setCancelable(false);
        this.loadingDialog.setMessage(getString(R.string.loading_ad));

        ProgressDialog progressDialog2 = new ProgressDialog(this);
        this.consentDialog = progressDialog2;
        progressDialog2.setCancelable(false);
        this.consentDialog.setMessage(getString(R.string.loading_ad));

        // If ads cannot be requested yet, loadingDialog is shown and the consent completion
        // listener dismisses it later. Errors from showing or dismissing the dialog are swallowed
        // on both paths.
        if (AdsPreLoad.isAdsEnabled(this)) {
            GMAConstants.consentManager = new GoogleMobileAdsConsentManager(this);
            GMAConstants.consentManager.gatherConsent(this, new GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener() {
                @Override
                public final void onConsentGatheringComplete() {
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            boolean canRequestAds = GMAConstants.consentManager.canRequestAds();
            try {
                if (canRequestAds) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    Dialog dialog = loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            } catch (Exception e) {
            }
        }
        String string = getString(R.string.native_ad_id);
        NativeLoadUtils nativeLoadUtils = NativeLoadUtils.getInstance();
        ActivityMonthViewBinding activityMonthViewBinding = binding;
        nativeLoadUtils.getClass();
        NativeLoadUtils.loadNativeAd(this, string, activityMonthViewBinding.flAdplaceholder, (ShimmerFrameLayout) findViewById(R.id.shimmer_container_native), getString(R.string.native_loading_ad_id), binding.rlLoadAds);
        // While the drawer is open, rlLoadAds is hidden: INVISIBLE keeps its space when ads are
        // on, and GONE removes it when ads are off. Closing the drawer restores VISIBLE only when
        // ads are on.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public final void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                Log.e("MonthWiseViewActivity", "onDrawerOpened: ");
                if (AdsPreLoad.isAdsEnabled(MonthWiseViewActivity.this)) {
                    binding.rlLoadAds.setVisibility(View.INVISIBLE);
                } else {
                    binding.rlLoadAds.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                if (AdsPreLoad.isAdsEnabled(MonthWiseViewActivity.this)) {
                    binding.rlLoadAds.setVisibility(View.VISIBLE);
                } else {
                    binding.rlLoadAds.setVisibility(View.GONE);
                }
            }
        };
        this.drawerToggle.setDrawerIndicatorEnabled(true);
        this.binding.drawerLayout.addDrawerListener(this.drawerToggle);
        // syncState matches the toolbar icon to the drawer's current state.
        this.drawerToggle.syncState();
        this.startDayOfWeek = PreferencesUtility.getStartOfWeek(this);
        int startOfWeek = PreferencesUtility.getStartOfWeek(this);
        // Start-of-week preference values 0, 1 and 2 set CalendarViewDelegate.G0 to 1, 2 and 7;
        // any other value leaves G0 as it was.
        if (startOfWeek == 0) {
            CalendarViewDelegate.G0 = 1;
        } else if (startOfWeek == 1) {
            CalendarViewDelegate.G0 = 2;
        } else if (startOfWeek == 2) {
            CalendarViewDelegate.G0 = 7;
        }
        // All drawer entries live in the first header view of navView.
        View headerView = this.binding.navView.getHeaderView(0);
        this.headerDateText = (TextView) headerView.findViewById(R.id.tv_header_date);
        ImageView imageView2 = (ImageView) headerView.findViewById(R.id.ic_close);
        adsPlaceholderView = headerView.findViewById(R.id.ads_placeholder);
        // GMAConstants.consentManager is assigned only inside the ads branch above; without it the
        // privacy-options row is hidden.
        if (GMAConstants.consentManager == null || !GMAConstants.consentManager.isPrivacyOptionsRequired()) {
            adsPlaceholderView.setVisibility(View.GONE);
        } else {
            adsPlaceholderView.setVisibility(View.VISIBLE);
        }
        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START, true);
            }
        });
        View businessView = headerView.findViewById(R.id.rv_business_calender);
        businessView.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START, true);
                startActivity(new Intent(getApplicationContext(), BusinessActivity.class));
                overridePendingTransition(0, 0);
            }
        });
        headerView.findViewById(R.id.rv_settings).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START, true);
            }
        });
        // The entries from feedback down to the international row share MonthWiseClickListener;
        // each gets its own number, passed to the listener together with this activity.
        headerView.findViewById(R.id.rv_feedback).setOnClickListener(new MonthWiseClickListener(this, 8));
        headerView.findViewById(R.id.rv_about).setOnClickListener(new MonthWiseClickListener(this, 9));
        headerView.findViewById(R.id.rv_sync_google_cal).setOnClickListener(new MonthWiseClickListener(this, 10));
        headerView.findViewById(R.id.rv_synced_cal).setOnClickListener(new MonthWiseClickListener(this, 11));
        headerView.findViewById(R.id.rv_my_addons).setOnClickListener(new MonthWiseClickListener(this, 12));
        headerView.findViewById(R.id.rv_privacy_policy).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                MonthWiseViewActivity.this.startActivity(new Intent(MonthWiseViewActivity.this, PrivacySettingsActivity.class));
                MonthWiseViewActivity.this.overridePendingTransition(0, 0);
            }
        });
        adsPlaceholderView.setOnClickListener(new MonthWiseClickListener(this, 13));
        headerView.findViewById(R.id.rv_rate_us).setOnClickListener(new MonthWiseClickListener(this, 14));
        headerView.findViewById(R.id.rv_refer_a_friend).setOnClickListener(new MonthWiseClickListener(this, 15));
        View findViewById = headerView.findViewById(R.id.rv_international);
        findViewById.setOnClickListener(new MonthWiseClickListener(this, 16));
        // The switch is set to the current mode before its listener is attached, so this initial
        // setChecked cannot trigger the restart below.
        Switch nightModeSwitch = (Switch) headerView.findViewById(R.id.nightMode_switch);
        ApplicationClass.getInstance().getClass();
        if (ApplicationClass.isNightMode) {
            nightModeSwitch.setChecked(true);
        } else {
            nightModeSwitch.setChecked(false);
        }
        // Either position stores NIGHT_MODE and ApplicationClass.isNightMode and sets the matching
        // default night mode. It then finishes and starts this activity again without transition
        // animations, so the screen is rebuilt in the new theme.
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ApplicationClass.getInstance().getClass();
                    ApplicationClass.isNightMode = isChecked;
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance()).edit();
                    edit.putBoolean("NIGHT_MODE", isChecked);
                    edit.apply();
                    AppCompatDelegate.setDefaultNightMode(2);
                    Log.e("MonthWiseViewActivity", "call MonthWiseViewActivity : 11 ");
                    // The fresh intent carries no select_month or select_year extras, so the
                    // restarted screen falls back to the current month and year.
                    Intent intent = new Intent(MonthWiseViewActivity.this, MonthWiseViewActivity.class);
                    finish();
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    binding.drawerLayout.closeDrawer(GravityCompat.START, false);
                    return;
                }
                AppCompatDelegate.setDefaultNightMode(1);
                ApplicationClass.getInstance().getClass();
                ApplicationClass.isNightMode = isChecked;
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance()).edit();
                edit2.putBoolean("NIGHT_MODE", isChecked);
                edit2.apply();
                Log.e("MonthWiseViewActivity", "call MonthWiseViewActivity : 10 ");
                Intent intent2 = new Intent(MonthWiseViewActivity.this, MonthWiseViewActivity.class);
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent2);
                overridePendingTransition(0, 0);
                binding.drawerLayout.closeDrawer(GravityCompat.START, false);
            }
        });
        // The displayed month comes from the select_month and select_year extras, which default to
        // the current month and year from Joda-Time, whose months run from 1 to 12.
        selectedDate = null;
        if (getIntent() != null) {
            this.selectedMonth = getIntent().getIntExtra("select_month", new DateTime().getMonthOfYear());
            this.selectedYear = getIntent().getIntExtra("select_year", new DateTime().getYear());
        }
        updateTitle(1);
        ViewCompat.setBackgroundTintList(this.binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.a(MonthWiseViewActivity.this)));
        this.binding.addEvent.setRippleColor(CalendarAppUtils.a(this));

        // refreshCalendar runs before the adapters below exist, but it only posts
        // ViewUpdateRunnable to this looper. That work therefore runs after onCreate has returned,
        // by which time both adapters are set.
        refreshCalendar();
        Utils.registerHomeWatcher(this);

        this.eventAdapter = new EventAdapter(this, this);
        this.binding.eventListView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.eventListView.setAdapter(this.eventAdapter);

        this.allEventAdapter = new AllEventAdapter(this, this);
        this.binding.allEventListView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.allEventListView.setAdapter(this.allEventAdapter);

        this.binding.monthTitleMain.setOnClickListener(new MonthWiseClickListener(this, 0));
        this.binding.ivSearch.setOnClickListener(new MonthWiseClickListener(this, 1));
        this.binding.addEvent.setOnClickListener(new MonthWiseClickListener(this, 2));
        this.binding.llBack.setOnClickListener(new MonthWiseClickListener(this, 3));

        // The Today button shows today's day of month and gets an EventDialogClickListener for the
        // current DateTime.
        DateTime dateTime = new DateTime();
        this.binding.txtTodayDate.setText(Integer.toString(dateTime.getDayOfMonth()));
        this.binding.todayDateMain.setOnClickListener(new EventDialogClickListener(this, dateTime, 1));
        if (getResources().getString(R.string.imgAnother).equals("Day")) {
            Log.e("MonthWiseViewActivity", "onCreate: Day");
        } else {
            Log.e("MonthWiseViewActivity", "onCreate: Night");
        }
        Log.e("MonthWiseViewActivity", "onCreate getIntent: " + getIntent().getStringExtra("ischeckDetele"));
        // Both branches register the same receiver. onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= 33) {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.updateDeleteReceiver, new IntentFilter("UPDATE_DELETE_LIST_ACTION"));
        } else {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.updateDeleteReceiver, new IntentFilter("UPDATE_DELETE_LIST_ACTION"));
        }
    }

    /**
     * mutate gives the Today icon its own drawable state, so any later change to it does not reach
     * other users of the same resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_month, menu);
        Drawable icon = menu.findItem(R.id.menuToday).getIcon();
        if (icon != null) {
            icon.mutate();
        }
        return true;
    }

    /**
     * Undoes what onCreate set up. unlockReceiver is null-checked because the early redirect in
     * onCreate returns before it is created. unregisterReceiver throws IllegalArgumentException
     * for a receiver that was never registered, and the try around networkReceiver absorbs it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UnlockReceiver unlockReceiver2 = this.unlockReceiver;
        if (unlockReceiver2 != null) {
            unregisterReceiver(unlockReceiver2);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateDeleteReceiver);
        try {
            unregisterReceiver(this.networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Removing the pending runnables keeps them from touching the views after destruction.
        if (this.showEmptyViewHandler != null) {
            this.showEmptyViewHandler.removeCallbacks(this.showListRunnable);
        }
        Handler handler = this.hideListHandler;
        if (handler != null) {
            handler.removeCallbacks(this.showEmptyRunnable);
        }
        dismissDrawerAdsDialog();
        Dialog dialog = this.overlayPermissionDialog;
        if (dialog != null && dialog.isShowing()) {
            this.overlayPermissionDialog.cancel();
        }
    }

    /**
     * 16908332 is android.R.id.home, the toolbar's up button, which runs the same logic as the
     * back key. The Today item reloads the calendar as request codes 10 and 11 do, except that
     * allEvents is not cleared here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == 16908332) {
            onBackPressed();
            return true;
        } else if (itemId != R.id.menuToday) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            this.refreshDelay = 10;
            this.binding.calendarViewNew.a();
            refreshCalendar();
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.appUpdateManager.unregisterListener(this.permissionStatusCallback);
    }

    /**
     * Handles request 1024 from the intro dialog's button; only grantResults[0] decides between
     * the two outer paths. When it is granted, each of the three permissions is checked again. One
     * that is denied with no rationale to show, as after a permanent denial, sends the user to the
     * app settings. Otherwise, overlay access decides between recording the first run and asking
     * for overlay access.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("MonthWiseViewActivity", "onRequestPermissionsResult: " + requestCode);
        if (requestCode == 1024) {
            dismissPermissionDialog();
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // For example, READ_CALENDAR denied (-1 is PERMISSION_DENIED) with
                // shouldShowRequestPermissionRationale false makes the first term true and opens
                // the settings; a granted permission contributes false.
                if ((ContextCompat.checkSelfPermission(this, "android.permission.READ_CALENDAR") == -1 ? !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CALENDAR") : false) || (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CALENDAR") == -1 ? !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_CALENDAR") : false) || (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == -1 ? !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CALL_PHONE") : false)) {
                    PermissionHandler handler = PermissionHandler.getInstance();
                    handler.getClass();
                    handler.openAppSettings(this);
                } else if (isOverlayPermissionGranted(this)) {
                    if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_is_first_time", false)) {
                        PreferencesUtility.setFirstTimeDone(this);
                    }
                } else {
                    askOverlayPermission();
                }
            } else {
                PermissionHandler handler2 = PermissionHandler.getInstance();
                handler2.getClass();
                handler2.openAppSettings(this);
            }
        }
    }

    /**
     * Re-registers the update listener and checks again for updates, then checks permissions. The
     * labeled block is left with break once calendar, phone and overlay access are all granted,
     * which skips the intro dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.appUpdateManager.registerListener(this.permissionStatusCallback);
        this.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateSuccessListener(this));
        checkPermissions:
        {
            PermissionHandler handler = PermissionHandler.getInstance();
            handler.getClass();
            if (PermissionHandler.hasReadCalendarPermission(this)) {
                PermissionHandler handler2 = PermissionHandler.getInstance();
                handler2.getClass();
                if (PermissionHandler.hasWriteCalendarPermission(this)) {
                    PermissionHandler handler3 = PermissionHandler.getInstance();
                    handler3.getClass();
                    if (PermissionHandler.hasCallPhonePermission(this) && Settings.canDrawOverlays(this)) {
                        Log.e("DDD", "onResume: YES ALL DONE");
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (Utils.adState == 0) {
                            AppOpenManager.b().k = false;
                        }
                        // pref_is_first_time being false means the first run is not yet recorded;
                        // setFirstTimeDone records it once all access is in place.
                        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_is_first_time", false)) {
                            PreferencesUtility.setFirstTimeDone(this);
                        }
                        break checkPermissions;
                    }
                }
            }
            Log.e("DDD", "show dialog: ");
            Log.e("DDD", "open Dialog check: ");
            Dialog dialog = this.overlayPermissionDialog;
            // A new intro dialog is built only if none is showing, so returning to the screen
            // repeatedly does not stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                this.overlayPermissionDialog = new Dialog(this);
                this.overlayPermissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                this.overlayPermissionDialog.setContentView(R.layout.permission_intro_layout);
                this.overlayPermissionDialog.setCancelable(false);
                this.overlayPermissionDialog.findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {

                    // With the three permissions held, the button asks for overlay access if it is
                    // missing and does nothing otherwise. If any permission is missing, it
                    // requests all of PermissionHandler.getPermissions with code 1024, which
                    // onRequestPermissionsResult answers.
                    @Override
                    public final void onClick(View view) {
                        PermissionHandler handler = PermissionHandler.getInstance();
                        handler.getClass();
                        String[] permissions = PermissionHandler.getPermissions();
                        PermissionHandler handler2 = PermissionHandler.getInstance();
                        handler2.getClass();
                        if (PermissionHandler.hasReadCalendarPermission(MonthWiseViewActivity.this)) {
                            PermissionHandler handler3 = PermissionHandler.getInstance();
                            handler3.getClass();
                            if (PermissionHandler.hasWriteCalendarPermission(MonthWiseViewActivity.this)) {
                                PermissionHandler handler4 = PermissionHandler.getInstance();
                                handler4.getClass();
                                if (PermissionHandler.hasCallPhonePermission(MonthWiseViewActivity.this)) {
                                    if (!Settings.canDrawOverlays(MonthWiseViewActivity.this)) {
                                        Dialog dialog = MonthWiseViewActivity.this.overlayPermissionDialog;
                                        MonthWiseViewActivity.this.askOverlayPermission();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                        ActivityCompat.requestPermissions(MonthWiseViewActivity.this, permissions, 1024);
                    }
                });
                this.overlayPermissionDialog.show();
            }
        }
        // Navigation bars are hidden when the ISUSA flag is set or the navigation preference is 0;
        // 0 is also the default when the preference was never stored.
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getString(this, "navigation", "0").equals("0")) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }
                } else {
                    // Before API 30 the flags are rebuilt: only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is
                    // kept from the current value, then HIDE_NAVIGATION and IMMERSIVE_STICKY are
                    // added. For example, current flags of LIGHT_STATUS_BAR plus FULLSCREEN come
                    // out as LIGHT_STATUS_BAR, HIDE_NAVIGATION and IMMERSIVE_STICKY.
                    getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("MonthWiseViewActivity", "onResume: " + isCountryChanged);
        // ChooseCountryActivity sets this static flag when the country set changes; it asks for a
        // single event fetch. It is reset first, so the fetch runs
        // once per time the flag is set.
        if (isCountryChanged) {
            Log.e("MonthWiseViewActivity", "onResume: ssss");
            isCountryChanged = false;
            Log.e("APPP", "get api data : 4");
            Utils.loadCountryData(this, null, true);
        }
    }

    /**
     * When overlay access is missing, starts watching the SYSTEM_ALERT_WINDOW app-op and opens the
     * system overlay settings page for this package with request code 1. Once the op reports 0,
     * which is AppOpsManager.MODE_ALLOWED, the watcher stops and the activity restarts from its
     * launch intent with NEW_TASK, CLEAR_TOP and NO_ANIMATION. The screen thus comes back after
     * access is granted in the settings.
     */
    public final void askOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            final AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), getPackageName());
            Log.e("DDD", "askOverlayPermission: 1");
            appOpsManager.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, getApplicationContext().getPackageName(), new AppOpsManager.OnOpChangedListener() {

                @Override
                public void onOpChanged(String op, String packageName) {
                    // The watcher is stopped inside its own callback, so the restart happens only
                    // once.
                    if (appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), getPackageName()) == 0) {
                        appOpsManager.stopWatchingMode(this);
                        Log.e("DDD", "onOpChanged: ");
                        Intent intent = getIntent();
                        overridePendingTransition(0, 0);
                        // getIntent is reused, so the restarted screen gets the same extras,
                        // including select_month and select_year.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                    }
                }
            });
            try {
                Log.e("DDD", "ovl: 1");
                // The settings intent is started inside try because starting it can throw, for
                // example ActivityNotFoundException where no activity handles it; the error is
                // only printed.
                startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getApplicationContext().getPackageName())), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("DDD", " bccc2 c1 languagescreen - " + getClass().getSimpleName());
        }
    }

    /**
     * Closes the permission intro dialog only when calendar read, calendar write, phone and
     * overlay access are all granted; otherwise the dialog stays open.
     */
    public final void dismissPermissionDialog() {
        PermissionHandler handler = PermissionHandler.getInstance();
        handler.getClass();
        if (PermissionHandler.hasReadCalendarPermission(this)) {
            PermissionHandler handler2 = PermissionHandler.getInstance();
            handler2.getClass();
            if (PermissionHandler.hasWriteCalendarPermission(this)) {
                PermissionHandler handler3 = PermissionHandler.getInstance();
                handler3.getClass();
                if (PermissionHandler.hasCallPhonePermission(this) && isOverlayPermissionGranted(this)) {
                    Dialog dialog = this.overlayPermissionDialog;
                    if (dialog != null && dialog.isShowing()) {
                        this.overlayPermissionDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Dismisses the drawer ads dialog if it is showing. In every case the field ends null, so a
     * later showing check starts fresh.
     */
    public final void dismissDrawerAdsDialog() {
        Dialog dialog = this.drawerAdsDialog;
        if (dialog == null || !dialog.isShowing()) {
            this.drawerAdsDialog = null;
            return;
        }
        this.drawerAdsDialog.dismiss();
        this.drawerAdsDialog = null;
    }

    /**
     * Same pattern for the rating dialog: it is dismissed only if showing, and the field is
     * cleared in every case.
     */
    public final void dismissRateUsDialog() {
        Dialog dialog = this.rateUsDialog;
        if (dialog == null || !dialog.isShowing()) {
            this.rateUsDialog = null;
            return;
        }
        this.rateUsDialog.dismiss();
        this.rateUsDialog = null;
    }

    /**
     * Redraws the month for selectedYear and selectedMonth and queues the list update. Both
     * calendar listeners are detached first, and nothing here attaches them again. Each of the six
     * week labels gets the calendar's item height and gravity 17, which is Gravity.CENTER, plus
     * requestLayout so the new height takes effect. ViewUpdateRunnable type 0 then runs
     * refreshDelay milliseconds later on this thread's looper.
     */
    public final void refreshCalendar() {
        PreferencesUtility.getStartOfWeek(this);
        this.binding.calendarViewNew.setOnCalendarSelectListener(null);
        this.binding.calendarViewNew.setOnMonthChangeListener(null);
        updateTitle(1);
        this.binding.calendarViewNew.g(Constant.MIN_YEAR, Constant.MIN_MONTH, this.selectedYear, this.selectedMonth);
        this.binding.calendarViewNew.b();
        int itemHeight = this.binding.calendarViewNew.getItemHeight();
        this.binding.weekText1.getLayoutParams().height = itemHeight;
        this.binding.weekText1.setGravity(17);
        this.binding.weekText1.requestLayout();
        this.binding.weekText2.getLayoutParams().height = itemHeight;
        this.binding.weekText2.setGravity(17);
        this.binding.weekText2.requestLayout();
        this.binding.weekText3.getLayoutParams().height = itemHeight;
        this.binding.weekText3.setGravity(17);
        this.binding.weekText3.requestLayout();
        this.binding.weekText4.getLayoutParams().height = itemHeight;
        this.binding.weekText4.setGravity(17);
        this.binding.weekText4.requestLayout();
        this.binding.weekText5.getLayoutParams().height = itemHeight;
        this.binding.weekText5.setGravity(17);
        this.binding.weekText5.requestLayout();
        this.binding.weekText6.getLayoutParams().height = itemHeight;
        this.binding.weekText6.setGravity(17);
        this.binding.weekText6.requestLayout();
        new Handler(Looper.myLooper()).postDelayed(new ViewUpdateRunnable(this, 0), (long) this.refreshDelay);
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Created with the other field initializers before onCreate runs, so it already exists when
     * onCreate registers it; an UPDATE_DELETE_LIST_ACTION broadcast redraws the month through
     * refreshCalendar.
     */
    public final BroadcastReceiver updateDeleteReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("UPDATE_DELETE_LIST_ACTION")) {
                refreshCalendar();
            }
        }
    };
}
