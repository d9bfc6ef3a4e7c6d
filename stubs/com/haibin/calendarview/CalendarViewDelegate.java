/* Stand-in for com.haibin:calendarview (not served by any registry): the shared state of one
 * CalendarView (colours, range, shown month, selected day, marked days, listeners). The short
 * names are the ones the app writes: G0 week start (1 Sunday, 2 Monday, 7 Saturday), colours
 * d today text, i month text, j other-month text, m and n second-line texts, k selected fill,
 * l selected text, P selected second line; o long press also selects; r0 long-click listener. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

public final class CalendarViewDelegate {
    public static int G0 = 1;

    public int d = Color.RED;
    public int i = 0xFF333333;
    public int j = 0xFFCFCFCF;
    public int m = 0xFF979797;
    public int n = 0xFFCFCFCF;
    public int k = 0x50CFCFCF;
    public int l = 0xFF333333;
    public int P = 0xFF333333;
    public boolean o;
    public CalendarView.OnCalendarLongClickListener r0;

    CalendarView.OnCalendarSelectListener selectListener;
    CalendarView.OnMonthChangeListener monthChangeListener;
    CalendarView.OnYearChangeListener yearChangeListener;
    CalendarView.OnViewChangeListener viewChangeListener;

    int itemHeight;
    int textSize;
    int secondTextSize;
    int minYear = 1900, minMonth = 1, maxYear = 2099, maxMonth = 12;
    int shownYear, shownMonth;
    Calendar selected;
    final Map<String, Calendar> schemes = new HashMap<>();

    CalendarViewDelegate(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        itemHeight = (int) (56 * density + 0.5f);
        textSize = (int) (16 * scaled + 0.5f);
        secondTextSize = (int) (10 * scaled + 0.5f);
        java.time.LocalDate now = java.time.LocalDate.now();
        shownYear = now.getYear();
        shownMonth = now.getMonthValue();
    }

    boolean inRange(int year, int month) {
        int v = year * 12 + month;
        return v >= minYear * 12 + minMonth && v <= maxYear * 12 + maxMonth;
    }

    static Calendar today() {
        java.time.LocalDate now = java.time.LocalDate.now();
        return day(now.getYear(), now.getMonthValue(), now.getDayOfMonth());
    }

    static Calendar day(int year, int month, int dayOfMonth) {
        Calendar cal = new Calendar();
        cal.b = year;
        cal.c = month;
        cal.d = dayOfMonth;
        cal.n = CalendarUtil.dayOfWeek(year, month, dayOfMonth) - 1;
        cal.m = cal.n == 0 || cal.n == 6;
        return cal;
    }

    /** A day as drawn in the grid of the shown month, with its flags and marks. */
    Calendar cell(java.time.LocalDate date) {
        Calendar cal = day(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        cal.f = cal.b == shownYear && cal.c == shownMonth;
        cal.g = cal.equals(today());
        Calendar mark = schemes.get(cal.toString());
        if (mark != null) cal.mergeScheme(mark);
        return cal;
    }

    boolean isMarked(Calendar cal) {
        return schemes.containsKey(cal.toString());
    }
}
