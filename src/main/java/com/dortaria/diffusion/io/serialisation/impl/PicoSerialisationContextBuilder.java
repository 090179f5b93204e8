/*
 * Collects components into a PicoContainer and builds a SerialisationContext from every Serialiser
 * the container can provide. The container caches instances and uses constructor injection, so
 * each component is created once and can receive other registered components as constructor
 * arguments. build turns those serialisers into a map keyed by concrete class, which getInstance
 * searches by exact class.
 */
package com.dortaria.diffusion.io.serialisation.impl;

import com.dortaria.diffusion.io.serialisation.SerialisationContext;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import org.picocontainer.MutablePicoContainer;
import org.picocontainer.PicoBuilder;
import org.picocontainer.PicoCompositionException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder which uses PicoContainer to handle instantiation of {@link Serialiser} classes.
 *
 */
public class PicoSerialisationContextBuilder {

    private final MutablePicoContainer container =
        new PicoBuilder().withCaching().withConstructorInjection().build();

    /**
     * Returns this for chaining. Components must be added before build, because each built context
     * copies the serialisers into its own map at that moment, and later additions do not reach it.
     */
    public PicoSerialisationContextBuilder add(Object component) {
        container.addComponent(component);
        return this;
    }

    /**
     * @return A {@link SerialisationContext}.
     * @throws PicoCompositionException if the container cannot provide the serialisers.
     */
    public SerialisationContext build() throws PicoCompositionException {
        return new SerialisationContextImpl(container.getComponents(Serialiser.class));
    }

    private static final class SerialisationContextImpl implements SerialisationContext {

        private final Map<Class<?>, Serialiser<?>> serialiserClasses;

        SerialisationContextImpl(List<Serialiser> serialisers) {
            this.serialiserClasses = new HashMap<>(serialisers.size());
            for (Serialiser<?> serialiser : serialisers) {
                // Keyed by exact runtime class, so a lookup by a superclass or interface finds
                // nothing. Two instances of the same class leave only the last one.
                serialiserClasses.put(serialiser.getClass(), serialiser);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public <V> Serialiser<V> getInstance(Class<? extends Serialiser<V>> clazz) {
            Serialiser<V> serialiser = (Serialiser<V>) serialiserClasses.get(clazz);
            // An unregistered class fails here with an exception instead of returning null to the
            // caller.
            if (serialiser == null) {
                throw new IllegalArgumentException("No serialiser registered for " + clazz.getName());
            }
            return serialiser;
        }

        @Override
        public Collection<Serialiser<?>> serialisers() {
            // Returns a read-only view over the map's values; nothing in this class changes the
            // map after construction.
            return Collections.unmodifiableCollection(serialiserClasses.values());
        }

        @Override
        public String toString() {
            return serialiserClasses.values().toString();
        }

    }
}
