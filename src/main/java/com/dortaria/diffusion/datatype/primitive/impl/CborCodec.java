/*
 * Encodes and decodes single CBOR items: a 64-bit float as the 0xfb header plus eight big-endian
 * bytes, a text string as a major-type-3 header carrying the UTF-8 length followed by those bytes,
 * and an integer in major type 0 or 1. Encoders pick the shortest header form for a length or
 * magnitude using the thresholds in the private encodeInteger. The decoders expect an array
 * holding exactly one item and check its header, major type and total length.
 */
package com.dortaria.diffusion.datatype.primitive.impl;

import com.dortaria.diffusion.utils.CharsetUtils;

import java.io.IOException;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Codec for a limited subset of CBOR primitives: doubles, strings and integers.
 * This supports only definite-length text strings.
 */
@Immutable
final class CborCodec {
    private CborCodec() {
        // only static methods
    }

    /**
     * Writes 9 bytes: the 0xfb header, then the raw IEEE 754 bits most significant byte first; raw
     * bits keep the exact NaN pattern.
     */
    public static void encodeDouble(OutputStream stream, double value) throws IOException {
        long longValue = Double.doubleToRawLongBits(value);

        stream.write(0xfb); // fixed double precision (8 bytes)
        stream.write((byte) (longValue >> 56));
        stream.write((byte) (longValue >> 48));
        stream.write((byte) (longValue >> 40));
        stream.write((byte) (longValue >> 32));
        stream.write((byte) (longValue >> 24));
        stream.write((byte) (longValue >> 16));
        stream.write((byte) (longValue >> 8));
        stream.write((byte) (longValue));
    }

    public static double decodeDouble(byte[] bytes) throws IOException {
        if (bytes.length != 9) {
            throw new IOException("Invalid double encoding. Expected 9 bytes, got " + bytes.length);
        }

        if (bytes[0] != (byte) 0xfb) {
            throw new IOException("Invalid double encoding. Type byte: " + bytes[0]);
        }

        // Bytes 1 to 8 hold the bits in the same big-endian order that the 64-bit length reader
        // expects.
        return Double.longBitsToDouble(decodeUint64Length(bytes));
    }

    public static void encodeString(OutputStream stream, String value) throws IOException {
        byte[] bytes = CharsetUtils.stringToBytesUTF8(value);
        // The header length counts UTF-8 bytes, not characters, e.g. é gives header 0x62 followed
        // by two bytes.
        encodeInteger(stream, bytes.length, 0x60);
        stream.write(bytes);
    }

    public static String decodeString(byte[] bytes) throws IOException {
        if (bytes.length < 1) {
            throw new IOException("Empty bytes");
        }

        byte prefix = bytes[0];

        // Masking keeps the top three bits, the major type, where 0x60 is text; the low five bits
        // give either the length or how many bytes hold it.
        if ((byte) (prefix & 0xe0) != (byte) 0x60) {
            throw new IOException("Non-text CBOR type byte: " + prefix);
        }

        byte additionalInfo = (byte) (prefix & 0b11111);

        // Values 0 to 23 are the length itself, e.g. 0x63 is a 3-byte string; 24, 25 and 26 read
        // the length from 1, 2 or 4 following bytes, and 27 and above are rejected.
        if (additionalInfo < 24) {
            return decodeString(bytes, 1, additionalInfo);
        }

        if (additionalInfo == 24) {
            return decodeString(bytes, 2, decodeUint8Length(bytes));
        }

        if (additionalInfo == 25) {
            return decodeString(bytes, 3, decodeUint16Length(bytes));
        }

        if (additionalInfo == 26) {
            return decodeString(bytes, 5, decodeUint32Length(bytes));
        }

        throw new IOException("Invalid CBOR type byte: " + prefix);
    }

    private static String decodeString(byte[] bytes, int offset, int expectedLength) throws IOException {
        // The array must end exactly where the text ends, so trailing bytes are rejected as well
        // as missing ones.
        if (expectedLength + offset != bytes.length) {
            throw new IOException("Received " + bytes.length + " bytes, with type code " + bytes[0]
                    + " but expected encoded text length is " + expectedLength);
        }

        return CharsetUtils.bytesUTF8ToString(bytes, offset, bytes.length - offset);
    }

    public static void encodeInteger(OutputStream stream, long value) throws IOException {
        if (value < 0) {
            // A negative n is written as major type 1 carrying -1 - n, e.g. -10 becomes 9 and
            // encodes as 0x29; -value - 1 equals -1 - value, so Long.MIN_VALUE maps to
            // Long.MAX_VALUE despite the wrapping negation.
            encodeInteger(stream, -value - 1, 0x20);
        } else {
            encodeInteger(stream, value, 0);
        }
    }

    /**
     * value is non-negative, and majorType is already in the top three bits (0x00, 0x20 or 0x60);
     * values below 24 take one byte, up to 0xff two, up to 0xffff three, up to 0xffffffff five,
     * and nine otherwise, e.g. 500 gives 0x19 0x01 0xf4.
     */
    private static void encodeInteger(OutputStream stream, long value, int majorType) throws IOException {
        if (value < 24) {
            stream.write((byte) (majorType + value));
        } else if (value <= 0xff) {
            encodeUint8(stream, value, majorType);
        } else if (value <= 0xffff) {
            encodeUint16(stream, value, majorType);
        } else if (value <= 0xffff_ffffL) {
            encodeUint32(stream, value, majorType);
        } else {
            encodeUinit64(stream, value, majorType);
        }
    }

