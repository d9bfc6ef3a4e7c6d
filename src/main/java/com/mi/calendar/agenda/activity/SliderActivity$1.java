/*
 * Next-button handler on the slider: marks the slider step done with slider_checked in the same
 * preference file that holds privacy_checked, then opens ActivityPermisson and finishes so back
 * does not return here.
 */
package com.mi.calendar.agenda.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class SliderActivity$1 implements View.OnClickListener {
    public final SliderActivity activity;

    public SliderActivity$1(SliderActivity receiver) {
        this.activity = receiver;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("com.mi.calendar.agenda.preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("slider_checked", true);
        // apply() updates the preferences in memory at once and saves to disk asynchronously, so
        // the value holds even though the activity finishes right after.
        editor.apply();
        /// navigate to the next screen on a click on next button
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivityPermisson.class));
        activity.finish();

    }
}
