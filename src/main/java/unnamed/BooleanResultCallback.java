/*
 * Callback that receives a single success-or-failure boolean result.
 */
package unnamed;

public interface BooleanResultCallback {
	void onBooleanResult(boolean isSuccess);
}
