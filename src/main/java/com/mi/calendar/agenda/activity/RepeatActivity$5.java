/*
 * Every-year option: reports position 4, the last code, through setResult with RESULT_OK before
 * finish() delivers it to the caller.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepeatActivity$5 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$5(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", 4);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
