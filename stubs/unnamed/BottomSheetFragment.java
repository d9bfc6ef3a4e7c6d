/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the live-news bottom sheet. It holds the views and state that its handlers
 * use (topic chips, the news list, the main and extra panels) and shows a topic's stored news. */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.calldorado.ui.news.data.TopicItemKotlin;
import com.calldorado.ui.news.db.NewsRepositoryKotlin;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetFragment {
    public static int initMarker;
    public final Context context;
    public View sheetView;
    public Object sheetBehavior;
    public ChipGroup chipGroup;
    public HorizontalScrollView chipScrollView;
    public View mainContainer;
    public View mainControl;
    public View extraContainer;
    public View extraControl;
    public boolean extraShown;
    public boolean darkChipText;
    public int selectedChipIndex;
    public String selectedTopicId;
    public final List<TopicItemKotlin> topics = new ArrayList<>();
    public final ColorScheme colorScheme = new ColorScheme();
    public final LiveNewsAdapter contentAdapter;

    public BottomSheetFragment(Context context) {
        this.context = context;
        this.contentAdapter = new LiveNewsAdapter(context);
    }

    /** Lists the stored news of the topic at index. */
    public void showTopic(int index) {
        contentAdapter.submitItems(new NewsRepositoryKotlin(context).getNewsOfTopic(topics.get(index).getTopicId()));
    }

    public static class ColorScheme {
        public int selectedTextColor() {
            return Color.WHITE;
        }

        public int unselectedTextColor() {
            return Color.DKGRAY;
        }
    }
}
