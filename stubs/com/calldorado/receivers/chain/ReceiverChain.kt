/* Stand-in for the Calldorado SDK (not served by any Maven registry): the SDK's receiver chain; the
 * tree only reads its state. */
package com.calldorado.receivers.chain

object ReceiverChain {
    @JvmField
    var state: Any? = null
}
