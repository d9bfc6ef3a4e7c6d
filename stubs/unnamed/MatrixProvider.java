/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): one entry of the ad provider matrix (MatrixProviderList). */
package unnamed;

public class MatrixProvider {
    public String matrix;
    public String provider;
    public boolean continued;
}
