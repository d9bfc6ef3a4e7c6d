/* Stand-in for the Calldorado SDK (not served by any Maven registry): the listener the waterfall sets on
 * a loader to hear of clicks on its ad (R8 name; the loaders call it as a(), onClick(), onClicked()). */
package com.calldorado.ad.uaY;

public interface h78 {
    void onClick();

    default void a() {
        onClick();
    }

    default void onClicked() {
        onClick();
    }
}
