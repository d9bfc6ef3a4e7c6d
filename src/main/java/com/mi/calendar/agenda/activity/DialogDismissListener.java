/*
 * Dismisses its dialog when the view is clicked. Every kind, including values outside 0 to 3, does
 * the same thing, so kind makes no difference to the behaviour.
 */
package com.mi.calendar.agenda.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    /**
     * dialog must not be null, because onClick dismisses it without checking.
     */
    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;

            case 1:
                dialog.dismiss();
                return;

            case 2:
                dialog.dismiss();
                return;

            case 3:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
        }
    }
}
