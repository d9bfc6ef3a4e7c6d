/* Stand-in for the Calldorado SDK (not served by any Maven registry): colour customisation; each array's
 * slot 1 is the host app's value (slot 0 the default, 0 meaning unset). */
package com.calldorado.ui.data_models;

import android.content.Context;
import android.graphics.Color;

import com.calldorado.configs.Configs;

public class ColorCustomization {
    public final int[] mainColor = new int[2];
    public final int[] bgDarkColor = new int[2];
    public final int[] bgLightColor = new int[2];
    public final int[] wicBgColor = new int[2];
    public final int[] wicMainColor = new int[2];
    public final Configs configs;

    public ColorCustomization(Configs configs) {
        this.configs = configs;
    }

    /** The text and icon colour: the host app's, else the default, else black. */
    public int getColor(Context context) {
        if (mainColor[1] != 0) return mainColor[1];
        return mainColor[0] != 0 ? mainColor[0] : Color.BLACK;
    }
}
