/*
 * Draws one week row on the calendar library's WeekView. The constructor builds paints and derives
 * the baseline for a small scheme label, h sets the circle radius, and i, j and k draw a dot, a
 * filled circle and each day's content. k layers an optional grey fill for g days, then a white
 * scheme badge showing calendar.j in color calendar.k. Last it draws the number and calendar.h
 * with paints picked by selection, scheme and flags.
 */
package com.mi.calendar.agenda.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.mi.calendar.agenda.R;

public class CustomWeekView extends WeekView {
    public final float schemeRadius;
    public final Paint schemeCirclePaint;
    public final Paint selectedTextPaint;
    public int circleRadius;
    public final Paint circlePaint;
    public final Paint schemeTextPaint;
    public final float textBaseline;
    public final Paint dotPaint;
    public final float dotRadius;
    /**
     * default distance
     */
    public final int margin;

    public CustomWeekView(Context context) {
        super(context);
        schemeTextPaint = new Paint();
        selectedTextPaint = new Paint();
        dotPaint = new Paint();
        circlePaint = new Paint();
        schemeCirclePaint = new Paint();

        schemeTextPaint.setTextSize(dp(context, 8));
        schemeTextPaint.setColor(context.getResources().getColor(R.color.theme_red));
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        // k gives all six base paints this same color value when m and f are both set.
        selectedTextPaint.setColor(-12018177);
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);

        schemeCirclePaint.setAntiAlias(true);
        schemeCirclePaint.setStyle(Paint.Style.FILL);
        schemeCirclePaint.setTextAlign(Paint.Align.CENTER);
        schemeCirclePaint.setFakeBoldText(true);
        schemeCirclePaint.setColor(Color.WHITE);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xffEAEAEA);


        schemeRadius = dp(getContext(), 7);
        margin = dp(getContext(), 3);
        dotRadius = dp(context, 2);

        Paint.FontMetrics metrics = schemeCirclePaint.getFontMetrics();
        // Baseline for the badge text: with schemeRadius 14, descent 2, bottom minus top 10 and
        // dp(1) = 2, it is 14 - 2 + 5 + 2 = 19.
        textBaseline = schemeRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dp(getContext(), 1);
    }

    public static int dp(Context context, float val) {
        return (int) (val * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    public final void h() {
        selectedTextPaint.setTextSize(f.getTextSize());
        // Integer division happens first: s = 100 and r = 90 give 90 / 11 = 8, times 5 = 40.
        circleRadius = Math.min(s, r) / 11 * 5;
    }

    @Override
    public final void i(Canvas canvas, Calendar calendar, int x) {
        boolean isSelected = q != null && q.indexOf(calendar) == this.x;
        final Paint mSchemePaint = dotPaint;

        // The dot is always drawn: white when selected, gray otherwise.
        if (isSelected) {
            mSchemePaint.setColor(Color.WHITE);
        } else {
            mSchemePaint.setColor(Color.GRAY);
        }
        // Its y ignores any row offset: r = 120 and margin = 6 put it at 102.
        canvas.drawCircle(x + s / 2, r - margin * 3, dotRadius, dotPaint);
    }

    @Override
    public final void j(Canvas canvas, int x) {
        canvas.drawCircle(x + s / 2, r / 2, circleRadius, k);
    }

    @Override
    public final void k(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + s / 2;
        final int cy = r / 2;
        // The number is drawn r / 6 above t and calendar.h r / 10 below it: r = 120 and t = 70
        // give 50 and 82.
        final int top = -r / 6;
        if (calendar.g && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
        }
        final int cxTwo = x + s;
        if (hasScheme) {
            // The badge is centered schemeRadius / 2 in from the right edge after margin. The
            // label is left-aligned by default and starts a full schemeRadius in.
            canvas.drawCircle(cxTwo - margin - schemeRadius / 2, margin + schemeRadius, schemeRadius, schemeCirclePaint);
            schemeTextPaint.setColor(calendar.k);
            canvas.drawText(calendar.j, cxTwo - margin - schemeRadius, margin + textBaseline, schemeTextPaint);
        }

        if ((calendar.m && calendar.f)) {
            c.setColor(-12018177);
            f.setColor(-12018177);
            l.setColor(-12018177);
            i.setColor(-12018177);
            h.setColor(-12018177);
            d.setColor(-12018177);
        } else {
            c.setColor(-13421773);
            f.setColor(-3158065);
            l.setColor(-13421773);
            i.setColor(-3158065);
            d.setColor(-1973791);
            h.setColor(-1973791);
        }

        if (isSelected) {
            String text = String.valueOf(calendar.d);
            canvas.drawText(text, cx, t + top, m);
            canvas.drawText(calendar.h, cx, t + r / 10, g);
        } else if (hasScheme) {
            String text = String.valueOf(calendar.d);
            String lunarText = calendar.h;
            Paint paint = selectedTextPaint;
            canvas.drawText(text, cx, t + top, !calendar.f ? d : l);
            // TextUtils.isEmpty is true for null or empty strings, so only a non-empty calendar.i
            // switches the second line to selectedTextPaint.
            canvas.drawText(lunarText, cx, t + r / 10, !TextUtils.isEmpty(calendar.i) ? paint : i);
        } else {
            String text = String.valueOf(calendar.d);
            String lunarText = calendar.h;
            Paint paint = selectedTextPaint;
            canvas.drawText(text, cx, t + top, calendar.g ? n : !calendar.f ? d : c);
            // Priority for the second line: g days use o, then a non-empty calendar.i, then f or h
            // depending on the f flag.
            canvas.drawText(lunarText, cx, t + r / 10, calendar.g ? o : !TextUtils.isEmpty(calendar.i) ? paint : calendar.f ? f : h);
        }
    }
}
