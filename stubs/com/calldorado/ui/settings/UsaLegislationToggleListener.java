/* Stand-in for the Calldorado SDK (not served by any Maven registry): the opt-out switch of the
 * US-legislation screen. Checked means opted out, so the privacy-policy flag is saved as its inverse. */
package com.calldorado.ui.settings;

import android.widget.CompoundButton;

public class UsaLegislationToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final StateLegislationActivity activity;

    public UsaLegislationToggleListener(StateLegislationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.permissionsConfig.setLegislationPpVisible(!isChecked);
    }
}
