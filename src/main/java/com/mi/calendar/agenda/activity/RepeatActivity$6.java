/*
 * Every-week option, wired to binding.everyWeek: returns position 2, which sits between every day
 * (1) and every month (3).
 */
package com.mi.calendar.agenda.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class RepeatActivity$6 implements View.OnClickListener {
    public final RepeatActivity activity;

    public RepeatActivity$6(RepeatActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("position", 2);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
