/* Stand-in for the Calldorado SDK (not served by any Maven registry): the one-shot "this call was
 * blocked" flag and the numbers that never get an after-call (stored as JSON under "noShowList",
 * loaded by the call-tracking service). */
package com.calldorado.configs;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.NoShowList;

public class BlockListConfig extends ConfigBase {
    public final Object noShowLock = new Object();
    public final SharedPreferences prefs;
    public NoShowList noShowList;
    public boolean numberBlocked;

    public BlockListConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_block_list", Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        numberBlocked = sharedPreferences.getBoolean("numberBlocked", false);
    }

    public void setNumberBlocked(boolean numberBlocked) {
        this.numberBlocked = numberBlocked;
        save("numberBlocked", numberBlocked, true, false);
    }
}
