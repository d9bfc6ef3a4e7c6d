/* Stand-in for the Calldorado SDK (not served by any Maven registry): one ad zone (a place where the SDK
 * shows ads) and its waterfall, c. */
package com.calldorado.ad.data_models;

public class AdZone {
    public final String zone;
    public final AdProfileList c = new AdProfileList();

    public AdZone(String zone) {
        this.zone = zone;
    }
}
