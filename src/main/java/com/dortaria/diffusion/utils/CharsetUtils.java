package com.dortaria.diffusion.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Conversions between strings and ASCII or UTF-8 bytes.
 */
public final class CharsetUtils {

    /**
     * UTF-8.
     */
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * US-ASCII.
     */
    public static final Charset ASCII = StandardCharsets.US_ASCII;

    private CharsetUtils() {
    }

    /**
     * @param s a string
     * @return its ASCII bytes
     */
    public static byte[] stringToASCII(String s) {
        return s.getBytes(ASCII);
    }

    /**
     * @param bytes ASCII bytes
     * @return the string
     */
    public static String asciiToString(byte[] bytes) {
        return new String(bytes, ASCII);
    }

    /**
     * @param s a string
     * @return its UTF-8 bytes
     */
    public static byte[] stringToBytesUTF8(String s) {
        return s.getBytes(UTF8);
    }

    /**
     * @param bytes UTF-8 bytes
     * @return the string
     */
    public static String bytesUTF8ToString(byte[] bytes) {
        return new String(bytes, UTF8);
    }

    /**
     * @param bytes UTF-8 bytes
     * @param offset start
     * @param length number of bytes
     * @return the string
     */
    public static String bytesUTF8ToString(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, UTF8);
    }
}
