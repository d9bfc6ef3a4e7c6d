/* Stand-in for the Calldorado SDK (not served by any Maven registry): the current call's search
 * result (kept for the process) and the server's call-timing limits. */
package com.calldorado.configs;

import android.content.Context;

import com.calldorado.search.Search;

public class SearchConfig extends ConfigBase {
    /** Stat names that are logged, e.g. "phonestate"; null logs none. */
    public String statsFilter;
    /** An outgoing call longer than this counts as completed. */
    public long completedCallTimeConstantMs;
    /** In seconds: only longer calls are stored as phone-call events. */
    public int minAdNoShowCompletedDuration;
    private Search search;

    public SearchConfig(Context context) {
        super(context);
        sharedPreferences = context.getSharedPreferences("cdo_config_search", Context.MODE_PRIVATE);
        statsFilter = sharedPreferences.getString("statsFilter", null);
        completedCallTimeConstantMs = sharedPreferences.getLong("completedCallTimeConstantMs", 5000);
        minAdNoShowCompletedDuration = sharedPreferences.getInt("minAdNoShowCompletedDuration", 0);
    }

    public synchronized Search getSearch() {
        return search;
    }

    /** from names the caller, for the log. */
    public synchronized void setSearch(Search search, String from) {
        this.search = search;
    }
}
