package com.dortaria.diffusion.datatype.json;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * {@link DataType} for {@link JSON} values.
 */
public interface JSONDataType extends DataType<JSON> {

    /**
     * @return a delta type for {@link JSON} binary deltas.
     */
    @Override
    DeltaType<JSON, BinaryDelta> binaryDeltaType();

    /**
     * Read a value from the supplied {@code byte} array.
     *
     * @param array the raw bytes
     * @return a {@link JSON} instance
     */
    JSON readValue(byte[] array);

    /**
     * Read a value from the supplied {@code byte} array, starting at the given {@code offset}
     * and reading the given {@code length}.
     *
     * @param array  the raw bytes
     * @param offset the first position in the buffer to be read
     * @param length the number of bytes to read
     * @return a {@link JSON} instance
     * @throws IndexOutOfBoundsException if the preconditions on the {@code offset} and {@code length} parameters
     *                                   do not hold
     */
    JSON readValue(
        byte[] array,
        int offset,
        int length) throws IndexOutOfBoundsException;

    /**
     * Read a value from the provided {@link Bytes}.
     *
     * @param bytes the bytes
     * @return a {@link JSON} instance
     */
    JSON readValue(Bytes bytes);

    /**
     * Create a JSON value from text.
     *
     * @param value the JSON text
     * @return a {@link JSON} instance
     * @throws InvalidDataException if the JSON is invalid
     */
    JSON fromJsonString(String value) throws InvalidDataException;

    /**
     * Parse JSON data using an external parser.
     * <p>
     * The parser is (re-)set to process the serialised form of the value.
     *
     * @param type the parser type
     * @param data the raw bytes to parse
     * @param <T>  the parser type
     * @return the parser
     */
    @Override
    <T> T readAs(Class<T> type, byte[] data) throws IllegalArgumentException;

    /**
     * Parse JSON data using an external parser.
     * <p>
     * The parser is (re-)set to process the serialised form of the value.
     *
     * @param type   the parser type
     * @param data   the raw bytes to parse
     * @param offset the first position in the buffer to be read
     * @param length the number of bytes to read
     * @param <T>    the parser type
     * @return the parser
     */
    @Override
    <T> T readAs(Class<T> type, byte[] data, int offset, int length) throws IllegalArgumentException, IndexOutOfBoundsException;

    /**
     * Parse JSON data using an external parser.
     * <p>
     * The parser is (re-)set to process the serialised form of the value.
     *
     * @param type  the parser type
     * @param value the raw bytes to parse
     * @param <T>   the parser type
     * @return the parser
     */
    @Override
    <T> T readAs(Class<T> type, Bytes value) throws IllegalArgumentException;
}
