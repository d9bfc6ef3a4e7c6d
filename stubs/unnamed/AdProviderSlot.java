/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in the
 * unnamed package): the two provider slots of an ad zone's waterfall. */
package unnamed;

public enum AdProviderSlot {
    PRIMARY,
    SECONDARY
}
