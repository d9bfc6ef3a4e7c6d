/* Stand-in for an ObraZo SDK worker (not served by any registry): its MetaHelp holds one and calls
 * none of its members. */
package com.obrazo.sdk.workers;

public class CollectFileTransferMetricsWorker {
}
