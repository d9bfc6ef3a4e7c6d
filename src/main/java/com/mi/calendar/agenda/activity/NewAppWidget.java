/*
 * Drives a home-screen month calendar widget whose shown month lives in the static displayDate and
 * is saved through PreferencesUtility. onUpdate builds each widget's views. It binds the day grid
 * to WidgetService with the shown year and month, binds the upcoming list to WidgetListService,
 * and wires every button and list item to a broadcast back to this class. onReceive turns those
 * broadcasts into month moves, day selection or activity launches, then asks both collections to
 * reload and rewrites the title through updateWidget. sendUpdateBroadcast and updateWidgets let
 * other code trigger a full rebuild or a day-change refresh.
 */
package com.mi.calendar.agenda.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mi.calendar.agenda.BusinessActivity;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.utils.PreferencesUtility;
import com.mi.calendar.agenda.utils.Utils;
import com.mi.calendar.agenda.utils.WidgetListService;
import com.mi.calendar.agenda.utils.WidgetService;

import java.time.LocalDate;

import java.util.Calendar;

public class NewAppWidget extends AppWidgetProvider {

    /**
     * currentDate is compared with today in updateWidgets. displayDate is the month on screen; it
     * holds day 1 after "prev" or "next" and today's date after "go to today".
     */
    public static LocalDate currentDate, displayDate;
    /**
     * Created when the first widget is enabled or when a list_select broadcast logs an event; it
     * stays null until one of those paths runs.
     */
    public FirebaseAnalytics analytics;
    /**
     * Bound to the looper of the thread that built this provider; onUpdate uses it to post the
     * delayed MonthCalendarRunnable.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    /**
     * Holds the last MonthCalendarRunnable posted by onUpdate, so a newer call can cancel it
     * before posting its own.
     */
    public MonthCalendarRunnable updateRunnable;
    /**
     * Last refresh queued by an update broadcast in onReceive; kept so the next update broadcast
     * can remove it from refreshHandler before queuing its own.
     */
    public Runnable delayedRefreshTask;
    /**
     * Runs the 400 ms refresh queued in onReceive, on the same looper as handler.
     */
    public final Handler refreshHandler = new Handler(Looper.myLooper());
    /**
     * Broadcasts an update for every placed instance of this widget to this provider; onReceive
     * hands it to onUpdate through super.onReceive and also queues the 400 ms refresh. With no
     * placed widgets the id array is empty and onUpdate loops zero times.
     */
    public static void sendUpdateBroadcast(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NewAppWidget.class));

        Intent intent = new Intent(context, NewAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        context.sendBroadcast(intent);
    }

    /**
     * Refreshes all widgets when the date saved under pref_calender_widget_current_date differs
     * from today. currentDate is loaded from that preference only while null, and an empty or
     * missing value returns without any work. When the shown month is not today's month, the
     * widgets jump back to today and the selected day is cleared: a widget left on month 3 is
     * reset once today falls in month 4.
     */
    public static void updateWidgets(Context context) {
            if (currentDate == null) {
                String today;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                today = prefs.getString("pref_calender_widget_current_date", "");
                if (today == null || today.equalsIgnoreCase(""))
                    return;
                // Utils.parseEventDate decides which stored format is accepted; the result is
                // written back with toString, so later reads see LocalDate's ISO form.
                currentDate = Utils.parseEventDate(today);
                prefs.edit()
                        .putString("pref_calender_widget_current_date", currentDate.toString())
                        .apply();
            }

            if (currentDate == null) {
                return;
            }
            Log.e("Data", "update call : ====>");
            LocalDate localDate = LocalDate.now();
            // No refresh happens while currentDate equals today. currentDate is not changed here,
            // so every call refreshes as long as the two differ.
            if (!currentDate.equals(localDate)) {
            ComponentName thisWidget = new ComponentName(context, NewAppWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);

            // Loads the shown month from PreferencesUtility when the static is empty, as in a
            // fresh process; with nothing saved it starts at today and saves that.
            if (displayDate == null) {
                String current = PreferencesUtility.getWidgetDate(context);
                if (current == null || current.equalsIgnoreCase("")) {
                    displayDate = LocalDate.now();
                    PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                } else {
                    displayDate = Utils.parseEventDate(current);
                }
            }

            if (displayDate != null) {
                // Compares only year and month, so a widget already on today's month keeps its day
                // and its selection.
                if (localDate.getYear() != displayDate.getYear() || localDate.getMonthValue() != displayDate.getMonthValue()) {
                    displayDate = LocalDate.now();
                    PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                    WidgetService.selectedDate = null;
                }
            } else {
                // Reached only when the load above left displayDate null, for instance when
                // parseEventDate returned null; it repeats the same load.
                String current = PreferencesUtility.getWidgetDate(context);
                if (current == null || current.equalsIgnoreCase("")) {
                    displayDate = LocalDate.now();
                    PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                } else {
                    displayDate = Utils.parseEventDate(current);
                }
            }

            // Each widget gets both collections reloaded and its title rewritten; a failure to
            // notify is logged and does not stop that widget's title update or the next widget.
            for (int id : ids) {
                try {
                    appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                    appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                } catch (Exception e) {
                    Log.e("Data", "update : ====>" + e.getMessage());
                }
                updateWidget(context, appWidgetManager, id);
            }
        }
    }

    /**
     * Rebuilds the full view of each given widget. If displayDate is null it becomes today and is
     * saved, without first trying the saved value as the other paths do.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            if (displayDate == null) {
                displayDate = LocalDate.now();
                PreferencesUtility.saveWidgetDate(context, displayDate.toString());
            }
            int year = displayDate.getYear();
            int month = displayDate.getMonthValue();
            try {
                Intent serviceIntent = new Intent(context, WidgetService.class);
                serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Serializing the intent into its own data URI makes each widget's service intent
                // distinct, since intent equality ignores extras; without it, widgets with
                // different ids, years or months could share one adapter.
                serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
                // The grid adapter receives the year and a 1-based month, e.g. 12 for December.
                serviceIntent.putExtra("year", year);
                serviceIntent.putExtra("month", month);
                views.setRemoteAdapter(R.id.calendar_gridview, serviceIntent);
                Log.e("Data", "service start --->>>>>>> ");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Data", "Message --->>>>>>> " + e.getMessage());
            }

            Intent serviceIntent = new Intent(context, WidgetListService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Same per-widget data URI as for the grid, for the same reason.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.upcoming_gridview,serviceIntent);


            // All six PendingIntents use request code 0 and the same target class. They stay
            // separate because each has its own action, and FLAG_UPDATE_CURRENT replaces the
            // extras of an existing match.
            Intent prevIntent = new Intent(context, NewAppWidget.class);
            prevIntent.setAction("prev");
            // From Android 12 a mutability flag is required. FLAG_MUTABLE is used on every intent
            // here; the two collection templates need it so item fill-in intents can add extras
            // such as pos and event_details.
            PendingIntent prevPendingIntent = PendingIntent.getBroadcast(context, 0, prevIntent,  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.previous_btn, prevPendingIntent);

            Intent nextIntent = new Intent(context, NewAppWidget.class);
            nextIntent.setAction("next");
            PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 0, nextIntent,  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.next_btn, nextPendingIntent);

            Intent getTodayIntent = new Intent(context, NewAppWidget.class);
            getTodayIntent.setAction("go_to_today");
            PendingIntent getTodayPendingIntent = PendingIntent.getBroadcast(context, 0, getTodayIntent,  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.today_layout, getTodayPendingIntent);

            try {
                Intent clickIntentTemplate = new Intent(context, NewAppWidget.class);
                // Grid cells fill in a pos extra, which the select branch of onReceive reads.
                clickIntentTemplate.setAction("select");
                PendingIntent clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntentTemplate,  Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                views.setPendingIntentTemplate(R.id.calendar_gridview, clickPendingIntentTemplate);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Data", "Message click --->>>>>>> " + e.getMessage());
            }

            Intent openIntentTemplate = new Intent(context, NewAppWidget.class);
            // List rows fill in an event_details extra, which the list_select branch reads.
            openIntentTemplate.setAction("list_select");
            PendingIntent openPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, openIntentTemplate, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setPendingIntentTemplate(R.id.upcoming_gridview, openPendingIntentTemplate);

            Intent newEventIntent = new Intent(context, NewAppWidget.class);
            newEventIntent.setAction("new_event");
            PendingIntent newEventPendingIntent = PendingIntent.getBroadcast(context, 0, newEventIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            views.setOnClickPendingIntent(R.id.add_event_btn, newEventPendingIntent);
            try {
                String monthName = "";
                // LocalDate months run from 1 to 12, so one of these branches always matches; the
                // English names do not follow the device locale.
                if (month == 1) {
                    monthName = "January";
                } else if (month == 2) {
                    monthName = "February";
                } else if (month == 3) {
                    monthName = "March";
                } else if (month == 4) {
                    monthName = "April";
                } else if (month == 5) {
                    monthName = "May";
                } else if (month == 6) {
                    monthName = "June";
                } else if (month == 7) {
                    monthName = "July";
                } else if (month == 8) {
                    monthName = "August";
                } else if (month == 9) {
                    monthName = "September";
                } else if (month == 10) {
                    monthName = "October";
                } else if (month == 11) {
                    monthName = "November";
                } else if (month == 12) {
                    monthName = "December";
                }

                views.setTextViewText(R.id.txt_month_year_name, (monthName + " " + displayDate.getYear()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 0: week starts on Sunday, 1: on Monday, 2: on Saturday
            int startDay = PreferencesUtility.getWeekStartDay(context);
            // Any other stored value leaves the seven header labels as the layout defines them.
            if (startDay == 0) {
                views.setTextViewText(R.id.txt_first_name, "Sun");
                views.setTextViewText(R.id.txt_second_name, "Mon");
                views.setTextViewText(R.id.txt_third_name, "Tue");
                views.setTextViewText(R.id.txt_four_name, "Wed");
                views.setTextViewText(R.id.txt_five_name, "Thu");
                views.setTextViewText(R.id.txt_six_name, "Fri");
                views.setTextViewText(R.id.txt_seven_name, "Sat");
            } else if (startDay == 1) {
                views.setTextViewText(R.id.txt_first_name, "Mon");
                views.setTextViewText(R.id.txt_second_name, "Tue");
                views.setTextViewText(R.id.txt_third_name, "Wed");
                views.setTextViewText(R.id.txt_four_name, "Thu");
                views.setTextViewText(R.id.txt_five_name, "Fri");
                views.setTextViewText(R.id.txt_six_name, "Sat");
                views.setTextViewText(R.id.txt_seven_name, "Sun");
            } else if (startDay == 2) {
                views.setTextViewText(R.id.txt_first_name, "Sat");
                views.setTextViewText(R.id.txt_second_name, "Sun");
                views.setTextViewText(R.id.txt_third_name, "Mon");
                views.setTextViewText(R.id.txt_four_name, "Tue");
                views.setTextViewText(R.id.txt_five_name, "Wed");
                views.setTextViewText(R.id.txt_six_name, "Thu");
                views.setTextViewText(R.id.txt_seven_name, "Fri");
            }

            // Pushes the complete views for this widget before the delayed runnable is scheduled.
            appWidgetManager.updateAppWidget(appWidgetId, views);
            // Each loop iteration cancels the runnable of the one before. After a multi-widget
            // update only one MonthCalendarRunnable remains, posted while handling the last id in
            // the array.
            if (updateRunnable != null) {
                handler.removeCallbacks(updateRunnable);
            }
            // Schedule update after delay
            updateRunnable = new MonthCalendarRunnable(2, NewAppWidget.this, context);
            // The delay is 5 * 2000 = 10000 ms.
            handler.postDelayed(updateRunnable,5*2000L);
        }
    }

    /**
     * Creates the analytics instance when the first widget is placed, if this provider has none
     * yet.
     */
    @Override
    public void onEnabled(Context context) {
       if (analytics==null){
           analytics = FirebaseAnalytics.getInstance(context);
       }
    }

    /**
     * Nothing is cleared when the last widget is removed; the saved preferences and the static
     * dates remain.
     */
    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Dispatches self-addressed broadcasts by action, compared case-insensitively. super.onReceive
     * runs first, so standard widget actions still reach onUpdate, onEnabled and onDisabled before
     * the custom branches. Each branch returns after its work, and any exception is caught and
     * dropped at the end.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        try {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Ids are fetched for all placed widgets rather than read from the intent, so every
            // branch acts on every instance of this widget.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NewAppWidget.class));
            Log.e("Data", "onReceive: ====>");
            if (intent == null) return;

            String action = intent.getAction();
            if (action == null) return;

            Log.e("Data", "onReceive: ====> action......" + action);
            // An update broadcast runs onUpdate through super.onReceive and also schedules, 400 ms
            // later, a reload of both collections and the title of every widget. Any pending task
            // is removed first, so a burst of broadcasts leaves a single run.
            if (action.equalsIgnoreCase(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                if (delayedRefreshTask != null) {
                    refreshHandler.removeCallbacks(delayedRefreshTask);
                }
                delayedRefreshTask = () -> {
                    for (int id : appWidgetIds) {
                        try {
                            appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                            appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                        } catch (Exception e) {
                            Log.e("Data", "onReceive: ====>" + e.getMessage());
                        }
                        updateWidget(context, appWidgetManager, id);
                    }
                };
                refreshHandler.postDelayed(delayedRefreshTask, 400);
                return;
            }

            // Moves the shown month back by one and lands on day 1.
            if (action.equalsIgnoreCase("prev")) {
                if (displayDate == null) {
                    String current = PreferencesUtility.getWidgetDate(context);
                    if (current == null || current.equalsIgnoreCase("")) {
                        displayDate = LocalDate.now();
                        PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                    } else {
                        displayDate = Utils.parseEventDate(current);
                    }
                }
                if (displayDate == null) {
                    return;
                }
                // Calendar months are 0-based, hence month - 1. The day is set to 1 before any
                // field is read, so the month shift cannot overflow, as day 31 moved into a 30-day
                // month would.
                int month = displayDate.getMonthValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, displayDate.getYear());
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Lenient Calendar normalizes month -1. From month 1 of a year, MONTH goes from 0
                // to -1 and resolves to 11 of the previous year, giving updatedMonth 12.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
                int updatedMonth = calendar.get(Calendar.MONTH) + 1;

                displayDate = LocalDate.of(calendar.get(Calendar.YEAR), updatedMonth, calendar.get(Calendar.DATE));
                // The month is saved for when the static is lost. The selection is cleared because
                // the chosen day belongs to the old month.
                PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                for (int id : appWidgetIds) {
                    try {
                        WidgetService.selectedDate = null;
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                    } catch (Exception e) {
                        Log.e("Data", "onReceive: ====>" + e.getMessage());
                    }
                    updateWidget(context, appWidgetManager, id);
                }
                return;
            }

            // Mirrors prev with a step of +1. From month 12, MONTH 11 becomes 12, which resolves
            // to 0 of the next year, giving updatedMonth 1 and day 1.
            if (action.equalsIgnoreCase("next")) {
                if (displayDate == null) {
                    String current = PreferencesUtility.getWidgetDate(context);
                    if (current == null || current.equalsIgnoreCase("")) {
                        displayDate = LocalDate.now();
                        PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                    } else {
                        displayDate = Utils.parseEventDate(current);
                    }
                }
                if (displayDate == null) {
                    return;
                }

                Log.e("data before next", "localDate: " + displayDate);
                int month = displayDate.getMonthValue();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, displayDate.getYear());
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
                int updatedMonth = calendar.get(Calendar.MONTH) + 1;

                displayDate = LocalDate.of(calendar.get(Calendar.YEAR), updatedMonth, calendar.get(Calendar.DATE));
                PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                for (int id : appWidgetIds) {
                    try {
                        WidgetService.selectedDate = null;
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                    } catch (Exception e) {
                        Log.e("Data", "onReceive: ====>" + e.getMessage());
                    }
                    updateWidget(context, appWidgetManager, id);
                }
                return;
            }

            // Jumps to today's exact date, not to day 1.
            if (action.equalsIgnoreCase("go_to_today")) {
                if (displayDate == null) {
                    String current = PreferencesUtility.getWidgetDate(context);
                    if (current == null || current.equalsIgnoreCase("")) {
                        displayDate = LocalDate.now();
                        PreferencesUtility.saveWidgetDate(context, displayDate.toString());
                    } else {
                        displayDate = Utils.parseEventDate(current);
                    }
                }

                // If displayDate already equals today as an ISO string, nothing is saved or
                // refreshed. After prev or next it holds day 1, so the jump still runs unless
                // today is day 1 of that same month.
                if (LocalDate.now().toString().equalsIgnoreCase(displayDate.toString()))
                    return;
                displayDate = LocalDate.now();
                PreferencesUtility.saveWidgetDate(context, displayDate.toString());

                for (int id : appWidgetIds) {
                    try {
                        WidgetService.selectedDate = null;
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                    } catch (Exception e) {
                        Log.e("Data", "onReceive: ====>" + e.getMessage());
                    }
                    updateWidget(context, appWidgetManager, id);
                }

                return;
            }

            // Records the tapped grid position for WidgetService and reloads both collections. The
            // title is not rewritten because the month does not change, and a missing pos extra
            // selects index 0.
            if (action.equalsIgnoreCase("select")) {
                int pos = intent.getIntExtra("pos", 0);
                Log.e("Data:", "pos:>>>>>>>>>>> " + pos);
                WidgetService.selectedIndex = pos;
                WidgetService.hasPendingSelection = true;

                for (int id : appWidgetIds) {
                    try {
                        appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.calendar_gridview);
                        // Nested so a failure on the upcoming list is logged apart from one on the
                        // grid; a grid failure skips the list for that widget.
                        try {
                            appWidgetManager.notifyAppWidgetViewDataChanged(id, R.id.upcoming_gridview);
                        } catch (Exception e) {
                            Log.e("Data", "onReceive: ====>" + e.getMessage());
                        }
                    } catch (Exception e) {
                        Log.e("Data", "onReceive: ====>" + e.getMessage());
                    }

                }

                return;
            }

            // Opens the tapped upcoming entry. Both launches start BusinessActivity first with
            // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-Activity context, so the
            // target activity sits on top of it.
            if (action.equalsIgnoreCase("list_select")) {
                Event event = (Event) intent.getSerializableExtra("event_details");

                if (event!=null){
                    Intent newIntent=new Intent(context,BusinessActivity.class);

                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Type 11 entries open the month view at the event's month and year instead of
                    // the details screen.
                    if (event.getType()==11){
                        Intent anniversaryIntent;
                        // LocalDate.parse accepts only the ISO year-month-day form. Any other
                        // format throws, the outer catch swallows it, and nothing opens.
                        LocalDate localDate=LocalDate.parse(event.getDate());
                        if (localDate!=null){
                          anniversaryIntent=new Intent(context,MonthWiseViewActivity.class);
                          anniversaryIntent.putExtra("select_month",localDate.getMonthValue());
                          anniversaryIntent.putExtra("select_year",localDate.getYear());
                        }else {
                           anniversaryIntent=new Intent(context,MonthWiseViewNewActivity.class);
                            anniversaryIntent.putExtra("event_details",event);
                            final Bundle bundle = new Bundle();
                            bundle.putString("event_from", "AppWidget");
                            bundle.putString("event_to", "MonthNew");
                            bundle.putSerializable("event_details", event);
                            // Analytics is created lazily here because this receiver may never
                            // have run onEnabled.
                            if (analytics==null){
                                analytics = FirebaseAnalytics.getInstance(context);
                            }
                            analytics.logEvent("AppWidget_custom_event",bundle);

                        }
                        // startActivities launches the array in order, leaving the last intent in
                        // front.
                        context.startActivities(new Intent[]{newIntent,anniversaryIntent});
                    }else {
                        // The details screen receives event_type 1, the event itself and its
                        // parsed date as event_time.
                        Intent detailIntent=new Intent(context,EventDetailsActivity.class);
                        detailIntent.putExtra("event_type",1);
                        detailIntent.putExtra("event_details", event);

                        final LocalDate localDate = LocalDate.parse(event.getDate());
                        if (localDate != null)
                            detailIntent.putExtra("event_time", localDate);
                        context.startActivities(new Intent[]{newIntent,detailIntent});
                    }
                }else {
                    // A tap with no event only logs an analytics event whose details value is the
                    // string null.
                    final Bundle bundle = new Bundle();
                    bundle.putString("event_from", "AppWidget");
                    bundle.putSerializable("event_details", "null");
                    if (analytics==null){
                        analytics = FirebaseAnalytics.getInstance(context);
                    }
                    analytics.logEvent("AppWidget_custom_event",bundle);

                }

                return;
            }

            // Opens the new-task screen on top of BusinessActivity.
            if (action.equalsIgnoreCase("new_event")) {
                Intent newIntent=new Intent(context,BusinessActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent newEventIntent = new Intent(context, AddNewTaskActivity.class);
                context.startActivities( new Intent[]{newIntent,newEventIntent});
                return;
            }
        }catch (Exception e){

        }
    }

    /**
     * Rewrites only the month-and-year title from displayDate and pushes it to one widget.
     * monthValue falls back to 1, but when displayDate is null nothing is pushed, so the fallback
     * never reaches the screen.
     */
    public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        int monthValue = 1;
        try {
            if (displayDate != null)
                monthValue = displayDate.getMonthValue();
        } catch (Exception e) {

        }
        String monthName = "";

        if (monthValue == 1) {
            monthName = "January";
        } else if (monthValue == 2) {
            monthName = "February";
        } else if (monthValue == 3) {
            monthName = "March";
        } else if (monthValue == 4) {
            monthName = "April";
        } else if (monthValue == 5) {
            monthName = "May";
        } else if (monthValue == 6) {
            monthName = "June";
        } else if (monthValue == 7) {
            monthName = "July";
        } else if (monthValue == 8) {
            monthName = "August";
        } else if (monthValue == 9) {
            monthName = "September";
        } else if (monthValue == 10) {
            monthName = "October";
        } else if (monthValue == 11) {
            monthName = "November";
        } else if (monthValue == 12) {
            monthName = "December";
        }

        try {
            if (displayDate != null) {
                views.setTextViewText(R.id.txt_month_year_name, (monthName + " " + displayDate.getYear()));
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        } catch (Exception e) {

        }
    }
}
