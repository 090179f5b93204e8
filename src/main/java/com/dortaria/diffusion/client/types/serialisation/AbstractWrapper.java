package com.dortaria.diffusion.client.types.serialisation;

/**
 * A value object that wraps one other value, and is equal to another wrapper of the same class
 * with an equal value.
 *
 * @param <T> the wrapped type
 */
public abstract class AbstractWrapper<T> {
    private final T wrapped;

    /**
     * @param wrapped the value
     */
    protected AbstractWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * @return the value
     */
    protected final T getWrapped() {
        return wrapped;
    }

    @Override
    public int hashCode() {
        return wrapped == null ? 0 : wrapped.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final Object other = ((AbstractWrapper<?>) obj).wrapped;
        return wrapped == null ? other == null : wrapped.equals(other);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + wrapped + "]";
    }
}
