/* Stand-in for com.haibin:calendarview (not served by any registry): the grid of one month, built for
 * the week start CalendarViewDelegate.G0, with only as many rows as the month needs. */
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMonthView extends BaseView {
    int rows = 5;
    private int builtStart;

    public BaseMonthView(Context context) {
        super(context);
    }

    @Override
    void build() {
        int year = delegate.shownYear, month = delegate.shownMonth;
        builtStart = CalendarViewDelegate.G0;
        int lead = CalendarUtil.h(year, month, builtStart);
        int days = CalendarUtil.d(year, month);
        int trail = CalendarUtil.e(year, month, days, builtStart);
        rows = (lead + days + trail) / 7;
        java.time.LocalDate first = java.time.LocalDate.of(year, month, 1).minusDays(lead);
        List<Calendar> list = new ArrayList<>();
        for (int idx = 0; idx < rows * 7; idx++) list.add(delegate.cell(first.plusDays(idx)));
        q = list;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate != null && builtStart != CalendarViewDelegate.G0) build();
        int height = delegate == null ? 0 : rows * delegate.itemHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    Calendar cellAt(float px, float py) {
        if (delegate == null || q.isEmpty()) return null;
        int itemWidth = Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / 7);
        int col = (int) ((px - getPaddingLeft()) / itemWidth);
        int row = (int) ((py - getPaddingTop()) / delegate.itemHeight);
        if (px < getPaddingLeft() || py < getPaddingTop() || col > 6 || row >= rows) return null;
        return q.get(row * 7 + col);
    }
}
