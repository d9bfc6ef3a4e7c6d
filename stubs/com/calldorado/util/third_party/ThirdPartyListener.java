/* Stand-in for the Calldorado SDK (not served by any Maven registry): told when third-party data has been
 * cleaned. */
package com.calldorado.util.third_party;

public interface ThirdPartyListener {
    void onThirdPartyCleaned();
}
