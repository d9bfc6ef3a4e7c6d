package com.mi.calendar.agenda;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Date formats shared by the screens. Event.Date is stored as "yyyy-MM-dd".
 */
public class Constant {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    public static final SimpleDateFormat EVENT_DATE_FORMAT = dateFormat;
    public static final SimpleDateFormat eventDateFormat = dateFormat;
    /** Three space-separated tokens: day of month, weekday, year. */
    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("dd EEE yyyy", Locale.getDefault());
    /** Three space-separated tokens: weekday, month, day of month. */
    public static final SimpleDateFormat headerDateFormat = new SimpleDateFormat("EEE MMM dd", Locale.getDefault());

    public static final DateTimeFormatter a = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    public static final DateTimeFormatter dateFormatter = a;
    public static final DateTimeFormatter DATE_FORMATTER = a;

    /** The first month the month view pages back to, and the years the go-to-date picker offers. */
    public static final int MIN_YEAR = 1971;
    public static final int MIN_MONTH = 1;
    public static final int minYear = MIN_YEAR;
    public static final int minMonth = MIN_MONTH;
    public static final int startYear = MIN_YEAR;
    public static final int endYear = 2055;

    /** Choices of the second-alert and show-as dialogs; the texts equal the string resources of the alert and show-as labels. */
    public static final String[] SECOND_ALERT_OPTIONS = {"None", "At time of event", "5 minutes before", "10 minutes before", "15 minutes before", "30 minutes before", "1 hour before", "1 day before"};
    public static final String[] SHOW_AS_OPTIONS = {"Busy", "Free"};
    public static final CharSequence[] secondAlertOptions = SECOND_ALERT_OPTIONS;
    public static final CharSequence[] showAsOptions = SHOW_AS_OPTIONS;
}
