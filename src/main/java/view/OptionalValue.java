package view;

import java.util.NoSuchElementException;

/**
 * A class that represents value or empty but we can use isPresent etc.
 */
public final class OptionalValue {

    public final Object value;

    /**
     * The only way to build an empty instance.
     */
    public OptionalValue() {
        value = null;
    }

    public OptionalValue(Object val) {
        // Null is rejected so a non-empty instance always holds a value.
        if (val == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        value = val;
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws when empty; check isPresent first.
     */
    public Object getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
