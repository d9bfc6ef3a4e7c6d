/* Stand-in for the Calldorado SDK (not served by any Maven registry): where an ad is shown. */
package com.calldorado.ad;

public class AdPlacement {
    public enum PlacementType {
        INCOMING
    }
}
