/* Stand-in for the Calldorado SDK (not served by any Maven registry): the number search on the
 * caller-id server. There is no server, so the search knows the number and no caller: it stores
 * that result for the call, ends the search and tells the search listeners. */
package com.calldorado.receivers.chain;

import android.content.Context;

import com.calldorado.CalldoradoApplication;
import com.calldorado.search.Search;

public final class SearchReceiverWorker {
    private SearchReceiverWorker() {
    }

    /** isOutgoing, isManual and isRetry describe the call to the server; none of them changes an answer without one. */
    public static void startSearch(Context context, String number, boolean isOutgoing, boolean isManual, boolean isRetry) {
        Search search = Search.forNumber(number, null);
        CalldoradoApplication.getInstance(context).configs.getSearchConfig().setSearch(search, "SearchReceiverWorker");
        AbstractReceiver.searchActive = false;
        Search.notifySearchReady(context);
    }
}
