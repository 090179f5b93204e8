package com.dortaria.diffusion.utils.io;

import com.dortaria.diffusion.exceptions.InterruptedError;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Useful utility methods that duplicate some other library methods we might
 * not want to depend upon.
 *
 */
public final class IOUtils {

    /**
     * Chunk size for copy; each chunk is also flushed separately.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    private IOUtils() {
        super();
    }

    /**
     * Reliably closes a closeable.
     *
     * @param closeable object to close
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            InterruptedError.ioException(ioe);
        }
    }

    /**
     * Copies data from an input stream into an output stream.
     *
     * @param in input stream
     * @param out output stream
     * @throws IOException if there is an error copying the data
     */
    public static void copy(InputStream in, OutputStream out)
        throws IOException {
        // Chunks go to out as they arrive, so the whole stream is never held in this buffer.
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        int numberRead;
        // Loops until read returns -1 (end of stream), blocking while the stream has no data. A
        // zero-byte read writes nothing and carries on.
        while ((numberRead = in.read(buffer, 0, buffer.length)) != -1) {
            out.write(buffer, 0, numberRead);
            // Flushing each chunk pushes data on before the next read, which may block.
            out.flush();
        }
    }

    /**
     * Reads the given number of bytes into a byte[].
     *
     * @param in
     *            stream to read from
     * @param length
     *            number of bytes to read
     * @return given number of bytes from input stream
     * @throws IOException
     *             if the stream is exhausted
     */
    public static byte[] readByteArray(InputStream in, int length)
        throws IOException {

        // Without this check a negative length would fail at array creation with
        // NegativeArraySizeException rather than IOException.
        if (length < 0) {
            throw new IOException("Negative byte array length");
        }

        byte[] buffer = new byte[length];
        int totalRead = 0;
        while (totalRead < length) {
            // read may return fewer bytes than asked, so each call fills from totalRead onward. A
            // length of 0 returns an empty array without reading.
            int numberRead = in.read(buffer, totalRead, length - totalRead);
            // Running out before length bytes throws, and the partly filled buffer is discarded.
            if (numberRead == -1) {
                throw new IOException("Stream exhausted");
            }
            totalRead += numberRead;
        }
        return buffer;
    }

    /**
     * Returns the contents of an input stream as a byte array.
     *
     * @param in input stream
     * @return contents of input stream as byte array
     * @throws IOException if there is an error reading from the stream
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads to end of stream, so the whole contents end up in memory.
        copy(in, out);
        return out.toByteArray();
    }

    /**
     * Writes two bytes, shifting the higher-order byte first.
     *
     * @param out Output stream
     * @param s Data to write
     * @throws IOException
     */
    public static void writeShortBigEndian(OutputStream out, short s) throws IOException {
        // OutputStream.write(int) keeps only the low 8 bits, so no mask is needed, even with sign
        // extension. For example 0x1234 writes 0x12 then 0x34.
        out.write(s >> 8);
        out.write(s >> 0);
    }

    /**
     * Writes four bytes, shifting the most significant byte first.
     *
     * @param out Output stream
     * @param i int
     * @throws IOException
     */
    public static void writeIntBigEndian(OutputStream out, int i) throws IOException {
        // Same low-8-bit rule; 0x01020304 writes 01, 02, 03, 04 in that order.
        out.write(i >> 24);
        out.write(i >> 16);
        out.write(i >> 8);
        out.write(i >> 0);
    }

    /**
     * Writes eight bytes, shifting the most significant byte first.
     *
     * @param out Output stream
     * @param l Data to write
     * @throws IOException
     */
    public static void writeLongBigEndian(OutputStream out, long l) throws IOException {
        // The mask and cast bring each byte into int range before writing.
        out.write((int)(l >> 56 & 0xFF));
        out.write((int)(l >> 48 & 0xFF));
        out.write((int)(l >> 40 & 0xFF));
        out.write((int)(l >> 32 & 0xFF));
        out.write((int)(l >> 24 & 0xFF));
        out.write((int)(l >> 16 & 0xFF));
        out.write((int)(l >> 8 & 0xFF));
        out.write((int)(l >> 0 & 0xFF));
    }
}
