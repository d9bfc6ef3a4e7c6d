/* Stand-in for com.haibin:calendarview (not served by any registry): one week row (the week of the
 * selected day, else of today, else the first week of the month shown), for the week mode. */
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    void build() {
        Calendar anchor = delegate.selected;
        if (anchor == null || anchor.b != delegate.shownYear || anchor.c != delegate.shownMonth) {
            Calendar today = CalendarViewDelegate.today();
            anchor = today.b == delegate.shownYear && today.c == delegate.shownMonth
                    ? today : CalendarViewDelegate.day(delegate.shownYear, delegate.shownMonth, 1);
        }
        java.time.LocalDate date = java.time.LocalDate.of(anchor.b, anchor.c, anchor.d);
        int back = (CalendarUtil.dayOfWeek(anchor.b, anchor.c, anchor.d) - CalendarUtil.normalize(CalendarViewDelegate.G0) + 7) % 7;
        java.time.LocalDate first = date.minusDays(back);
        List<Calendar> list = new ArrayList<>();
        for (int idx = 0; idx < 7; idx++) list.add(delegate.cell(first.plusDays(idx)));
        q = list;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (delegate == null ? 0 : delegate.itemHeight) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    Calendar cellAt(float px, float py) {
        if (delegate == null || q.isEmpty()) return null;
        int itemWidth = Math.max(1, (getWidth() - getPaddingLeft() - getPaddingRight()) / 7);
        int col = (int) ((px - getPaddingLeft()) / itemWidth);
        if (px < getPaddingLeft() || col > 6) return null;
        return q.get(col);
    }
}
