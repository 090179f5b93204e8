package com.dortaria.diffusion.datatype;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A Diffusion data type.
 * <P>
 * This type defines a collection of related types, typically with an associated instance type.
 * The values are instances of this class.
 *
 * @param <V> Value type.
 */
public interface DataType<V> {

    /**
     * Name under which this type is looked up, matching one of the name constants in DataTypes.
     */
    String getTypeName();

    /**
     * Delta type used for binary diffs of values of this type; the narrowed return lets callers
     * skip a name or class lookup.
     */
    DeltaType<V, BinaryDelta> binaryDeltaType();

    <D> DeltaType<V, D> deltaType(Class<D> deltaTypeClass);

    /**
     * Looks up a delta type by its name; the result's value type is fixed but its delta type is
     * unknown to the caller.
     */
    DeltaType<V, ?> deltaType(String deltaTypeName);

    /**
     * Determine if values belonging to a data type implementation can be read as instances of a
     * particular class.
     *
     * @param type  Class to check for support.
     * @param <T>   Class type.
     * @return      {@code true} if values belonging to the type can be read as instances of the class.
     */
    <T> boolean canReadAs(Class<T> type);

    /**
     * Obtains a representation of a {@link Bytes} value as an instance of a {@link Class}.
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A {@link Bytes} containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     */
    <T> T readAs(Class<T> type, Bytes value) throws InvalidDataException, IllegalArgumentException;

    /**
     * Obtains a representation of a byte array value as an instance of a {@link Class}.
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A byte array containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     */
    <T> T readAs(Class<T> type, byte[] value) throws InvalidDataException, IllegalArgumentException;

    /**
     * Obtains a representation of a byte array value as an instance of a {@link Class}.
     *
     * @param type  The {@link Class} to read the {@link Bytes} as.
     * @param value A byte array containing the value
     * @param <T>   The {@link Class} type.
     * @return      The value.
     * @throws IndexOutOfBoundsException if {@code offset} or {@code length} are incorrect and
     *                                   as such cause the bounds of {@code value} to be
     *                                   violated.
     */
    <T> T readAs(Class<T> type, byte[] value, int offset, int length)
        throws InvalidDataException, IllegalArgumentException, IndexOutOfBoundsException;

    /**
     * Constructor to the Bytes type associated with the DataType.
     *
     * @param bytes   A {@link Bytes} containing the value
     * @return Value instance.
     */
    V readValue(Bytes bytes) throws InvalidDataException;

    /**
     * Constructor to the Bytes type associated with the DataType.
     * @param bytes   A byte array containing the value.
     * @return Value instance.
     */
    V readValue(byte[] bytes) throws InvalidDataException;

    /**
     * Constructor to the Bytes type associated with the DataType.
     *
     * @param bytes   A byte array containing the value
     * @param offset  Offset within the byte array.
     * @param length  Length of the value beginning from the offset within the byte array,
     * @return Value instance.
     * @throws IndexOutOfBoundsException if {@code offset} or {@code length} violate the
     *                                   bounds of {@code bytes}.
     */
    V readValue(byte[] bytes, int offset, int length) throws InvalidDataException, IndexOutOfBoundsException;

    /**
     * Converts a value to an immutable bytes representation of the value.
     *
     * @param value The value to convert to bytes
     * @return The converted value
     * @throws IllegalArgumentException If the conversion fails
     */
    Bytes toBytes(V value) throws IllegalArgumentException;

    /**
     * Validate a value.
     *
     * @param value Value to validate.
     * @throws InvalidDataException If the value isn't valid.
     */
    void validate(V value) throws InvalidDataException;

    /**
     * Writes the serialized form of the value to the stream; the stream is left open and unflushed
     * for the caller to manage.
     */
    void writeValue(V value, OutputStream os) throws IOException, IllegalArgumentException;
}
