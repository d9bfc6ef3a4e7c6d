/* Stand-in for the Calldorado SDK (not served by any Maven registry): the outcome of one ad request,
 * whether it filled and the loader whose view shows the ad. The stand-in's ads never fill. */
package com.calldorado.ad;

import android.view.View;

public class AdResultSet {
    public boolean hasFill;
    public Loader adLoader;

    public interface Loader {
        View getAdView();
    }
}
