/*
 * Click handler whose behaviour is fixed by the action code it is given at construction. Code 0
 * opens AddNewTaskActivity, and code 1 opens FinderActivity, each started from the stored
 * BusinessActivity. Any other code scrolls that activity to the current year.
 */
package com.mi.calendar.agenda;

import android.content.Intent;
import android.view.View;

import com.mi.calendar.agenda.activity.AddNewTaskActivity;
import com.mi.calendar.agenda.activity.FinderActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final BusinessActivity activity;

    public ActionClickListener(BusinessActivity businessActivity, int i) {
        this.action = i;
        this.activity = businessActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final BusinessActivity activity2 = this.activity;
        switch (i) {
            case 0:
                activity2.startActivity(new Intent(activity2, AddNewTaskActivity.class));
                return;
            case 1:
                activity2.startActivity(new Intent(activity2, FinderActivity.class));
                return;
            // Any code other than 0 or 1, negative ones included, lands here and passes true to
            // scrollToCurrentYear.
            default:
                activity2.scrollToCurrentYear(true);
                return;
        }
    }
}
