/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the host's listener on a shown interstitial. */
package unnamed;

public interface InterstitialListener {
    void onSuccess();

    void onFailed(int errorCode);

    void onClosed();
}
