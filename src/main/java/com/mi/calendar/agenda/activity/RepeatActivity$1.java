/*
 * Back arrow handler that delegates to the activity's onBackPressed; no result is set here.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;

class RepeatActivity$1 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$1(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
