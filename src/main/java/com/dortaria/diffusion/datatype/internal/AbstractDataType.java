/*
 * Supplies the shared behaviour of a data type from three pieces given by a subclass: a factory
 * that wraps a byte range as the bytes class C, and two functions converting between native values
 * and C. Reading goes bytes, then C, then value; writing goes value, then C, then output. readAs
 * and canReadAs consult a converter table keyed by the requested class. The optional binary delta
 * type is built from the same three pieces and is the only delta type served.
 */
package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import java8.util.function.Function;

/**
 * Base class of all DataType implementations. This class implements type
 * checking and cast.
 *
 * @param <V> the native value type
 * @param <C> the corresponding Bytes type
 */
public abstract class AbstractDataType<V extends Object, C extends ArrayIBytes>
    implements DataType<V> {

    /**
     * Keyed by the exact class a caller passes to readAs; each entry turns a byte range into an
     * instance of that class. Filled only in the constructor.
     */
    private final Map<Class<?>, SupplierFromBytes<?>> valueConverters =
        new HashMap<>();

    private final String typeName;

    private final Class<?> valueClass;

    private final Class<C> implementationClass;

    private final SupplierFromBytes<C> implementationFactory;

    private final Function<V, C> vToC;

    private final Function<C, V> cToV;

    private final BinaryDeltaType<V, C> binaryDeltaType;

    /**
     * Constructor.
     * @param typeName the unique name of this type
     * @param valueClass the class of the values
     * @param implementationClass the class of the implementation of the type
     * @param implementationFactory the implementation factory
     * @param vToC converter to implementation type
     * @param cToV converter to native value type
     * @param extraValueConverters extra converters for special cases
     * @param hasBinaryDelta <code>true</code> if this has a binary delta type
     */
    protected AbstractDataType(
        String typeName,
        Class<?> valueClass,
        Class<C> implementationClass,
        SupplierFromBytes<C> implementationFactory,
        Function<V, C> vToC,
        Function<C, V> cToV,
        Map<Class<?>, SupplierFromBytes<?>> extraValueConverters,
        boolean hasBinaryDelta) {
        this.typeName = typeName;
        this.valueClass = valueClass;
        this.implementationClass = implementationClass;
        this.implementationFactory = implementationFactory;
        this.vToC = vToC;
        this.cToV = cToV;
        // Left null when hasBinaryDelta is false; both deltaType methods then throw, and
        // binaryDeltaType returns null.
        this.binaryDeltaType =
            hasBinaryDelta
                ? new BinaryDeltaType<>(implementationFactory, vToC, cToV)
                : null;

        // add native converters
        this.valueConverters.putAll(extraValueConverters);

        // The extras go in first, so these three calls reject any extra converter that claims
        // Bytes, IBytes or the value class itself. Requests for Bytes or IBytes get the raw C
        // wrapper from the factory, while the value class gets the decoded value through
        // readValue.
        putIfAbsent(valueConverters, Bytes.class, implementationFactory);
        putIfAbsent(valueConverters, IBytes.class, implementationFactory);
        putIfAbsent(valueConverters, valueClass, (SupplierFromBytes<Object>) this::readValue);
    }

    private static <K, V> void putIfAbsent(Map<K, V> map, K key, V value) {
        // The new entry is stored even when one already existed, but the exception then aborts
        // construction, so no instance keeps the replaced entry.
        if (map.put(key, value) != null) {
            throw new IllegalArgumentException("Invalid extra value converter: "
                + key);
        }
    }

    @Override
    public final String getTypeName() {
        return typeName;
    }

    @Override
    public void writeValue(V value, OutputStream output) throws IOException {
        toBytes(value).copyTo(output);
    }

    @Override
    public final ArrayIBytes toBytes(V value) throws IllegalArgumentException {
        // A null from the converter is reported as an argument error naming this type and the
        // value, so callers never receive a null bytes object.
        final ArrayIBytes bytes = vToC.apply(value);
        if (bytes == null) {
            throw new IllegalArgumentException(
                this + " cannot convert value to Bytes: " + value);
        }
        return bytes;
    }

    @Override
    public final V readValue(byte[] bytes, int offset, int length) {
        return cToV.apply(implementationFactory.get(bytes, offset, length));
    }

    @Override
    public final V readValue(Bytes bytes) throws InvalidDataException {
        // optimisation
        if (bytes.getClass().equals(implementationClass)) {
            // An exact class match, not a subclass, lets the existing wrapper be decoded directly
            // and skips the copy into a fresh byte array taken on the path below.
            return cToV.apply(implementationClass.cast(bytes));
        }
        return readValue(ArrayIBytes.toByteArray(bytes));
    }

    @Override
    public final V readValue(byte[] bytes) throws InvalidDataException {
        return readValue(bytes, 0, bytes.length);
    }

    @Override
    public final DeltaType<V, ?> deltaType(String name) {
        final BinaryDeltaType<V, C> bdt = binaryDeltaType();
        // Only the binary delta type exists. Any other name, or any name when there is no binary
        // delta type, throws.
        if (bdt != null && name.equals(bdt.getName())) {
            return bdt;
        }
        throw new IllegalArgumentException(
            new StringBuilder()
                .append(this)
                .append(" has no '")
                .append(name)
                .append("' delta type")
                .toString());
    }

    @Override
    public final <D extends Object> DeltaType<V, D> deltaType(
        Class<D> deltaClass) {
        // Any class assignable to BinaryDelta selects the binary delta type. Every other delta
        // class, or a missing binary delta type, falls through to the exception.
        if (BinaryDelta.class.isAssignableFrom(deltaClass)) {
            final BinaryDeltaType<V, C> bdt = binaryDeltaType();
            if (bdt != null) {
                @SuppressWarnings("unchecked")
                final DeltaType<V, D> result = (DeltaType<V, D>) bdt;
                return result;
            }
        }
        throw new IllegalArgumentException(
            new StringBuilder()
                .append(this)
                .append(" has no delta type for ")
                .append(deltaClass)
                .toString());
    }

    @Override
    public final BinaryDeltaType<V, C> binaryDeltaType() {
        return binaryDeltaType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends Object> T readAs(
        Class<T> klazz,
        byte[] bytes,
        int offset,
        int length)
        throws InvalidDataException, IllegalArgumentException,
        IndexOutOfBoundsException {
        // The table is checked first for an exact key, and only then is any supertype of the value
        // class accepted, which decodes the value. For a type whose value class is String,
        // readAs(Bytes.class, ...) returns the raw wrapper, while readAs(CharSequence.class, ...)
        // misses the table and is served by the second check.
        final SupplierFromBytes<?> converter = valueConverters.get(klazz);
        if (converter != null) {
            return klazz.cast(converter.get(bytes, offset, length));
        }
        if (klazz.isAssignableFrom(valueClass)) {
            return klazz.cast(readValue(bytes, offset, length));
        }
        throw new IllegalArgumentException(
            new StringBuilder()
                .append(this)
                .append(" is incompatible with values of ")
                .append(klazz)
                .toString());
    }

    @Override
    public final <T> T readAs(Class<T> klazz, byte[] bytes)
        throws InvalidDataException, IllegalArgumentException {
        return readAs(klazz, bytes, 0, bytes.length);
    }

    @Override
    public final <T> T readAs(Class<T> klazz, Bytes bytes)
        throws InvalidDataException, IllegalArgumentException {
        // optimisation
        if (klazz != Object.class
            && bytes.getClass().equals(implementationClass)
            && klazz.isInstance(bytes)) {
            // The bytes object is returned unchanged only when it is exactly the implementation
            // class and already an instance of the requested class. Object.class is excluded
            // because every bytes object is an Object, and the other overloads answer an Object
            // request with the decoded value instead.
            return klazz.cast(bytes);
        }
        return readAs(klazz, ArrayIBytes.toByteArray(bytes));
    }

    @Override
    public final <T extends Object> boolean canReadAs(Class<T> klazz) {
        // Mirrors the two checks readAs makes without reading any bytes, so true here does not
        // mean the bytes will decode.
        return valueConverters.containsKey(klazz)
            || klazz.isAssignableFrom(valueClass);
    }

    /**
     * Helper to determine storage cost of a CBOR-encoding an integral number.
     * @param l the number
     * @return the cost in bytes
     */
    protected static final int cborIntegerCost(long l) {
        // Math.abs cannot negate Long.MIN_VALUE; it needs the full 9 bytes
        if (l == Long.MIN_VALUE) {
            return 9;
        }
        // Sizes by magnitude only, using the thresholds of CBOR integer headers: under 24 fits in
        // the initial byte, and larger values need one, two, four or eight following bytes. For
        // example, 300 exceeds 0xFF but not 0xFFFF, giving 3, and -100 has magnitude 100, giving
        // 2.
        final long a = Math.abs(l);
        if (a < 24) {
            return 1;
        }
        if (a <= 0xFFL) {
            return 2;
        }
        if (a <= 0xFFFFL) {
            return 3;
        }
        if (a <= 0xFFFFFFFFL) {
            return 5;
        }
        return 9;
    }

    @Override
    public final String toString() {
        return getTypeName() + " data type";
    }
}
