/* Stand-in for the Quabebex measurement SDK (not served by any registry): only what the app calls. */
package com.quabebex.client;

public enum TgSdkLocationTrigger {
    CURRENT_LOCATION
}
