/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ads config (the stand-in loads
 * no ads; it keeps the stored values, and the accidental-click limits in milliseconds). Whether ad
 * events are logged is one stored value that the ad code reads under several names (D,
 * adEventsEnabled, logAdEvents, ...). */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdConfig extends ConfigBase {
    public final SharedPreferences prefs;
    /** prefs, under the R8 name the ad request code reads. */
    public final SharedPreferences a;
    public final boolean D;
    public final boolean trackAdRequests;
    public final boolean adEventsEnabled;
    public final boolean logAdEvents;
    public final boolean trackAdEvents;
    public final boolean conclusion;
    public final boolean debugEventsEnabled;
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
        prefs = a = sharedPreferences;
        D = trackAdRequests = adEventsEnabled = logAdEvents = trackAdEvents = conclusion = debugEventsEnabled =
                prefs.getBoolean("adEventsEnabled", false);
        g = prefs.getInt("uiMode", 0);
        h = prefs.getInt("adResultListSize", 1);
        i = prefs.getString("providerMatrix", null);
        clickZone = prefs.getInt("clickZone", 0);
        nativeAdSettings = prefs.getString("nativeAdSettings", null);
        accidentalClickThresholdMs = prefs.getLong("accidentalClickThresholdMs", 1000);
        primaryAccidentalClickThresholdMs = prefs.getLong("primaryAccidentalClickThresholdMs", 1000);
        secondaryAccidentalClickThresholdMs = prefs.getLong("secondaryAccidentalClickThresholdMs", 2000);
    }

    /** Whether ads may be shown: not for premium users. */
    public boolean h() {
        return !prefs.getBoolean("premium", false);
    }

    /** Stores whether an interstitial is loaded. */
    public void l(boolean interstitialLoaded) {
        save("interstitialLoaded", interstitialLoaded, false, false);
    }
}
