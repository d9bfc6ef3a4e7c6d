/* Stand-in for the Calldorado SDK (not served by any Maven registry): the consent config, which the
 * tree also calls as Configs.d(). It keeps the accepted conditions that Calldorado.acceptConditions
 * stores and getAcceptedConditions reads; I is the time of the last daily-active report and q()
 * saves a value (the names the tree calls). */
package com.calldorado.configs;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

public class ConsentConfig extends ConfigBase {
    public boolean conditionsAccepted;
    public boolean ccpaAccepted;
    public long I;

    public ConsentConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_consent", Context.MODE_PRIVATE);
        conditionsAccepted = sharedPreferences.getBoolean("conditionsAccepted", false);
        ccpaAccepted = sharedPreferences.getBoolean("ccpaAccepted", false);
        I = sharedPreferences.getLong("dauReportTimeStamp", 0);
    }

    /** The stored comma-terminated list, e.g. "eula,privacy,", or null when none was stored. */
    public String acceptedConditions() {
        return sharedPreferences.getString("acceptedConditions", null);
    }

    public void setAcceptedConditions(String acceptedConditions) {
        save("acceptedConditions", acceptedConditions, true, false);
    }

    /** Whether the user consented to personalised ads (as the host app set it on the SDK). */
    public boolean w() {
        return CalldoradoApplication.getInstance(context).userConsented;
    }

    public void q(String key, Object value, boolean commit, boolean secure) {
        save(key, value, commit, secure);
    }

    public void setConditionsAccepted(boolean accepted) {
        conditionsAccepted = accepted;
        save("conditionsAccepted", accepted, true, false);
    }
}
