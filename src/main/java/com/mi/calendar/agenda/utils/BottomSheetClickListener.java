/*
 * Handles clicks on the options of an event's bottom sheet. An action code picks the branch. Pin
 * and done first flip a flag on the fragment's event. Every branch then reports an option name and
 * the event to the fragment's listener, and closes the sheet.
 */
package com.mi.calendar.agenda.utils;

import android.view.View;

import com.mi.calendar.agenda.model.Event;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Option code: 0 toggles pin, 1 toggles done, 2 is edit, and any other value is delete.
     */
    public final int action;
    public final BottomSheetFragment fragment;

    public BottomSheetClickListener(BottomSheetFragment bottomSheetFragment, int i) {
        this.action = i;
        this.fragment = bottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetFragment bottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment's own pinned flag flips first and is then copied onto the event, so
                // the listener receives the new state. The flag must be non-null here because it
                // is unboxed.
                bottomSheetFragment.pinned = Boolean.valueOf(!bottomSheetFragment.pinned.booleanValue());

                bottomSheetFragment.event.setPin(bottomSheetFragment.pinned);
                bottomSheetFragment.listener.onOptionSelected("Pin", bottomSheetFragment.event);
                bottomSheetFragment.dismiss();
                return;
            case 1:
                // Completion has no fragment field: it is read from the event, inverted and
                // written back before the listener is called.
                boolean isComplete = !bottomSheetFragment.event.getComplete();
                Event event = bottomSheetFragment.event;
                event.setComplete(isComplete);
                bottomSheetFragment.listener.onOptionSelected("Done", event);
                bottomSheetFragment.dismiss();
                return;
            case 2:
                bottomSheetFragment.listener.onOptionSelected("Edit", bottomSheetFragment.event);
                bottomSheetFragment.dismiss();
                return;
            default:
                bottomSheetFragment.listener.onOptionSelected("Delete", bottomSheetFragment.event);
                bottomSheetFragment.dismiss();
                return;
        }
    }
}
