/* Stand-in for the Calldorado SDK (not served by any Maven registry): the debug config (debug mode is
 * off unless stored as on). */
package com.calldorado.configs;

import android.content.Context;

public class DebugConfig extends ConfigBase {
    public DebugConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE);
    }

    public boolean isDebugEnabled() {
        return sharedPreferences.getBoolean("debugEnabled", false);
    }
}
