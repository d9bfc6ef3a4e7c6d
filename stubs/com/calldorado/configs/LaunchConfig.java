/* Stand-in for the Calldorado SDK (not served by any Maven registry): the launch config; launchTime
 * is when the SDK was last launched (0 until the SDK core, absent here, sets it). */
package com.calldorado.configs;

import android.content.Context;

public class LaunchConfig extends ConfigBase {
    public long launchTime;

    public LaunchConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_launch", Context.MODE_PRIVATE);
        launchTime = sharedPreferences.getLong("launchTime", 0);
    }
}
