/* Stand-in for the Calldorado SDK (not served by any Maven registry): the stats counters config (R8
 * name); B counts the interstitial requests, e(..) stores a value as ConfigBase.save does. */
package com.calldorado.configs;

import android.content.Context;

public class WPf extends ConfigBase {
    public int B;

    public WPf(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_stats", Context.MODE_PRIVATE);
        B = sharedPreferences.getInt("totalInterstitialControllerRequestCounter", 0);
    }

    public void e(String key, Object value, boolean commit, boolean secure) {
        save(key, value, commit, secure);
    }
}
