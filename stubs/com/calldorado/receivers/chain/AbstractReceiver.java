/* Stand-in for the Calldorado SDK (not served by any Maven registry): the receiver chain's shared
 * flag that a number search is in flight. */
package com.calldorado.receivers.chain;

public abstract class AbstractReceiver {
    public static boolean searchActive;
}
