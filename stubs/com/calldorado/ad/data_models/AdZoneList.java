/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ad zones the SDK's server
 * config gives; empty until something adds them (there is no server here). */
package com.calldorado.ad.data_models;

import java.util.ArrayList;

public class AdZoneList extends ArrayList<AdZone> {
    /** The zone of the given name, or null. */
    public AdZone b(String zone) {
        for (AdZone adZone : this) {
            if (adZone.zone.equals(zone)) {
                return adZone;
            }
        }
        return null;
    }
}
