/* Stand-in for the Calldorado SDK (not served by any Maven registry): when the last after-call was
 * due. */
package com.calldorado.configs;

import android.content.Context;

public class AftercallTimeConfig extends ConfigBase {
    public long lastKnownAftercallTime;

    public AftercallTimeConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_aftercall_time", Context.MODE_PRIVATE);
        lastKnownAftercallTime = sharedPreferences.getLong("lastKnownAftercallTime", 0);
    }
}
