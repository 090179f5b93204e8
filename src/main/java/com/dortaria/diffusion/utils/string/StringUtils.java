package com.dortaria.diffusion.utils.string;

import java.nio.ByteBuffer;

/**
 * Useful utility methods that duplicate some other library methods we might
 * not want to depend upon.
 *
 */
public final class StringUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private StringUtils() {
        super();
    }

    /**
     * Appends a range of bytes as hex to a string builder.
     *
     * @param stringBuilder string builder
     * @param buffer containing input bytes
     * @param index start of range
     * @param length length of range
     */
    public static void appendHex(
        StringBuilder stringBuilder,
        byte[] buffer,
        int index,
        int length) {

        // Writes two uppercase hex digits per byte, high nibble first. A range outside the array
        // throws ArrayIndexOutOfBoundsException.
        for (int offset = index, end = index + length; offset < end; offset++) {
            // The byte is sign-extended, but the 0x0f masks keep one nibble each, so -1 still
            // prints as FF.
            int byteValue = buffer[offset];
            stringBuilder.append(HEX[(byteValue >> 4) & 0x0f]);
            stringBuilder.append(HEX[(byteValue >> 0) & 0x0f]);
        }
    }

    /**
     * Appends a range of bytes as hex to a string builder.
     *
     * @param stringBuilder string builder
     * @param buffer containing input bytes
     * @param index start of range
     * @param end end position (exclusive)
     */
    public static void appendHex(
        StringBuilder stringBuilder,
        ByteBuffer buffer,
        int index,
        int end) {

        // Unlike the array form, this takes an exclusive end, not a length.
        for (int offset = index; offset < end; offset++) {
            // Absolute get, so the buffer's position is left unchanged.
            int byteValue = buffer.get(offset);
            stringBuilder.append(HEX[(byteValue >> 4) & 0x0f]);
            stringBuilder.append(HEX[(byteValue >> 0) & 0x0f]);
        }
    }
}
