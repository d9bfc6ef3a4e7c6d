/* Stand-in for the Calldorado SDK (not served by any Maven registry): the after-call config. I is the
 * time of the last daily-active report and q() saves a value (the names the tree calls). */
package com.calldorado.configs;

import android.content.Context;

public class AftercallConfig extends ConfigBase {
    public long I;

    public AftercallConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_aftercall", Context.MODE_PRIVATE);
        I = sharedPreferences.getLong("dauReportTimeStamp", 0);
    }

    public void q(String key, Object value, boolean commit, boolean secure) {
        save(key, value, commit, secure);
    }
}
