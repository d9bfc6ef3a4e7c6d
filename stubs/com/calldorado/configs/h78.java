/* Stand-in for the Calldorado SDK (not served by any Maven registry): the favourite-caller config
 * under the name the tree calls: s is the time of the last favourite found, t how often it was
 * shown, u whether the check is in its timeout; t(...) saves a value. */
package com.calldorado.configs;

import android.content.Context;

public class h78 extends ConfigBase {
    public long s;
    public int t;
    public boolean u;

    public h78(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_favourite", Context.MODE_PRIVATE);
        s = sharedPreferences.getLong("favouriteTimestamp", 0);
        t = sharedPreferences.getInt("favouriteCount", 0);
        u = sharedPreferences.getBoolean("favoriteTimeout", false);
    }

    public void t(String key, Object value, boolean commit, boolean secure) {
        save(key, value, commit, secure);
    }
}
