/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): how an interstitial tells its serial loader the result of its load. */
package unnamed;

public interface AdLoadCallback {
    void onSuccess();

    void onFailure(String reason);
}
