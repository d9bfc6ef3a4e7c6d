/*
 * Implements Function1 as a no-op: invoke ignores its argument and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullCallback implements Function1 {
    public NullCallback() {
    }

    @Override
    public final Object invoke(Object serviceObject) {
        return null;
    }
}
