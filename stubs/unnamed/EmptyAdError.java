/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the Audience Network error a loader reports for a disabled profile that it
 * did not request: no code, no message. */
package unnamed;

import com.facebook.ads.AdError;

public class EmptyAdError extends AdError {
    public EmptyAdError() {
        super(0, null);
    }
}
