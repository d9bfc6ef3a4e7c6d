/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ads config (the stand-in loads
 * no ads; it only keeps the values set). */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsConfig extends ConfigBase {
    public final SharedPreferences prefs;

    public AdsConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_ads", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
    }
}
