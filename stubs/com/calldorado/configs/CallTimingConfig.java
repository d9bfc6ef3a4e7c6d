/* Stand-in for the Calldorado SDK (not served by any Maven registry): when the last call started. */
package com.calldorado.configs;

import android.content.Context;

public class CallTimingConfig extends ConfigBase {
    public long lastCallCommited;

    public CallTimingConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_call_timing", Context.MODE_PRIVATE);
        lastCallCommited = sharedPreferences.getLong("lastCallCommited", 0);
    }
}
