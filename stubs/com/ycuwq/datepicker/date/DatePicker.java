/* Stand-in for the ycuwq DatePicker widget (com.ycuwq.datepicker, not served by Maven Central): a row of
   year, month and day wheels (NumberPickers). Only the members the app calls; the minified names b/c/d
   (the three wheels) and their e/f setters are kept as the app calls them. Months count from 1. */
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    /** Year wheel. */
    public final YearPicker b;
    /** Month wheel, 1..12. */
    public final MonthPicker c;
    /** Day wheel, 1..length of the month. */
    public final DayPicker d;

    private long minDate = Long.MIN_VALUE;
    private long maxDate = Long.MAX_VALUE;
    private OnDateSelectedListener onDateSelectedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        b = new YearPicker(context, this);
        c = new MonthPicker(context, this);
        d = new DayPicker(context, this);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(b, params);
        addView(c, new LayoutParams(params));
        addView(d, new LayoutParams(params));
        Calendar today = Calendar.getInstance();
        b.setMinValue(1900);
        b.setMaxValue(2100);
        b.setValue(today.get(Calendar.YEAR));
        c.setValue(today.get(Calendar.MONTH) + 1);
        updateDays();
        d.setValue(today.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return b.getValue();
    }

    public int getMonth() {
        return c.getValue();
    }

    public int getDay() {
        return d.getValue();
    }

    public void setMinDate(long millis) {
        minDate = millis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        b.setMinValue(calendar.get(Calendar.YEAR));
        clamp();
    }

    public void setMaxDate(long millis) {
        maxDate = millis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        b.setMaxValue(calendar.get(Calendar.YEAR));
        clamp();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /** Called by the wheels after any change: fixes the day range and keeps the date within min..max. */
    void onWheelChanged() {
        updateDays();
        clamp();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getYear(), getMonth(), getDay());
        }
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, 1);
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        d.setMaxValue(length);
    }

    private void clamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, getDay());
        long millis = calendar.getTimeInMillis();
        long bound = millis < minDate ? minDate : (millis > maxDate ? maxDate : Long.MIN_VALUE);
        if (bound != Long.MIN_VALUE) {
            calendar.setTimeInMillis(bound);
            b.setValue(calendar.get(Calendar.YEAR));
            c.setValue(calendar.get(Calendar.MONTH) + 1);
            updateDays();
            d.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }
}
