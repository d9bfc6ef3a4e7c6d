/*
 * Writes one fixed debug log line when run, and does nothing else.
 */
package unnamed;

public final class CompleteLogRunnable implements Runnable {
    @Override
    public void run() {
        int i = BottomSheetFragment.initMarker;
        Logger2.debug("BottomSheetFragment", "onComplete: 2");
    }
}
