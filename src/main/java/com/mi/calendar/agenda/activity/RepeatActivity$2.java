/*
 * Never option: returns RESULT_OK with position 0 and closes the picker. Codes run never 0, every
 * day 1, every week 2, every month 3, every year 4.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepeatActivity$2 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$2(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", 0);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
