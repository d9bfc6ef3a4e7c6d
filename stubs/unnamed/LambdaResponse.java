/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): LambdaApiService's reply. No built file reads a field of it. */
package unnamed;

public class LambdaResponse {
}
