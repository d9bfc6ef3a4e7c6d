/*
 * Bottom sheet of actions for one Event. The constructor stores the event and the listener and
 * reads the pin flag once. onCreateView inflates the sheet, shows the task name, labels the pin
 * and done options by the event's current state, and gives each of the four options a
 * BottomSheetClickListener with an index from 0 to 3, in the order pin, done, edit, delete.
 */
package com.mi.calendar.agenda.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mi.calendar.agenda.R;
import com.mi.calendar.agenda.model.Event;

/**
 * Bottom sheet with the options of a task: pin, done, edit and delete. Each option goes to the
 * listener through BottomSheetClickListener, which then dismisses the sheet.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    public interface BottomListener {
        void onOptionSelected(String action, Event event);
    }

    public final Event event;
    public Boolean pinned;
    public final BottomListener listener;

    public BottomSheetFragment(Event event, BottomListener listener) {
        this.event = event;
        this.listener = listener;
        // Boolean.TRUE.equals treats a null pin as not pinned instead of failing on unboxing.
        this.pinned = Boolean.TRUE.equals(event.getPin());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_task_options, container, false);
        ((TextView) view.findViewById(R.id.sheet_task_name)).setText(event.getEventname());
        TextView pin = view.findViewById(R.id.sheet_option_pin);
        pin.setText(pinned ? R.string.sheet_unpin : R.string.sheet_pin);
        TextView done = view.findViewById(R.id.sheet_option_done);
        // The same null-safe check: a null complete flag shows the mark-done label.
        done.setText(Boolean.TRUE.equals(event.getComplete()) ? R.string.sheet_mark_not_done : R.string.sheet_mark_done);
        // The index given to each BottomSheetClickListener is what tells the options apart, so
        // these numbers must stay in step with that class.
        pin.setOnClickListener(new BottomSheetClickListener(this, 0));
        done.setOnClickListener(new BottomSheetClickListener(this, 1));
        view.findViewById(R.id.sheet_option_edit).setOnClickListener(new BottomSheetClickListener(this, 2));
        view.findViewById(R.id.sheet_option_delete).setOnClickListener(new BottomSheetClickListener(this, 3));
        return view;
    }
}
