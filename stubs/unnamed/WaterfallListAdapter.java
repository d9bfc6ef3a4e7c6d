/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): a list whose rows can be moved and removed (the debug ad waterfall). */
package unnamed;

public interface WaterfallListAdapter {
    void moveItem(int from, int to);

    void removeItem(int position);
}
