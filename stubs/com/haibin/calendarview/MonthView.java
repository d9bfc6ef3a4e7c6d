/* Stand-in for com.haibin:calendarview (not served by any registry): draws the month grid through
 * the hooks the app's CustomMonthView overrides: i() before drawing, j() the mark of a marked day,
 * k() the selected background, l() the day text. The hooks here draw a plain default. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    protected void i() {
    }

    protected void j(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + s / 2f, y + r - r / 6f, Math.max(2f, r / 20f), e);
    }

    protected void k(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + s / 2f, y + r / 2f, Math.min(s, r) * 0.4f, k);
    }

    protected void l(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        android.graphics.Paint paint = isSelected ? m : calendar.g ? n : calendar.f ? (hasScheme ? l : c) : d;
        canvas.drawText(String.valueOf(calendar.d), x + s / 2f, y + t, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null || q.isEmpty()) return;
        prepare();
        i();
        for (int idx = 0; idx < q.size(); idx++) {
            Calendar cal = q.get(idx);
            int cx = getPaddingLeft() + (idx % 7) * s;
            int cy = getPaddingTop() + (idx / 7) * r;
            boolean isSelected = idx == x;
            boolean hasScheme = delegate.isMarked(cal) || cal.hasScheme();
            if (isSelected) k(canvas, cx, cy);
            if (hasScheme) j(canvas, cal, cx, cy);
            l(canvas, cal, cx, cy, hasScheme, isSelected);
        }
    }
}
