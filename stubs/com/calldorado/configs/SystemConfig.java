/* Stand-in for the Calldorado SDK (not served by any Maven registry): the system config. */
package com.calldorado.configs;

import android.content.Context;

public class SystemConfig extends ConfigBase {
    public String logLevel;
    public int settingsVersion;

    public SystemConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_system", Context.MODE_PRIVATE);
        logLevel = sharedPreferences.getString("logLevelString", null);
        settingsVersion = sharedPreferences.getInt("settingsVersion", 0);
    }

    public void setSettingsVersion(int settingsVersion) {
        this.settingsVersion = settingsVersion;
        save("settingsVersion", settingsVersion, true, false);
    }
}
