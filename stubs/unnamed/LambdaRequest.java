/* Stand-in for a Calldorado SDK internal (not served by any Maven registry; the tree names it in
 * the unnamed package): the body of LambdaApiService's request. No built file sets a field of it. */
package unnamed;

public class LambdaRequest {
}
