/*
 * Click listener that passes a view click to AllTaskActivity.onBackPressed, the same action as the
 * toolbar lambda in onCreate.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;

class AllTaskActivity$1 implements View.OnClickListener {
    public final AllTaskActivity activity;

    public AllTaskActivity$1(AllTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
