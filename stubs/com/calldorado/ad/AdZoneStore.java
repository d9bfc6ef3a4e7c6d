/* Stand-in for the Calldorado SDK (not served by any Maven registry): holds the ad zones of the SDK's
 * server config, a(). There is no server here: the list stays empty until something adds zones. */
package com.calldorado.ad;

import com.calldorado.ad.data_models.AdZoneList;

public class AdZoneStore {
    private final AdZoneList zones = new AdZoneList();

    public AdZoneList a() {
        return zones;
    }
}
