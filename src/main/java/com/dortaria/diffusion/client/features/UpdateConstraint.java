package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.Session;

/**
 * Constraint used when updating topics using {@link TopicUpdate}.
 *
 */
public interface UpdateConstraint {

    /**
     * Create a composite constraint that requires both the existing constraint and a new constraint to be satisfied.
     *
     * @param other the new constraint.
     * @return a new constraint that represents both {@code this} constraint and {@code other} simultaneously.
     */
    UpdateConstraint and(UpdateConstraint other);

    /**
     * A factory for creating {@link UpdateConstraint UpdateConstraints}.
     */
    interface Factory {

        /**
         * Constraint that the topic does NOT exist.
         *
         * @return a constraint that the topic does NOT exist.
         */
        UpdateConstraint noTopic();

        /**
         * Constraint that the topic does NOT have a value.
         *
         * @return a constraint that the topic does NOT have a value.
         */
        UpdateConstraint noValue();

        /**
         * Constraint that the topic has {@code value} as current value.
         *
         * @param value the value the topic should have for the constraint to be valid
         * @param <V> the value type of the content
         * @return a constraint that the topic has {@code value} as current value.
         */
        <V> UpdateConstraint value(V value);

        /**
         * Constraint that the topic is locked by {@code lock}.
         *
         * @param lock the lock that should be held
         * @return a constraint that the topic is locked by {@code lock}.
         */
        UpdateConstraint locked(Session.SessionLock lock);

        /**
         * @return constraints on specific parts of a JSON value
         * (requires the topic value to be JSON).
         */
        PartialJSON jsonValue();
    }

    /**
     * Interface for a constraint on JSON values.
     */
    interface PartialJSON extends UpdateConstraint {

        /**
         * JSON field must have value {@code value}.
         *
         * @param key the field name
         * @param type the type of the field.
         * @param value the value to check for
         * @param <V> JSON data type
         * @return constraint that a field has a value
         */
        <V> PartialJSON with(String key, Class<V> type, V value);

        /**
         * JSON field must be omitted.
         *
         * @param key the JSON field name
         * @return constraint that a field is omitted
         */
        PartialJSON without(String key);
    }
}
