/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): who the ads are targeted at: the caller of the current call, when there is
 * a single one. */
package unnamed;

public class TargetingStore {
    public String phoneNumber;
    public String name;
    public Boolean singleTargetAvailable = Boolean.FALSE;

    public void setSingleTargetAvailable(Boolean available) {
        singleTargetAvailable = available;
    }

    /** The call-tracking service keeps the number of the current call here. */
    public void updateNumber(String number) {
        this.phoneNumber = number;
    }
}
