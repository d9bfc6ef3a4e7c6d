/*
 * Adapts the animation Property setter to floats: set casts the Number to Float, so other Number
 * types throw, then calls applyFloat.
 */
package unnamed;

import com.calldorado.ui.wic.animation.Property;

public abstract class FloatProperty extends Property {
    protected FloatProperty() {
        super(null);
    }

    public abstract void applyFloat(float value, Object target);

    @Override // com.calldorado.ui.wic.animation.Property
    public final void set(Object target, Number number) {
        applyFloat((Float) number, target);
    }
}
