/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one stored custom ad report, with its row id and dispatch state. */
package unnamed;

public class CustomAdReporting {
    public long recordId;
    public Availability status = Availability.AVAILABLE;
}
