/* Stand-in for the Calldorado SDK (not served by any Maven registry): the host app's third-party data
 * cleaner. */
package com.calldorado.util.third_party;

public interface CalldoradoThirdPartyCleaner {
    void clean();
}
