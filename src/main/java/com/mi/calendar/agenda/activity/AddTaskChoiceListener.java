/*
 * Handles a choice in one of two single-choice dialogs of AddNewTaskActivity. The dialog is
 * dismissed, the chosen index is stored on the activity and the matching label from Constant is
 * shown in its field.
 */
package com.mi.calendar.agenda.activity;

import android.content.DialogInterface;

import com.mi.calendar.agenda.Constant;

import java.util.Arrays;

public final class AddTaskChoiceListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final AddNewTaskActivity activity;

    public AddTaskChoiceListener(AddNewTaskActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // kind 0: second alert choice, otherwise: show-as choice.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.getClass();
                dialog.dismiss();
                activity.secondAlertIndex = which;
                // which indexes the options array directly, so the dialog must list its items in
                // the same order as Constant.SECOND_ALERT_OPTIONS; for example, which 2 shows the
                // third option.
                activity.binding.secondAlertEvent.setText((CharSequence) Arrays.asList(Constant.SECOND_ALERT_OPTIONS).get(which));
                return;

            default:
                activity.getClass();
                dialog.dismiss();
                activity.showAsIndex = which;
                // The same index rule applies here with Constant.SHOW_AS_OPTIONS and showAsIndex.
                activity.binding.showAsEvent.setText((CharSequence) Arrays.asList(Constant.SHOW_AS_OPTIONS).get(which));
        }
    }
}
