/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one ad event (request, fill, failure, click, ...) of a loader, for the
 * SDK's ad event log. */
package unnamed

class AdEvent(
    private val eventName: String?,
    private val eventType: String?,
    private val errorCode: Int? = null,
    private val errorMessage: String? = null,
    private val adUnitId: String? = null,
    private val waterfall: String? = null,
    private val hashCode: Int = 0,
) {
    override fun toString(): String =
        "AdEvent(name=$eventName, type=$eventType, errorCode=$errorCode, errorMessage=$errorMessage, " +
            "adUnitId=$adUnitId, waterfall=$waterfall, loader=$hashCode)"
}
