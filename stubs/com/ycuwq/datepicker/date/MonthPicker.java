/* Stand-in for the ycuwq DatePicker widget (not served by Maven Central): the month wheel, 1..12; e = set the selected month. */
package com.ycuwq.datepicker.date;

import android.content.Context;

public class MonthPicker extends WheelPicker {
    MonthPicker(Context context, DatePicker owner) {
        super(context, owner);
        setMinValue(1);
        setMaxValue(12);
    }

    public void e(int month, boolean smoothScroll) {
        select(month, smoothScroll);
    }
}
