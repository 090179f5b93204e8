package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;

import net.jcip.annotations.Immutable;

/**
 * A constraint to require that the topic does not currently exist in the
 * topic tree.
 */
@Immutable
public final class NoTopic implements UpdateConstraint {

    /**
     * Instance.
     */
    private static final NoTopic INSTANCE = new NoTopic();

    /**
     * Constructor.
     */
    private NoTopic() {
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        return new Conjunction(this, that);
    }

    /**
     * @return the instance of this singleton class.
     */
    public static NoTopic get() {
        // Single shared instance. There is no equals override, so equality is identity, which
        // works because the constructor is private and all access goes through get.
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "NoTopic";
    }
}
