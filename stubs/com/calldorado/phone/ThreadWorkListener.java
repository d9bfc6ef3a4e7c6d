/* Stand-in for the Calldorado SDK (not served by any Maven registry): told when the number lookup
 * that ran off the main thread is done (null when it found none). */
package com.calldorado.phone;

public interface ThreadWorkListener {
    void onThreadWorkFinished(NumberInfo numberInfo);
}
