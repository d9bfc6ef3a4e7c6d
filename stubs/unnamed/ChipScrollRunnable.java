/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): scrolls the news sheet's chip row to the selected topic. */
package unnamed;

import android.view.View;

public final class ChipScrollRunnable implements Runnable {
    private final BottomSheetFragment fragment;

    public ChipScrollRunnable(BottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View chip = fragment.chipGroup.getChildAt(fragment.selectedChipIndex);
        if (chip != null) {
            fragment.chipScrollView.smoothScrollTo(chip.getLeft(), 0);
        }
    }
}
