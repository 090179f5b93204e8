package com.dortaria.diffusion.datatype.recordv2.impl;

import java.util.List;

public final class RecordV2Utils {
    /** Record Delimiter */
    public static final byte RECORD_DELIMITER = 0x01;

    /** Record Delimiter as a char */
    public static final char RECORD_DELIMITER_CHAR = '\u0001';

    /** \u0001 */
    public static final String RECORD_DELIMITER_STRING = Character.toString((char) RECORD_DELIMITER);

    /** Field Delimiter */
    public static final byte FIELD_DELIMITER = 0x02;

    /** Field Delimiter as a char */
    public static final char FIELD_DELIMITER_CHAR = '\u0002';

    /** \u0002 */
    public static final String FIELD_DELIMITER_STRING = Character.toString((char) FIELD_DELIMITER);

    /** Empty Field */
    public static final byte EMPTY_FIELD = 0x03;

    /** Empty Field as a char */
    public static final char EMPTY_FIELD_CHAR = '\u0003';

    /** \u0003 */
    public static final String EMPTY_FIELD_STRING = Character.toString((char) EMPTY_FIELD);

    /** Record MU */
    public static final byte RECORD_MU = 0x04;

    /** Field MU */
    public static final byte FIELD_MU = 0x05;

    private static final RecordV2Parser RECORD_PARSER = new RecordV2Parser();

    private static final RecordV2Writer RECORD_WRITER = new RecordV2Writer();

    private RecordV2Utils() {
        // no public constructor
    }

    /**
     * (for debug) convert a byte[] to a string, with different representations for interesting bytes
     *
     * @param data The data to be converted to a string
     * @param offset An offset into where to start from within the data
     * @param length The length of the data to convert to a string
     * @return String representation of the byte[]
     */
    public static String bytesToString(final byte[] data, int offset, int length) {
        StringBuilder builder = new StringBuilder(50 + length);
        for(int i = offset; i < offset + length; ++i) {
            switch(data[i]) {
                case RecordV2Utils.RECORD_DELIMITER:
                    builder.append("<RD>");
                    break;
                case RecordV2Utils.FIELD_DELIMITER:
                    builder.append("<FD>");
                    break;
                case RecordV2Utils.EMPTY_FIELD:
                    builder.append("<EF>");
                    break;
                case RecordV2Utils.FIELD_MU:
                    builder.append("<FM>");
                    break;
                case RecordV2Utils.RECORD_MU:
                    builder.append("<RM>");
                    break;
                default:
                    builder.append((char)data[i]);
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Get the number of records in the byte array
     *
     * @param bytes
     * @param offset
     * @param size
     * @return the number of records
     */
    static int recordCount(byte[] bytes, int offset, int size) {
        if(size == 0) {
            return 0;
        }
        if(bytes[offset] == RECORD_MU) {
            return 1;
        }
        int recordCount = 1;
        for(int i = offset; i < offset + size; ++i) {
            if(bytes[i] == RECORD_DELIMITER) {
                ++recordCount;
            }
        }
        return recordCount;
    }

    /**
     * Get the number of fields in the record's byte array
     *
     * @param bytes
     * @param offset
     * @param size
     * @return the number of fields
     */
    static int fieldCount(byte[] bytes, int offset, int size) {
        if(size == 0) {
            return 0;
        }
        if(bytes[offset] == FIELD_MU) {
            return 1;
        }
        int fieldCount = 1;
        for(int i = offset; i < offset + size; ++i) {
            if(bytes[i] == FIELD_DELIMITER) {
                ++fieldCount;
            }
        }
        return fieldCount;
    }

    /**
     * Find the next rec or field delimiter in the byte array
     *
     * @param bytes the byte array
     * @param recordIndx the start index to search from in the byte array
     * @param endIndx the end index to search up to in the byte array
     * @return the index of the delimiter or endIndx
     */
    static int findDelimiter(byte[] bytes, int recordIndx, int endIndx, byte delimiter) {
        int indx = recordIndx;
        while(indx < endIndx && bytes[indx] != delimiter) {
            ++indx;
        }
        return indx;
    }

    /**
     * Checks if the record is a single empty field
     *
     * @param bytes
     * @param offset
     * @param size
     * @return true if this is a single empty field
     */
    static boolean recordIsSingleEmptyField(byte[] bytes, int offset, int size) {
        return size == 1 && (bytes[offset] == FIELD_MU || bytes[offset] == EMPTY_FIELD);
    }

    /**
     * Checks if the byte array is a single empty record
     *
     * @param bytes
     * @param offset
     * @param size
     * @return true if this is a single empty record
     */
    static boolean isSingleEmptyRecord(byte[] bytes, int offset, int size) {
        return size == 1 && bytes[offset] == RECORD_MU;
    }

    /**
     * Parses the byte representation into a list of records
     *
     * @param bytes The byte array
     * @param offset The offset into the array
     * @param length The length of the bytes
     * @return the list of list of Strings representation of the records
     */
    static List<List<String>> parseRecords(byte[] bytes, int offset, int length) {
        return RECORD_PARSER.parse(bytes, offset, length);
    }

    static List<List<String>> parseRecords(byte[] data) {
        return RECORD_PARSER.parse(data);
    }

    /**
     * Converts a list of list of String representation of a record to a byte array representation
     *
     * @param modelRecord the list representation of the record
     * @return a byte array of the record
     */
    public static byte[] recordsToBytes(List<List<String>> modelRecord) {
        return RECORD_WRITER.toByteArray(modelRecord);
    }
}
