/* Stand-in for the ObraZo SDK's game metric (not served by any registry): only what its MetaHelp
 * reads. */
package com.obrazo.sdk.networking.beans.request;

public class GameInfoMetric {
    public String loadedLatencyTestFileTransferUrl;
    public boolean isUnderAdditionalLoad;
}
