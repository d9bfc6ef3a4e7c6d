/* Stand-in for com.haibin:calendarview (not served by any registry): one day of the month grid.
 * The fields keep the short names the app reads: b year, c month (1-12), d day, f in the month
 * shown, g today, h and i the second-line texts (empty here), j scheme text, k scheme colour,
 * m weekend, n weekday (0 Sunday .. 6 Saturday). toString() is the scheme-map key (yyyyMMdd). */
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable, Comparable<Calendar> {
    public int b;
    public int c;
    public int d;
    public boolean f;
    public boolean g;
    public String h = "";
    public String i = "";
    public String j = "";
    public int k;
    public boolean m;
    public int n;

    public int getYear() { return b; }
    public void setYear(int year) { b = year; }
    public int getMonth() { return c; }
    public void setMonth(int month) { c = month; }
    public int getDay() { return d; }
    public void setDay(int day) { d = day; }

    public boolean hasScheme() {
        return j != null && !j.isEmpty();
    }

    /** Copies the marks of another day (used when a day is listed in setSchemeDate). */
    void mergeScheme(Calendar other) {
        j = other.j == null ? "" : other.j;
        k = other.k;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return other.b == b && other.c == c && other.d == d;
    }

    @Override
    public int hashCode() {
        return (b * 12 + c) * 31 + d;
    }

    @Override
    public int compareTo(Calendar o) {
        if (o == null) return 1;
        return Integer.compare((b * 100 + c) * 100 + d, (o.b * 100 + o.c) * 100 + o.d);
    }

    @Override
    public String toString() {
        return b + (c < 10 ? "0" : "") + c + (d < 10 ? "0" : "") + d;
    }
}
