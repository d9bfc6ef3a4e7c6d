/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ad zones the SDK received
 * from its server, each a group of ad profiles in waterfall order. The stand-in talks to no server,
 * so it holds no zones. */
package com.calldorado.ad;

import android.content.Context;

import com.calldorado.ad.data_models.AdProfileModel;

import java.util.ArrayList;
import java.util.List;

public class AdContainer {
    public AdContainer(Context context) {
    }

    /** Null: no zones were received. */
    public ZoneList getZoneList() {
        return null;
    }

    public static class ZoneList {
        public final List<ProfileGroup> groups = new ArrayList<>();

        public ProfileGroup getProfileGroup(String zone) {
            for (ProfileGroup group : groups) {
                if (group.zone.equals(zone)) return group;
            }
            return null;
        }
    }

    public static class ProfileGroup {
        public final String zone;
        public final List<AdProfileModel> profiles = new ArrayList<>();

        public ProfileGroup(String zone) {
            this.zone = zone;
        }
    }
}
