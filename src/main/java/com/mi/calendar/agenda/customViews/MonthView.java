/*
 * Draws one compact month. onDraw lays out, from top to bottom inside monthPadding, a title, an
 * optional row of week-day initials and a 6 by 7 grid of day numbers. Styles are read once from
 * the CalendarViewMonth attributes in the constructor. The month, first week day, theme colour and
 * current-month flag come from setMonth, which also sets the content description and redraws.
 * Columns are rotated so that column 0 is the configured week start. setAnimationCount only stores
 * its value, so the caller has to trigger a redraw for the change to appear.
 */
package com.mi.calendar.agenda.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mi.calendar.agenda.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * The small month drawn in each cell of the year view: the month name, a row of week-day initials
 * and the day numbers, with today ringed in the month's colour when it is the current month.
 * setAnimationCount(0..5) draws a highlight that fades out step by step; -1 removes it.
 */
public class MonthView extends View {
    /**
     * Six rows hold any month: at most 6 leading blanks plus 31 days is 37 cells, which fits in
     * the 42 available.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekDayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int titleColor;
    private int weekDayColor;
    private int dayColor;
    private int weekendColor;
    private int todayTextColor;
    private int highlightColor;
    private float titleSize;
    private float weekDaySize;
    private float daySize;
    private float monthPadding;
    private float rowSpacing;
    private boolean showWeekDays;
    private boolean boldTitle;

    /**
     * year and month start at the current date, so a view drawn before setMonth shows this month.
     */
    private int year;
    /** 0-based, as Calendar.MONTH. */
    private int month;
    /** First day of the week, Joda numbering: 1 Monday … 6 Saturday, 7 Sunday (0 reads as 7). */
    private int weekStart = 7;
    /**
     * The theme colour, used for today's circle, the current month's title and, when no highlight
     * colour is set, the highlight.
     */
    private int color = Color.BLACK;
    private boolean isCurrent;
    /**
     * Negative means no highlight is drawn.
     */
    private int animationCount = -1;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleRes is 0, so values come only from the XML and defStyleAttr, and anything else
        // falls back to the defaults below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarViewMonth, defStyleAttr, 0);
        titleColor = a.getColor(R.styleable.CalendarViewMonth_cvm_titleColor, Color.parseColor("#212121"));
        titleSize = a.getDimension(R.styleable.CalendarViewMonth_cvm_titleSize, sp(13));
        boldTitle = a.getBoolean(R.styleable.CalendarViewMonth_cvm_titleBold, true);
        weekDayColor = a.getColor(R.styleable.CalendarViewMonth_cvm_weekDayColor, Color.parseColor("#9E9E9E"));
        weekDaySize = a.getDimension(R.styleable.CalendarViewMonth_cvm_weekDaySize, sp(7));
        showWeekDays = a.getBoolean(R.styleable.CalendarViewMonth_cvm_showWeekDays, true);
        dayColor = a.getColor(R.styleable.CalendarViewMonth_cvm_dayColor, Color.parseColor("#424242"));
        daySize = a.getDimension(R.styleable.CalendarViewMonth_cvm_daySize, sp(8));
        // Defaults to dayColor, which must already have been read above, so weekends match other
        // days unless styled.
        weekendColor = a.getColor(R.styleable.CalendarViewMonth_cvm_weekendColor, dayColor);
        todayTextColor = a.getColor(R.styleable.CalendarViewMonth_cvm_todayTextColor, Color.WHITE);
        // TRANSPARENT means unset: onDraw then uses the month colour for the highlight.
        highlightColor = a.getColor(R.styleable.CalendarViewMonth_cvm_highlightColor, Color.TRANSPARENT);
        monthPadding = a.getDimension(R.styleable.CalendarViewMonth_cvm_monthPadding, dp(4));
        rowSpacing = a.getDimension(R.styleable.CalendarViewMonth_cvm_rowSpacing, dp(1));
        a.recycle();

