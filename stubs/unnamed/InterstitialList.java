/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the interstitial controller's serial loaders, at most one per zone. */
package unnamed;

import java.util.ArrayList;

public class InterstitialList extends ArrayList<InterstitialSerialLoader> {
    /** The loader of the given zone, or null. */
    public InterstitialSerialLoader findLoader(String zone) {
        for (InterstitialSerialLoader loader : this) {
            if (loader.zone.equals(zone)) {
                return loader;
            }
        }
        return null;
    }
}
