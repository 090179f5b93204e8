package com.dortaria.diffusion.message;

/**
 * Enumeration of the compression techniques used.
 */
public enum MessageEncoding {

    /** No special encoding - the default */
    NO_ENCODING(0x00),

    /** ZLIB compressed message */
    ZLIB(0x80);

    /**
     * The mask covers the top two bits. Only 0x80 means ZLIB, so a byte with 0x40 or 0xC0 set
     * decodes as NO_ENCODING.
     */
    private static final int MESSAGE_TYPE_MASK = 0xC0;

    /**
     * Constructor.
     *
     * @param messageTypeFlags the flags set in the message type byte
     */
    private MessageEncoding(int messageTypeFlags) {
        this.messageTypeFlags = messageTypeFlags;
    }

    /**
     * Encode a message type using the message encoding.
     *
     * @param messageType the message type
     * @return message type with encoding set
     */
    public final byte encodeWithMessageTypeByte(byte messageType) {
        // The type must fit in the low six bits. For example, TOPIC_DELTA 0x05 with ZLIB becomes
        // 0x85, while NO_ENCODING leaves it unchanged.
        return (byte) (messageType | this.messageTypeFlags);
    }

    /**
     * Extract the message encoding from a message type.
     *
     * @param messageType the message type byte
     * @return message encoding
     */
    public static MessageEncoding extractMessageEncoding(byte messageType) {
        // Only the two masked bits are compared, so the low six bits never affect the result.
        if ((messageType & MESSAGE_TYPE_MASK) == ZLIB.messageTypeFlags) {
            return ZLIB;
        }
        else {
            return NO_ENCODING;
        }
    }

    /**
     * Extract the message type from a message type byte.
     *
     * @param messageType the message type byte
     * @return message type with any encoding bits removed
     */
    public static byte extractMessageType(byte messageType) {
        // Clears both top bits, for example 0x85 becomes 0x05.
        return (byte) (messageType & ~MESSAGE_TYPE_MASK);
    }

    /** Bitwise flags to set or filter out the bits of the message type byte */
    private final int messageTypeFlags;

}
