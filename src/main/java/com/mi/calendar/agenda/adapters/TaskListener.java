/*
 * Callbacks that TaskAdapter makes for a task's checkbox tap and card tap.
 */
package com.mi.calendar.agenda.adapters;

import com.mi.calendar.agenda.model.Event;

public interface TaskListener {
    void onCompleteChanged(int i, Event event, boolean isChecked);
    void onTaskClicked(int i, Event event);
}
