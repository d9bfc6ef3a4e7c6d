/*
 * Feeds a month grid to a home-screen calendar widget. loadData builds one DaysModel per day of
 * NewAppWidget.displayDate's month. It flags today, days with stored events and the day matching
 * the static selectedDate. It also sets headerCount blank cells so day one falls under its weekday
 * column for the week start chosen in preferences. getCount and getViewAt turn this into grid
 * cells, and each day cell's click carries its index. The static fields link the services:
 * onDataSetChanged either applies a pending selection by index, which sets the selectedDate that
 * WidgetListService lists, or rebuilds the whole month.
 */
package com.mi.calendar.agenda.utils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.NewAppWidget;
import com.mi.calendar.agenda.customViews.widget.DaysModel;
import com.mi.calendar.agenda.customViews.widget.MonthsModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public class WidgetService extends RemoteViewsService {

    /**
     * When true, the next data refresh only moves the selection to selectedIndex instead of
     * rebuilding the month; it is cleared once consumed and by every new factory.
     */
    public static boolean hasPendingSelection = false;
    /**
     * Read when the month is rebuilt, and by WidgetListService to choose which day's events to
     * list.
     */
    public static LocalDate selectedDate = null;
    /**
     * Indexes days, not grid cells, so header cells are not counted; -1 means no index.
     */
    public static int selectedIndex = -1;

    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.e("Data service", " Service onGetViewFactory call............. ");
        return new Widget_Item(getApplicationContext(), intent);
    }

    public class Widget_Item implements RemoteViewsFactory {
        public final Context context;
        /**
         * Number of blank leading cells, equal to the weekday offset loadData computes.
         */
        public int headerCount = 0;
        public final ArrayList<DaysModel> days = new ArrayList<DaysModel>();
        public org.joda.time.LocalDate startDate;

        public Widget_Item(Context context, Intent intent) {
            this.context = context;
            int appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            this.days.clear();
            Log.e("Data service", "Widget_Item call............. ");
            // Resets the shared selection state so a new factory never applies a leftover pending
            // selection.
            selectedIndex = -1;
            hasPendingSelection = false;
            startDate = LocalDate.now();
            int year = intent.getIntExtra("year", 0);
            int month = intent.getIntExtra("month", 0);
            startDate = new LocalDate(year, month, 1);
        }

        public void onCreate() {
            Log.e("widgetService", "Widget_Item  onCreate call............. ");
            loadData();
        }

        public void onDataSetChanged() {
            Log.e("Data service", "Widget_Item  onDataSetChanged call............. ");
            // Only selection flags change on this path; days keeps its contents and order, so
            // selectedIndex must index the current list.
            if (hasPendingSelection) {
                hasPendingSelection = false;
                for (DaysModel d : days) d.isSelected = false;
                // An index of -1 or past the end throws here. The trace is printed, selectedDate
                // keeps its old value and every flag stays cleared.
                try {
                    selectedDate = ((DaysModel) days.get(selectedIndex)).date;
                    ((DaysModel) days.get(selectedIndex)).isSelected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadData();
            }
        }

        public void onDestroy() {
            Log.e("widgetService", "Widget_Item  onDestroy call............. ");
            days.clear();

        }

        public int getCount() {
            // For example, a 30-day month whose first day sits three cells after the week start
            // gives 33 cells.
            return headerCount + days.size();
        }

        public RemoteViews getViewAt(int i) {
            Log.e("widgetService", "getViewAt call-->>>");
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar_widget_grid_item);
            // Header cells show empty text, hide every indicator and get no fill-in intent, so
            // they only pad the first row.
            if (i < headerCount) {
                views.setViewVisibility(R.id.txt_item_num, View.VISIBLE);
                views.setTextViewText(R.id.txt_item_num, "");
                views.setTextViewText(R.id.txt_item_todate, "");
                views.setViewVisibility(R.id.imgEventIndicator, View.GONE);
                views.setViewVisibility(R.id.txt_item_todate, View.GONE);
                views.setViewVisibility(R.id.img_item_selected, View.GONE);
                views.setViewVisibility(R.id.img_item_today_selected, View.GONE);
            } else {
                final int itemPos = i - headerCount;
                // Guards against a position past the end after the list shrinks; such a cell
                // renders the bare layout.
                if (days.size() > itemPos) {
                    final DaysModel model = (DaysModel) days.get(itemPos);
                    boolean isSelected = model.isSelected;
                    // Both text views hold the day number; the state below decides which one is
                    // visible.
                    views.setTextViewText(R.id.txt_item_num, model.weekIndex + "");
                    views.setTextViewText(R.id.txt_item_todate, model.weekIndex + "");
                    // Today takes priority: it always shows the today marker and white text, and
                    // adds the selected marker only when it is also selected. A selected day that
                    // is not today uses the other text view with the selected marker. Every other
                    // day shows the plain number.
                    if (model.isToday) {
                        views.setViewVisibility(R.id.txt_item_num, View.GONE);
                        views.setViewVisibility(R.id.txt_item_todate, View.VISIBLE);
                        views.setViewVisibility(R.id.img_item_today_selected, View.VISIBLE);
                        if (isSelected) {
                            views.setViewVisibility(R.id.img_item_selected, View.VISIBLE);
                        } else {
                            views.setViewVisibility(R.id.img_item_selected, View.GONE);
                        }
                        views.setTextColor(R.id.txt_item_num, context.getResources().getColor(R.color.white));
                        views.setTextColor(R.id.txt_item_todate, context.getResources().getColor(R.color.white));
                    } else if (isSelected) {
                        views.setViewVisibility(R.id.txt_item_num, View.GONE);
                        views.setViewVisibility(R.id.txt_item_todate, View.VISIBLE);
                        views.setViewVisibility(R.id.img_item_today_selected, View.GONE);
                        views.setViewVisibility(R.id.img_item_selected, View.VISIBLE);
                        views.setTextColor(R.id.txt_item_num, Color.rgb(91, 128, 231));
                        views.setTextColor(R.id.txt_item_todate, context.getResources().getColor(R.color.white));
                    } else {
                        views.setTextColor(R.id.txt_item_num, context.getResources().getColor(R.color.white));
                        views.setTextColor(R.id.txt_item_todate, context.getResources().getColor(R.color.white));
                        views.setViewVisibility(R.id.txt_item_num, View.VISIBLE);
                        views.setViewVisibility(R.id.txt_item_todate, View.GONE);
                        views.setViewVisibility(R.id.img_item_selected, View.GONE);
                        views.setViewVisibility(R.id.img_item_today_selected, View.GONE);
                    }
                    // isInMonth is true when the day has an entry in the events map, so it drives
                    // the event dot.
                    if (model.isInMonth) {
                        views.setViewVisibility(R.id.imgEventIndicator, View.VISIBLE);
                    } else {
                        views.setViewVisibility(R.id.imgEventIndicator, View.GONE);
                    }

                    final Intent intent = new Intent();
                    // pos is itemPos, the same days-based index that onDataSetChanged reads
                    // through selectedIndex.
                    intent.putExtra("pos", itemPos);
                    views.setOnClickFillInIntent(R.id.txt_layout_click, intent);
                }
            }
            return views;
        }

        public RemoteViews getLoadingView() {
            return null;
        }

        public int getViewTypeCount() {
            return 1;
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public boolean hasStableIds() {
            return false;
        }

        public final void loadData() {
            Log.e("widgetService", "Widget_Item  setData call............. ");
            // Today's date is recorded on NewAppWidget and in default preferences on every
            // rebuild.
            NewAppWidget.currentDate = java.time.LocalDate.now();
            Context c = this.context;
            PreferenceManager.getDefaultSharedPreferences(c)
                    .edit()
                    .putString("pref_calender_widget_current_date", NewAppWidget.currentDate.toString())
                    .apply();
            startDate = new LocalDate().minusYears(1);
            LocalDate cur = new LocalDate().plusYears(1);
            // A missing display date falls back to the saved widget date, then to today. Today is
            // then saved so later rebuilds reuse it.
            if (NewAppWidget.displayDate == null) {
                NewAppWidget.displayDate = Utils.parseEventDate(PreferencesUtility.getWidgetDate(c));
                if (NewAppWidget.displayDate == null) {
                    NewAppWidget.displayDate = java.time.LocalDate.now();
                    PreferencesUtility.saveWidgetDate(c, NewAppWidget.displayDate.toString());
                }
            }
            if (NewAppWidget.displayDate != null) {
                // Only the year and month of this date shape the grid, since the month length and
                // first day are derived from it below.
                startDate = new LocalDate(NewAppWidget.displayDate.getYear(), NewAppWidget.displayDate.getMonthValue(), NewAppWidget.displayDate.getDayOfMonth());
                Log.e("Data service", "date: " + startDate);
            }
            List mEventList = PreferencesUtility.getEventList(c);
            HashMap eventsByDate = new HashMap<java.time.LocalDate, List>();
            // Each day built below looks itself up in this map by its java.time date.
            Utils.mapEventsToCalendar(mEventList, eventsByDate);
            cur = cur.plusYears(1);
            DateTime start = startDate.toDateTimeAtStartOfDay();
            ArrayList<MonthsModel> monthData = new ArrayList<>();
            HashMap<LocalDate, String[]> weekRangeMap = new HashMap<LocalDate, String[]>();
            // 0 is Sunday, 1 Monday and 2 Saturday. Any other value leaves the Calendar default
            // and the unadjusted Sunday-based offset.
            int startDay = PreferencesUtility.getWeekStartDay(c);

            Calendar mCalendar = Calendar.getInstance();

            if (startDay == 0) {
                mCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
            } else if (startDay == 1) {
                mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
            } else if (startDay == 2) {
                mCalendar.setFirstDayOfWeek(Calendar.SATURDAY);
            }

            // Calendar months are 0-based, hence the minus one.
            mCalendar.set(startDate.getYear(), (startDate.getMonthOfYear() - 1), 1);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday whatever setFirstDayOfWeek
            // says, so the offset is shifted by hand.
            int dw = mCalendar.get(Calendar.DAY_OF_WEEK);
            Log.e("Data: ", " dw " + dw);
            // This is now the blank-cell count for a Sunday start: a month opening on Wednesday
            // gives 4 - 1 = 3. The shifts below turn it into 2 for a Monday start and 4 for a
            // Saturday start.
            dw = dw - 1;

            // A Saturday week start keeps the raw day-of-week value; 7 wraps to 0 below
            if (startDay == 1) {
                dw = dw - 1;
            } else if (startDay == 2) {
                dw = dw + 1;
            }

            Log.e("Data service", "firstday: " + dw);

            // With a Saturday start, a month beginning on Saturday gives 7, which becomes 0 blank
            // cells; with a Monday start, a month beginning on Sunday gives -1, which becomes 6.
            if (dw == 7) {
                dw = 0;
            } else if (dw == -1) {
                dw = 6;
            }

            Log.e("Data service", "firstday sec: " + dw);

            MonthsModel model = new MonthsModel();
            start.toString("MMMM");
            start.getMonthOfYear();
            // Length of the displayed month, for example 29 for February in a leap year; the day
            // loop below runs this many times.
            model.monthDays = start.dayOfMonth().getMaximumValue();
            start.getYear();
            model.weekDay = dw;
            ArrayList<DaysModel> days = new ArrayList<>();
            // Midnight of the month's first day; the day loop advances it by one day each pass.
            DateTime firstDy = start.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
            int currentYear = new LocalDate().getYear();
            LocalDate firstDayOfWeek = firstDy.dayOfWeek().withMinimumValue().toLocalDate();
            firstDayOfWeek = firstDayOfWeek.minusDays(1);

            while (firstDayOfWeek.compareTo(firstDy.dayOfMonth().withMaximumValue().toLocalDate()) < 0) {
                if (firstDayOfWeek.getMonthOfYear() == firstDayOfWeek.plusDays(6).getMonthOfYear()) {
                    String range = (firstDayOfWeek.getYear() == currentYear) ? "d MMM" : "d MMM YYYY"; // Include the year when it differs from the current one
                    String[] eventsArray = weekRangeMap.get(firstDayOfWeek);
                    if (eventsArray == null) {
                        weekRangeMap.put(firstDayOfWeek, new String[]{ "tojigs" + firstDayOfWeek.toString("d").toUpperCase() + " - " + firstDayOfWeek.plusDays(6).toString(range).toUpperCase()
                        });
                    }
                    firstDayOfWeek = firstDayOfWeek.plusWeeks(1);
                } else {
                    String range = (firstDayOfWeek.getYear() == currentYear) ? "d MMM" : "d MMM YYYY"; // Include the year when it differs from the current one
                    String[] eventsArray = weekRangeMap.get(firstDayOfWeek);
                    if (eventsArray == null) {
                        weekRangeMap.put(firstDayOfWeek, new String[]{ "tojigs" + firstDayOfWeek.toString("d MMM").toUpperCase() + " - " + firstDayOfWeek.plusDays(6).toString(range).toUpperCase()
                        });
                    }
                    firstDayOfWeek = firstDayOfWeek.plusWeeks(1);
                }
            }

            LocalDate today = new LocalDate();

            for (int dayIndex = 1; dayIndex <= model.monthDays; dayIndex++) {
                LocalDate date = firstDy.toLocalDate();
                DaysModel dm = new DaysModel();
                // weekIndex holds the day of month and dayNumber holds the month. The grid text
                // and the java.time key below rely on these fields as they are.
                dm.weekIndex = firstDy.getDayOfMonth();
                dm.dayNumber = firstDy.getMonthOfYear();
                int year = firstDy.getYear();
                dm.date = date;
                // Rebuilt as java.time so it matches the keys of eventsByDate.
                java.time.LocalDate newDate = java.time.LocalDate.of(year, dm.dayNumber, dm.weekIndex);
                // True when the map holds a list for this day.
                dm.isInMonth = eventsByDate.get(newDate) != null;
                dm.isToday = (date.equals(today));
                // The selection is matched by ISO date text against the static selectedDate, so it
                // survives a full rebuild.
                if (selectedDate != null && date.toString().equalsIgnoreCase(selectedDate.toString()))
                    dm.isSelected = true;
                days.add(dm);
                if (dayIndex == 1) {
                    String[] stringArray = {"start"};
                    String[] trialsArray = weekRangeMap.get(date);
                    if (trialsArray != null) {
                        stringArray = new String[trialsArray.length + 1];
                        for (int i = 0; i < stringArray.length; i++) {
                            if (i == 0) stringArray[i] = "start";
                            else stringArray[i] = trialsArray[i - 1];
                        }
                    }
                    weekRangeMap.put(date, stringArray);
                }
                firstDy = firstDy.plusDays(1);
            }
            model.days = days;
            monthData.add(model);

            // The factory's list is replaced only after the whole month is built, together with
            // the header count that aligns it.
            headerCount = (monthData.get(0)).weekDay;
            this.days.clear();
            this.days.addAll(monthData.get(0).days);
            Log.e("widgetService", "getOtherData call end-->>>");
            Log.e("Data", "size------>>>>>>  " + this.days.size());
        }
    }
}
