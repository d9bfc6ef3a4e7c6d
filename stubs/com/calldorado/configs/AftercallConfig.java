/* Stand-in for the Calldorado SDK (not served by any Maven registry): the after-call config; it keeps
 * whether the US-legislation privacy-policy line is shown (the user has not opted out). */
package com.calldorado.configs;

import android.content.Context;

public class AftercallConfig extends ConfigBase {
    public AftercallConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_aftercall", Context.MODE_PRIVATE);
    }

    public boolean isLegislationPpVisible() {
        return sharedPreferences.getBoolean("legislationPpVisible", true);
    }

    public void setLegislationPpVisible(boolean visible) {
        save("legislationPpVisible", visible, true, false);
    }
}
