/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ads config (the stand-in loads
 * no ads; it keeps the stored values, and the accidental-click limits in milliseconds). D is whether
 * ad events are logged (the R8 name the ad code reads). */
package com.calldorado.configs;

import android.content.Context;

public class AdConfig extends ConfigBase {
    public final boolean D;
    /** The ad UI mode the server configures (read by the manual-search handler). */
    public final int g;
    /** How many loaded ads are kept: 0 one, 1 two, other values no limit. */
    public final int h;
    /** The provider matrix, a JSON array of {matrix, provider, continued}. */
    public final String i;
    public final int clickZone;
    public final String nativeAdSettings;
    public final long accidentalClickThresholdMs;
    public final long primaryAccidentalClickThresholdMs;
    public final long secondaryAccidentalClickThresholdMs;

    public AdConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_ads", Context.MODE_PRIVATE);
        D = sharedPreferences.getBoolean("adEventsEnabled", false);
        g = sharedPreferences.getInt("uiMode", 0);
        h = sharedPreferences.getInt("adResultListSize", 1);
        i = sharedPreferences.getString("providerMatrix", null);
        clickZone = sharedPreferences.getInt("clickZone", 0);
        nativeAdSettings = sharedPreferences.getString("nativeAdSettings", null);
        accidentalClickThresholdMs = sharedPreferences.getLong("accidentalClickThresholdMs", 1000);
        primaryAccidentalClickThresholdMs = sharedPreferences.getLong("primaryAccidentalClickThresholdMs", 1000);
        secondaryAccidentalClickThresholdMs = sharedPreferences.getLong("secondaryAccidentalClickThresholdMs", 2000);
    }

    /** Whether ads may be shown: Calldorado.updatePremiumUsers stores it, false for premium users. */
    public boolean h() {
        return sharedPreferences.getBoolean("showAds", true);
    }

    /** Stores whether an interstitial is loaded. */
    public void l(boolean interstitialLoaded) {
        save("interstitialLoaded", interstitialLoaded, false, false);
    }
}
