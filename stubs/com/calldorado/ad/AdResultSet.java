/* Stand-in for the Calldorado SDK (not served by any Maven registry): the result of one loader's load
 * (R8 member names): its loader b, whether it filled c, its priority d, when it loaded f, its profile
 * g and where it is shown h. Results sort by priority. */
package com.calldorado.ad;

import com.calldorado.ad.data_models.AdProfileModel;

public class AdResultSet implements Comparable<AdResultSet> {
    public enum LoadedFrom {
        CARD_LIST, LIVE_NEWS, WEATHER
    }

    public final h78 b;
    public final boolean c;
    public final int d;
    public final long f;
    public final AdProfileModel g;
    public final LoadedFrom h;

    public AdResultSet(h78 loader, boolean filled, int priority, AdProfileModel profile, LoadedFrom loadedFrom) {
        b = loader;
        c = filled;
        d = priority;
        f = System.currentTimeMillis();
        g = profile;
        h = loadedFrom;
    }

    /** Whether the loader has a view to show. */
    public boolean a() {
        return b != null && b.uaY() != null;
    }

    @Override
    public int compareTo(AdResultSet other) {
        return Integer.compare(d, other.d);
    }
}
