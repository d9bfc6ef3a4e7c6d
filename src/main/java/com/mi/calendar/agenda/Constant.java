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
}
