/* Stand-in for the Calldorado SDK (not served by any Maven registry): the call config. */
package com.calldorado.configs;

import android.content.Context;

public class CallConfig extends ConfigBase {
    public boolean blockCurrentCall;
    public boolean nativeViewsEnabled;

    public CallConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_call", Context.MODE_PRIVATE);
        nativeViewsEnabled = sharedPreferences.getBoolean("nativeViewsEnabled", true);
    }

    public void setBlockCurrentCall(boolean blockCurrentCall) {
        this.blockCurrentCall = blockCurrentCall;
    }
}