    private static void encodeUint8(OutputStream stream, long value, int majorType) throws IOException {
        stream.write((byte) (majorType + 24));
        stream.write((byte) value);
    }

    private static void encodeUint16(OutputStream stream, long value, int majorType) throws IOException {
        stream.write((byte) (majorType + 25));
        stream.write((byte) (value >> 8));
        stream.write((byte) value);
    }

    private static void encodeUint32(OutputStream stream, long value, int majorType) throws IOException {
        stream.write((byte) (majorType + 26));
        stream.write((byte) (value >> 24));
        stream.write((byte) (value >> 16));
        stream.write((byte) (value >> 8));
        stream.write((byte) value);
    }

    /**
     * Additional info 27 means eight bytes follow, most significant first.
     */
    private static void encodeUinit64(OutputStream stream, long value, int majorType) throws IOException {
        stream.write((byte) (majorType + 27));
        stream.write((byte) (value >> 56));
        stream.write((byte) (value >> 48));
        stream.write((byte) (value >> 40));
        stream.write((byte) (value >> 32));
        stream.write((byte) (value >> 24));
        stream.write((byte) (value >> 16));
        stream.write((byte) (value >> 8));
        stream.write((byte) value);
    }

    public static long decodeInteger(byte[] bytes) throws IOException {
        if (bytes.length < 1) {
            throw new IOException("Empty bytes");
        }

        byte prefix = bytes[0];

        // The major type is checked later by toSigned, so a text header with a small length fails
        // there.
        byte additionalInfo = (byte) (prefix & 0b11111);

        // A value below 24 is held in the header byte itself, e.g. 0x05 is 5 and 0x29 is -10.
        if (additionalInfo < 24) {
            checkLength(bytes, 1);
            return toSigned(prefix, additionalInfo);
        }

        if (additionalInfo == 24) {
            return decodeUint8(bytes);
        }

        if (additionalInfo == 25) {
            return decodeUint16(bytes);
        }

        if (additionalInfo == 26) {
            return decodeUint32(bytes);
        }

        // Additional info 28 to 31, which includes indefinite length, has no integer meaning here.
        if (additionalInfo == 27) {
            return decodeUint64(bytes);
        }

        throw new IOException("Invalid CBOR type byte: " + prefix);
    }

    private static long decodeUint8(byte[] bytes) throws IOException {
        checkLength(bytes, 2);
        return toSigned(bytes[0], decodeUint8Length(bytes));
    }

    private static int decodeUint8Length(byte[] bytes) {
        return unsignedShiftInt(bytes[1], 0);
    }

    private static long decodeUint16(byte[] bytes) throws IOException {
        checkLength(bytes, 3);
        return toSigned(bytes[0], decodeUint16Length(bytes));
    }

    private static int decodeUint16Length(byte[] bytes) {
        return unsignedShiftInt(bytes[1], 8) +
               unsignedShiftInt(bytes[2], 0);
    }

    private static long decodeUint32(byte[] bytes) throws IOException {
        checkLength(bytes, 5);
        // The int sum turns negative for values of 2^31 or more, so it is masked back to its
        // unsigned value.
        return toSigned(bytes[0], decodeUint32Length(bytes) & 0xffff_ffffL);
    }

    private static int decodeUint32Length(byte[] bytes) {
        return unsignedShiftInt(bytes[1], 24) +
               unsignedShiftInt(bytes[2], 16) +
               unsignedShiftInt(bytes[3], 8) +
               unsignedShiftInt(bytes[4], 0);
    }

    private static long decodeUint64(byte[] bytes) throws IOException {
        checkLength(bytes, 9);
        return toSigned(bytes[0], decodeUint64Length(bytes));
    }

    private static long decodeUint64Length(byte[] bytes) {
        return unsignedShiftLong(bytes[1], 56) +
               unsignedShiftLong(bytes[2], 48) +
               unsignedShiftLong(bytes[3], 40) +
               unsignedShiftLong(bytes[4], 32) +
               unsignedShiftLong(bytes[5], 24) +
               unsignedShiftLong(bytes[6], 16) +
               unsignedShiftLong(bytes[7], 8) +
               unsignedShiftLong(bytes[8], 0);
    }

    /**
     * Each integer form has exactly one size, so both extra and missing bytes are errors.
     */
    private static void checkLength(byte[] bytes, int expectedLength) throws IOException {
        if (expectedLength != bytes.length) {
            throw new IOException("Expected " + expectedLength + " bytes but received " + bytes.length + " bytes");
        }
    }

    private static long toSigned(byte prefix, long absValue) throws IOException {
        // Top bits 0 mean an unsigned integer and 32 (0x20) a negative one holding -1 - n; any
        // other major type is rejected, including those whose byte is negative.
        byte majorType = (byte) (prefix & (byte)0xe0);
        if (majorType == 0) {
            // positive number
            return absValue;
        }
        if (majorType == 32) {
            // negative number
            return -1 - absValue;
        }

        throw new IOException("Non-integer CBOR type byte: " + prefix);
    }

    /**
     * Masking with 0xff undoes Java's sign extension, e.g. the byte 0x80 becomes 128 rather than
     * -128 before the shift.
     */
    private static int unsignedShiftInt(byte value, int shift) {
        return (value & 0xff) << shift;
    }

    /**
     * Widening to long before the shift lets a byte reach bits 32 to 63, which an int shift
     * cannot.
     */
    private static long unsignedShiftLong(byte value, int shift) {
        return ((long) (value & 0xff)) << shift;
    }
}
