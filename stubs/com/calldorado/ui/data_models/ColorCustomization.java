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

    public ColorCustomization(Configs configs) {
    }

    /** The host's colour (slot 1), else the default (slot 0), else the given fallback. */
    private static int pick(int[] colors, int fallback) {
        return colors[1] != 0 ? colors[1] : colors[0] != 0 ? colors[0] : fallback;
    }

    public int getThemeColor() {
        return pick(mainColor, 0xFF1565C0);
    }

    public int getButtonColor(Context context) {
        return getThemeColor();
    }

    public int getCardColor(boolean dark) {
        return dark ? pick(bgDarkColor, 0xFF303030) : pick(bgLightColor, 0xFFFFFFFF);
    }

    /** The host app's light background colour, else the default one, else white. */
    public int getBackgroundColor(Context context) {
        return pick(bgLightColor, Color.WHITE);
    }

    /** The text and icon colour: the host app's, else the default, else black. */
    public int getColor(Context context) {
        return pick(mainColor, Color.BLACK);
    }
}
