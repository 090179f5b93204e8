package com.dortaria.diffusion.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Fast encoding of strings to bytes.
 */
public final class FastEncoder {

    /**
     * Encode String to UTF-8.
     *
     * @param s String
     * @param b ByteBuffer to write to
     */
    public static void utf8Encode(String s, ByteBuffer b) {
        // The buffer needs room for the whole encoding or put throws BufferOverflowException; on
        // success its position advances by the encoded length.
        b.put(CharsetUtils.stringToBytesUTF8(s));
    }

    /**
     * Get length of seamless encoding to UTF-8.
     *
     * @param s String
     * @return Length of seamless encoding of UTF-8
     * @see #utf8Encode
     */
    public static int utf8Length(String s) {
        // Equals the byte count written by utf8Encode(String, OutputStream), including one byte
        // for each unpaired surrogate.
        return FastEncoderCore.utf8Length(s);
    }

    /**
     * Encode String to UTF-8 directly onto an OutputStream.
     *
     * @param s String
     * @param o OutputStream to write to
     * @throws IOException Bubbled from call to {@link OutputStream#write(int)}
     */
    public static void utf8Encode(String s, OutputStream o) throws IOException {
        // Nothing is buffered here; each byte goes to the stream by a separate write call.
        FastEncoderCore.utf8Encode(s, o);
    }

    /**
     * Encode String to ASCII.
     *
     * @param s String (will <em>not</em> be null)
     * @param b ByteBuffer to write to
     */
    public static void asciiEncode(String s, ByteBuffer b) {
        b.put(CharsetUtils.stringToASCII(s));
    }

    /**
     * Encode String to ASCII.
     *
     * @param s String
     * @param o OutputStream to write to
     * @throws IOException Bubbled from {@link OutputStream#write(int)}
     */
    public static void asciiEncode(String s, OutputStream o) throws IOException {
        FastEncoderCore.asciiEncode(s, o);

    }
}
