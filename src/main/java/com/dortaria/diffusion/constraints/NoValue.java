package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;

import net.jcip.annotations.Immutable;

/**
 * A constraint to require that the topic item has no value.
 */
@Immutable
public final class NoValue implements UpdateConstraint {

    /** The singleton instance. */
    private static final NoValue INSTANCE = new NoValue();

    /** Create the constraint. */
    private NoValue() {
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        return new Conjunction(this, that);
    }

    /**
     * @return the singleton instance of this class
     */
    public static NoValue get() {
        // Single shared instance. Without an equals override, equality is identity, which holds
        // because only get hands out instances.
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
