/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): whether the caller-id server has activated the given app. There is no
 * server, so no app is activated and blocking follows the block config alone. */
package unnamed;

public final class SdkActivationCheck {
    private SdkActivationCheck() {
    }

    public static boolean isActivated(String packageName) {
        return false;
    }
}
