package com.dortaria.diffusion.http;

import com.dortaria.diffusion.java8.LambdaCheckedExceptionWorkarounds;
import com.dortaria.diffusion.utils.FastEncoderCore;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.BitSet;

import java8.util.function.IntPredicate;

/**
 * Percent-encoder of strings, using UTF-8 for characters outside ASCII.
 */
public final class URIEncoder {
    /**
     * Written unencoded in place of a malformed surrogate sequence.
     */
    private static final byte REPLACEMENT = 0x5F; // ASCII '_'

    private static final BitSet UNRESERVED = new BitSet(128);
    private static final BitSet UNRESERVED_AND_SLASH;

    static {
        // PCT-encoded = "%" HEXDIG HEXDIG
        //
        // unreserved = ALPHA / DIGIT / "-" / "." / "_" / "~"

        for (char c = 'a'; c <= 'z'; c++) {
            UNRESERVED.set(c);
        }

        for (char c = 'A'; c <= 'Z'; c++) {
            UNRESERVED.set(c);
        }

        for (char c = '0'; c <= '9'; c++) {
            UNRESERVED.set(c);
        }

        UNRESERVED.set('-');
        UNRESERVED.set('.');
        UNRESERVED.set('_');
        UNRESERVED.set('~');

        // Cloned after UNRESERVED is filled in, so the path variant differs only by '/'.
        UNRESERVED_AND_SLASH = (BitSet) UNRESERVED.clone();
        UNRESERVED_AND_SLASH.set('/');
    }

    private URIEncoder() {
    }

    /**
     * Percent-encode the given string, writing the result to the given output
     * stream.
     * 
     * @param content a non-null string to percent encode
     * @param out
     *            to receive the bytes, which will be ASCII
     * @throws IOException
     *             for IO issues on the out
     */
    public static void percentEncode(String content, OutputStream out)
            throws IOException {
        // The lambda cannot throw a checked exception, so sneakyThrow rethrows the IOException
        // unchecked, and it still reaches callers as declared.
        percentEncode(
            content,
            b -> {
                try {
                    out.write(b);
                } catch (IOException ex) {
                    LambdaCheckedExceptionWorkarounds.sneakyThrow(ex);
                }
            },
            UNRESERVED::get);
    }

    /**
     * Percent-encode the given string, leaving '/' unencoded, writing the
     * result to the given output stream.
     *
     * @param content a non-null string to percent encode
     * @param out
     *            to receive the bytes, which will be ASCII
     * @throws IOException
     *             for IO issues on the out
     */
    public static void percentEncodePath(String content, OutputStream out)
            throws IOException {
        percentEncode(
            content,
            b -> {
                try {
                    out.write(b);
                } catch (IOException ex) {
                    LambdaCheckedExceptionWorkarounds.sneakyThrow(ex);
                }
            },
            UNRESERVED_AND_SLASH::get);
    }

    /**
     * Percent-encode the given string, writing the result to the given
     * buffer.
     *
     * @param content a non-null string to percent encode
     * @param out
     *            to receive the bytes, which will be ASCII
     */
    public static void percentEncode(String content, ByteBuffer out) {
        percentEncode(
            content,
            b -> out.put(b),
            UNRESERVED::get);
    }

    /**
     * Percent-encode the given string, leaving '/' unencoded, writing the
     * result to the given buffer.
     *
     * @param content a non-null string to percent encode
     * @param out
     *            to receive the bytes, which will be ASCII
     */
    public static void percentEncodePath(String content, ByteBuffer out) {
        percentEncode(
            content,
            b -> out.put(b),
            UNRESERVED_AND_SLASH::get);
    }

    @FunctionalInterface
    private interface ByteWriter {
        void write(byte b);
    }

    private static void percentEncode(
            String content, ByteWriter out, IntPredicate unreserved) {
        int inputLength = content.length();

        for (int i = 0; i < inputLength; i++) {
            char c = content.charAt(i);

            // Fast path copies bytes directly until the first character that needs encoding, then
            // hands the rest to the full encoder starting at that index.
            if (!unreserved.test(c)) {
                percentEncode(
                    content,
                    i,
                    inputLength,
                    out,
                    unreserved);
                return;
            }

            out.write((byte) c);
        }
    }

    // Equivalent in structure to the UTF8 encode implementation in
    // FastEncoderCore, but rather than calculating an initial array size,
    // this routine just appends to the writer.
    private static void percentEncode(
            String value,
            int i,
            int inputLength,
            ByteWriter out,
            IntPredicate unreserved) {

        do {
            char c = value.charAt(i);

            // ASCII: reserved characters become one %XX, e.g. space becomes %20.
            if (c < 0x80) {
                if (unreserved.test(c)) {
                    out.write((byte) c);
                }
                else {
                    writeEncodedCharacter(out, c);
                }
                continue;
            }

            // Two-byte UTF-8, e.g. 'é' (0xE9) becomes %C3%A9.
            if (c < 0x800) { // 2-byte
                writeEncodedCharacter(out, (c >> 6) | 0xC0);
                writeEncodedCharacter(out, (c & 0x3F) | 0x80);
                continue;
            }

            // Surrogates?
            if (Character.isSurrogate(c)) {
                int codePoint = FastEncoderCore.parseSurrogateSequence(
                    c, value, i, inputLength);

                // A negative code point marks a lone or malformed surrogate. One '_' is written
                // for it and only that char is consumed.
                if (codePoint < 0) {
                    out.write(REPLACEMENT);
                    continue;
                }

                writeEncodedCharacter(out, (codePoint >> 18) | 0xF0);
                writeEncodedCharacter(out, ((codePoint >> 12) & 0x3F) | 0x80);
                writeEncodedCharacter(out, ((codePoint >> 6) & 0x3F) | 0x80);
                writeEncodedCharacter(out, (codePoint & 0x3F) | 0x80);
                // A valid pair spans two chars. The do-while condition's ++i steps past the other
                // one.
                ++i; // skip past low surrogate
                continue;
            }

            // Remaining BMP characters use three bytes, e.g. '€' (0x20AC) becomes %E2%82%AC.
            writeEncodedCharacter(out, (c >> 12) | 0xE0);
            writeEncodedCharacter(out, ((c >> 6) & 0x3F) | 0x80);
            writeEncodedCharacter(out, (c & 0x3F) | 0x80);
            continue;
        }
        while (++i < inputLength);
    }

    /**
     * The value must fit in 0 to 255, because only the low 8 bits are written.
     */
    private static void writeEncodedCharacter(ByteWriter out, int value) {
        // % HEX DIGIT
        out.write((byte) 0x25);
        out.write(hexDigit((value >> 4) & 0xF));
        out.write(hexDigit(value & 0xF));
    }

    private static byte hexDigit(int i) {
        // Uppercase hex, e.g. 10 gives 'A'.
        return (byte) (i < 10 ? '0' + i : 'A' + (i - 10));
    }

}
