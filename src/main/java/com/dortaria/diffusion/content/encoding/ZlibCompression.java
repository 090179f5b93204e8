package com.dortaria.diffusion.content.encoding;

import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import java8.util.function.Supplier;

import net.jcip.annotations.NotThreadSafe;

/**
 * Thread-confined compressor/decompressor using the <a href="http://www.zlib.net/">world-famous Zlib compression
 * library</a>.
 * <p>
 * This class is Not-Thread-Safe. A Thread-confined instance may be obtained by calling {@link #forThread()}
 * <p>
 *
 * @see <a href="http://www.zlib.net/">Zlib compression</a>
 */
@NotThreadSafe
public final class ZlibCompression {

    /**
     * One instance per thread, because the Deflater, the Inflater and the output stream carry
     * state between calls.
     */
    private static final FastThreadLocal<ZlibCompression> THREAD_LOCAL =
            FastThreadLocal.withInitial((Supplier<ZlibCompression>) ZlibCompression::new);

    /**
     * Compression level.
     */
    private static final int COMPRESSION_LEVEL = Integer.getInteger("diffusion.compression.level",
            Deflater.DEFAULT_COMPRESSION);

    /**
     * A Zlib stream compressor.
     */
    private final Deflater deflater = new Deflater();

    /**
     * A Zlib stream decompressor.
     */
    private final Inflater inflater = new Inflater();

    /**
     * A convenience {@link IBytesOutputStream} into which to write compressed output.
     */
    private final IBytesOutputStream bytes = new IBytesOutputStreamImpl();

    /**
     * Temporary buffer receiving each chunk of compressor/decompressor output.
     */
    private final byte[] temporaryBuffer;

    /**
     * Return a compressor/decompressor bound to the current thread; that is, an {@link #forThread()
     * object} for which only the current thread ever expects to access.
     * <p>
     *
     * @return A {@link ZlibCompression} instance bound to the current thread.
     */
    public static ZlibCompression forThread() {
        // The returned instance must stay on the calling thread.
        return THREAD_LOCAL.get();
    }

    /**
     * Construct this compressor/decompressor with a specific temporary buffer size.
     * @param bufferSize the temporary compression buffer size in bytes.
     */
    ZlibCompression(int bufferSize) {
        // Each deflate or inflate call yields at most bufferSize bytes, so the loops below repeat
        // until the stream ends.
        this.temporaryBuffer = new byte[bufferSize];
        // Set once here; Deflater.reset keeps the level, so it holds for every compress call.
        deflater.setLevel(COMPRESSION_LEVEL);
    }

    /**
     * Construct this compressor/decompressor with default temporary buffer size.
     */
    public ZlibCompression() {
        // Output is produced in 4096-byte chunks.
        this(4096);
    }

    /**
     * Returns a shared {@link IBytesOutputStream} of <em>compressed</em> data.
     * <p>
     * The {@link IBytesOutputStream} received as the returned value is <em>shared</em>, meaning that you must
     * consult, consume or clone its contents before making any subsequent call into this methods on {@link this
     * compressor/decompressor}.
     *
     * @param bytes
     *            A byte array containing <em>uncompressed</em> data.
     * @param offset
     *            The offset of the first byte to be compressed.
     * @param length
     *            The number of bytes to be compressed, starting from the given {@code offset}.
     * @return a shared {@link IBytesOutputStream} of <em>compressed</em> data.
     * @throws NullPointerException
     *             If {@code bytes} is {@code null}
     * @throws ArrayIndexOutOfBoundsException
     *             If {@code offset} and {@code length} are not consistent with the array bounds, that is: if
     *             {@code (offset < 0) || (length < 0) || (offset + length) > bytes.length}.
     */
    public IBytesOutputStream compress(final byte[] bytes, final int offset, final int length) {
        // Clears the previous result; anything a caller still holds from the last call is
        // overwritten.
        this.bytes.reset();
        try {
            deflater.setInput(bytes, offset, length);
            // Marks the input as complete, so deflate flushes everything and finished() eventually
            // becomes true; without it the loop would not end.
            deflater.finish();
            while (deflater.finished() == false) {
                final int count = deflater.deflate(temporaryBuffer);
                this.bytes.write(temporaryBuffer, 0, count);
            }
        } finally {
            // Runs even on an exception, so the next call on this thread starts a fresh stream.
            deflater.reset();
        }
        return this.bytes;
    }

    /**
     * Returns a shared {@link IBytesOutputStream} of <em>decompressed</em> data.
     * <p>
     * The {@link IBytesOutputStream} received as the returned value is <em>shared</em>, meaning that you must
     * consult, consume or clone its contents before making any subsequent call into this methods on {@link this
     * compressor/decompressor}.
     *
     * @param bytes
     *            A byte array containing <em>compressed</em> data.
     * @param offset
     *            The offset of the first byte to be decompressed.
     * @param length
     *            The number of bytes to be decompressed, starting from the given {@code offset}.
     * @return a shared {@link IBytesOutputStream} of <em>decompressed</em> data.
     * @throws DataFormatException
     *             if the underlying Zlib inflater fails to decompress data.
     * @throws NullPointerException
     *             If {@code bytes} is {@code null}
     * @throws ArrayIndexOutOfBoundsException
     *             If {@code offset} and {@code length} are not consistent with the array bounds, that is: if
     *             {@code (offset < 0) || (length < 0) || (offset + length) > bytes.length}.
     * @see DataFormatException
     * @see DataFormatException#getCause()
     */
    public IBytesOutputStream decompress(final byte[] bytes, final int offset, final int length)
            throws DataFormatException {
        // Clears the previous result; anything a caller still holds from the last call is
        // overwritten.
        this.bytes.reset();
        try {
            // The input must hold one complete zlib stream; the loop ends only when the inflater
            // reaches its end.
            for (inflater.setInput(bytes, offset, length); !inflater.finished();) {
                final int count = inflater.inflate(temporaryBuffer);
                // Zero output before the end means the input ran out or a dictionary is needed;
                // throwing here stops an endless loop.
                if (count == 0 && !inflater.finished()) {
                    throw new DataFormatException("Failed to decompress message");
                }
                this.bytes.write(temporaryBuffer, 0, count);
            }
        } finally {
            // Runs even on an exception, so the next call on this thread starts a fresh stream.
            inflater.reset();
        }
        return this.bytes;
    }

}
