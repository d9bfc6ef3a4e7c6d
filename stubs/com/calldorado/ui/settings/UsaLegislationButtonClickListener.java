/* Stand-in for the Calldorado SDK (not served by any Maven registry): the confirm button of the
 * US-legislation screen. It leaves the state and the switch's choice in the SDK's result, reports
 * the choice as a stat and closes the screen. */
package com.calldorado.ui.settings;

import android.view.View;

import com.calldorado.Calldorado;
import com.calldorado.stats.StatsReceiver;

import java.util.Locale;

public class UsaLegislationButtonClickListener implements View.OnClickListener {
    private final StateLegislationActivity activity;

    public UsaLegislationButtonClickListener(StateLegislationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calldorado.USALegislationDialogResult result = activity.legislationResult;
        result.setState(activity.stateSelected.getValue());
        result.setOptedOut(activity.binding.checkboxToggle.isChecked());
        StatsReceiver.sendStat(activity, "usa_legislation_screen_"
                + (result.getOptedOut() ? "opted_out_" : "accepted_")
                + activity.stateSelected.getValue().trim().toLowerCase(Locale.ROOT));
        activity.finish();
    }
}
