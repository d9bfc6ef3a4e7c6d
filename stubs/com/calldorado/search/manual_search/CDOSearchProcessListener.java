/* Stand-in for the Calldorado SDK (not served by any Maven registry): the public listener of a number
 * search, which the host app implements and Calldorado.search hands in; the manual-search result
 * handler calls it (the stand-in itself never searches). */
package com.calldorado.search.manual_search;

public interface CDOSearchProcessListener {
    void onSearchFailed(String result);

    void onSearchSuccess(boolean isSpam);

    void onSearchCompleted();
}
