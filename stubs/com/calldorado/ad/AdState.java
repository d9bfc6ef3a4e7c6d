/* Stand-in for the Calldorado SDK (not served by any Maven registry): ad state shared by the SDK;
 * the call-tracking service marks each new call. */
package com.calldorado.ad;

public final class AdState {
    public static boolean isNewCall;

    private AdState() {
    }
}
