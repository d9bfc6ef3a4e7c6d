/*
 * Handles the IME action from a search field on one of two screens, chosen by kind. Kind 0 casts
 * the activity to ChooseCountryActivity and any other value casts it to FinderActivity. On the
 * search action it hides the keyboard and consumes the event; any other action returns false, so
 * default handling goes on.
 */
package com.mi.calendar.agenda.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.calendar.agenda.utils.AppUtils;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the screen: 0 for the country chooser, anything else for the finder. It must match
     * the activity's real class or the cast throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityEditorActionListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        // Action id 3 is the IME search action
        switch (i2) {
            case 0:
                final ChooseCountryActivity chooseCountryActivity = (ChooseCountryActivity) appCompatActivity;
                // Returning true marks the action as handled, so the IME runs no default behaviour
                // of its own for the search key.
                if (i == 3) {
                    AppUtils.hideKeyboard(chooseCountryActivity, chooseCountryActivity.binding.etSearch);
                    return true;
                }
                return false;
            default:
                final FinderActivity finderActivity = (FinderActivity) appCompatActivity;
                if (i == 3) {
                    AppUtils.hideKeyboard(finderActivity, finderActivity.binding.searchableText);
                    return true;
                }
                return false;
        }
    }
}
