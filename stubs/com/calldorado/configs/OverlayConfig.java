/* Stand-in for the Calldorado SDK (not served by any Maven registry): the config of the overlay laid
 * over ads past their click limit (highlighted only when stored so). */
package com.calldorado.configs;

import android.content.Context;

public class OverlayConfig extends ConfigBase {
    public OverlayConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_overlay", Context.MODE_PRIVATE);
    }

    public boolean isOverlayHighlighted() {
        return sharedPreferences.getBoolean("overlayHighlighted", false);
    }
}
