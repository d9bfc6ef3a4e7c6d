/*
 * Routes clicks on ChooseCountryActivity controls by kind. Kind 0 goes back, kind 1 forwards the
 * click to the back layout, and any other value closes the search bar.
 */
package com.mi.calendar.agenda.activity;

import android.view.View;

import com.mi.calendar.agenda.utils.AppUtils;

public final class ChooseCountryClickListener implements View.OnClickListener {
    public final int kind;
    public final ChooseCountryActivity activity;

    public ChooseCountryClickListener(ChooseCountryActivity chooseCountryActivity, int i) {
        this.kind = i;
        this.activity = chooseCountryActivity;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.kind;
        final ChooseCountryActivity chooseCountryActivity = this.activity;
        switch (i) {
            case 0:
                chooseCountryActivity.onBackPressed();
                return;
            case 1:
                // performClick runs whatever listener llBack has, so this control behaves the same
                // as a tap on the back layout.
                chooseCountryActivity.binding.llBack.performClick();
                return;
            default:
                // Clear and hide the search bar
                AppUtils.hideKeyboard(chooseCountryActivity, chooseCountryActivity.binding.etSearch);
                // Emptying the field means the search starts blank the next time the bar is shown.
                chooseCountryActivity.binding.etSearch.setText("");
                chooseCountryActivity.binding.searchLayout.setVisibility(8);
                return;
        }
    }
}
