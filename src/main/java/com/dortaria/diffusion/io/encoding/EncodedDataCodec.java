/*
 * Static helpers that write primitive values to byte streams in a compact form and read them back.
 * Integers use a variable-length scheme of 7 bits per byte, lowest group first, with the high bit
 * set on every byte except the last. Byte arrays and strings are prefixed with their length in
 * that form, and a boolean is a single 0 or 1 byte. Each reader mirrors its writer and throws
 * IOException on end of stream or malformed input.
 */
package com.dortaria.diffusion.io.encoding;

import com.dortaria.diffusion.utils.CharsetUtils;
import com.dortaria.diffusion.utils.FastEncoder;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EncodedDataCodec {

    private EncodedDataCodec() {
    }

    public static void writeByte(OutputStream os, byte v) throws IOException {
        os.write(v);
    }

    public static byte readByte(InputStream is) throws IOException {
        int value = is.read();
        // A value of -1 means end of stream; every reader goes through this method, so truncated
        // input always surfaces as an IOException.
        if (value == -1) {
            throw new IOException("Stream exhausted");
        }
        return (byte) value;
    }

    public static void writeInt32(OutputStream os, int v) throws IOException {
        // Masking treats the int as unsigned, so any negative value takes 5 bytes; 300 gives 300 &
        // 0x7F = 44, written as 0xAC, then 300 >>> 7 = 2, written as 0x02.
        long val = v & 0xFFFFFFFFL;
        while ((val & 0xFFFFFFFFFFFFFF80L) != 0L) {
            os.write(((int) val & 0x7F) | 0x80);
            val >>>= 7;
        }
        os.write((int) val);
    }

    public static int readInt32(InputStream is) throws IOException {
        int b;
        int result = 0;

        // Shifts 0, 7, 14, 21 and 28 allow five bytes; bits of the fifth byte beyond 32 are
        // shifted out, so FF FF FF FF 0F reads back as -1, and a sixth continuation byte is
        // malformed.
        for (int shift = 0; shift < Integer.SIZE; shift += 7) {
            b = readByte(is);
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Value is encoded with more than 35 bits
        throw new IOException("Malformed int32");
    }

    /**
     * No mask is needed for a long; the unsigned shift makes a negative value take 10 bytes.
     */
    public static void writeInt64(OutputStream os, long v) throws IOException {
        long val = v;
        while ((val & 0xFFFFFFFFFFFFFF80L) != 0L) {
            os.write((int) (val & 0x7FL) | 0x80);
            val >>>= 7;
        }
        os.write((int) val);
    }

    /**
     * Reading int64 and uint64 values from the byte stream.
     *
     * @param is the input stream.
     * @return signed int64 / long value.
     * @throws IOException if the stream is exhausted or the value is malformed.
     */
    public static long readInt64(InputStream is) throws IOException {
        long result = 0L;
        // Shifts run 0 through 63, giving ten bytes at most, and only the lowest bit of the tenth
        // byte survives the shift by 63.
        for (int shift = 0; shift < Long.SIZE; shift += 7) {
            final byte bits = readByte(is);
            result |= ((long) (bits & 0x7F)) << shift;
            if ((bits & 0x80) == 0) {
                return result;
            }
        }
        throw new IOException("Malformed int64");
    }

    public static void writeByteArray(OutputStream os, byte[] v) throws IOException {
        // The prefix counts bytes, so an empty array is written as the single byte 0.
        writeInt32(os, v.length);
        os.write(v, 0, v.length);
    }

    public static byte[] readByteArray(InputStream is) throws IOException {
        // The length prefix is read first and passed as the number of bytes to read.
        return IOUtils.readByteArray(is, readInt32(is));
    }

    public static void writeString(OutputStream os, String v) throws IOException {
        // The prefix is the UTF-8 byte count, not the char count, so readString reads exactly the
        // encoded bytes.
        writeInt32(os, FastEncoder.utf8Length(v));
        FastEncoder.utf8Encode(v, os);
    }

    public static String readString(InputStream is) throws IOException {
        return CharsetUtils.bytesUTF8ToString(readByteArray(is));
    }

    public static void writeBoolean(OutputStream os, boolean v) throws IOException {
        os.write(v ? 1 : 0);
    }

    public static boolean readBoolean(InputStream is) throws IOException {
        // Any byte other than 0 or 1 is rejected rather than being treated as true.
        byte value = readByte(is);
        if (value == 0) {
            return false;
        }
        if (value == 1) {
            return true;
        }
        throw new IOException("Malformed boolean");
    }
}
