package com.dortaria.diffusion.io.bytebuffer.serialisation;

import java.nio.ByteBuffer;

/**
 * Deserialises a message from a {@link ByteBuffer}.
 */
@FunctionalInterface
public interface ByteBufferDeserialiser {

    /**
     * Return result enumeration.
     */
    enum DeserialisationResult {
        /**
         * Successful deserialisation.
         */
        SUCCESS,
        /**
         * Something other than a deserialisation was encountered.
         * Discard this byte.
         */
        DISCARDED,
        /**
         * The deserialiser ran out of data.
         */
        INSUFFICIENT_DATA,
        /**
         * The message is not recognised by this serialiser
         */
        UNRECOGNISED;

        /**
         * Decode a deserialised object into an enum value.
         *
         * @param value
         *            Object to decode
         * @return Enum field value if {@code value} is {@link DeserialisationResult}, else {@link #SUCCESS}
         */
        public static DeserialisationResult decode(final Object value) {
            // null and any value that is not a result count as SUCCESS, so a deserialised null is
            // a success.
            return (value instanceof DeserialisationResult) ? (DeserialisationResult) value : SUCCESS;
        }

        /**
         * Decode a deserialised object into a nullable deserialised value or throw a exception.
         *
         * @param value {@code object} to decode
         * @param <T>   type of the deserialised object
         * @return {@code object} decoded
         * @throws DeserialisationException if {@code object} is a DeserialisationResult.
         */
        public static <T> T deserialisedValue(final Object value) throws DeserialisationException {
            // Every result constant, including SUCCESS and INSUFFICIENT_DATA, is treated as a
            // failure here. The constant's name becomes the exception message.
            if (value instanceof DeserialisationResult) {
                throw new DeserialisationException(((DeserialisationResult) value).name());
            }
            // This cast is unchecked. A wrong T shows up as a ClassCastException at the caller's
            // assignment, not here. null is returned unchanged.
            return (T) value;
        }
    }

    /**
     * Read from the buffer. Returns an instance of {@link DeserialisationResult} to
     * indicate that the deserialiser needs more data, discarded the data or did not
     * recognise it.
     *
     * @param buffer from which to read data
     * @return deserialised value, enum, or null
     */
    Object read(ByteBuffer buffer) throws DeserialisationException;

}
