/* Stand-in for com.haibin:calendarview (not served by any registry): a small month calendar. It shows
 * a week bar and the month grid (field c, a group holding the BaseMonthView) and keeps a week row
 * (field d, hidden) for the week mode; b is its CalendarViewDelegate. The views come from the layout
 * attributes month_view, week_view and week_bar_view (class names; plain ones otherwise), the row
 * height from calendar_height. The app calls several members under short names:
 * a() go to today, b() clear the selected day, d(day) unmark a day, f(year, smooth, month, day) go
 * to a day and select it, g(minYear, minMonth, year, month) set the lower end of the range and show
 * that month. Taps select a day (select listener a(day, true), or b() outside the range), swipes
 * and moves page the month (month-change listener, year listener on a new year). */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.Map;

public class CalendarView extends LinearLayout {
    public CalendarViewDelegate b;
    public ViewGroup c;
    public ViewGroup d;
    private final WeekBar weekBar;
    private final BaseMonthView monthView;
    private final BaseWeekView weekView;
    private int weekStart;

    public interface OnCalendarSelectListener {
        /** A day was selected; isClick is true for a tap. */
        void a(Calendar calendar, boolean isClick);

        /** A tap on a day outside the range. */
        void b();
    }

    /** The shown month changed. The app implements it under both names, so each defaults to the other. */
    public interface OnMonthChangeListener {
        default void onMonthChange(int year, int month) {
            b(year, month);
        }

        default void b(int year, int month) {
        }
    }

    public interface OnYearChangeListener {
        void a();
    }

    public interface OnCalendarLongClickListener {
        /** Long press on a day in the range. */
        void a();

        /** Long press on a day outside the range. */
        void b();
    }

