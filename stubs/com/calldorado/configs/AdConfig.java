/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ads config (the stand-in loads
 * no ads; it only keeps the values set, and the accidental-click limits in milliseconds). */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfig extends ConfigBase {
    public final SharedPreferences prefs;
    public final long accidentalClickThresholdMs;
    public final long primaryAccidentalClickThresholdMs;
    public final long secondaryAccidentalClickThresholdMs;

    public AdConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_ads", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        accidentalClickThresholdMs = prefs.getLong("accidentalClickThresholdMs", 1000);
        primaryAccidentalClickThresholdMs = prefs.getLong("primaryAccidentalClickThresholdMs", 1000);
        secondaryAccidentalClickThresholdMs = prefs.getLong("secondaryAccidentalClickThresholdMs", 2000);
    }
}
