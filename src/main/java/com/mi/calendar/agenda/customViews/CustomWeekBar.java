/*
 * Week-day header row. The constructor inflates its cells into the bar and paints it with the
 * theme color. Then b labels each cell from a string array rotated by weekStart, and a marks one
 * cell selected. selectedIndex keeps the marked cell so the next call to a can clear it.
 */
package com.mi.calendar.agenda.customViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.mi.calendar.agenda.R;

public class CustomWeekBar extends WeekBar {
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);

        this.setBackgroundColor(context.getResources().getColor(R.color.theme_red));
    }

    @Override
    public final void a(Calendar calendar, int weekStart) {
        // selectedIndex starts at 0, so the first call clears cell 0.
        getChildAt(selectedIndex).setSelected(false);
        int index = calendar.n + 1;
        int buf;
        // Maps calendar.n to a cell. With weekStart 2, n = 0 gives index 1 and cell 6. With a
        // weekStart other than 1 or 2, n = 6 gives cell 0.
        if (weekStart == 1) {
            buf = index - 1;
        } else if (weekStart == 2) {
            if (index == 1) {
                buf = 6;
            } else
                buf = index - 2;
        } else {
            if (index == 7) {
                buf = 0;
            } else {
                buf = index;
            }
        }
        getChildAt(buf).setSelected(true);
        selectedIndex = buf;
    }

    @Override
    public final void b(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView week = (TextView) getChildAt(i);
            String[] weeks = getContext().getResources().getStringArray(
                    R.array.weeks
            );
            String str = null;

            if (weekStart == 1) {
                str = weeks[i];
            } else if (weekStart == 2) {
                // When i = 6 the lookup wraps to entry 0, so weeks needs at least seven entries.
                str = weeks[(i == 6 ? 0 : i + 1)];
            } else {
                str = weeks[(i != 0 ? i - 1 : 6)];
            }

            week.setText(str);
        }
    }
}
