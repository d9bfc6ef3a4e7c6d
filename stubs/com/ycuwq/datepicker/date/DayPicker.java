/* Stand-in for the ycuwq DatePicker widget (not served by Maven Central): the day wheel; f = set the selected day. */
package com.ycuwq.datepicker.date;

import android.content.Context;

public class DayPicker extends WheelPicker {
    DayPicker(Context context, DatePicker owner) {
        super(context, owner);
        setMinValue(1);
        setMaxValue(31);
    }

    public void f(int day, boolean smoothScroll) {
        select(day, smoothScroll);
    }
}
