/* Stand-in for the Calldorado SDK (not served by any Maven registry): whether the after-call waits
 * for the user to send an SMS (waitForSms -1). */
package com.calldorado.configs;

import android.content.Context;

public class SmsWaitConfig extends ConfigBase {
    public int waitForSms;
    public boolean acAfterSearchFromWic;

    public SmsWaitConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_sms_wait", Context.MODE_PRIVATE);
        waitForSms = sharedPreferences.getInt("willWaitForSms", 0);
        acAfterSearchFromWic = sharedPreferences.getBoolean("acAfterSearchFromWic", false);
    }
}
