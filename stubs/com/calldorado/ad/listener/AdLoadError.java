/* Stand-in for the Calldorado SDK (not served by any Maven registry): why a loader's load failed. */
package com.calldorado.ad.listener;

public enum AdLoadError {
    ERROR_NO_FILL, ERROR_GENERIC
}
