/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one item of an RSS feed. */
package unnamed;

public class FeedItem {
    public String title;
    public String pubDate;
    public String link;
    public String description;
}
