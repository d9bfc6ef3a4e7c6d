/*
 * Static helpers for a calendar app: they load and cache the user's events together with national
 * holidays for selected countries, write single events to the local database and the device
 * calendar, and format months, times and calendar cells. A load starts in loadCountryData, which
 * registers a listener and sets isDataLoading. It then either answers from the cached event list
 * or reads each selected country's holiday JSON asset and hands them all to startDataFiltering.
 * That method runs mergeHolidayEvents on a new thread, which saves the merged list and posts back
 * to the main thread, where notifyDataLoaded calls and then drops every waiting listener. The
 * shared static flags isDataLoading and isDataFiltering gate these steps, so results go out only
 * while a load is marked active and only one merge thread starts at a time.
 */
package com.mi.calendar.agenda.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.ads.control.admob.AppOpenManager;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.mi.calendar.agenda.Constant;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.activity.NewAppWidget;
import com.mi.calendar.agenda.activity.SelectorFunction;
import com.mi.calendar.agenda.database.DatabaseHelper;
import com.mi.calendar.agenda.dpcalendar.Holiday;
import com.mi.calendar.agenda.homeclick.HomeWatcher;
import com.mi.calendar.agenda.homeclick.OnHomePressedListener;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.model.NationalHoliday;
import com.mi.calendar.agenda.model.eventResponse.Item;
import com.mi.calendar.agenda.retrofit.ApiService;
import com.mi.calendar.agenda.retrofit.RestApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.time.LocalDate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class Utils {
    public static int pendingCount = 0;
    /**
     * Listeners waiting for the current load. loadCountryData adds each one once, and
     * notifyDataLoaded calls them and then empties the list, so a listener hears at most one
     * result per registration.
     */
    public static final ArrayList<OnDataLoadListener> dataListeners = new ArrayList<>();
    /**
     * Set by loadCountryData when a load begins; notifyDataLoaded delivers only while it is true
     * and resets it. startDataFiltering clears it while the merge thread runs, and
     * mergeHolidayEvents sets it again just before delivering.
     */
    public static boolean isDataLoading = false;
    /**
     * True while a merge thread is running; startDataFiltering will not start a second one until
     * mergeHolidayEvents clears it on the main thread.
     */
    public static boolean isDataFiltering = false;
    public static boolean initialized = false;
    public static int adState = 0;
    public static boolean isAppRunning = false;
    public static int screenFlag = 0;

    /**
     * Callback for a finished load; it receives either the merged, sorted event list or the list
     * read from preferences, which the load code itself treats as possibly null.
     */
    public interface OnDataLoadListener {
        void onDataLoaded(List<Event> eventList);
    }

    /**
     * Builds a fresh map from English country display name to its NationalHoliday on every call.
     * loadCountryData looks countries up by the names from
     * PreferencesUtility.getSelectedCountryList, so saved names must match these keys exactly. The
     * catch swallows any failure and returns whatever was added before it.
     */
    public static HashMap getCountryMap() {
        HashMap<String, NationalHoliday> nationalHolidays = new HashMap<>();
        try {
            putNationalHoliday(nationalHolidays, "United States", "US", 2131231419);
            putNationalHoliday(nationalHolidays, "United Kingdom", "GB", 2131231418);
            putNationalHoliday(nationalHolidays, "Afghanistan", "AF", 2131231319);
            putNationalHoliday(nationalHolidays, "Algeria", "DZ", 2131231321);
            putNationalHoliday(nationalHolidays, "Angola", "AO", 2131231322);
            putNationalHoliday(nationalHolidays, "Bahrain", "BH", 2131231326);
            putNationalHoliday(nationalHolidays, "Bangladesh", "BD", 2131231327);
            putNationalHoliday(nationalHolidays, "Cambodia", "KH", 2131231333);
            putNationalHoliday(nationalHolidays, "Cameroon", "CM", 2131231334);
            putNationalHoliday(nationalHolidays, "Congo Brazzaville", "CG", 2131231338);
            putNationalHoliday(nationalHolidays, "Trinidad and Tobago", "TT", 2131231414);
            putNationalHoliday(nationalHolidays, "Zambia", "ZM", 2131231423);
            putNationalHoliday(nationalHolidays, "United Arab Emirates", "AE", 2131231417);
            putNationalHoliday(nationalHolidays, "Côte d’Ivoire", "CI", 2131231340);
            putNationalHoliday(nationalHolidays, "Sri Lanka", "LK", 2131231409);
            putNationalHoliday(nationalHolidays, "Libya", "LY", 2131231368);
            putNationalHoliday(nationalHolidays, "Malta", "MT", 2131231376);
            putNationalHoliday(nationalHolidays, "Nicaragua", "NI", 2131231384);
            putNationalHoliday(nationalHolidays, "Réunion", "RE", 2131231397);
            putNationalHoliday(nationalHolidays, "Turks & Caicos Islands", "TC", 2131231415);
            putNationalHoliday(nationalHolidays, "Taiwan", "TW", 2131231411);
            putNationalHoliday(nationalHolidays, "Uganda", "UG", 2131231416);
            putNationalHoliday(nationalHolidays, "Uzbekistan", "UZ", 2131231421);
            putNationalHoliday(nationalHolidays, "Equatorial Guinea", "GQ", 2131231346);
            putNationalHoliday(nationalHolidays, "Ethiopia", "ET", 2131231348);
            putNationalHoliday(nationalHolidays, "Fiji", "FJ", 2131231349);
            putNationalHoliday(nationalHolidays, "Ghana", "GH", 2131231352);
            putNationalHoliday(nationalHolidays, "Guinea", "GN", 2131231354);
            putNationalHoliday(nationalHolidays, "Iraq", "IQ", 2131231358);
            putNationalHoliday(nationalHolidays, "Kenya", "KE", 2131231363);
            putNationalHoliday(nationalHolidays, "North Korea", "KP", 2131231386);
            putNationalHoliday(nationalHolidays, "Kuwait", "KW", 2131231364);
            putNationalHoliday(nationalHolidays, "Laos", "LA", 2131231365);
            putNationalHoliday(nationalHolidays, "Lebanon", "LB", 2131231367);
            putNationalHoliday(nationalHolidays, "Macao", "MO", 2131231372);
            putNationalHoliday(nationalHolidays, "Malaysia", "MY", 2131231374);
            putNationalHoliday(nationalHolidays, "Mali", "ML", 2131231375);
            putNationalHoliday(nationalHolidays, "Mauritius", "MU", 2131231377);
            putNationalHoliday(nationalHolidays, "Myanmar", "MM", 2131231381);
            putNationalHoliday(nationalHolidays, "Nepal", "NP", 2131231382);
            putNationalHoliday(nationalHolidays, "Nigeria", "NG", 2131231385);
            putNationalHoliday(nationalHolidays, "Oman", "OM", 2131231388);
            putNationalHoliday(nationalHolidays, "Pakistan", "PK", 2131231389);
            putNationalHoliday(nationalHolidays, "Philippines", "PH", 2131231393);
            putNationalHoliday(nationalHolidays, "Qatar", "QA", 2131231396);
            putNationalHoliday(nationalHolidays, "Rwanda", "RW", 2131231400);
            putNationalHoliday(nationalHolidays, "Senegal", "SN", 2131231401);
            putNationalHoliday(nationalHolidays, "Singapore", "SG", 2131231403);
            putNationalHoliday(nationalHolidays, "Tanzania", "TZ", 2131231412);
            putNationalHoliday(nationalHolidays, "Thailand", "TH", 2131231413);
            putNationalHoliday(nationalHolidays, "Kazakhstan", "KZ", 2131231362);
            putNationalHoliday(nationalHolidays, "Albania", "AL", 2131231320);
            putNationalHoliday(nationalHolidays, "Argentina", "AR", 2131231323);
            putNationalHoliday(nationalHolidays, "Bosnia & Herzegovina", "BA", 2131231330);
            putNationalHoliday(nationalHolidays, "Belgium", "BE", 2131231329);
            putNationalHoliday(nationalHolidays, "Belarus", "BY", 2131231328);
            putNationalHoliday(nationalHolidays, "Switzerland", "CH", 2131231410);
            putNationalHoliday(nationalHolidays, "Chile", "CL", 2131231336);
            putNationalHoliday(nationalHolidays, "Colombia", "CO", 2131231337);
            putNationalHoliday(nationalHolidays, "Costa Rica", "CR", 2131231339);
            putNationalHoliday(nationalHolidays, "Ecuador", "EC", 2131231344);
            putNationalHoliday(nationalHolidays, "Estonia", "EE", 2131231347);
            putNationalHoliday(nationalHolidays, "Egypt", "EG", 2131231345);
            putNationalHoliday(nationalHolidays, "Liechtenstein", "LI", 2131231369);
            putNationalHoliday(nationalHolidays, "Luxembourg", "LU", 2131231371);
            putNationalHoliday(nationalHolidays, "Moldova", "MD", 2131231379);
            putNationalHoliday(nationalHolidays, "Montenegro", "ME", 2131231380);
            putNationalHoliday(nationalHolidays, "Macedonia", "MK", 2131231373);
            putNationalHoliday(nationalHolidays, "Panama", "PA", 2131231390);
            putNationalHoliday(nationalHolidays, "Peru", "PE", 2131231392);
            putNationalHoliday(nationalHolidays, "Paraguay", "PY", 2131231391);
            putNationalHoliday(nationalHolidays, "Serbia", "RS", 2131231402);
            putNationalHoliday(nationalHolidays, "Uruguay", "UY", 2131231420);
            putNationalHoliday(nationalHolidays, "Venezuela", "VE", 2131231422);
            putNationalHoliday(nationalHolidays, "Russia", "RU", 2131231399);
            putNationalHoliday(nationalHolidays, "Spain", "ES", 2131231408);
            putNationalHoliday(nationalHolidays, "Japan", "JP", 2131231361);
            putNationalHoliday(nationalHolidays, "South Korea", "KR", 2131231407);
            putNationalHoliday(nationalHolidays, "Austria", "AT", 2131231325);
            putNationalHoliday(nationalHolidays, "Brazil", "BR", 2131231331);
            putNationalHoliday(nationalHolidays, "India", "IN", 2131231356);
            putNationalHoliday(nationalHolidays, "Croatia", "HR", 2131231341);
            putNationalHoliday(nationalHolidays, "Lithuania", "LT", 2131231370);
            putNationalHoliday(nationalHolidays, "Latvia", "LV", 2131231366);
            putNationalHoliday(nationalHolidays, "Mexico", "MX", 2131231378);
            putNationalHoliday(nationalHolidays, "Australia", "AU", 2131231324);
            putNationalHoliday(nationalHolidays, "Germany", "DE", 2131231351);
            putNationalHoliday(nationalHolidays, "France", "FR", 2131231350);
            putNationalHoliday(nationalHolidays, "Hungary", "HU", 2131231355);
            putNationalHoliday(nationalHolidays, "Greece", "GR", 2131231353);
            putNationalHoliday(nationalHolidays, "Ireland", "IE", 2131231359);
            putNationalHoliday(nationalHolidays, "Italy", "IT", 2131231360);
            putNationalHoliday(nationalHolidays, "Netherlands", "NL", 2131231383);
            putNationalHoliday(nationalHolidays, "Norway", "NO", 2131231387);
            putNationalHoliday(nationalHolidays, "Poland", "PL", 2131231394);
            putNationalHoliday(nationalHolidays, "Portugal", "PT", 2131231395);
            putNationalHoliday(nationalHolidays, "Romania", "RO", 2131231398);
            putNationalHoliday(nationalHolidays, "Slovenia", "SI", 2131231405);
            putNationalHoliday(nationalHolidays, "Slovakia", "SK", 2131231404);
            putNationalHoliday(nationalHolidays, "Bulgaria", "BG", 2131231332);
            putNationalHoliday(nationalHolidays, "Canada", "CA", 2131231335);
            putNationalHoliday(nationalHolidays, "Czechia", "CZ", 2131231342);
            putNationalHoliday(nationalHolidays, "Denmark", "DK", 2131231343);
            putNationalHoliday(nationalHolidays, "South Africa", "ZA", 2131231406);
            putNationalHoliday(nationalHolidays, "Iran", "IR", 2131231357);
        } catch (Exception ex) {
        }
        return nationalHolidays;
    }

    /**
     * Stores the entry under its country name, so a second call with the same name replaces the
     * first.
     */
    public static void putNationalHoliday(HashMap result, String countryName, String countryCode, int holidayResId) {
        NationalHoliday nationalHoliday = new NationalHoliday(holidayResId, countryName, countryCode);
        result.put(countryName, nationalHoliday);
    }

    /**
     * Maps a 1-based month, 1 for January through 12 for December, to its localized full name from
     * string resources; any other value, such as 0 or 13, gives an empty string.
     */
    public static String getFullMonthName(int month, Context context) {
        if (month == 1) {
            return context.getString(2131886562);
        } else if (month == 2) {
            return context.getString(R.string.february);
        } else if (month == 3) {
            return context.getString(R.string.march);
        } else if (month == 4) {
            return context.getString(R.string.april);
        } else if (month == 5) {
            return context.getString(R.string.may);
        } else if (month == 6) {
            return context.getString(R.string.june);
        } else if (month == 7) {
            return context.getString(R.string.july);
        } else if (month == 8) {
            return context.getString(R.string.august);
        } else if (month == 9) {
            return context.getString(R.string.september);
        } else if (month == 10) {
            return context.getString(R.string.october);
        } else if (month == 11) {
            return context.getString(R.string.november);
        } else if (month == 12) {
            return context.getString(R.string.december);
        }
        return "";
    }

    /**
     * Uses the same 1-based numbering as getFullMonthName, but returns fixed upper-case English
     * three-letter abbreviations instead of localized text; 0 or 13 give an empty string.
     */
    public static String getMonthAbbreviation(int month) {
        if (month == 1) {
            return "JAN";
        } else if (month == 2) {
            return "FEB";
        } else if (month == 3) {
            return "MAR";
        } else if (month == 4) {
            return "APR";
        } else if (month == 5) {
            return "MAY";
        } else if (month == 6) {
            return "JUN";
        } else if (month == 7) {
            return "JUL";
        } else if (month == 8) {
            return "AUG";
        } else if (month == 9) {
            return "SEP";
        } else if (month == 10) {
            return "OCT";
        } else if (month == 11) {
            return "NOV";
        } else if (month == 12) {
            return "DEC";
        }
        return "";
    }

    /**
     * Reads every Event row through the ORMLite helper. A SQLException is printed and an empty
     * list is returned, so callers get a list rather than null.
     */
    public static List<Event> getAllEvents(Context context) {
        List<Event> listEvent = null;
        try {
            DatabaseHelper databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
            listEvent = databaseHelper.getEvents().getAllEventList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return (listEvent == null ? new ArrayList<Event>() : listEvent);
    }

    /**
     * Parses with the shared formatter Constant.a; null, blank or unparsable input gives null, and
     * the parse error is only printed.
     */
    public static LocalDate parseEventDate(String dateString) {
        if (dateString != null && !dateString.trim().isEmpty()) {
            try {
                return LocalDate.parse(dateString, Constant.a);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Synchronized, like startDataFiltering, so the checks and resets of the shared flags in the
     * two methods do not interleave.
     */
    public static synchronized void notifyDataLoaded(List<Event> list) {
        try {
            Utils.logInfo("getAPIData check " + (list != null));
            Utils.logInfo("getAPIData: ----------------------" + " isDataLoading :- " + isDataLoading);
            Utils.logInfo("getAPIData: total event size :- " + (list != null ? list.size() : "NULL"));
            Utils.logInfo("getAPIData: ----------------------");
            // The flag is reset before any listener runs, so a second notify for the same load
            // finds it false and returns.
            if (isDataLoading) {
                isDataLoading = false;
                if (dataListeners.size() > 0) {
                    // The loop walks a copy, so changes a listener makes to dataListeners during
                    // its callback do not affect it; the real list is cleared afterwards.
                    ArrayList<OnDataLoadListener> listeners = new ArrayList<>(dataListeners);
                    for (OnDataLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onDataLoaded(list);
                        }
                    }
                }
                dataListeners.clear();
            }
        } catch (Exception e) {
        }
    }

    public static void logInfo(String message) {
        Log.i("Utils", message);
    }

    /**
     * operationType picks the action: 1 inserts the event and also adds it to the device calendar,
     * 2 inserts or updates it in the database only, and 3 removes it from the device calendar and
     * the database. For each type the cached list in preferences is changed to match, re-sorted
     * and saved, and the home widget is told to refresh. False means a null event, an invalid
     * context or a SQLException. Any other type skips the database but still re-sorts, saves,
     * refreshes and returns true.
     */
    public static boolean addUpdateDeleteEvent(Context context, Event event, int operationType) {

        if (event != null && AppUtils.isContextValid(context)) {
            try {
                DatabaseHelper dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
                Dao<Event, Integer> eventDao = dbHelper.getEvents();

                // The preferences copy is the cached list that loadCountryData serves, so every
                // edit is mirrored here as well as in the database.
                List<Event> eventList = PreferencesUtility.getEventList(context);
                if (eventList == null) {
                    eventList = new ArrayList<>();
                }

                // mapEventsToCalendar skips events whose date is blank, so an event saved this way
                // is stored but never placed on a day.
                if (event.getDate() == null) {
                    event.setDate("");
                }

                switch (operationType) {
                    case 1:
                        eventDao.create(event);
                        eventList.add(event);

                        // The device-calendar copy is best effort: any failure there is swallowed,
                        // and the local insert still counts as done.
                        try {
                            long startDate = event.getEventStartDate();
                            long endDate = event.getEventEndDate();
                            String eventname = event.getEventname();
                            String notes = event.getNotes();
                            event.getEventStartTime();
                            addCalendarEvent(context, startDate, endDate, eventname, notes);
                        } catch (Exception ex) {
                        }

                        break;

                    case 2:
                        // The old cached copy with the same id is removed only when the status
                        // reports an update of an existing row; on a fresh insert the event is
                        // simply appended. The loop breaks right after the removal, before the
                        // iterator advances again.
                        Dao.CreateOrUpdateStatus status = eventDao.createOrUpdate(event);

                        if (status.isUpdated()) {
                            for (Event event1 : eventList) {
                                if (event1.getEventId() == event.getEventId()) {
                                    eventList.remove(event1);
                                    break;
                                }
                            }
                        }

                        eventList.add(event);

                        break;

                    case 3:
                        // Finds the device-calendar row by title and start time, the same values
                        // addCalendarEvent wrote as TITLE and DTSTART. A failure is logged and the
                        // local delete still goes ahead.
                        try {
                            String eventname = event.getEventname();
                            deleteCalendarEvent(event.getEventStartDate(), eventname, context);
                        } catch (Exception e) {
                            Log.e("AAA", "no delete: " + e.getMessage());
                        }

                        eventDao.delete(event);

                        // Removes the first cached entry with the same event id; if none matches,
                        // the list is left unchanged.
                        for (Event event2 : eventList) {
                            if (event2.getEventId() == event.getEventId()) {
                                eventList.remove(event2);
                                break;
                            }
                        }

                        break;
                }

                // Uses the same sort key as mergeHolidayEvents, SelectorFunction(2), so the cached
                // list keeps one order whichever path saved it last.
                Collections.sort(eventList, Comparator.comparing(new SelectorFunction(2)));

                PreferencesUtility.saveEventList(context, eventList);

                NewAppWidget.sendUpdateBroadcast(context);

                return true;

            } catch (SQLException e) {
                Log.e("TAG761", "addUpdateDeleteEvent: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Inserts into the device calendar with CALENDAR_ID fixed at 1 and the default time zone;
     * start and end are epoch milliseconds. The inserted row's URI ends in the new event id, which
     * is handed to addReminderToCalendar. A SecurityException, as thrown when calendar permission
     * is missing, is logged; other exceptions reach the caller.
     */
    public static void addCalendarEvent(Context context, long startMillis, long endMillis, String title, String description) {
        try {
            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, 1);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            if (uri != null) {
                long eventID = Long.parseLong(uri.getLastPathSegment());
                Log.e("HHH", "added event id: " + eventID);
                Log.e("BBB", "success to add event");

                addReminderToCalendar(context, eventID);
            } else {
                Log.e("BBB", "Failed to add event");
            }
        } catch (SecurityException e) {
            Log.e("BBB", "Permission denied to add event: " + e.getMessage());
        }
    }

    /**
     * Adds an alert reminder with a lead of 0 minutes, so it fires at the event's start; insert
     * failures are logged and not rethrown.
     */
    public static void addReminderToCalendar(Context context, long eventId) {
        try {
            Log.e("BBB", "call db method");
            String REMINDER_URI = "content://com.android.calendar/reminders";

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, 0);

            try {
                ContentResolver cr = context.getContentResolver();
                cr.insert(Uri.parse(REMINDER_URI), values);
            } catch (Exception e) {
                Log.e("Error", "database insert error : " + e.toString());
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("AAA", "addReminderToCalendar: ");
            e.printStackTrace();
        }

        int eventID = 1;
        String REMINDER_URI = "content://com.android.calendar/reminders";

        // Marks the row with id 1 under the reminders URI as synced and visible; failures are ignored
        try {
            Uri uri = Uri.parse(REMINDER_URI);

            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();

            values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            values.put(CalendarContract.Calendars.VISIBLE, 1);

            uri = ContentUris.withAppendedId(uri, Long.parseLong(String.valueOf(eventID)));
            cr.update(uri, values, null, null);

        }
        catch (Exception e){

        }
    }

    /**
     * The first argument is compared with DTSTART, so callers pass the event's start time in
     * milliseconds; together with the title it selects the row. Only the first matching row is
     * deleted, and every exception is logged rather than thrown.
     */
    public static void deleteCalendarEvent(long eventId, String title, Context context) {
        try {
            ContentResolver cr = context.getContentResolver();
            String selection = CalendarContract.Events.TITLE + " = ? AND " + CalendarContract.Events.DTSTART + " = ?";
            String[] selectionArgs = new String[]{title, String.valueOf(eventId)};

            String[] projection = new String[]{CalendarContract.Events._ID};
            Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null);

            if (cursor != null && cursor.moveToFirst()) {
                long existingEventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
                // The cursor is closed before the delete and also on the not-found path, so it is
                // released either way.
                cursor.close();

                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, existingEventId);
                int rows = cr.delete(deleteUri, null, null);
                if (rows > 0) {
                    Log.e("AAA", "Event deleted successfully: ");
                } else {
                    Log.e("AAA", "Failed to delete event ");
                }
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                Log.e("AAA", "Event not found ");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AAA", "Error deleting event: " + e.getMessage());
        }
    }



    /**
     * Starts a load. A given listener is added only once even if passed repeatedly. Unless
     * forceLoad is true, a non-empty cached list is delivered at once. Otherwise the selected
     * countries are resolved through getCountryMap. If none resolve, the cached list is delivered
     * as it is; if some do, every country's holiday asset is read and the combined list goes to
     * startDataFiltering. An invalid context returns before anything changes, and any exception
     * ends the load silently.
     */
    public static void loadCountryData(Context context, OnDataLoadListener onDataLoadListener, boolean forceLoad) {
        try {
            if (!AppUtils.isContextValid(context)) {
                logInfo("getAPIData----------- isContextActive");
                return;
            }
            if (onDataLoadListener != null) {
                logInfo("getAPIData----------- 1 -----" + context);

                if (!dataListeners.contains(onDataLoadListener)) {
                    logInfo("getAPIData----------- 2");
                    dataListeners.add(onDataLoadListener);
                    logInfo("getAPIData----------- 3");
                }
            }
            logInfo("getAPIData-----------9");
            // This must be set before notifyDataLoaded or startDataFiltering runs below, because
            // both do nothing while it is false.
            isDataLoading = true;


            logInfo("getAPIData-----------8");

            List<Event> eventList = PreferencesUtility.getEventList(context);
            logInfo("getAPIData-----------10" + PreferencesUtility.getEventList(context));


            if (!forceLoad) {
                logInfo("getAPIData-----------11");

                // An empty cache counts as no cache, so a first run falls through to reading the
                // holiday assets even without forceLoad.
                if (eventList != null && eventList.size() > 0) {
                    logInfo("getAPIData-----------12");

                    notifyDataLoaded(eventList);
                    logInfo("getAPIData-----------13");

                    return;
                }
            }

            logInfo("getAPIData-----------14");

            List<String> country_names = PreferencesUtility.getSelectedCountryList(context);


            logInfo("getAPIData-----------15Size:--" + country_names);

            HashMap countryList = getCountryMap();


            logInfo("getAPIData-----------16Size:--" + countryList);

            ArrayList<NationalHoliday> finalCountryList = new ArrayList<>();

            logInfo("getAPIData-----------17size" + finalCountryList);
            logInfo("getAPIData-----------18");

            // Names with no entry in the country map are skipped; for example, three saved names
            // of which one is unknown yield two countries.
            for (String name : country_names) {
                logInfo("getAPIData-----------19");
                NationalHoliday nationalHoliday = (NationalHoliday) countryList.get(name);
                logInfo("getAPIData-----------20");
                if (nationalHoliday != null) {
                    logInfo("getAPIData-----------21");

                    finalCountryList.add(nationalHoliday);
                    logInfo("getAPIData-----------22");
                }
            }
            logInfo("getAPIData-----------23" + "finalCountryList Size----> " + finalCountryList.size());


            // With no usable country the waiting listeners are still answered and cleared, using
            // the cache as it was read.
            if (finalCountryList.size() <= 0) {
                logInfo("getAPIData-----------24");

                notifyDataLoaded(eventList);
                logInfo("getAPIData-----------25");
                return;
            }
            logInfo("getAPIData-----------26");


            ApiService apiService = RestApi.getRetrofit(context).create(ApiService.class);
            logInfo("getAPIData-----------27");

            ArrayList<Observable<List<Item>>> requests = new ArrayList<>();
            logInfo("getAPIData-----------28");
            ArrayList<Item> tempList = new ArrayList<>();
            logInfo("getAPIData-----------29");

            int[] actionCount = {0};
            logInfo("getAPIData-----------30");
            ArrayList<Holiday> countryDataList = new ArrayList<>();



            for (NationalHoliday country : finalCountryList) {
                logInfo("getAPIData-----------31");
                logInfo("getAPIData: holiday :- " + country.name);
                // The asset name is the country's holidayDate value followed by _calendar.json. A
                // missing or unreadable asset yields an empty list, so that country adds nothing
                // but still counts toward the total.
                ArrayList<Holiday> holidayArrayList = loadHolidaysFromAssets(context, country.holidayDate+"_calendar.json");
                countryDataList.addAll(holidayArrayList);

                actionCount[0]++;
                logInfo("getAPIData: Action count :- " + actionCount[0] + " size :- " + finalCountryList.size() + " tempList :- " + tempList.size());

                // The counter equals the country count only after the last country, so
                // startDataFiltering is called once with all holidays; with two countries it fires
                // on the second pass.
                if (actionCount[0] == finalCountryList.size()) {
                    startDataFiltering(context,countryDataList);
                    logInfo("getAPIData-----------43");

                }


            }

            logInfo("getAPIData-----------44");

            logInfo("getAPIData: requests :- " + requests.size());

            Observable.zip(
                    requests,
                    new Function<Object[], List<Item>>() {
                        @Override
                        public List<Item> apply(Object[] responses) throws Throwable {

                            logInfo("getAPIData-----------45");
                            logInfo("getAPIData: apply count :- " + actionCount[0] + " size :- " + finalCountryList.size());

                            return tempList;
                        }
                    }
            ).doOnComplete(new ApiDataLogAction(0))
                    .doOnTerminate(new ApiDataLogAction(1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
        }
    }


    /**
     * Returns the saved activity-alias name, or SplashActivityAlias31 when none has been saved.
     */
    public static String getDateChangeActivity(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString("pref_date_change_activity", "SplashActivityAlias31");
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences change at once, so a
     * read right afterwards in the same process already sees the new value.
     */
    public static void saveDateChangeActivity(Context context, String activityPref) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString("pref_date_change_activity", activityPref).apply();
    }


    /**
     * Places events on days. calendarEvents, owned by the caller, is filled in place with a list
     * of events per date, while the returned map holds a calendar-view Calendar for each date that
     * has an event, keyed by its toString. Events with a null or blank date are skipped. A null or
     * empty input returns an empty map without touching calendarEvents.
     */
    public static HashMap mapEventsToCalendar(List<Event> dataList, HashMap<LocalDate, List<Event>> calendarEvents) {
        HashMap localCalendarEvent = new HashMap();
        if (dataList == null || dataList.size() <= 0) {
            return localCalendarEvent;
        }
        try {
            for (Event event : dataList) {
                if (event != null && event.getDate() != null && !event.getDate().trim().isEmpty()) {
                    // If the date cannot be parsed, the result is null and the next line throws;
                    // the catch then returns the map built so far, and later events are left
                    // unplaced.
                    LocalDate eventDate = Utils.parseEventDate(event.getDate());
                    LocalDate localDate = LocalDate.of(eventDate.getYear(), eventDate.getMonthValue(), eventDate.getDayOfMonth());
                    List<Event> eventList = calendarEvents.get(localDate);
                    if (eventList == null) {
                        eventList = new ArrayList<>();
                        eventList.add(event);
                        calendarEvents.put(localDate, eventList);
                    } else {
                        boolean isFound = false;
                        int i = 0;
                        while (true) {
                            if (i >= eventList.size()) {
                                break;
                            } else if (event.getEventname() != null && event.getEventname().equalsIgnoreCase(eventList.get(i).getEventname())) {
                                if (event.getCountryName() != null && !event.getCountryName().trim().isEmpty()) {
                                    List<String> countryList = eventList.get(i).getCountryHolidayList();
                                    if (countryList == null) {
                                        countryList = new ArrayList<>();
                                    }
                                    countryList.add(event.getCountryName());
                                    calendarEvents.put(localDate, eventList);
                                }
                                isFound = true;
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (!isFound) {
                            // New events go in before the last entry of the day
                            if (eventList.size() > 0) {
                                eventList.add(eventList.size() - 1, event);
                            } else {
                                eventList.add(event);
                            }
                            calendarEvents.put(localDate, eventList);
                        }
                    }
                    // One Calendar is put for each dated event; entries whose toString is the same
                    // replace each other in the map.
                    Calendar localCalendar = createCalendar(eventDate.getYear(), eventDate.getMonthValue(), eventDate.getDayOfMonth());
                    localCalendarEvent.put(localCalendar.toString(), localCalendar);
                }
            }
            return localCalendarEvent;
        } catch (Exception e) {
            return localCalendarEvent;
        }
    }


    /**
     * month is 1-based here, as passed from LocalDate.getMonthValue in mapEventsToCalendar.
     */
    public static Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * The argument goes straight to Date, so it is read as epoch milliseconds and shown as a
     * 12-hour time in the device's local time zone. Lower-case markers are upper-cased, e.g.
     * "09:05 pm" becomes "09:05 PM".
     */
    public static String formatTime12h(long timeInMinutes) {
        Date date = new Date(timeInMinutes);
        CharSequence formattedTime = DateFormat.format("hh:mm a", date);
        return formattedTime.toString().replace("am", "AM").replace("pm", "PM");
    }

    /**
     * Splits the duration into whole hours and leftover minutes: e.g. 5,400,000 ms is 5,400 s,
     * giving 1 hour and 30 minutes. The hour then becomes 2, and an hour of 12 becomes 1, before
     * the pair is parsed and formatted as a 12-hour time.
     */
    public static String formatDurationTime(long durationInMillis) {
        Duration duration = Duration.ofMillis(durationInMillis);
        long totalSeconds = duration.getSeconds();
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        Log.e("HHH", "getTimeString: " + minutes);
        Log.e("HHH", "getTimeString ee  : " + (60L - minutes));
        hours = hours == 12 ? 1 : hours + 1;
        String.format("%02d:%02d:%02d", hours, minutes, 0);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        long timeInMinutes = 0;
        try {
            timeInMinutes = dateFormat.parse(hours + ":" + minutes).getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Date date = new Date(timeInMinutes);
        CharSequence formattedTime = DateFormat.format("hh:mm a", date);
        return formattedTime.toString().replace("am", "AM").replace("pm", "PM");
    }


    /**
     * Shows a dialog with two number pickers, hours 0 to 23 and minutes 0 to 59, starting at the
     * given values. Only the positive button reports the picked pair to mListener; cancel just
     * closes the dialog.
     */
    public static void showTimePickerDialog(Context context, timePickListener mListener, int hour, int minute) {

        CustomTimePickerDialog.OnTimeSetListener timeSetListener = (hourOfDayBD, minuteBD) -> mListener.onTimePicked(hourOfDayBD, minuteBD);


        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getString(R.string.what_time_do_you_want_to_set));

        LayoutInflater inflater = LayoutInflater.from(context);

        View timePickerView = inflater.inflate(R.layout.custom_time_picker, null);
        NumberPicker hourPicker = timePickerView.findViewById(R.id.hour_number_picker);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hour);


        NumberPicker minutePicker = timePickerView.findViewById(R.id.minute_number_picker);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minute);

        builder.setView(timePickerView);

        builder.setPositiveButton(context.getString(R.string.time_set), (dialog, which) -> {
            timeSetListener.onTimeSet(hourPicker.getValue(), minutePicker.getValue());
        });

        builder.setNegativeButton(context.getString(R.string.cancel), null);

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(context.getColor(R.color.transperent_color)));
        // The button colors are set in the show listener, where the dialog's buttons can be looked
        // up because the dialog is already showing.
        dialog.setOnShowListener(dialogInterface -> {

            ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.primary_color));
            ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.primary_color));
        });
        dialog.show();
    }

    /**
     * Listens for home and recent-apps presses and sets the same flag, k, on AppOpenManager.b()
     * for both. The receiver is registered on the watcher's own context with its filter; from API
     * 33 the overload that takes an export flag is used and marks the receiver exported.
     */
    public static void registerHomeWatcher(Activity context) {
        HomeWatcher mHomeWatcher = new HomeWatcher(context);
        mHomeWatcher.setListener(new OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                AppOpenManager.b().k = true;
            }

            @Override
            public void onRecentAppsPressed() {
                AppOpenManager.b().k = true;
            }
        });
        HomeWatcher.InnerReceiver receiver = mHomeWatcher.receiver;
        if (receiver != null) {
            IntentFilter filter = mHomeWatcher.filter;
            Context watcherContext = mHomeWatcher.context;
            if (Build.VERSION.SDK_INT >= 33) {
                watcherContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                watcherContext.registerReceiver(receiver, filter);
            }
        }
    }

    /**
     * Reads the whole asset as text, joining lines without separators, which JSON tolerates, and
     * parses it as an array of Holiday with Gson. A missing or unreadable file is printed and an
     * empty list is returned.
     */
    public static ArrayList<Holiday> loadHolidaysFromAssets(Context context, String fileName) {
        ArrayList<Holiday> holidayArrayList = new ArrayList<>();
        try {

            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open(fileName);

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            reader.close();

            String jsonString = stringBuilder.toString();

            Gson gson = new Gson();

            Holiday[] objectArray = gson.fromJson(jsonString, Holiday[].class);

            for (Holiday object : objectArray) {
                holidayArrayList.add(object);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return holidayArrayList;
    }

    /**
     * Starts the background merge only while a load is in progress and no merge is running. Both
     * flags flip first, so a second call during the merge does nothing, and notifyDataLoaded finds
     * isDataLoading false until mergeHolidayEvents sets it back.
     */
    public static synchronized void startDataFiltering(Context context, ArrayList<Holiday> countryDataList) {
        logInfo("getAPIData: ---------------------- isDataLoading :- " + isDataLoading + " isDataFiltering :- " + isDataFiltering);
        logInfo("getAPIData: total countryDataList size :- " + countryDataList.size());
        if (isDataLoading && !isDataFiltering) {
            isDataLoading = false;
            isDataFiltering = true;

            new Thread(() -> mergeHolidayEvents(context, countryDataList)).start();
        }

        logInfo("getAPIData: ----------------------");
    }

    /**
     * The filtering step of a load: the stored events and tasks plus one holiday event (type 20)
     * for each date of each selected country's holidays become the cached list, which then goes to
     * the waiting listeners on the main thread.
     */
    static void mergeHolidayEvents(Context context, ArrayList<Holiday> countryDataList) {
        ArrayList<Event> events = new ArrayList<>();
        // Stored type-20 entries are left out, so this run's holidays come only from
        // countryDataList.
        for (Event event : getAllEvents(context)) {
            if (event.getType() != 20) {
                events.add(event);
            }
        }
        countryDataList.forEach(new HolidayEventConsumer("", events));
        Collections.sort(events, Comparator.comparing(new SelectorFunction(2)));
        PreferencesUtility.saveEventList(context, events);
        // notifyDataLoaded delivers only while isDataLoading is true, so the flag is set back
        // right before it is called, and clearing isDataFiltering lets the next load start another
        // merge. Posting to the main looper puts the listener calls on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            isDataFiltering = false;
            isDataLoading = true;
            notifyDataLoaded(events);
        });
    }
}
