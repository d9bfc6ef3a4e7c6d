/* Stand-in for the Calldorado SDK (not served by any Maven registry): the one listener that the open
 * news article registers to hear of saved article content. */
package com.calldorado.receivers.chain

object NewsListenerHolder {
    interface NewsListener {
        fun onContentSaved(content: String)
        fun onError()
    }

    @JvmField
    var listener: NewsListener? = null
}
