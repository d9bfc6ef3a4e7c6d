/* Stand-in for the Calldorado SDK (not served by any Maven registry): the debug settings of the ads
 * SDK, read from their SharedPreferences file at start. put() writes one value under its key; callers
 * set the field first. */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigSettings extends ConfigBase {
    public boolean isDirty;
    public String preloadEnabled;
    public String loadingType;
    public boolean applovinFill;
    public boolean gamFill;
    public boolean gamMrecFill;
    public boolean admobFill;
    public String applovinKey;
    public String gamKey;
    public String gamMrecKey;
    public String admobKey;
    public String primaryProviderType;
    public String secondaryProviderType;
    public String preloadAmount;
    public String failThreshold;
    public String backFillDelay;
    public String initialBackFillDelay;

    public ConfigSettings(Context context) {
        super(context);
        SharedPreferences prefs = context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
        preloadEnabled = prefs.getString("debugIsPreloadEnabled", "");
        loadingType = prefs.getString("debugSelectedAdLoadingType", "");
        applovinFill = prefs.getBoolean("shouldApplovinFill", true);
        gamFill = prefs.getBoolean("shouldGamFill", true);
        gamMrecFill = prefs.getBoolean("shouldGamMrecFill", true);
        admobFill = prefs.getBoolean("shouldAdMobFill", true);
        applovinKey = prefs.getString("applovinDebugKey", "");
        gamKey = prefs.getString("gamDebugKey", "");
        gamMrecKey = prefs.getString("gamMrecDebugKey", "");
        admobKey = prefs.getString("adMobDebugKey", "");
        primaryProviderType = prefs.getString("primaryAdProviderType", "");
        secondaryProviderType = prefs.getString("secondaryAdProviderType", "");
        preloadAmount = prefs.getString("debugPreloadAmount", "");
        failThreshold = prefs.getString("debugFailThreshold", "");
        backFillDelay = prefs.getString("debugBackFillDelay", "");
        initialBackFillDelay = prefs.getString("debugInitialBackFillDelay", "");
    }

    public void put(String key, Object value, boolean commit, boolean secure) {
        save(key, value, commit, secure);
    }
}
