/* Stand-in for com.haibin:calendarview (not served by any registry): draws one week row through the
 * hooks the app's CustomWeekView overrides: h() before drawing, i() the mark of a marked day, j() the
 * selected background, k() the day text. The hooks here draw a plain default. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    protected void h() {
    }

    protected void i(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + s / 2f, r - r / 6f, Math.max(2f, r / 20f), e);
    }

    protected void j(Canvas canvas, int x) {
        canvas.drawCircle(x + s / 2f, r / 2f, Math.min(s, r) * 0.4f, k);
    }

    protected void k(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        android.graphics.Paint paint = isSelected ? m : calendar.g ? n : calendar.f ? (hasScheme ? l : c) : d;
        canvas.drawText(String.valueOf(calendar.d), x + s / 2f, t, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (delegate == null || q.isEmpty()) return;
        prepare();
        h();
        for (int idx = 0; idx < q.size(); idx++) {
            Calendar cal = q.get(idx);
            int cx = getPaddingLeft() + idx * s;
            boolean isSelected = idx == x;
            boolean hasScheme = delegate.isMarked(cal) || cal.hasScheme();
            if (isSelected) j(canvas, cx);
            if (hasScheme) i(canvas, cal, cx);
            k(canvas, cal, cx, hasScheme, isSelected);
        }
    }
}