        titlePaint.setTextAlign(Paint.Align.LEFT);
        weekDayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setStyle(Paint.Style.FILL);
        setClickable(true);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
    }

    /**
     * @param year      the year shown
     * @param month     0-based month
     * @param weekStart first day of the week (1 Monday, 6 Saturday, 7 Sunday)
     * @param color     the theme colour, used for the current month's title and today's ring
     * @param isCurrent true for the month that holds today
     */
    public void setMonth(int year, int month, int weekStart, int color, boolean isCurrent) {
        this.year = year;
        this.month = month;
        this.weekStart = weekStart;
        this.color = color;
        this.isCurrent = isCurrent;
        // Lets accessibility services announce the localized month name followed by the year.
        setContentDescription(getMonthName() + " " + year);
        // Only a redraw is needed: onMeasure depends on attributes alone, so the size cannot
        // change.
        invalidate();
    }

    /** 0..5 draws the highlight with falling strength; any negative value clears it. */
    public void setAnimationCount(int count) {
        this.animationCount = count;
    }

    public int getYear() {
        return year;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Adds the padding, a title line of 1.6 sizes, a week-day line of 1.8 sizes and six rows
        // of 1.8 day sizes plus spacing. For example, title 13, week day 7, day 8, padding 4 and
        // spacing 1 (px) give 8 + 20.8 + 12.6 + 6 × 15.4 = 133.8, which truncates to 133.
        int wanted = (int) (monthPadding * 2 + titleSize * 1.6f + (showWeekDays ? weekDaySize * 1.8f : 0)
                + ROWS * (daySize * 1.8f + rowSpacing));
        // resolveSize lets an EXACTLY spec win and caps the wanted height at an AT_MOST limit.
        int height = resolveSize(Math.max(wanted, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) return;

        if (animationCount >= 0) {
            int base = highlightColor != Color.TRANSPARENT ? highlightColor : color;
            // Drops by 20 per step: 0 gives 120, 5 gives 20, and 6 or more gives 0.
            int alpha = Math.max(0, 120 - animationCount * 20);
            highlightPaint.setColor(base);
            highlightPaint.setAlpha(alpha);
            // Fills the whole view before any text, so the text draws on top.
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, dp(6), dp(6), highlightPaint);
        }

        float left = monthPadding;
        float top = monthPadding;
        float contentWidth = width - monthPadding * 2;

        titlePaint.setTextSize(titleSize);
        titlePaint.setFakeBoldText(boldTitle);
        titlePaint.setColor(isCurrent ? color : titleColor);
        float titleBaseline = top + titleSize;
        canvas.drawText(getMonthName(), left, titleBaseline, titlePaint);
        // The title's baseline sits one text size below the padding, and the next row starts 0.6
        // title sizes under that baseline.
        float y = titleBaseline + titleSize * 0.6f;

        float cellWidth = contentWidth / COLUMNS;
        // The first column's day in Calendar numbering; for example, weekStart 1 (Monday) becomes
        // Calendar.MONDAY, which is 2.
        int firstDayCal = toCalendarDay(weekStart);
        if (showWeekDays) {
            weekDayPaint.setTextSize(weekDaySize);
            weekDayPaint.setColor(weekDayColor);
            String[] names = DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays();
            for (int c = 0; c < COLUMNS; c++) {
                // Steps forward from the first day and wraps: with firstDayCal 2, column 6 gives
                // (1 + 6) % 7 + 1 = 1, Sunday.
                int calDay = (firstDayCal - 1 + c) % 7 + 1;
                // getShortWeekdays is indexed by the Calendar constants 1 to 7; the formula never
                // yields 0.
                String name = names[calDay];
                // Draws only the first character; a null or empty name draws nothing.
                String initial = name == null || name.isEmpty() ? "" : name.substring(0, 1);
                canvas.drawText(initial, left + cellWidth * c + cellWidth / 2, y + weekDaySize, weekDayPaint);
            }
            y += weekDaySize * 1.8f;
        }

        Calendar cal = Calendar.getInstance();
        // clear() removes the time fields, so only year, month and day 1 define the date being
        // examined.
        cal.clear();
        cal.set(year, month, 1);
        // The count of blank cells before day 1. A month starting on a Wednesday (4) with weeks
        // from Monday (2) gives (4 - 2 + 7) % 7 = 2, so day 1 lands in column 2.
        int offset = (cal.get(Calendar.DAY_OF_WEEK) - firstDayCal + 7) % 7;
        // Accounts for leap years: February gives 28 or 29.
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // -1 matches no day, so no circle is drawn unless the check below sets it.
        int today = -1;
        if (isCurrent) {
            Calendar now = Calendar.getInstance();
            // Today is ringed only when isCurrent is set and the clock's year and month also match
            // the shown ones.
            if (now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) == month) {
                today = now.get(Calendar.DAY_OF_MONTH);
            }
        }

        // The rows share whatever height is left below the header, so they follow the real view
        // height rather than onMeasure's estimate.
        float rowHeight = (height - monthPadding - y) / ROWS;
        // Day text shrinks to 70% of a row whenever rows are too short for daySize.
        dayPaint.setTextSize(Math.min(daySize, rowHeight * 0.7f));
        todayPaint.setColor(color);
        for (int day = 1; day <= daysInMonth; day++) {
            // With offset 2, day 1 is cell 2 and day 6 is cell 7, which is column 0 of row 1.
            int index = offset + day - 1;
            int row = index / COLUMNS;
            int column = index % COLUMNS;
            float cx = left + cellWidth * column + cellWidth / 2;
            float cy = y + rowHeight * row + rowHeight / 2;
            // ascent is negative, so subtracting half of ascent plus descent centres the digits
            // vertically on cy.
            float baseline = cy - (dayPaint.descent() + dayPaint.ascent()) / 2;
            int calDay = (firstDayCal - 1 + column) % 7 + 1;
            if (day == today) {
                // Half the smaller side of the cell, so the circle stays inside it.
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) / 2, todayPaint);
                // dayPaint is shared across all days, so every branch must set its colour.
                dayPaint.setColor(todayTextColor);
            } else if (calDay == Calendar.SUNDAY || calDay == Calendar.SATURDAY) {
                dayPaint.setColor(weekendColor);
            } else {
                dayPaint.setColor(dayColor);
            }
            canvas.drawText(String.valueOf(day), cx, baseline, dayPaint);
        }
    }

    private String getMonthName() {
        String[] months = DateFormatSymbols.getInstance(Locale.getDefault()).getMonths();
        // An out-of-range month gives an empty title instead of an exception.
        return month >= 0 && month < 12 ? months[month] : "";
    }

    /** Joda day of week (1 Monday … 7 Sunday; 0 taken as Sunday) to Calendar.DAY_OF_WEEK. */
    private static int toCalendarDay(int jodaDay) {
        // Values outside 1 to 7, including 0, are treated as Sunday.
        if (jodaDay < 1 || jodaDay > 7) jodaDay = 7;
        // Maps 1 to 6 onto 2 to 7, and maps 7 to 7 % 7 + 1 = 1, Calendar.SUNDAY.
        return jodaDay % 7 + 1;
    }

    /**
     * sp follows the user's font-size setting, while dp below follows density only.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
