/*
 * Draws the custom month grid on the calendar library's MonthView. The constructor prepares paints
 * and a dot radius, and i sets the circle radius. Then j, k and l draw a dot, a filled circle, and
 * the day number with an optional outline for each cell. Before drawing its text, l recolors the
 * base-class paints by the day's m and f flags.
 */
package com.mi.calendar.agenda.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarAppUtils;
import com.mi.calendar.agenda.R;

public class CustomMonthView extends com.haibin.calendarview.MonthView {

    /**
     * Dot radius in pixels for j: 1.5 dp, rounded by dp.
     */
    public final float dotRadius;
    public final Paint textPaint;
    /**
     * Set only by i, so it is zero until i runs; k and l draw their circles with it.
     */
    public int circleRadius;
    public final Context context;
    public final Paint dotPaint;
    public final Paint strokePaint;
    public final int themeColor;

    public CustomMonthView(Context context) {
        super(context);
        Paint rectPaint = new Paint();
        textPaint = new Paint();
        dotPaint = new Paint();
        strokePaint = new Paint();
        Paint bgPaint = new Paint();
        this.context = context;
        rectPaint.setTextSize(dp(context, 8));
        rectPaint.setColor(context.getResources().getColor(R.color.theme_red));
        rectPaint.setAntiAlias(true);
        rectPaint.setFakeBoldText(true);

        // Used by j for selected or g days.
        themeColor = context.getResources().getColor(R.color.theme_red);

        textPaint.setColor(context.getResources().getColor(R.color.orange_text_day_view_other_months));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);


        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setFakeBoldText(true);
        bgPaint.setColor(Color.WHITE);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Outline paint that l draws around g days that are not selected.
        strokePaint.setColor(context.getResources().getColor(R.color.today_fill));

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);
        int dotMarginStart = dp(getContext(), 3f);
        dotRadius = dp(context, 1.5f);
        float dotTop = bgPaint.getFontMetrics().descent;
        dp(getContext(), 1);
    }

    /**
     * Converts dp to pixels with rounding: 1.5 dp at density 2.0 gives (int)(3.0 + 0.5) = 3.
     */
    public static int dp(Context context, float val) {
        return (int) (val * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void i() {
        textPaint.setTextSize(f.getTextSize());
        // Integer division happens first: with s = 100 and r = 90 this gives 90 / 11 = 8, times 5
        // = 40.
        circleRadius = Math.min(s, r) / 11 * 5;
    }


    @Override
    public final void j(Canvas canvas, Calendar calendar, int x, int y) {
        // A day counts as selected when its position in q equals x; a null q means no day counts
        // as selected.
        boolean isSelected = q != null && q.indexOf(calendar) == this.x;
        Paint mSchemePaint = dotPaint;

        // For these days only the dot color is set, and the return skips drawing, so no dot
        // appears.
        if (isSelected || calendar.g) {
            mSchemePaint.setColor(themeColor);
            return;
        }

        mSchemePaint.setColor(CalendarAppUtils.a(context));
        // The dot is centered horizontally and sits 12 pixels above y + r: x = 0, y = 0, s = 100
        // and r = 90 put it at (50, 78).
        canvas.drawCircle(x + s / 2f, y + r - 12, dotRadius, mSchemePaint);
    }

    @Override
    public final void k(Canvas canvas, int x, int y) {
        canvas.drawCircle(x + s / 2, y + r / 2, circleRadius, k);
    }

    @Override
    public final void l(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + s / 2;
        final int cy = y + r / 2;
        if (calendar.g && !isSelected) {
            canvas.drawCircle(cx, cy, circleRadius, strokePaint);
        }
        // Every cell shares these paints, so they must be recolored here before any text below is
        // drawn. When both m and f are set, all six get the primary color.
        if ((calendar.m && calendar.f)) {
            c.setColor(context.getResources().getColor(R.color.colorPrimary));
            f.setColor(context.getResources().getColor(R.color.colorPrimary));
            l.setColor(context.getResources().getColor(R.color.colorPrimary));
            i.setColor(context.getResources().getColor(R.color.colorPrimary));
            h.setColor(context.getResources().getColor(R.color.colorPrimary));
            d.setColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            c.setColor(context.getResources().getColor(R.color.orange_text_day_view));
            f.setColor(context.getResources().getColor(R.color.orange_text_day_view));
            l.setColor(context.getResources().getColor(R.color.orange_text_day_view_other_months));
            i.setColor(context.getResources().getColor(R.color.orange_text_day_view));
            d.setColor(context.getResources().getColor(R.color.orange_text_day_view_other_months));
            h.setColor(context.getResources().getColor(R.color.orange_text_day_view));

        }

        // Selected days always use paint m; otherwise g days use n, days of the month shown c and
        // the other months' days d.
        if (isSelected) {
            String text = String.valueOf(calendar.d);
            canvas.drawText(text, cx, y + t, m);

        } else {
            canvas.drawText(String.valueOf(calendar.d), cx, y + t, calendar.g ? n : calendar.f ? c : d);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
