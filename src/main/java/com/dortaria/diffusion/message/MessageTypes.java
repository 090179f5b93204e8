package com.dortaria.diffusion.message;

/**
 * Enumeration of the types of message currently supported.
 */
public final class MessageTypes {

    /**
     * Enumeration of the message types, used to look up their names.
     */
    private enum Type {

        /**
         * A message from a client to a service.
         */
        SERVICE_REQUEST((byte) 0x00),

        /**
         * A message from a service to a client.
         */
        SERVICE_RESPONSE((byte) 0x01),

        /**
         * A service error response.
         */
        SERVICE_ERROR((byte) 0x02),

        /**
         * A message containing a fully specified value for a topic.
         */
        TOPIC_VALUE((byte) 0x04),

        /**
         * A message containing a topic delta.
         */
        TOPIC_DELTA((byte) 0x05),

        /**
         * Message for a load request.
         */
        LOAD((byte) 0x14),

        /**
         * Message for a delta from a loaded client.
         */
        DELTA((byte) 0x15),

        /**
         * Message for an abort request from a client.
         */
        ABORT((byte) 0x1C),

        /**
         * Message for a close request from a loaded client.
         */
        CLOSE((byte) 0x1D),

        /**
         * Message containing topic value to a fetch request.
         */
        FETCH_REPLY((byte) 0x22);

        /** Message type identifier */
        private byte code;

        /**
         * Has 256 slots, so any byte masked with 0xFF indexes it directly. Slots without a type
         * stay null.
         */
        private static final Type[] LOOKUP = new Type[256];

        static {
            // Create lookup of types from byte code
            for (final Type type : Type.values()) {
                // Each code is used unmasked as an index. A code of 0x80 or above would be
                // negative and fail when the class initialises.
                LOOKUP[type.code] = type;
            }
        }

        /**
         * Create a new enumeration entry.
         *
         * @param code byte constant for this type
         */
        private Type(byte code) {
            this.code = code;
        }
    }

    /** Message type for a message from a client to a service or a topic */
    public static final byte SERVICE_REQUEST = 0x00;

    /** Message type for a message from a service to a client */
    public static final byte SERVICE_RESPONSE = 0x01;

    /** Message type for an error response from a service to a client */
    public static final byte SERVICE_ERROR = 0x02;

    /** Message type for a value message containing an entire topic value. */
    public static final byte TOPIC_VALUE = 0x04;

    /** Message type for a topic delta */
    public static final byte TOPIC_DELTA = 0x05;

    /** Message type for a load request */
    public static final byte LOAD = 0x14;

    /** Message type for a delta from a loaded client */
    public static final byte DELTA = 0x15;

    /** Message type for an abort request from a client */
    public static final byte ABORT = 0x1C;

    /** Message type for a close request from a loaded client */
    public static final byte CLOSE = 0x1D;

    /** Message type for a response to a fetch request */
    public static final byte FETCH_REPLY = 0x22;

    /**
     * Names come from the private Type enum. A new public constant also needs a matching Type
     * entry, or it prints as "unknown".
     */
    static String getMessageTypeName(byte messageType) {
        // The mask maps a negative byte to 0 to 255. Encoding bits are not stripped, so an encoded
        // 0x85 finds no entry and reads "unknown".
        final Type type = Type.LOOKUP[messageType & 0xFF];
        return type != null ? type.name() : "unknown";
    }

    private MessageTypes() {
        // static constants
    }
}
