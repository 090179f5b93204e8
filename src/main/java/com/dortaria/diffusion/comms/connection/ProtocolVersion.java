package com.dortaria.diffusion.comms.connection;

/**
 * Defines the wire protocol version used for the associated connection.
 */
public enum ProtocolVersion {
    /**
     * An early version, prior to version 9.
     */
    UNKNOWN_EARLY_VERSION(
            0),
    /**
     * Version 9.
     */
    PROTOCOL_9_VERSION(
            9),
    /**
     * Version 10.
     */
    PROTOCOL_10_VERSION(
            10),
    /**
     * Version 11.
     */
    PROTOCOL_11_VERSION(
            11),
    /**
     * Version 12.
     */
    PROTOCOL_12_VERSION(
            12),
    /**
     * Version 13.
     */
    PROTOCOL_13_VERSION(
            13),
    /**
     * Version 14.
     */
    PROTOCOL_14_VERSION(
            14),
    /**
     * Version 15.
     */
    PROTOCOL_15_VERSION(
            15),
    /**
     * Version 16.
     */
    PROTOCOL_16_VERSION(
            16),
    /**
     * A later version, after version 16.
     */
    UNKNOWN_LATER_VERSION(
            127);

    /**
     * The current version.
     */
    public static final ProtocolVersion CURRENT_VERSION = PROTOCOL_16_VERSION;

    /**
     * Stored as a signed byte; every declared value, including 127, fits without wrapping.
     */
    private byte value;

    ProtocolVersion(
            int value) {
        this.value = (byte) value;
    }

    /**
     * @return the protocol version number.
     */
    public byte asByte() {
        return value;
    }

    /**
     * @param that the other protocol version
     * @return true if this wire protocol is earlier than the given wire protocol
     */
    public boolean isEarlierThan(
            final ProtocolVersion that) {
        // Ordering uses the wire number, so UNKNOWN_EARLY_VERSION sorts before every known version
        // and UNKNOWN_LATER_VERSION after.
        return this.value < that.value;
    }

    /**
     * @param that the other protocol version
     * @return true if this wire protocol is later than the given wire protocol
     */
    public boolean isLaterThan(
            final ProtocolVersion that) {
        return this.value > that.value;
    }

    /**
     * @param that the other protocol version
     * @return true if this wire protocol is at least that wire protocol
     */
    public boolean isAtLeast(
            final ProtocolVersion that) {
        // Equal versions count as at least each other.
        return !this.isEarlierThan(that);
    }

    /**
     * Creates a ProtocolVersion representing a given ASCII representation of
     * the protocol number.
     *
     * @param value the ASCII representation of the protocol number
     * @return the ProtocolVersion object
     */
    public static final ProtocolVersion fromASCII(
            final String value) {
        // Accepts only -128 to 127; anything else, or non-numeric text, throws
        // NumberFormatException.
        return fromByte(Byte.parseByte(value));
    }

    /**
     * Creates a ProtocolVersion representing a given byte representation of
     * the protocol number.
     *
     * @param value the byte representation of the protocol number
     * @return the ProtocolVersion object
     */
    public static final ProtocolVersion fromByte(
            final byte value) {
        // Masking with 0xFF reads the byte as unsigned, so a wire byte of -1 becomes 255 and maps
        // to UNKNOWN_LATER_VERSION rather than early. For example, byte 12 gives offset 3, which
        // selects PROTOCOL_12_VERSION.
        final int protocolVersionOffset = (value & 0xFF) - PROTOCOL_9_VERSION.value;
        if (protocolVersionOffset < 0) {
            // Anything below 9, including 0, is reported as the single early value.
            return UNKNOWN_EARLY_VERSION;
        } else if (protocolVersionOffset >= FROM_OFFSET_BYTE.length) {
            // Offsets 8 and above, meaning version 17 or higher, map to the later value; the table
            // length fixes this cut-off.
            return UNKNOWN_LATER_VERSION;
        } else {
            // The table order must match consecutive version numbers starting at 9, or lookups
            // return the wrong constant.
            return FROM_OFFSET_BYTE[protocolVersionOffset];
        }
    }

    /**
     * Known versions, indexed by their offset from version 9.
     */
    private static final ProtocolVersion[] FROM_OFFSET_BYTE = {
        PROTOCOL_9_VERSION,
        PROTOCOL_10_VERSION,
        PROTOCOL_11_VERSION,
        PROTOCOL_12_VERSION,
        PROTOCOL_13_VERSION,
        PROTOCOL_14_VERSION,
        PROTOCOL_15_VERSION,
        CURRENT_VERSION
    };
}
