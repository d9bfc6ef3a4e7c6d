/*
 * Shows a month calendar grid with a column of week numbers, and below it a list of either one
 * selected day's events or every day of the shown month that has events. onCreate sets year and
 * month to today and calls refreshCalendar, which styles the calendar view, fills the week-number
 * column, registers the calendar listeners and, after refreshDelay milliseconds, loads events into
 * eventsByDate. Date taps and month swipes update year, month and selectedDate, then go through
 * selectDate to showEventsForDate or loadAllEvents. Event taps open a bottom sheet or a details
 * screen, and OK results for request codes 120, 10 and 11 reset and refresh the calendar. year,
 * month, selectedDate and eventsByDate are shared by all of these paths.
 */
package com.mi.calendar.agenda.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarAppUtils;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.CalendarViewDelegate;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.adapters.AllEventAdapter;
import com.mi.calendar.agenda.adapters.EventAdapter;
import com.mi.calendar.agenda.adapters.EventListener;
import com.mi.calendar.agenda.adapters.YearViewsAdapter;
import com.mi.calendar.agenda.databinding.ActivityMonthViewBinding;
import com.mi.calendar.agenda.language.LanguageUtils;
import com.mi.calendar.agenda.language.PreferencesUtils;
import com.mi.calendar.agenda.model.AllEvent;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.AppUtils;
import com.mi.calendar.agenda.utils.BottomSheetFragment;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.RefferelUtils;
import com.mi.calendar.agenda.utils.Utils;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public class MonthWiseViewNewActivity extends AppCompatActivity
        implements EventListener, BottomSheetFragment.BottomListener {
    public ActivityMonthViewBinding binding;
    /**
     * Week start preference read in refreshCalendar: 0 maps to Sunday, 1 to Monday and 2 to
     * Saturday in updateWeekRows; any other value leaves the Calendar's default first day and
     * scans rows for Sunday.
     */
    public int weekStartDay = 0;
    /**
     * Null means no day is selected, so the list shows every day of the month that has events.
     * Otherwise it holds the day whose events are listed.
     */
    public LocalDate selectedDate;
    public EventAdapter eventAdapter;
    public AllEventAdapter allEventAdapter;
    /**
     * Events grouped by day; it is cleared and refilled by the load callback posted from
     * refreshCalendar and read by loadAllEvents and showEventsForDate.
     */
    public HashMap<LocalDate, List<Event>> eventsByDate;
    public int year;
    /**
     * Month shown, 1 to 12, used with year to build LocalDate.of(year, month, 1). A value outside
     * that range makes LocalDate.of throw there.
     */
    public int month;
    /**
     * Milliseconds passed to postDelayed before the event load in refreshCalendar. It is 10 for
     * most refreshes and 1 after an edit result.
     */
    public int refreshDelay = 10;
    /**
     * Both handlers are bound to the looper of the thread that constructs the activity. The code
     * here uses them only to remove pending tasks when the month changes.
     */
    public final Handler mainHandler = new Handler(Looper.myLooper());
    public final Handler delayHandler = new Handler(Looper.myLooper());
    /**
     * Per-day groups for the month list, rebuilt from eventsByDate by loadAllEvents, one entry per
     * day with at least one event.
     */
    public ArrayList<AllEvent> allEvents = new ArrayList<>();
    public boolean loadPending = true;
    public int hideDelay = 200;

    /**
     * Makes the month-wide list visible. It is removed from mainHandler on a month change, so a
     * pending run cannot show the list after the month has switched.
     */
    public final Runnable showAllEventsTask = new Runnable() {
        public final void run() {
            if (binding.allEventListView.getVisibility() == View.GONE) {
                binding.allEventListView.setVisibility(View.VISIBLE);
            } else {
                binding.allEventListView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows the empty placeholder only when it is currently GONE. It is removed from delayHandler
     * on a month change.
     */
    public final Runnable showEmptyViewTask = new Runnable() {
        public final void run() {
            if (binding.emptyView.getVisibility() == View.GONE) {
                binding.emptyView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public final void onOptionSelected(String action, @NonNull Event event) {
        // Pin and Done both call addUpdateDeleteEvent with the same value, 2.
        if (action.equalsIgnoreCase("Pin")) {
            Utils.addUpdateDeleteEvent(this, event, 2);
        } else if (action.equalsIgnoreCase("Done")) {
            Utils.addUpdateDeleteEvent(this, event, 2);
        } else if (action.equalsIgnoreCase("Edit")) {
            // Editing returns through onActivityResult with request code 11, which clears
            // allEvents and refreshes with a 1 ms delay.
            Intent intent = new Intent(this, EditTasksActivity.class);
            intent.putExtra("event_details", event);
            startActivityForResult(intent, 11);
        } else if (action.equalsIgnoreCase("Delete")) {
            // Builds a delete confirmation dialog with a transparent window background. Because
            // setCancelable is false, the dialog closes only through its two buttons.
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.setCancelable(false);
            TextView title = dialog.findViewById(R.id.title);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            TextView ok = dialog.findViewById(R.id.btn_ok);
            LinearLayout layout = dialog.findViewById(R.id.layout_alert_mix);
            // Tints the OK button with the color int returned by CalendarAppUtils.a, the same
            // value used for the add button in onCreate.
            ViewCompat.setBackgroundTintList(ok, ColorStateList.valueOf(CalendarAppUtils.a(this)));
            title.setText(getString(R.string.delete_tasks));
            cancel.setOnClickListener(new DialogDismissListener(dialog, 4));
            // The OK button gets the event and the dialog, and the cancel button gets only the
            // dialog.
            ok.setOnClickListener(new ActionClickListener(this, event, dialog, 4));
            dialog.show();

        }

    }

    @Override
    public final void onEventClick(@NonNull Event event, LocalDate date, int pos) {
        if (event.getType() == 11) {
            BottomSheetFragment bottomFragment = new BottomSheetFragment(event,this);
            bottomFragment.show(getSupportFragmentManager(),bottomFragment.getTag());
            return;
        }

        // Sends event_type 1, the event and the tapped date. Request code 120 lets
        // onActivityResult restore the current selection after an OK result.
        startActivityForResult(new Intent(this, EventDetailsActivity.class)
                .putExtra("event_type", 1)
                .putExtra("event_details", event)
                .putExtra("event_time", date), 120);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so results with any other code leave the screen as it is.
        if (requestCode == 120 && resultCode == -1) {
            // The selection is saved before the calendar is reset and refreshed, then put back so
            // the same day's list is shown again. showEventsForDate runs before the delayed reload
            // that refreshCalendar posts, so it reads eventsByDate as it was already loaded.
            LocalDate currentSelection = selectedDate;
            refreshDelay = 10;
            binding.calendarViewNew.a();
            refreshCalendar();

            if (currentSelection != null) {
                selectedDate = currentSelection;
                showEventsForDate(currentSelection);
            } else {
                loadAllEvents();
            }
        } else if (requestCode == 10 && resultCode == -1) {
            refreshDelay = 10;
            binding.calendarViewNew.a();
            refreshCalendar();
            // selectDate receives the field itself, so its same-reference branch runs: a non-null
            // selection is cleared and the month list loads. With no selection, the month list
            // loads as well.
            selectDate(selectedDate);
        } else if (requestCode == 11 && resultCode == -1) {
            // Clears the month groups before the refresh, and the 1 ms delay makes the reload
            // start almost at once.
            allEvents.clear();
            refreshDelay = 1;
            binding.calendarViewNew.a();
            refreshCalendar();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before the layout is inflated below.
        LanguageUtils.Companion.changeLanguage(this, PreferencesUtils.getLanguage(this));
        // The orientation is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ContextCompat.getColor(this, R.color.light_background_default);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_month_view);
        setSupportActionBar(binding.toolbar);

        eventsByDate = new HashMap<>();
        eventAdapter = new EventAdapter(this, (EventListener) this);
        allEventAdapter = new AllEventAdapter(this, (EventListener) this);
        month = org.joda.time.LocalDate.now().getMonthOfYear();
        year = org.joda.time.LocalDate.now().getYear();
        if (getIntent() != null) {
            // When the launching intent carries an event_details extra, the bottom sheet for that
            // event opens right away.
            Event event = (Event) getIntent().getSerializableExtra("event_details");
            if (event != null) {
                BottomSheetFragment bottomFragment = new BottomSheetFragment(event,this);
                bottomFragment.show(getSupportFragmentManager(),bottomFragment.getTag());
            }
        }
        // The floating add button gets the same color int from CalendarAppUtils.a for both its
        // tint and its ripple.
        ViewCompat.setBackgroundTintList(binding.addEvent, ColorStateList.valueOf(CalendarAppUtils.a(this)));
        binding.addEvent.setRippleColor(CalendarAppUtils.a(this));
        refreshCalendar();
        binding.addEvent.setOnClickListener(new AddEventClickListener(this, 3));
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MonthWiseViewNewActivity.this,FinderActivity.class);
                startActivity(intent);
            }
        });

        // The today button shows the current day of month as text, and its click handler receives
        // the same DateTime.
        DateTime dateTime = new DateTime();
        String textDate = Integer.toString(dateTime.getDayOfMonth());
        binding.txtTodayDate.setText(textDate);
        binding.todayDateMain.setOnClickListener(new EventDialogClickListener(this,dateTime,2));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar_view, menu);

        Drawable calendarReset = menu.findItem(R.id.calendar_reset).getIcon();
        if (calendarReset != null) {
            // mutate gives this menu its own copy of the icon drawable, so later changes to it do
            // not affect other users of the shared drawable.
            calendarReset.mutate();
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Home goes back, calendar_reset resets and refreshes with the 10 ms delay, and every
        // other item goes to the superclass.
        if (id != android.R.id.home) {
            if (id != R.id.calendar_reset) {
                return super.onOptionsItemSelected(item);
            }
            refreshDelay = 10;
            binding.calendarViewNew.a();
            refreshCalendar();
            return true;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Rebuilds the whole calendar state from year and month and registers every calendar listener
     * again. It is called from onCreate, the reset menu item and each OK activity result.
     */
    public final void refreshCalendar() {
        YearViewsAdapter.selectionPending = false;
        weekStartDay = PreferencesUtility.getWeekStartDay(this);
        LocalDate localDate = LocalDate.of(this.year, this.month, 1);
        // Toolbar and title first get the java.time Month constant name, for example MARCH.
        // updateMonthTitle on the next line replaces it with the localized string.
        binding.toolbar.setTitle(localDate.getMonth() + " " + this.year);
        binding.monthTitle.setText(localDate.getMonth() + " " + this.year);
        updateMonthTitle();
        binding.calendarViewNew.f(this.year, false, this.month, 1);
        binding.calendarViewNew.g(Constant.minYear, Constant.minMonth, this.year, this.month);
        binding.calendarViewNew.b();
        // Each of the six week-number labels gets the height reported by getItemHeight, so the
        // column's rows take that height.
        int itemHeight = binding.calendarViewNew.getItemHeight();
        binding.weekText1.getLayoutParams().height = itemHeight;
        binding.weekText1.requestLayout();
        binding.weekText2.getLayoutParams().height = itemHeight;
        binding.weekText2.requestLayout();
        binding.weekText3.getLayoutParams().height = itemHeight;
        binding.weekText3.requestLayout();
        binding.weekText4.getLayoutParams().height = itemHeight;
        binding.weekText4.requestLayout();
        binding.weekText5.getLayoutParams().height = itemHeight;
        binding.weekText5.requestLayout();
        binding.weekText6.getLayoutParams().height = itemHeight;
        binding.weekText6.requestLayout();

        HashMap<String, Calendar> map = new HashMap<>();
        // Hands the calendar a new, empty scheme map.
        binding.calendarViewNew.setSchemeDate(map);
        CalendarView calendarView = binding.calendarViewNew;
        // Two of the five values written below come from calendar_week and two from
        // light_background_default. The accent is CalendarAppUtils.a.
        int accentColor = CalendarAppUtils.a(this);
        int weekColor = getResources().getColor(R.color.calendar_week);
        int darkBgDay = getResources().getColor(R.color.calendar_week);
        int darkBgWeek = getResources().getColor(R.color.light_background_default);
        int lightBgDay = getResources().getColor(R.color.light_background_default);
        CalendarViewDelegate delegate = calendarView.b;
        // The block runs only when the delegate and both child containers exist. Every child of c
        // is cast to BaseMonthView and every child of d to BaseWeekView, so a child of another
        // type would throw ClassCastException. Each child is invalidated so it redraws.
        if (!(delegate == null || calendarView.c == null || calendarView.d == null)) {

            delegate.d = accentColor;
            delegate.i = darkBgDay;
            delegate.j = weekColor;
            delegate.m = lightBgDay;
            delegate.n = darkBgWeek;

            ViewGroup viewGroup = calendarView.c;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                BaseMonthView monthView = (BaseMonthView) viewGroup.getChildAt(i);
                monthView.g();
                monthView.invalidate();
            }
            ViewGroup viewGroup2 = calendarView.d;
            for (int i = 0; i < viewGroup2.getChildCount(); i++) {
                BaseWeekView weekView = (BaseWeekView) viewGroup2.getChildAt(i);
                weekView.g();
                weekView.invalidate();
            }


        }
        CalendarView calendarView3 = binding.calendarViewNew;
        // Writes the second set of color ints, from CalendarAppUtils.b and .a, into the delegate
        // and redraws the children under the same null checks as above.
        int textColor = CalendarAppUtils.b(this);
        int selectedColor = CalendarAppUtils.a(this);
        int selectedTextColor = CalendarAppUtils.b(this);
        CalendarViewDelegate delegate3 = calendarView3.b;
        if (!(delegate3 == null || calendarView3.c == null || calendarView3.d == null)) {

            delegate3.P = (textColor);
            delegate3.k = selectedColor;
            delegate3.l = selectedTextColor;
            ViewGroup viewGroup2 = calendarView3.c;
            for (int i2 = 0; i2 < viewGroup2.getChildCount(); i2++) {
                BaseMonthView monthView = (BaseMonthView) viewGroup2.getChildAt(i2);
                monthView.g();
                monthView.invalidate();
            }

            ViewGroup weekViewGroup = calendarView3.d;
            for (int i2 = 0; i2 < weekViewGroup.getChildCount(); i2++) {
                BaseWeekView weekView = (BaseWeekView) weekViewGroup.getChildAt(i2);
                weekView.g();
                weekView.invalidate();
            }
        }
        // The week-number column is rebuilt for the current year, month and weekStartDay read
        // above.
        updateWeekRows();

        // hide the navigation bar
        if (RefferelUtils.Companion.GetbooleanDataUsa(this, "ISUSA") || AppUtils.getString(MonthWiseViewNewActivity.this,
                "navigation", "0").equals("0")) {
            try {

                // API 30 and later use the WindowInsetsController. Older versions set system UI
                // visibility flags. Any exception is printed and the screen stays as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                    if (getWindow().getDecorView().getWindowInsetsController() != null) {
                        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                    }

                } else {
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                            & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after refreshDelay ms. Layout managers and adapters are set on both lists on every
        // refresh, then Utils.loadCountryData is called with a callback.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public final void run() {
                updateMonthTitle();
                binding.eventListView.setLayoutManager(new LinearLayoutManager(MonthWiseViewNewActivity.this));
                binding.eventListView.setAdapter(eventAdapter);
                binding.allEventListView.setLayoutManager(new LinearLayoutManager(MonthWiseViewNewActivity.this));
                binding.allEventListView.setAdapter(allEventAdapter);
                Log.e("APPP", "get api data : 5");
                Utils.loadCountryData(MonthWiseViewNewActivity.this, new Utils.OnDataLoadListener() {
                    @Override
                    public final void onDataLoaded(List list) {
                        // The result is dropped if the activity is no longer active. Otherwise
                        // eventsByDate is cleared first, so the map handed to mapEventsToCalendar
                        // starts empty on every load, and the grouped result is posted to the UI
                        // thread.
                        if (AppUtils.isActivityActive(MonthWiseViewNewActivity.this)) {
                            if (eventsByDate != null) {
                                eventsByDate.clear();
                            }
                            HashMap grouped = Utils.mapEventsToCalendar(list, eventsByDate);
                            runOnUiThread(new EventAdapterRunnable(MonthWiseViewNewActivity.this, grouped, 0));
                        }

                    }
                }, true);
            }
        }, (long) refreshDelay);
        binding.calendarViewNew.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void a() {

            }
        });


        binding.calendarViewNew.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void a(Calendar calendar, boolean isClick) {
                // The tapped calendar's month is forced to 1 when outside 1 to 12, and a day of 0
                // becomes 1, so LocalDate.of gets valid parts.
                int dayOfMonth = calendar.d;
                if (calendar.c <= 0 || calendar.c > 12) {
                    month = 1;
                } else {
                    month = calendar.c;
                }
                if (dayOfMonth == 0) {
                    dayOfMonth = 1;
                }
                int year = calendar.b;
                MonthWiseViewNewActivity.this.year = year;
                LocalDate date = LocalDate.of(year, month, dayOfMonth);
                // Dates are compared by their ISO strings. Tapping the day that is already
                // selected clears the selection, loads the month list and calls b on the calendar.
                // Tapping any other day selects it.
                if (selectedDate != null) {
                    if (!selectedDate.toString().equalsIgnoreCase(date.toString())) {
                        selectDate(date);
                    } else {
                        selectedDate = null;
                        MonthWiseViewNewActivity.this.selectDate(selectedDate);
                        binding.calendarViewNew.b();
                    }
                } else {
                    selectDate(date);
                }
            }

            @Override
            public void b() {

            }
        });
        binding.calendarViewNew.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void b(int year, int month) {
                // b is called on every month change. The rest runs only when year or month
                // actually differ from the stored ones.
                binding.calendarViewNew.b();

                if (MonthWiseViewNewActivity.this.year != year || MonthWiseViewNewActivity.this.month != month) {
                    MonthWiseViewNewActivity.this.year = year;
                    MonthWiseViewNewActivity.this.month = month;
                    // Pending show tasks for the old month are removed, the title is updated, the
                    // selection is cleared so the new month's full list loads, and the week-number
                    // column is rebuilt.
                    if (mainHandler != null) {
                        mainHandler.removeCallbacks(showAllEventsTask);
                    }
                    if (delayHandler != null) {
                        delayHandler.removeCallbacks(showEmptyViewTask);
                    }
                    LocalDate.of(year, month, 1);
                    updateMonthTitle();
                    selectedDate = null;
                    selectDate(selectedDate);
                    updateWeekRows();
                }
            }
        });
        // the long-click listener is set on the delegate directly
        CalendarViewDelegate longClickDelegate = binding.calendarViewNew.b;
        longClickDelegate.r0 = new CalendarView.OnCalendarLongClickListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }
        };
        longClickDelegate.o = true;
        binding.calendarViewNew.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void a() {

            }

        });
    }

    /**
     * A non-null date that is not the same object as selectedDate becomes the selection and its
     * events are shown. Passing the current selection object clears it and shows the month list.
     * Null shows the month list without touching selectedDate, so callers set it to null first.
     */
    public final void selectDate(LocalDate localDate) {
        if (localDate != null) {
            if (selectedDate != localDate) {
                selectedDate = localDate;
                showEventsForDate(localDate);
                return;
            }
            selectedDate = null;
            loadAllEvents();
            return;
        }
        loadAllEvents();
    }


    /**
     * Rebuilds allEvents by trying days 1 to 31 of year and month. Days past the month's end, such
     * as 30 in February, make LocalDate.of throw a DateTimeException, which is caught and printed.
     * Only days with a non-empty list are added, in date order. eventsByDate must be non-null. The
     * refresh is posted to the UI thread.
     */
    public final void loadAllEvents() {
        allEvents = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            try {
                LocalDate localDate = LocalDate.of(year, month, i);
                List<Event> events = eventsByDate.get(localDate);
                if (events != null && events.size() != 0) {
                    AllEvent allEvent = new AllEvent();
                    allEvent.events = events;
                    allEvent.date = localDate;
                    allEvents.add(allEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(new MonthRefreshRunnable(this, 0));
    }

    /**
     * Maps month 1 to 12 to its localized string resource. Any other value leaves the name empty,
     * so the title becomes a space followed by the year. The month title, the year label and the
     * toolbar are all updated together.
     */
    public final void updateMonthTitle() {
        String monthName = "";
        if (month == 1) {
            monthName = getResources().getString(R.string.january);
        } else if (month == 2) {
            monthName = getResources().getString(R.string.february);
        } else if (month == 3) {
            monthName = getResources().getString(R.string.march);
        } else if (month == 4) {
            monthName = getResources().getString(R.string.april);
        } else if (month == 5) {
            monthName = getResources().getString(R.string.may);
        } else if (month == 6) {
            monthName = getResources().getString(R.string.june);
        } else if (month == 7) {
            monthName = getResources().getString(R.string.july);
        } else if (month == 8) {
            monthName = getResources().getString(R.string.august);
        } else if (month == 9) {
            monthName = getResources().getString(R.string.september);
        } else if (month == 10) {
            monthName = getResources().getString(R.string.october);
        } else if (month == 11) {
            monthName = getResources().getString(R.string.november);
        } else if (month == 12) {
            monthName = getResources().getString(R.string.december);
        }

        binding.monthTitle.setText(monthName + " " + year);
        binding.tvYear.setText(String.valueOf(year));
        binding.toolbar.setTitle(monthName + " " + year);
    }


    // fills the week-number column beside the month grid
    public final void updateWeekRows() {

        // totalCal, the number of calendar rows, is the sum of the three CalendarUtil results
        // divided by 7 with integer division. It decides which of labels five and six are shown
        // and when the day scan below stops.
        int totalCalendarLines;
        int dayOfCurrentDate = year;
        int monthOfCurrentDate = month;
        int weekStart = CalendarViewDelegate.G0;
        int lastDayIndex = CalendarUtil.e(dayOfCurrentDate, monthOfCurrentDate, CalendarUtil.d(dayOfCurrentDate, monthOfCurrentDate), weekStart);

        int preDayCount = dayOfCurrentDate;
        int nextMonth = monthOfCurrentDate;
        weekStart = CalendarViewDelegate.G0;
        totalCalendarLines = CalendarUtil.h(preDayCount, nextMonth, weekStart);
        int totalDaysOfMonth = CalendarUtil.d(this.year, this.month);
        int totalEvent = lastDayIndex + totalCalendarLines + totalDaysOfMonth;
        int totalCal = totalEvent / 7;

        int weekStartCalDay = 1;
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // WEEK_OF_YEAR values read later depend on the first day of week set here, plus the
        // locale's minimal days in the first week.
        if (weekStartDay == 0) {
            cal.setFirstDayOfWeek(java.util.Calendar.SUNDAY);
        } else if (weekStartDay == 1) {
            cal.setFirstDayOfWeek(java.util.Calendar.MONDAY);
        } else if (weekStartDay == 2) {
            cal.setFirstDayOfWeek(java.util.Calendar.SATURDAY);
        }


        int currentDate = 1;
        cal.set(year, month - 1, currentDate);


        // The weekday name is built only for the log line below and does not affect the labels.
        int startWeekDay = cal.getFirstDayOfWeek();
        String day = "";
        if (2 == startWeekDay) {
            day = "monday";
        } else if (3 == startWeekDay) {
            day = "tuesday";
        } else if (4 == startWeekDay) {
            day = "wednesday";
        } else if (5 == startWeekDay) {
            day = "thursday";
        } else if (6 == startWeekDay) {
            day = "friday";
        } else if (7 == startWeekDay) {
            day = "saturday";
        } else if (1 == startWeekDay) {
            day = "sunday";
        }

        int lastDateOfMonth = cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        StringBuilder sb = new StringBuilder();
        sb.append("total cal Line: ").append(totalCal).append(" month: ").append(month)
                .append(" year: ").append(year).append(" weekDay: ").append(day)
                .append(" FirstDayOfWeek: ").append(cal.getFirstDayOfWeek())
                .append(" last Date: ").append(cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
                .append(" current Year: ").append(cal.get(java.util.Calendar.YEAR))
                .append(" current Month: ").append(cal.get(java.util.Calendar.MONTH))
                .append(" day: ").append(cal.get(java.util.Calendar.DAY_OF_WEEK));

        Log.e("onMonthChange", sb.toString());
        int weekRowCount = 0;

        // Labels six and five start VISIBLE only when totalCal is exactly 6 or 5. The scan can
        // still make label five visible: with totalCal 6, label five starts GONE and is shown when
        // the scan reaches the fifth row.
        if (totalCal == 6) {
            binding.weekText6.setVisibility(View.VISIBLE);
        } else {
            binding.weekText6.setVisibility(View.GONE);
        }
        if (totalCal == 5) {
            binding.weekText5.setVisibility(View.VISIBLE);
        } else {
            binding.weekText5.setVisibility(View.GONE);
        }
        binding.calendarViewNew.getHeight();
        // weekStartCalDay starts at 1, which equals Calendar.SUNDAY, so a preference other than 0,
        // 1 or 2 scans for Sundays.
        if (weekStartDay == 0) {
            weekStartCalDay = java.util.Calendar.SUNDAY;
        } else if (weekStartDay == 1) {
            weekStartCalDay = java.util.Calendar.MONDAY;
        } else if (weekStartDay == 2) {
            weekStartCalDay = java.util.Calendar.SATURDAY;
        }

        // idx_day from 1 to lastDateOfMonth
        for (int idx_day = 1; idx_day <= lastDateOfMonth; idx_day++) {
            cal.set(year, month - 1, idx_day);

            if (idx_day == 1) {
                int weekNumber = cal.get(java.util.Calendar.WEEK_OF_YEAR);
                binding.weekText1.setVisibility(View.VISIBLE);
                binding.weekText1.setText(weekNumber + " ");
                weekRowCount++;
            } else {
                int startDayCal = cal.get(java.util.Calendar.DAY_OF_WEEK);

                if (weekStartCalDay == startDayCal) {
                    int weekNumber = cal.get(java.util.Calendar.WEEK_OF_YEAR);
                    if (weekRowCount == 1) {
                        binding.weekText2.setVisibility(View.VISIBLE);
                        binding.weekText2.setText(weekNumber + " ");
                    } else if (weekRowCount == 2) {
                        binding.weekText3.setVisibility(View.VISIBLE);
                        binding.weekText3.setText(weekNumber + " ");
                    } else if (weekRowCount == 3) {
                        // In rows four to six, a week number of 1 means the year rolled over
                        // mid-month, so the previous label plus one is shown instead. For example,
                        // a trimmed "52 " gives 53. If the previous text does not parse, the raw
                        // week number is used.
                        if (weekNumber == 1) {
                            try {
                                int lastWeekNumber = Integer.parseInt(binding.weekText3.getText().toString().trim());
                                int currentWeeKNumber = lastWeekNumber + 1;
                                binding.weekText4.setVisibility(View.VISIBLE);
                                binding.weekText4.setText(currentWeeKNumber + " ");
                            } catch (Exception e) {
                                e.printStackTrace();
                                binding.weekText4.setVisibility(View.VISIBLE);
                                binding.weekText4.setText(weekNumber + " ");
                            }
                        } else {
                            binding.weekText4.setVisibility(View.VISIBLE);
                            binding.weekText4.setText(weekNumber + " ");
                        }
                    } else if (weekRowCount == 4) {
                        if (weekNumber == 1) {
                            try {
                                int lastWeekNumber = Integer.parseInt(binding.weekText4.getText().toString().trim());
                                int currentWeeKNumber = lastWeekNumber + 1;
                                binding.weekText5.setVisibility(View.VISIBLE);
                                binding.weekText5.setText(currentWeeKNumber + " ");
                            } catch (Exception e) {
                                binding.weekText5.setVisibility(View.VISIBLE);
                                binding.weekText5.setText(weekNumber + " ");
                            }
                        } else {
                            binding.weekText5.setVisibility(View.VISIBLE);
                            binding.weekText5.setText(weekNumber + " ");
                        }

                    } else if (weekRowCount == 5) {
                        if (weekNumber == 1) {
                            try {
                                int lastWeekNumber = Integer.parseInt(binding.weekText5.getText().toString().trim());
                                int currentWeeKNumber = lastWeekNumber + 1;
                                binding.weekText6.setVisibility(View.VISIBLE);
                                binding.weekText6.setText(currentWeeKNumber + " ");
                            } catch (Exception e) {
                                e.printStackTrace();
                                binding.weekText6.setVisibility(View.VISIBLE);
                                binding.weekText6.setText(weekNumber + " ");
                            }
                        } else {
                            binding.weekText6.setVisibility(View.VISIBLE);
                            binding.weekText6.setText(weekNumber + " ");
                        }
                    }
                    weekRowCount++;
                }

                // every calendar row has its week number now
                if (weekRowCount == totalCal) {
                    break;
                }

            }
        }

    }

    /**
     * Puts the day's list and date into eventAdapter and refreshes it. A null list, meaning the
     * date has no entry in eventsByDate, hides both lists and shows the empty view. A non-null
     * list, even an empty one, hides the empty view and the month list and shows the day list. Any
     * exception, such as a null eventsByDate, is caught and printed.
     */
    public final void showEventsForDate(LocalDate localDate) {

        try {
            List<Event> events = eventsByDate.get(localDate);
            EventAdapter adapter = eventAdapter;
            adapter.events = events;
            adapter.date = localDate;

            adapter.notifyDataSetChanged();

            if (events == null) {

                binding.eventListView.setVisibility(View.GONE);
                binding.allEventListView.setVisibility(View.GONE);
                if (binding.emptyView.getVisibility() == View.GONE) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else {

                binding.emptyView.setVisibility(View.GONE);
                binding.allEventListView.setVisibility(View.GONE);
                if (binding.eventListView.getVisibility() == View.GONE) {
                    binding.eventListView.setVisibility(View.VISIBLE);
                } else {
                    binding.eventListView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
