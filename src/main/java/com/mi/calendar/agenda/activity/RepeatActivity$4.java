/*
 * Every-month option: returns position 3, not 2, because 2 belongs to every week in
 * RepeatActivity$6; codes follow never, day, week, month, year.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepeatActivity$4 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$4(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", 3);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
