/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the ad-targeting values; it keeps the number of the current call. */
package unnamed;

public class TargetingStore {
    public String number;

    public void updateNumber(String number) {
        this.number = number;
    }
}
