/*
 * Stores the choice made in a single-choice dialog on EditEventsActivity. Kind 0 sets the
 * second-alert index and any other kind sets the show-as index. In both cases the dialog is
 * dismissed and the matching label is set from the Constant options array at the chosen position.
 */
package com.mi.calendar.agenda.activity;

import android.content.DialogInterface;

import com.mi.calendar.agenda.Constant;

public final class EditEventsChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditEventsActivity activity;

    public EditEventsChoiceListener(EditEventsActivity editEventsActivity, int i) {
        this.kind = i;
        this.activity = editEventsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        EditEventsActivity editEventsActivity = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                // i is the position of the tapped row. It indexes the same array the dialog was
                // built from, so the label matches the row shown.
                editEventsActivity.secondAlertIndex = i;
                editEventsActivity.binding.secondAlertEvent.setText(Constant.secondAlertOptions[editEventsActivity.secondAlertIndex]);
                return;
            default:
                dialogInterface.dismiss();
                editEventsActivity.showAsIndex = i;
                editEventsActivity.binding.showAsEvent.setText(Constant.showAsOptions[editEventsActivity.showAsIndex]);
                return;
        }
    }
}
