package unnamed;

import com.calldorado.ui.wic.animation.Property;

/**
 * Adapts the Number-based Property setter to an int-only setter.
 */
public abstract class IntegerProperty extends Property {
    protected IntegerProperty() {
        super(null);
    }

    @Override
    public final void setValue(Object pTarget, Number pValue) {
        // Casts to Integer, so passing a Long or Float throws ClassCastException. pTarget is
        // ignored.
        setIntValue((Integer) pValue);
    }

    /**
     * Sets the property to the given int value.
     *
     * @param pValue The value to set
     */
    public abstract void setIntValue(int pValue);
}
