/* Stand-in for the Calldorado SDK (not served by any Maven registry): the legislation config; the force
 * flags make the US time-zone check answer as if the user were in that zone (all off unless set). */
package com.calldorado.configs;

import android.content.Context;

public class LegislationConfig extends ConfigBase {
    public final boolean forcePst;
    public final boolean forceMst;
    public final boolean forceEst;
    public final boolean forceCst;
    public final boolean forceUsa;

    public LegislationConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_legislation", Context.MODE_PRIVATE);
        forcePst = sharedPreferences.getBoolean("forcePst", false);
        forceMst = sharedPreferences.getBoolean("forceMst", false);
        forceEst = sharedPreferences.getBoolean("forceEst", false);
        forceCst = sharedPreferences.getBoolean("forceCst", false);
        forceUsa = sharedPreferences.getBoolean("forceUsa", false);
    }
}