    public interface OnViewChangeListener {
        void a();
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        b = new CalendarViewDelegate(context);
        String monthClass = stringAttr(context, attrs, "month_view");
        String weekClass = stringAttr(context, attrs, "week_view");
        String barClass = stringAttr(context, attrs, "week_bar_view");
        int heightId = getResources().getIdentifier("calendar_height", "attr", context.getPackageName());
        if (attrs != null && heightId != 0) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{heightId});
            b.itemHeight = ta.getDimensionPixelSize(0, b.itemHeight);
            ta.recycle();
        }

        WeekBar bar = create(context, barClass, WeekBar.class);
        if (bar == null) {
            bar = new WeekBar(context);
            bar.addDefaultLabels();
        }
        weekBar = bar;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        BaseMonthView month = create(context, monthClass, BaseMonthView.class);
        monthView = month != null ? month : new MonthView(context);
        monthView.setup(b, this);
        FrameLayout monthGroup = new FrameLayout(context);
        monthGroup.addView(monthView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        c = monthGroup;
        addView(c, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        BaseWeekView week = create(context, weekClass, BaseWeekView.class);
        weekView = week != null ? week : new WeekView(context);
        weekView.setup(b, this);
        FrameLayout weekGroup = new FrameLayout(context);
        weekGroup.addView(weekView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekGroup.setVisibility(GONE);
        d = weekGroup;
        addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekStart = CalendarViewDelegate.G0;
        weekBar.b(weekStart);
        refresh();
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{id});
        String value = ta.getString(0);
        ta.recycle();
        return value;
    }

    private static <T> T create(Context context, String className, Class<T> base) {
        if (className == null || className.isEmpty()) return null;
        try {
            return Class.forName(className, true, context.getClassLoader()).asSubclass(base)
                    .getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("CalendarView", "cannot create " + className, e);
            return null;
        }
    }

    private void refresh() {
        monthView.build();
        weekView.build();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (weekStart != CalendarViewDelegate.G0) {
            weekStart = CalendarViewDelegate.G0;
            weekBar.b(weekStart);
            if (b.selected != null) weekBar.a(b.selected, weekStart);
            refresh();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows a month (clamped to the range); tells the listeners when it changed. */
    private void show(int year, int month, boolean notify) {
        int v = Math.max(b.minYear * 12 + b.minMonth - 1, Math.min(b.maxYear * 12 + b.maxMonth - 1, year * 12 + month - 1));
        year = v / 12;
        month = v % 12 + 1;
        if (year == b.shownYear && month == b.shownMonth) return;
        boolean newYear = year != b.shownYear;
        b.shownYear = year;
        b.shownMonth = month;
        refresh();
        if (!notify) return;
        if (newYear && b.yearChangeListener != null) b.yearChangeListener.a();
        if (b.monthChangeListener != null) b.monthChangeListener.onMonthChange(year, month);
    }

    private void select(int year, int month, int day) {
        day = Math.max(1, Math.min(day, CalendarUtil.d(year, month)));
        b.selected = b.cell(java.time.LocalDate.of(year, month, day));
        weekBar.a(b.selected, CalendarViewDelegate.G0);
        refresh();
    }

    void onCellClick(Calendar cal) {
        if (!b.inRange(cal.b, cal.c)) {
            if (b.selectListener != null) b.selectListener.b();
            return;
        }
        show(cal.b, cal.c, true);
        select(cal.b, cal.c, cal.d);
        if (b.selectListener != null) b.selectListener.a(getSelectedCalendar(), true);
    }

    void onCellLongClick(Calendar cal) {
        if (!b.inRange(cal.b, cal.c)) {
            if (b.r0 != null) b.r0.b();
            return;
        }
        if (b.o) onCellClick(cal);
        if (b.r0 != null) b.r0.a();
    }

    /** Goes to today's month and selects today. */
    public void a() {
        Calendar today = CalendarViewDelegate.today();
        if (!b.inRange(today.b, today.c)) return;
        show(today.b, today.c, true);
        select(today.b, today.c, today.d);
    }

    /** Clears the selected day. */
    public void b() {
        b.selected = null;
        refresh();
    }

    /** Removes the mark of one day. */
    public void d(Calendar calendar) {
        if (calendar == null) return;
        b.schemes.remove(calendar.toString());
        refresh();
    }

    /** Goes to a day (month 1-12) and selects it. */
    public void f(int year, boolean smoothScroll, int month, int day) {
        if (month < 1 || month > 12 || !b.inRange(year, month)) return;
        show(year, month, true);
        select(year, month, day);
    }

    /** Sets the lower end of the range and shows the given month. */
    public void g(int minYear, int minMonth, int year, int month) {
        if (minMonth >= 1 && minMonth <= 12 && minYear * 12 + minMonth <= b.maxYear * 12 + b.maxMonth) {
            b.minYear = minYear;
            b.minMonth = minMonth;
        }
        if (month >= 1 && month <= 12) show(year, month, true);
        if (b.selected != null && !b.inRange(b.selected.b, b.selected.c)) b.selected = null;
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        f(year, false, month, day);
    }

    public void scrollToNext() {
        int next = b.shownYear * 12 + b.shownMonth;
        if (b.inRange(next / 12, next % 12 + 1)) show(next / 12, next % 12 + 1, true);
    }

    public void scrollToPre() {
        int pre = b.shownYear * 12 + b.shownMonth - 2;
        if (b.inRange(pre / 12, pre % 12 + 1)) show(pre / 12, pre % 12 + 1, true);
    }

    /** The selected day; with none selected, day 1 of the month shown. */
    public Calendar getSelectedCalendar() {
        if (b.selected != null) return b.cell(java.time.LocalDate.of(b.selected.b, b.selected.c, b.selected.d));
        return b.cell(java.time.LocalDate.of(b.shownYear, b.shownMonth, 1));
    }

    public int getItemHeight() {
        return b.itemHeight;
    }

    /** Marks the days of the map (keyed by Calendar.toString()); days not in it lose their mark. */
    public void setSchemeDate(Map<String, Calendar> map) {
        b.schemes.clear();
        if (map != null) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) map).entrySet()) {
                if (entry.getValue() instanceof Calendar) {
                    Calendar cal = (Calendar) entry.getValue();
                    b.schemes.put(cal.toString(), cal);
                }
            }
        }
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        b.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        b.monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        b.yearChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        b.viewChangeListener = listener;
    }
}
