package com.dortaria.diffusion.io.serialisation;

import java.util.Collection;

/**
 * A set of serialisers, looked up by their class.
 */
public interface SerialisationContext {

    /**
     * @param clazz the serialiser class
     * @param <V> the value type
     * @return the serialiser of that class
     */
    <V> Serialiser<V> getInstance(Class<? extends Serialiser<V>> clazz);

    /**
     * @return all serialisers
     */
    Collection<Serialiser<?>> serialisers();
}
