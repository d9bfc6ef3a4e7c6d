/* Stand-in for the Calldorado SDK (not served by any Maven registry): the session config, the state
 * of the SDK's current start (init time, wsf, sync to resume, retry count). */
package com.calldorado.configs;

import android.content.Context;

public class SessionConfig extends ConfigBase {
    public long initTiming;
    public boolean wsf;
    public boolean resumeSync;
    public int retryCount;

    public SessionConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_session", Context.MODE_PRIVATE);
        initTiming = sharedPreferences.getLong("initTiming", 0);
        wsf = sharedPreferences.getBoolean("wsf", false);
        resumeSync = sharedPreferences.getBoolean("resumeSync", false);
        retryCount = sharedPreferences.getInt("retryCount", 0);
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        save("retryCount", retryCount, true, false);
    }
}
