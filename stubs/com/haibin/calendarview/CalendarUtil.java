/* Stand-in for com.haibin:calendarview (not served by any registry): month arithmetic for the grid,
 * under the short names the app calls. Week start values: 1 Sunday, 2 Monday, 7 Saturday
 * (java.util.Calendar day-of-week numbers). */
package com.haibin.calendarview;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Days in the month (month 1-12). */
    public static int d(int year, int month) {
        return java.time.YearMonth.of(year, month).lengthOfMonth();
    }

    /** Day of week of a date, 1 Sunday .. 7 Saturday. */
    static int dayOfWeek(int year, int month, int day) {
        return java.time.LocalDate.of(year, month, day).getDayOfWeek().getValue() % 7 + 1;
    }

    /** Cells of the previous month before day 1 in the first row. */
    public static int h(int year, int month, int weekStart) {
        return (dayOfWeek(year, month, 1) - normalize(weekStart) + 7) % 7;
    }

    /** Cells of the next month after the last day in the last row. */
    public static int e(int year, int month, int monthDays, int weekStart) {
        int lastColumn = (normalize(weekStart) + 5) % 7 + 1;
        return (lastColumn - dayOfWeek(year, month, monthDays) + 7) % 7;
    }

    static int normalize(int weekStart) {
        return weekStart == 2 || weekStart == 7 ? weekStart : 1;
    }
}
