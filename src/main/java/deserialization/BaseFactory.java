/*
 * Base for the factories in this package: the constructor requires a non-null DefaultFactory, and
 * the final type-factory accessor fails on every call.
 */
package deserialization;

import type.TypeFactory;

import app.messaging.util.BoundedMap;

import app.media2.BaseBindingFragment;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BaseFactory extends BaseBindingFragment implements Serializable {
    public BaseFactory(DefaultFactory factory) {
        // A null factory fails fast with a NullPointerException before either cache is built.
        if (factory == null) {
            throw new NullPointerException("Cannot pass null DeserializerFactory");
        } else {
            // The caches are created but not kept.
            new HashMap<>(8);
            // Evaluates to 64, which is passed together with 2000 to the BoundedMap constructor.
            int initialSize = Math.min(64, 500);
            new BoundedMap(initialSize, 2000);
        }
    }

    @Override
    public final TypeFactory getTypeFactory() {
        // Throwing null raises a NullPointerException.
        throw null;
    }
}
