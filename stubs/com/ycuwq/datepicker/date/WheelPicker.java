/* Stand-in for the ycuwq DatePicker widget (not served by Maven Central): common base of its three wheels. */
package com.ycuwq.datepicker.date;

import android.content.Context;
import android.widget.NumberPicker;

class WheelPicker extends NumberPicker {
    final DatePicker owner;

    WheelPicker(Context context, DatePicker owner) {
        super(context);
        this.owner = owner;
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                WheelPicker.this.owner.onWheelChanged();
            }
        });
    }

    /** Selects the value; smoothScroll is accepted for the callers and not animated here. */
    void select(int value, boolean smoothScroll) {
        setValue(value);
        owner.onWheelChanged();
    }
}
