package com.mi.calendar.agenda.rating;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star bar of the rate-us dialog. The stars do not rotate here; it behaves as BaseRatingBar.
 */
public class RotationRatingBar extends BaseRatingBar {

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
