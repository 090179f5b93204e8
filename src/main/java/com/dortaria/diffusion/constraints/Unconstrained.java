/*
 * Provides one shared constraint instance, reached through get(), that matches everything. Calling
 * and() wraps this instance and the right-hand constraint in a new Conjunction.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;

import net.jcip.annotations.Immutable;

/**
 * An {@link UpdateConstraint} that matches everything.
 *
 */
@Immutable
public final class Unconstrained implements UpdateConstraint {

    private static final Unconstrained INSTANCE = new Unconstrained();

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private Unconstrained() {
    }

    @Override
    public UpdateConstraint and(UpdateConstraint rhs) {
        return new Conjunction(this, rhs);

    }

    public static Unconstrained get() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "Unconstrained";
    }

}
