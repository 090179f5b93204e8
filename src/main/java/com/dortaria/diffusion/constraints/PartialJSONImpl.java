package com.dortaria.diffusion.constraints;

import com.dortaria.diffusion.client.features.UpdateConstraint;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;
import com.dortaria.diffusion.datatype.json.impl.JSONPointer;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * An implementation of {@link UpdateConstraint.PartialJSON}.
 * <p>
 * Instances of this object are immutable; each builder style method
 * returns a new instance.
 */
@Immutable
public final class PartialJSONImpl implements UpdateConstraint.PartialJSON {

    /** Registry of data types. */
    private final DataTypes dataTypes;

    /** Pointers with expected values. */
    private final Map<String, ArrayIBytes> withValues;

    /** Pointers with no value. */
    private final Set<String> withoutValues;

    /**
     * Create an empty constraint on the JSON value.
     *
     * @param dataTypes the registry of data types.
     */
    public PartialJSONImpl(DataTypes dataTypes) {
        // Starts with fresh mutable collections. Builder methods copy them before making any
        // change.
        this(dataTypes, new HashMap<>(), new HashSet<>());
    }

    /**
     * Create a constraint on the JSON value.
     *
     * @param dataTypes the registry of data types.
     * @param withValues the pointers with required values.
     * @param withoutValues the pointers which must not exist.
     */
    public PartialJSONImpl(DataTypes dataTypes, Map<String, ArrayIBytes> withValues, Set<String> withoutValues) {
        this.dataTypes = dataTypes;
        // Stored without copying. A caller passing collections must not change them afterwards, or
        // this instance and its equality change too.
        this.withValues = withValues;
        this.withoutValues = withoutValues;
    }

    /**
     * @return a view of the pointers with their required values.
     */
    public Map<String, ArrayIBytes> getWithValues() {
        // Read-only views over the live collections, not snapshots.
        return Collections.unmodifiableMap(withValues);
    }

    /**
     * @return a view of the pointers which must not exist.
     */
    public Set<String> getWithoutValues() {
        return Collections.unmodifiableSet(withoutValues);
    }

    @Override
    public <V> PartialJSONImpl with(String pointer, Class<V> valueType, V value) {
        // Guarantee that the pointer is valid
        JSONPointer.parse(Objects.requireNonNull(pointer, "the pointer can't be null"));

        // Only these three value types are accepted. Anything else is rejected before any
        // encoding.
        if (valueType != String.class && valueType != Long.class && valueType != Double.class) {
            throw new IllegalArgumentException("the value class must be one of String, Long, or Double"
                + " but was " + valueType.getSimpleName());
        }

        final Map<String, ArrayIBytes> newWithValues = new HashMap<>(withValues);
        // Stores the value encoded by its data type. A later with call for the same pointer
        // replaces it.
        newWithValues.put(pointer, ((AbstractDataType) dataTypes.getByClass(valueType)).toBytes(value));

        final Set<String> newWithoutValues = new HashSet<>(withoutValues);
        // A pointer is never in both collections: requiring a value removes any earlier
        // requirement that it be absent.
        newWithoutValues.remove(pointer);

        // Copies leave this instance unchanged, so earlier builders in a chain stay valid.
        return new PartialJSONImpl(dataTypes, newWithValues, newWithoutValues);
    }

    @Override
    public PartialJSONImpl without(String pointer) {
        // Guarantee that the pointer is valid
        JSONPointer.parse(Objects.requireNonNull(pointer, "the pointer can't be null"));

        final Map<String, ArrayIBytes> newWithValues = new HashMap<>(withValues);
        // Likewise, requiring absence discards any expected value for the same pointer.
        newWithValues.remove(pointer);

        final Set<String> newWithoutValues = new HashSet<>(withoutValues);
        newWithoutValues.add(pointer);

        return new PartialJSONImpl(dataTypes, newWithValues, newWithoutValues);
    }

    @Override
    public UpdateConstraint and(UpdateConstraint that) {
        return new Conjunction(this, that);
    }

    @Override
    public String toString() {
        return "PartialJSON[with=" + withValues + ", without=" + withoutValues + ']';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final PartialJSONImpl that = (PartialJSONImpl) o;

        // dataTypes is not compared. Equality depends only on the pointer map and the pointer set.
        return withValues.equals(that.withValues) && withoutValues.equals(that.withoutValues);

    }

    @Override
    public int hashCode() {
        int result = withValues.hashCode();
        result = 31 * result + withoutValues.hashCode();
        return result;
    }
}
