/* Stand-in for the Calldorado SDK (not served by any Maven registry): the ads SDK's defaults, which a
 * blank debug setting falls back to (the values the debug screen's state starts from). The numbers
 * are the stand-in's own: the tree holds no source for the SDK's defaults. */
package com.calldorado.configs;

public class ConfigDefaults {
    public final boolean preloadEnabled = true;
    public final boolean sequentialLoading = false;
    public final int preloadAmount = 1;
    public final int failThreshold = 2;
    public final long backFillDelay = 1000;
    public final long initialBackFillDelay = 3000;
}
