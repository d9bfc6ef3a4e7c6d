/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one ad event (request, fill, failure, click, ...) of a loader, for the
 * SDK's ad event log. */
package unnamed

class AdEvent(
    val eventName: String?,
    val eventType: String?,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val adUnitId: String? = null,
    val waterfall: String? = null,
    val hashCode: Int = 0,
) {
    override fun toString(): String =
        "AdEvent(name=$eventName, type=$eventType, errorCode=$errorCode, errorMessage=$errorMessage, " +
            "adUnitId=$adUnitId, waterfall=$waterfall, loader=$hashCode)"
}
