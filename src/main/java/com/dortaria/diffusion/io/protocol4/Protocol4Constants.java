package com.dortaria.diffusion.io.protocol4;

/**
 * Constants for Diffusion's Protocol 4.
 */
public final class Protocol4Constants {

    /** Separator of Protocol 4 messages. */
    public static final byte P4_MESSAGE_SEPARATOR = 0;

    /** Delimiter between two Protocol 4 records. */
    public static final byte P4_RECORD_DELIMITER = 1;

    /** Delimiter between two Protocol 4 fields. */
    public static final byte P4_FIELD_DELIMITER = 2;

    /**
     * Holds only the P4 delimiter bytes; a separator is 0, record delimiter 1, field delimiter 2.
     */
    private Protocol4Constants() {
        // utility class
    }
}
