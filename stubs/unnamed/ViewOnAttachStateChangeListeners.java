/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): a view's attach listeners, each handed the holder when its view is clicked. */
package unnamed;

public class ViewOnAttachStateChangeListeners {
    public static int state;

    public interface ViewAttachListener {
        void handle(ViewOnAttachStateChangeListeners owner);
    }
}
