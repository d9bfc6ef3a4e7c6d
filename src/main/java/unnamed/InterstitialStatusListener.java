/*
 * Callbacks for the closing, showing, successful loading or failed loading of an interstitial.
 */
package unnamed;

public interface InterstitialStatusListener {
    void onAdClosed();

    void onAdShown();

    void onSuccess();

    void onFailure();
}
