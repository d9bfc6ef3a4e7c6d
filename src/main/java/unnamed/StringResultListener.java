/*
 * Callback that receives a single string result.
 */
package unnamed;

public interface StringResultListener {
	void onStringResult(String result);
}
