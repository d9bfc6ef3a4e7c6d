/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): what the pacemaker broadcast carries, the package group and the PI item. */
package unnamed;

public class PacemakerPayload {
    public SettingsPackageGroup packageGroup;
    public PiItem piItem;
}
