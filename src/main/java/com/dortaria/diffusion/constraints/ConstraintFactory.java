/*
 * Builds update constraints. Lock constraints become Locked, and the existence constraints are the
 * NoValue and NoTopic singletons. A value constraint is turned into bytes by the data type
 * registered for the value's runtime class, and jsonValue starts an empty partial JSON constraint
 * bound to the same registry.
 */
package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.client.session.Session;
import com.dortaria.diffusion.datatype.DataTypes;

import java8.util.Objects;

/**
 * Factory for {@link UpdateConstraint}.
 */
public final class ConstraintFactory implements UpdateConstraint.Factory {

    /** The registry of data types. */
    private final DataTypes dataTypes;

    /**
     * Create the factory.
     *
     * @param dataTypes the registry of data types.
     */
    public ConstraintFactory(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    @Override
    public UpdateConstraint locked(Session.SessionLock lock) {
        return new Locked(lock);
    }

    @Override
    public <V> UpdateConstraint value(V value) {
        // A null value fails here with "value is null"; because the lookup uses getClass(), a
        // subclass instance is looked up by its own class, not a declared supertype.
        final Class<V> valueType = (Class<V>) Objects.requireNonNull(value, "value is null").getClass();
        return new BinaryValue(dataTypes.getByClass(valueType).toBytes(value));
    }

    @Override
    public UpdateConstraint noValue() {
        return NoValue.get();
    }

    @Override
    public UpdateConstraint noTopic() {
        return NoTopic.get();
    }

    @Override
    public UpdateConstraint.PartialJSON jsonValue() {
        return new PartialJSONImpl(dataTypes);
    }

}
