/* Stand-in for the Calldorado SDK (not served by any Maven registry): a number read back for the
 * current call (from the call log). */
package com.calldorado.phone;

public class NumberInfo {
    public final String number;

    public NumberInfo(String number) {
        this.number = number;
    }
}
