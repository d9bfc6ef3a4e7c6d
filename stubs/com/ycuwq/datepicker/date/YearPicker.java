/* Stand-in for the ycuwq DatePicker widget (not served by Maven Central): the year wheel; e = set the selected year. */
package com.ycuwq.datepicker.date;

import android.content.Context;

public class YearPicker extends WheelPicker {
    YearPicker(Context context, DatePicker owner) {
        super(context, owner);
    }

    public void e(int year, boolean smoothScroll) {
        select(year, smoothScroll);
    }
}
