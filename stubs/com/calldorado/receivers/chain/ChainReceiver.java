/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's chain of call
 * receivers; state is where the chain stands (0 until a call is handled, which the stand-in never
 * does). */
package com.calldorado.receivers.chain;

public class ChainReceiver {
    public static int state;
}
