/* Stand-in for the Calldorado SDK (not served by any Maven registry): the in-call window's config,
 * Configs.f(), under the R8 field names the tree reads: e is the window's last vertical offset, g
 * whether that offset was set by dragging the window, h whether the window has not been placed yet. */
package com.calldorado.configs;

import android.content.Context;

public class WicConfig extends ConfigBase {
    public int e;
    public boolean g;
    public boolean h;

    public WicConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_wic", Context.MODE_PRIVATE);
        e = sharedPreferences.getInt("wicLastY", 0);
        g = sharedPreferences.getBoolean("wicLocationSetFromWic", false);
        h = sharedPreferences.getBoolean("wicFirstTime", true);
    }

    public void setLastLocation(int y, boolean fromWic) {
        e = y;
        g = fromWic;
        h = false;
        save("wicLastY", y, false, false);
        save("wicLocationSetFromWic", fromWic, false, false);
        save("wicFirstTime", false, false, false);
    }
}
