/* Stand-in for com.haibin:calendarview (not served by any registry): the row of weekday names above
 * the grid. b(weekStart) labels the columns for a week start (1 Sunday, 2 Monday, 7 Saturday) and
 * a(day, weekStart) is told the selected day; the app's CustomWeekBar overrides both. */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Gives a plain WeekBar its seven labels. */
    void addDefaultLabels() {
        for (int idx = 0; idx < 7; idx++) {
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    protected void a(Calendar calendar, int weekStart) {
    }

    protected void b(int weekStart) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int first = CalendarUtil.normalize(weekStart);
        for (int idx = 0; idx < getChildCount(); idx++) {
            if (getChildAt(idx) instanceof TextView) {
                ((TextView) getChildAt(idx)).setText(names[(first - 1 + idx) % 7 + 1]);
            }
        }
    }
}
