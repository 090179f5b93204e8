package com.dortaria.diffusion.comms.connection.response;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.comms.connection.AuthenticationException;
import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.comms.connection.FatalConnectionException;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.nio.ByteBuffer;

/**
 * Response codes sent in response to connection and reconnection attempts
 *
 */
@SuppressWarnings("MagicNumber")
public enum ResponseCode {
    /**
     * Connected successfully.
     */
    OK (100, "Connected successfully", Type.SUCCESS),
    /**
     * Server does not support the requested protocol level.
     */
    DOWNGRADE(102, "Server does not support the requested protocol level", Type.DOWNGRADE_REQUIRED),
    /**
     * Reconnected successfully.
     */
    RECONNECTED(105, "Reconnected successfully", Type.SUCCESS),
    /**
     * Reconnection message loss.
     */
    RECONNECTED_WITH_MESSAGE_LOSS(106, "Reconnected with message loss", Type.SUCCESS),
    /**
     * Connection rejected.
     */
    REJECTED(111, "Connection rejected", Type.FATAL_AUTHENTICATION),
    /**
     * Connection exceeded license limit.
     */
    LICENSE_EXCEEDED(113, "Connection rejected due to license limit", Type.FATAL),
    /**
     * Reconnection not supported by connector.
     */
    RECONNECTION_UNSUPPORTED(114, "Reconnection not supported by connector", Type.FATAL),
    /**
     * Connection protocol error.
     */
    CONNECTION_PROTOCOL_ERROR(115, "Connection failed - protocol error", Type.FATAL),
    /**
     * Authentication failed.
     */
    AUTHENTICATION_FAILED(116, "Authentication failed", Type.FATAL_AUTHENTICATION),
    /**
     * Unknown session.
     */
    UNKNOWN_SESSION(117, "Reconnection failed - the session is unknown", Type.FATAL),
    /**
     * Reconnection failed due to message loss.
     */
    RECONNECTION_FAILED_MESSAGE_LOSS(118, "Reconnection failed due to message loss", Type.FATAL);

    /**
     * Every constant needs a bimap entry, or fromByte will reject its byte; adding a code without
     * one breaks decoding of it.
     */
    private static final EnumConverter<ResponseCode> CONVERTER = new EnumConverter.Builder<>(ResponseCode.class)
        .bimap(OK.value, OK)
        .bimap(DOWNGRADE.value, DOWNGRADE)
        .bimap(RECONNECTED.value, RECONNECTED)
        .bimap(RECONNECTED_WITH_MESSAGE_LOSS.value, RECONNECTED_WITH_MESSAGE_LOSS)
        .bimap(REJECTED.value, REJECTED)
        .bimap(LICENSE_EXCEEDED.value, LICENSE_EXCEEDED)
        .bimap(RECONNECTION_UNSUPPORTED.value, RECONNECTION_UNSUPPORTED)
        .bimap(CONNECTION_PROTOCOL_ERROR.value, CONNECTION_PROTOCOL_ERROR)
        .bimap(AUTHENTICATION_FAILED.value, AUTHENTICATION_FAILED)
        .bimap(UNKNOWN_SESSION.value, UNKNOWN_SESSION)
        .bimap(RECONNECTION_FAILED_MESSAGE_LOSS.value, RECONNECTION_FAILED_MESSAGE_LOSS)
        .build();

    /**
     * The type of response code.
     */
    private enum Type {
        /**
         * Each type decides through checkSuccess whether a code ends the connection attempt by
         * throwing.
         */
        SUCCESS {
            @Override
            public void checkSuccess(String message) {
                // Success is no-op
            }
        },
        /**
         * DOWNGRADE_REQUIRED does not throw, yet isSuccess is false for it, so callers must handle
         * it separately.
         */
        DOWNGRADE_REQUIRED {
            @Override
            public void checkSuccess(String message) {
                // Downgrade is no-op
            }
        },
        FATAL {
            @Override
            public void checkSuccess(String message) throws ConnectionException {
                throw new FatalConnectionException(message);
            }
        },
        /**
         * Authentication failures throw AuthenticationException so they can be told apart from
         * other fatal failures.
         */
        FATAL_AUTHENTICATION {
            @Override
            public void checkSuccess(String message) throws ConnectionException {
                throw new AuthenticationException(message);
            }
        };


        public abstract void checkSuccess(String message) throws ConnectionException;
    }

    private final String message;
    private final Type type;
    private final byte value;
    private final byte[] valueBytes;
    private final String description;

    /**
     * Constructor.
     *
     * @param value      the code value
     * @param message    the code message
     * @param type       the type of this code
     */
    ResponseCode(int value, String message, Type type) {
        this.message = message;
        this.type = type;
        // Values are cast to byte; all values here are 100 to 118, so they fit without wrapping.
        this.value = (byte) value;
        // valueBytes holds the decimal digits as ASCII, e.g. 105 becomes the three bytes "105",
        // not the single byte 105.
        final String valueString = Byte.toString(this.value);
        valueBytes = CharsetUtils.stringToASCII(valueString);
        // description is computed once, e.g. "OK - 100 Connected successfully", and returned by
        // toString.
        description = name() + " - " + valueString + " " + message;
    }

    /**
     * @return the byte representation of this code
     */
    public final byte toByte() {
        return value;
    }

    /**
     * @return the message for this code
     */
    public final String getMessage() {
        return message;
    }

    /**
     * Put the value of this {@link ResponseCode} in ASCII.
     *
     * @param serialisationByteBuffer the buffer to write to
     */
    public final void putValueASCII(ByteBuffer serialisationByteBuffer) {
        // Writes the ASCII digits, unlike toByte which gives the raw single byte used by fromByte.
        serialisationByteBuffer.put(valueBytes);
    }

    /**
     * @return true iff this code represents success
     */
    public final boolean isSuccess() {
        // Only SUCCESS counts; DOWNGRADE is not a success here even though checkSuccess does not
        // throw for it.
        return type == Type.SUCCESS;
    }

    /**
     * Check whether this code represents success, throwing if it does not.
     *
     * @throws ConnectionException if the response code does not represent success
     */
    public final void checkSuccess() throws ConnectionException {
        type.checkSuccess(getMessage());
    }

    @Override
    public final String toString() {
        return description;
    }

    /**
     * Convenience method to decode an byte into the corresponding enumerated value.
     *
     * @param value The {@code byte} that represents the desired enumeration type.
     * @return The corresponding enumeration type.
     * @throws IllegalArgumentException if the byte does not represent a known code
     */
    public static ResponseCode fromByte(byte value) {
        return CONVERTER.fromByte(value);
    }
}
