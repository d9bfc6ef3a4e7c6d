/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): hears the outcome of an ad request (null: none). */
package unnamed;

import com.calldorado.ad.AdResultSet;

public interface AdResultListener {
    void onAdResult(AdResultSet adResultSet);
}
