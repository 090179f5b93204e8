/*
 * Writes delta records in the layout the parser in BinaryDeltaImpl reads. A match is two unsigned
 * integers, offset then length, with header base 0x00; an insert is a length with header base 0x40
 * followed by the raw bytes.
 */
package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.io.bytes.IBytesOutputStream;

/**
 * Helper to write to binary delta streams.
 *
 */
final class BinaryDeltaSerialiser {

    /**
     * Header base for unsigned integers (CBOR major type 0).
     */
    private static final int CBOR_TYPE_UINT = 0x00;

    /**
     * Header base for inserted byte arrays (CBOR major type 2).
     */
    private static final int CBOR_TYPE_ARRAY = 0x40;

    private BinaryDeltaSerialiser() {
    }

    public static void writeMatch(
        IBytesOutputStream target,
        int offset,
        int length) {
        writeUint(target, CBOR_TYPE_UINT, offset);
        writeUint(target, CBOR_TYPE_UINT, length);
    }

    public static void writeInsert(
        IBytesOutputStream target,
        byte[] source,
        int offset,
        int length) {
        writeInsertLength(target, length);
        target.write(source, offset, length);
    }

    /**
     * writeInsertLength and writeInsertBytes split writeInsert in two. The bytes written after a
     * length must total exactly that length, or the parser misreads every following record.
     */
    public static void writeInsertLength(
        IBytesOutputStream target,
        int length) {
        writeUint(target, CBOR_TYPE_ARRAY, length);
    }

    public static void writeInsertBytes(
        IBytesOutputStream target,
        byte[] source,
        int offset,
        int length) {
        target.write(source, offset, length);
    }

    private static void writeUint(
        IBytesOutputStream target,
        int kind,
        int value) {
        // Chooses the smallest header: values under 24 go in the header byte itself, and larger
        // values get one, two or four following bytes, most significant first, matching the
        // parser's codes 24, 25 and 26. For example, an insert length of 30 is written as 0x58
        // then 0x1E.
        if (value < 24) {
            target.write(kind + value);
        }
        else if (value < 0x100) {
            writeUint8(target, kind, value);
        }
        else if (value < 0x10000) {
            writeUint16(target, kind, value);
        }
        else {
            writeUint32(target, kind, value);
        }
    }

    private static void writeUint8(
        IBytesOutputStream target,
        int kind,
        int value) {
        target.write(kind + 24);
        target.write(value);
    }

    private static void writeUint16(
        IBytesOutputStream target,
        int kind,
        int value) {
        target.write(kind + 25);
        target.write(value >> 8);
        target.write(value >> 0);
    }

    private static void writeUint32(
        IBytesOutputStream target,
        int kind,
        int value) {
        target.write(kind + 26);
        target.write(value >> 24);
        target.write(value >> 16);
        target.write(value >> 8);
        target.write(value >> 0);
    }
}
