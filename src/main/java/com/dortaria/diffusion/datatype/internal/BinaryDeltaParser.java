package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.datatype.InvalidDataException;

/**
 * Parser for binary delta.
 *
 */
@FunctionalInterface
public interface BinaryDeltaParser {

    /**
     * Create a parser to parse a delta byte array.
     * @param arr the array
     * @return the parser
     */
    static BinaryDeltaParser create(byte[] arr) {
        // A one-byte 0xF6 array gets the shared no-change parser without wrapping it in a delta.
        if (arr.length == 1 && arr[0] == (byte) 0xF6) {
            return NO_CHANGE_PARSER;
        }
        // Offsets passed to insert consumers index into the delta's backing bytes, starting at
        // offset 0 of arr.
        return new BinaryDeltaImpl(arr, 0, arr.length).createParser();
    }

    /**
     * Parser for the no change delta; it yields no records.
     */
    BinaryDeltaParser NO_CHANGE_PARSER =
        (MatchConsumer matchConsumer, InsertConsumer lengthConsumer) -> {
            // It returns false on the first call, so a parse loop runs zero times.
            return false;
        };

    /**
     * Parse the next record of the binary delta. Iterate until false.
     *
     * @param matchConsumer handler for matches
     * @param insertConsumer handler for inserted byte sequences
     *
     * @return <code>true</code> if there's another; <code>false</code> if not.
     *
     * @throws InvalidDataException invalid delta.
     */
    boolean next(MatchConsumer matchConsumer, InsertConsumer insertConsumer)
        throws InvalidDataException;

    /**
     * Match consumer.
     */
    @FunctionalInterface
    interface MatchConsumer {
        /**
         * Consume a match
         *
         * @param offset offset to start of match in source data
         * @param length length of match
         */
        void accept(int offset, int length);
    }

    /**
     * Insert consumer.
     */
    @FunctionalInterface
    interface InsertConsumer {
        /**
         * Consume an insert.
         *
         * @param arr the buffer containing the bytes to insert
         * @param offset offset in arr to start of the bytes to insert
         * @param length length of the bytes to insert
         */
        void accept(byte[] arr, int offset, int length);
    }
}
