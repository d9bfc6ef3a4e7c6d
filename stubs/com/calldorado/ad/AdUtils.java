/* Stand-in for the Calldorado SDK (not served by any Maven registry): ad helpers. */
package com.calldorado.ad;

import java.util.Locale;

public final class AdUtils {
    private AdUtils() {
    }

    /** The id of the ad zone that serves a placement, e.g. "incoming". */
    public static String getPlacementId(AdPlacement.PlacementType type) {
        return type.name().toLowerCase(Locale.ROOT);
    }
}
