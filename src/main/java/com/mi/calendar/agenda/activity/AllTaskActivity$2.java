/*
 * Click listener that opens AddTasksActivity with request code 111.
 * AllTaskActivity.onActivityResult uses that result to find the new task and place it in the list.
 */
package com.mi.calendar.agenda.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

class AllTaskActivity$2 implements View.OnClickListener {
    public final AllTaskActivity activity;

    public AllTaskActivity$2(AllTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.startActivityForResult(new Intent(activity, AddTasksActivity.class), 111);
    }
}
