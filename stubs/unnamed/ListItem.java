/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in the
 * unnamed package): one licence of the SDK's licence list (title and text); items holds the list. */
package unnamed;

import java.util.ArrayList;

public class ListItem {
    public static final ArrayList<ListItem> items = new ArrayList<>();

    public final String title;
    public final String content;

    public ListItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
