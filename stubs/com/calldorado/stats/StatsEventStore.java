/* Stand-in for the Calldorado SDK (not served by any Maven registry): the local stat store. There is no
 * server to send stats to and nothing reads them back, so none are kept: e() (the name the tree
 * calls for inserting one event) only refuses an invalid one. */
package com.calldorado.stats;

import android.text.TextUtils;

public final class StatsEventStore {
    private StatsEventStore() {
    }

    /** An empty name is no stat and throws. */
    public static void e(String event) {
        if (TextUtils.isEmpty(event)) {
            throw new IllegalArgumentException("empty stat event");
        }
    }
}
