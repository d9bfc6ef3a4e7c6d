/*
 * Sizes a BottomSheetFragment's sheet view and bottom-sheet behavior, and picks the chip index of
 * the currently selected topic. It then starts a ChipInflateThread with the system layout
 * inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calldorado.ui.news.data.TopicItemKotlin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSetupRunnable implements Runnable {
	public final BottomSheetFragment fragment;
	public final int height;
	public final int behaviorValue;

	public BottomSheetSetupRunnable(BottomSheetFragment bottomSheetFragment, int height, int behaviorValue) {
		this.fragment = bottomSheetFragment;
		this.height = height;
		this.behaviorValue = behaviorValue;
	}

	@Override
	public final void run() {
		int i = BottomSheetFragment.initMarker;
		BottomSheetFragment sheetFragment = this.fragment;
		Logger2.debug("BottomSheetFragment", "setupDialog 2: ");
		ViewGroup.LayoutParams layoutParams = sheetFragment.sheetView.getLayoutParams();
		layoutParams.height = this.height;
		sheetFragment.sheetView.setLayoutParams(layoutParams);
		((BottomSheetBehavior) sheetFragment.sheetBehavior).setPeekHeight(this.behaviorValue);
		((BottomSheetBehavior) sheetFragment.sheetBehavior).setHideable(true);

		Logger2.debug("BottomSheetFragment", "setupUi: ");
		int i2 = 0;
		// Finds the first topic whose id equals selectedTopicId; with no match or an empty list
		// the index stays 0.
		for (int i3 = 0; i3 < sheetFragment.topics.size(); i3++) {
			// equals is called on each topic's id, so those ids must be non-null; a null
			// selectedTopicId simply matches nothing.
			if (((TopicItemKotlin) sheetFragment.topics.get(i3)).getTopicId().equals(sheetFragment.selectedTopicId)) {
				i2 = i3;
				break;
			}
		}

		sheetFragment.selectedChipIndex = i2;

		Logger2.debug("BottomSheetFragment", "setupChips: " + sheetFragment.topics.size());
		ChipInflateThread inflateThread = new ChipInflateThread(sheetFragment, (LayoutInflater) sheetFragment.context.getSystemService("layout_inflater"));
		inflateThread.start();
	}
}
