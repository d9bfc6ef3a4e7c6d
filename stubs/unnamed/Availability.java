/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the dispatch state of a stored custom ad report. */
package unnamed;

public enum Availability {
    AVAILABLE, IN_DISPATCH, DISPATCHED
}
