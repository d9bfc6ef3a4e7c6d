package com.mi.calendar.agenda.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mi.calendar.agenda.model.Event;
import com.mi.calendar.agenda.model.NationalHoliday;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's preference store: the cached event list (a JSON copy of the Event table that
 * Utils.addUpdateDeleteEvent keeps in step), the selected holiday countries, the start of the
 * week, the widget's month and the first-run and rated flags.
 */
public class PreferencesUtility {
    private static final String EVENT_LIST = "pref_event_list";
    private static final String COUNTRY_LIST = "pref_country_list";
    private static final String START_OF_WEEK = "pref_start_of_week";
    private static final String WIDGET_DATE = "pref_calender_widget_display_date";
    private static final String FIRST_TIME = "pref_is_first_time";
    private static final String RATE_US = "pref_rate_us";

    private static SharedPreferences store(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Null while nothing is cached. */
    public static List<Event> getEventList(Context context) {
        String json = store(context).getString(EVENT_LIST, null);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<Event>>() { }.getType());
    }

    /** A null list clears the cache, so the next load rebuilds it. */
    public static void saveEventList(Context context, List<Event> eventList) {
        SharedPreferences.Editor editor = store(context).edit();
        if (eventList == null) {
            editor.remove(EVENT_LIST);
        } else {
            editor.putString(EVENT_LIST, new Gson().toJson(eventList));
        }
        editor.apply();
    }

    public static List<String> getSelectedCountryList(Context context) {
        String json = store(context).getString(COUNTRY_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
    }

    public static void saveCountryList(Context context, List<String> countries) {
        store(context).edit().putString(COUNTRY_LIST, new Gson().toJson(countries)).apply();
    }

    /**
     * Selects the default country: the device's own (by the locale's country code) when
     * Utils.getCountryMap has it, else the United States. Returns how many countries were added.
     */
    public static int setupDefaultCountries(Context context) {
        String code = Locale.getDefault().getCountry();
        String name = "United States";
        for (Object value : Utils.getCountryMap().values()) {
            NationalHoliday holiday = (NationalHoliday) value;
            if (holiday.holidayDate.equalsIgnoreCase(code)) {
                name = holiday.name;
            }
        }
        List<String> countries = new ArrayList<>();
        countries.add(name);
        saveCountryList(context, countries);
        return countries.size();
    }

    /** 0 Sunday, 1 Monday, 2 Saturday. */
    public static int getStartOfWeek(Context context) {
        return store(context).getInt(START_OF_WEEK, 0);
    }

    public static int getWeekStartDay(Context context) {
        return getStartOfWeek(context);
    }

    public static void setStartOfWeek(Context context, int startOfWeek) {
        store(context).edit().putInt(START_OF_WEEK, startOfWeek).apply();
    }

    public static String getWidgetDate(Context context) {
        return store(context).getString(WIDGET_DATE, "");
    }

    public static void saveWidgetDate(Context context, String date) {
        store(context).edit().putString(WIDGET_DATE, date).apply();
    }

    public static void setFirstTimeDone(Context context) {
        store(context).edit().putBoolean(FIRST_TIME, true).apply();
    }

    public static void markRated(Context context) {
        store(context).edit().putBoolean(RATE_US, true).apply();
    }
}
