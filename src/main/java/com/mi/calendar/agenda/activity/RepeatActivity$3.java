/*
 * Every-day option: hands position 1 back to the calling screen with RESULT_OK, then finishes; the
 * extra is the only data in the result intent.
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepeatActivity$3 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$3(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", 1);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
