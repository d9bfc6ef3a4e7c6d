/* Stand-in for the ObraZo SDK's preferences manager (not served by any registry): only what its
 * tasks call. Its values are written to the SDK's Storage (in memory here). */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.provider.Settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreferencesManager {
    private static final PreferencesManager INSTANCE = new PreferencesManager();

    public final Storage storage = Storage.getInstance();
    /** The preferences to be written to storage. */
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /** The device's Android id. */
    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
