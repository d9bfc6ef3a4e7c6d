/*
 * Routes FinderActivity clicks by kind: 0 goes back, 1 empties the search text, and any other
 * value focuses the search field and toggles the soft keyboard.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FinderClickListener implements View.OnClickListener {
    public final int kind;
    public final FinderActivity activity;

    public FinderClickListener(FinderActivity finderActivity, int i) {
        this.kind = i;
        this.activity = finderActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FinderActivity finderActivity = this.activity;
        switch (i) {
            case 0:
                finderActivity.onBackPressed();
                return;
            case 1:
                // Setting empty text notifies any text watcher on the field, just as clearing it
                // by hand would.
                finderActivity.binding.searchableText.setText("");
                return;
            default:
                // Focus the search field and show the keyboard
                View searchableText = finderActivity.binding.searchableText;
                // The null check guards only the focus request; the keyboard toggle runs either
                // way.
                if (searchableText != null) {
                    searchableText.requestFocus();
                }
                ((InputMethodManager) finderActivity.getSystemService("input_method")).toggleSoftInput(2, 0);
                return;
        }
    }
}
