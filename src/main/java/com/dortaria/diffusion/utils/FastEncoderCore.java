package com.dortaria.diffusion.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Core utils for implementing fast encoding.
 */
public final class FastEncoderCore {

    /** Utility class, not instantiable */
    private FastEncoderCore() {}

    /**
     * Parse a code point for a surrogate character according to "standard" utf-8 encoding rules
     *
     * @param unit The current char unit
     * @param seq The character string
     * @param i The start index of current unit in char string (must be < the <code>seq</code> length)
     * @param avail The number of characters available in seq
     *
     * @return The resulting code point, or -1 if the unit does not start a valid surrogate pair
     */
    public static int parseSurrogateSequence(final char unit, final String seq, final int i, final int avail) {

        int cp;

        // A pair needs two chars from i onward. A high surrogate at the end, or a lone low
        // surrogate, gives -1.
        if (((avail - i) < 2) || !Character.isHighSurrogate(unit)) {
            cp = -1;
        } else {
            final char lsu = seq.charAt(i + 1);
            if (!Character.isLowSurrogate(lsu)) {
                cp = -1;
            } else {
                // Example: U+D83D followed by U+DE00 gives code point 0x1F600.
                cp = Character.toCodePoint(unit, lsu);
            }
        }

        return cp;
    }

    /** Byte written in place of characters that cannot be encoded */
    static final byte REPLACEMENT = (byte) '?';

    /**
     * Get length of seamless encoding to UTF-8.
     *
     * @param s String
     * @return Length of seamless encoding of UTF-8
     */
    static int utf8Length(String s) {
        final int n = s.length();
        int length = 0;
        boolean nonAscii = false;

        /*
         * If possible, run a fast ASCII scan to avoid a complicated inner loop
         */

        for (; length < n; ++length) {
            char ch = s.charAt(length);
            // Every ASCII char is one byte, so length serves as both index and byte count; at the
            // break it equals the ASCII prefix length.
            if (ch >= 0x80) {
                nonAscii = true;
                break;
            }
        }

        if (nonAscii) {
            length = utf8LengthNonAscii(s, length, n);
        }

        return length;
    }

    /**
     * Get length of seamless encoding of UTF-8 given partial match in {@link #utf8Length}.
     *
     * @param s String
     * @param length Starting index with the string
     * @param n String length (referred to multiple times, hence pass in to save recalculation)
     * @return Total length of seamless encoding of UTF-8, including the leading ASCII characters
     */
    private static int utf8LengthNonAscii(String s, int length, final int n) {
        // The branches must match utf8EncodeNonAscii one for one, or the computed length will
        // differ from the bytes written.
        for (int i = length; i < n; ++i) {
            char ch = s.charAt(i);
            if (ch < 0x80) {
                ++length;
            } else if (ch < 0x800) {
                length += 2;
            } else if (!Character.isSurrogate(ch)) {
                length += 3;
            } else {
                int cp = parseSurrogateSequence(ch, s, i, n);
                if (cp < 0) {
                    // One byte, for the REPLACEMENT written in place of the unpaired surrogate.
                    ++length;
                } else {
                    length += 4;
                    // Skips the low surrogate already taken into the code point.
                    ++i;
                }
            }
        }

        return length;
    }

    /**
     * Encode String to UTF-8 directly onto an OutputStream.
     *
     * @param s String
     * @param o OutputStream to write to
     * @throws IOException Bubbled from call to {@link OutputStream#write(int)}
     */
    static void utf8Encode(String s, OutputStream o) throws IOException {
        final int n = s.length();
        int i = 0;
        boolean nonAscii = false;

        /*
         * If possible, run a fast ASCII scan to avoid a complicated inner loop
         */

        for (; i < n; ++i) {
            char ch = s.charAt(i);
            if (ch >= 0x80) {
                nonAscii = true;
                break;
            } else {
                o.write((byte) ch);
            }
        }

        if (nonAscii) {
            utf8EncodeNonAscii(s, i, n, o);
        }
    }

    /**
     * A do-while is used because the caller only enters with i < n, at a non-ASCII char.
     */
    private static void utf8EncodeNonAscii(String s, int i, final int n, final OutputStream o) throws IOException {
        do {
            char ch = s.charAt(i);

            if (ch < 0x80) {
                o.write((byte) ch);
            } else if (ch < 0x800) {
                // Example: U+00E9 becomes 0xC3 0xA9.
                o.write((byte) (0xc0 | (ch >> 6)));
                o.write((byte) (0x80 | (ch & 0x3f)));
            } else if (!Character.isSurrogate(ch)) {
                // A char is at most 0xFFFF, so ch >> 12 fits in the four payload bits. Example:
                // U+20AC becomes 0xE2 0x82 0xAC.
                o.write((byte) (0xe0 | (ch >> 12)));
                o.write((byte) (0x80 | ((ch >> 6) & 0x3f)));
                o.write((byte) (0x80 | (ch & 0x3f)));
            } else {
                int cp = parseSurrogateSequence(ch, s, i, n);
                if (cp < 0) {
                    o.write(REPLACEMENT);
                } else {
                    // Code points reach at most 0x10FFFF, so cp >> 18 is at most 4 and fits the
                    // three payload bits.
                    o.write((byte) (0xf0 | (cp >> 18)));
                    o.write((byte) (0x80 | ((cp >> 12) & 0x3f)));
                    o.write((byte) (0x80 | ((cp >> 6) & 0x3f)));
                    o.write((byte) (0x80 | (cp & 0x3f)));
                    ++i;
                }
            }
            ++i;
        } while (i < n);
    }

    /**
     * Encode String to a 7-bit ASCII.
     * <p>
     * Non-ASCII characters, and surrogate pairs, are each replaced by a single {@link #REPLACEMENT} byte.
     *
     * @param s String
     * @param o OutputStream to write to
     * @throws IOException Bubbled from call to {@link OutputStream#write(int)}
     */
    static void asciiEncode(String s, OutputStream o) throws IOException {

        final int n = s.length();

        for (int i = 0; i < n; ++i) {
            final char ch = s.charAt(i);
            if (ch < 0x80) {
                o.write((byte) ch);
            } else {
                {
                    final int next = i + 1;
                    // A valid pair collapses into one REPLACEMENT byte; each lone surrogate also
                    // yields one.
                    if ((next < n) && Character.isHighSurrogate(ch) && Character.isLowSurrogate(s.charAt(next))) {
                        i = next;
                    }
                }
                o.write(REPLACEMENT);
            }
        }
    }
}
