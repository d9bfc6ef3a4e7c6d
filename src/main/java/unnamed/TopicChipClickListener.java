/*
 * Handles clicks for a BottomSheetFragment, with type choosing the action. Type 0 switches back
 * from the extra panel to the main panel. Any other value handles a topic chip click by moving the
 * selection, loading that topic and reporting it.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.news.data.TopicItemKotlin;
import com.google.android.material.chip.Chip;

public final class TopicChipClickListener implements View.OnClickListener {
    public final BottomSheetFragment fragment;
    public final int type;

    public TopicChipClickListener(BottomSheetFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        BottomSheetFragment fragment = this.fragment;
        switch (i) {
			default:
				int i2 = BottomSheetFragment.initMarker;
				Logger2.debug("BottomSheetFragment", "On Chip clicked: ");
		
				int index = fragment.chipGroup.indexOfChild(view);
				int i3 = fragment.selectedChipIndex;
				// Clicking the already selected chip only sets it checked again and loads nothing.
				if (index == i3) {
					((Chip) fragment.chipGroup.getChildAt(i3)).setChecked(true);
				}  else {
					((Chip) fragment.chipGroup.getChildAt(fragment.selectedChipIndex)).setTextColor(fragment.colorScheme.unselectedTextColor());
					((Chip) fragment.chipGroup.getChildAt(index)).setTextColor(fragment.darkChipText ? Color.parseColor("#121212") : fragment.colorScheme.selectedTextColor());
					// The list is emptied before the new topic is shown. selectedChipIndex changes
					// only after the previous chip has been recolored and unchecked, because those
					// steps still need the old index.
					fragment.contentAdapter.submitItems(null);
					((Chip) fragment.chipGroup.getChildAt(fragment.selectedChipIndex)).setChecked(false);
					fragment.selectedChipIndex = index;
					fragment.showTopic(index);
					// Reporting and the stats event look up the topic by the new index; the
					// interaction is reported as the hashCode of the topic id.
					CardsAi.getInstance(fragment.context).reportInteraction(((TopicItemKotlin) fragment.topics.get(fragment.selectedChipIndex)).getTopicId().hashCode());
					// Chip scrolling is deferred by 100 ms.
					fragment.chipScrollView.postDelayed(new ChipScrollRunnable(fragment), 100);
					StatsReceiver.n(fragment.context, "live_news_chip_clicked", ((TopicItemKotlin) fragment.topics.get(fragment.selectedChipIndex)).getTopicId());
				}
                return;
            case 0:
                int i4 = BottomSheetFragment.initMarker;
                fragment.extraContainer.setVisibility(View.GONE);
                fragment.extraControl.setVisibility(View.GONE);
                fragment.mainContainer.setVisibility(View.VISIBLE);
                fragment.mainControl.setVisibility(View.VISIBLE);
                fragment.extraShown = false;
        }
    }
}
