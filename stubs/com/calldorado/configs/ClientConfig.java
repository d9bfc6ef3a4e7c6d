/* Stand-in for the Calldorado SDK (not served by any Maven registry): the client config: values the host
 * app sets, read back by key with the type of the default given, and the ids from the manifest. */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class ClientConfig extends ConfigBase {
    public boolean forceTestAd;
    public String userLanguage;
    public String customEulaUrl;
    /** Server texts of the US-legislation screen are stored under the state's name plus these. */
    public final String legislationTitleKeySuffix = "_legislation_title";
    public final String legislationBodyKeySuffix = "_legislation_body";
    public String usaLegislationLink;
    public SharedPreferences preferences;
    public long lastRefreshTime;
    public long refreshIntervalMinutes;
    /** The SDK's own OpenWeatherMap key: none in the stand-in; "weatherAPIKey" may set one. */
    public String weatherApiKey;
    public String accountId;
    public String appId;
    public String storeId;

    public ClientConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_client", Context.MODE_PRIVATE);
        forceTestAd = sharedPreferences.getBoolean("forceTestAd", false);
        userLanguage = sharedPreferences.getString("useLanguage", null);
        customEulaUrl = sharedPreferences.getString("eulaUrlString", null);
        preferences = sharedPreferences;
        usaLegislationLink = sharedPreferences.getString("usaLegislationLink", null);
        lastRefreshTime = sharedPreferences.getLong("lastRefreshTime", 0);
        refreshIntervalMinutes = sharedPreferences.getLong("refreshIntervalMinutes", 30);
        accountId = sharedPreferences.getString("accountID", null);
        appId = sharedPreferences.getString("apid", null);
        storeId = sharedPreferences.getString("storeId", null);
    }

    public boolean isCustomColorEnabled() {
        return sharedPreferences.getBoolean("customColorEnabled", false);
    }

    public String getAppId() {
        return appId;
    }

    /** For each key of bundle, the stored value of the default's type, else the default. */
    public Bundle getConfigFromSharedPrefsBundle(Bundle bundle) {
        Bundle out = new Bundle();
        if (bundle == null) {
            return out;
        }
        for (String key : bundle.keySet()) {
            Object def = bundle.get(key);
            if (def instanceof Boolean) {
                out.putBoolean(key, sharedPreferences.getBoolean(key, (Boolean) def));
            } else if (def instanceof Integer) {
                out.putInt(key, sharedPreferences.getInt(key, (Integer) def));
            } else if (def instanceof Long) {
                out.putLong(key, sharedPreferences.getLong(key, (Long) def));
            } else if (def instanceof Float) {
                out.putFloat(key, sharedPreferences.getFloat(key, (Float) def));
            } else if (def instanceof String) {
                out.putString(key, sharedPreferences.getString(key, (String) def));
            }
        }
        return out;
    }

    public void applyConfig(Bundle bundle, boolean isSecured) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            save(key, bundle.get(key), true, isSecured);
        }
        forceTestAd = sharedPreferences.getBoolean("forceTestAd", forceTestAd);
    }
}
