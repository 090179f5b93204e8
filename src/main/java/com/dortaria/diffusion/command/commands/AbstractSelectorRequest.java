/*
 * Base value type for requests that carry one selector expression. Equality, hashing and the
 * string form depend only on the expression and the concrete class, and they are final so
 * subclasses cannot change them.
 */
package com.dortaria.diffusion.command.commands;

/**
 * From a selector expression
 */
public abstract class AbstractSelectorRequest {

    /**
     * Must be non-null, because hashCode and equals dereference it.
     */
    private final String selectorExpression;

    /**
     * Constructor
     *
     * @param selectorExpression
     */
    protected AbstractSelectorRequest(String selectorExpression) {
        this.selectorExpression = selectorExpression;
    }

    /**
     * @return the requested selector expression
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public final int hashCode() {
        return selectorExpression.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The exact runtime class is compared, so two different subclasses with the same
        // expression are unequal even though they hash alike.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        final AbstractSelectorRequest other = (AbstractSelectorRequest) obj;
        return selectorExpression.equals(other.selectorExpression);
    }

    @Override
    public final String toString() {
        // For example, a subclass named Foo with expression "a" gives "Foo: a".
        return getClass().getSimpleName() + ": " + selectorExpression;
    }

}
