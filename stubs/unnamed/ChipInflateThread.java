/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): makes the news sheet's topic chips, one per topic, and adds them on the main
 * thread with the selected one checked and its news shown. */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.google.android.material.chip.Chip;

public final class ChipInflateThread extends Thread {
    private final BottomSheetFragment fragment;
    private final LayoutInflater inflater;

    public ChipInflateThread(BottomSheetFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.chipGroup.removeAllViews();
            for (int i = 0; i < fragment.topics.size(); i++) {
                Chip chip = new Chip(inflater.getContext());
                chip.setText(fragment.topics.get(i).getTopicName());
                chip.setCheckable(true);
                chip.setChecked(i == fragment.selectedChipIndex);
                chip.setOnClickListener(new TopicChipClickListener(fragment, 1));
                fragment.chipGroup.addView(chip);
            }
            if (!fragment.topics.isEmpty()) {
                fragment.showTopic(fragment.selectedChipIndex);
            }
        });
    }
}
