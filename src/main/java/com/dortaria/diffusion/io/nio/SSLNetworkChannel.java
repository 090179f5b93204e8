package com.dortaria.diffusion.io.nio;

import static java.nio.ByteBuffer.allocate;
import static javax.net.ssl.SSLEngineResult.HandshakeStatus.FINISHED;
import static javax.net.ssl.SSLEngineResult.HandshakeStatus.NEED_WRAP;
import static javax.net.ssl.SSLEngineResult.Status.CLOSED;
import static javax.net.ssl.SSLEngineResult.Status.OK;

import com.dortaria.diffusion.exceptions.InterruptedError;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.utils.CharsetUtils;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLEngineResult.HandshakeStatus;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * Network channel implementation that wraps a channel with SSL.
 *
 */
@NotThreadSafe
public final class SSLNetworkChannel extends NetworkChannel {
    static final String CIPHER_SUITES_PROP = "https.cipherSuites";
    private static final Logger LOG = I18nLogger.getLogger(SSLNetworkChannel.class);
    private static final ByteBuffer EMPTY_BYTE_BUFFER = allocate(0);
    private static final String CIPHER_SUITES = System.getProperty(
        CIPHER_SUITES_PROP,
        "TLS_RSA_WITH_AES_128_CBC_SHA,"
            + "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,"
            + "TLS_RSA_WITH_AES_128_CBC_SHA256,"
            + "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,"
            + "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA");

    private static final String PROTOCOLS = System.getProperty(
        "diffusion.tls.protocols",
        "TLSv1,TLSV1.1,TLSv1.2");

    /**
     * A "magic" {@link ByteBuffer} that is used to indicate that the
     * encrypted inbound buffer is reserved for use.
     */
    private static final ByteBuffer RESERVED =
        allocate(0).asReadOnlyBuffer();

    /**
     * The buffer used to read from the peer.
     * <p>
     * This reference is:
     * <ul><li>null if closed</li>
     * <li>{@link #NO_INBOUND_BUFFER} if open but no buffer allocated</li>
     * <li>{@link #RESERVED} if being altered</li>
     * <li>anything else for an allocated buffer</li>
     * </ul>
     */
    private static final AtomicReferenceFieldUpdater<SSLNetworkChannel, ByteBuffer> INBOUND_BUFFER =
            AtomicReferenceFieldUpdater.newUpdater(SSLNetworkChannel.class, ByteBuffer.class, "encryptedInboundBuffer");

    /**
     * A "magic" {@link ByteBuffer} that indicates the channel is open but no
     * encrypted inbound buffer is allocated.
     */
    private static final ByteBuffer NO_INBOUND_BUFFER = allocate(0).asReadOnlyBuffer();

    /**
     * Used to hold over application data not yet encrypted and sent due to
     * the underlying connection
     */
    private volatile ByteBuffer remainingBuffer;

    /**
     * See documentation on {@link #INBOUND_BUFFER}
     */
    private volatile ByteBuffer encryptedInboundBuffer = NO_INBOUND_BUFFER;

    private final boolean thisIsTraceLogging = LOG.isTraceEnabled();

    private final boolean thisIsDebugLogging = LOG.isDebugEnabled();

    /**
     * The SSL engine.
     */
    private final SSLEngine sslEngine;

    /**
     * The minimum size of a ByteBuffer for use with this channel for reading.
     * This must be at least the "application buffer size" required by the
     * {@link SSLSession} used. See
     * {@link #bufferForReading(int)}.
     */
    private final int minimumReadBufferSize;

    /**
     * The size of the buffers used for writing encrypted data.
     */
    private final int outboundPacketSize;

    /**
     * The size of the buffers used for reading encrypted data.
     */
    private final int inboundPacketSize;

    /**
     * Constructor.
     *
     * @param sc   the underlying socket channel
     * @param context   the SSL Context
     * @param useAsClient client mode
     * @param peerName peer name, as reported by peer, to be used when enabling SNI
     */
    public SSLNetworkChannel(
        NetworkChannel sc,
        SSLContext context,
        boolean useAsClient,
        String peerName,
        int inPacketSize,
        int outPacketSize)
        throws NoSuchAlgorithmException {
        super(sc);

        if (context != null) {
            sslEngine = context.createSSLEngine();
        } else {
            sslEngine = SSLContext.getDefault().createSSLEngine();
        }

        sslEngine.setUseClientMode(useAsClient);
        sslEngine.setEnabledCipherSuites(parseAndRestrictProperty(CIPHER_SUITES, sslEngine.getSupportedCipherSuites()));
        sslEngine.setEnabledProtocols(parseAndRestrictProperty(PROTOCOLS, sslEngine.getSupportedProtocols()));

        if (peerName != null) {
            try {
                Class<?> sniExtensionEnablerClass = Class.forName("com.dortaria.diffusion.io.nio.SNIExtensionEnabler");
                Method enableSNI = sniExtensionEnablerClass.getMethod("enableSNI", SSLEngine.class, String.class);
                enableSNI.invoke(null, sslEngine, peerName);
            }
            catch (ClassNotFoundException e) {
                LOG.debug("Failed to load SNIExtensionEnabler, does the environment support SNI?", e);
            }
            catch (NoSuchMethodException | IllegalAccessException e) {
                throw new AssertionError("Could not access enableSNI.", e);
            }
            catch (InvocationTargetException e) {
                LOG.debug("An error occurred while enabling SNI.", e);
            }
        }

        SSLSession session = sslEngine.getSession();
        this.minimumReadBufferSize = session.getApplicationBufferSize();

        int internalPacketSize = session.getPacketBufferSize();
        this.outboundPacketSize = Math.max(internalPacketSize, outPacketSize);
        this.inboundPacketSize = Math.max(internalPacketSize, inPacketSize);
    }

    SSLEngine getSSLEngine() {
        return sslEngine;
    }

    /**
     * Given a list of desirable values and the actual values configured then return the set of configured values
     *
     * @param property  the csv of desirable values
     * @param values    an array of configured values
     * @return an array containing the set of desirable and configured values
     */
    static String[] parseAndRestrictProperty(String property, String[] values) {
        String[] desiredValues = property.split(",", -1);

        Set<String> actualValues = new HashSet<>(desiredValues.length);
        for (String desiredValue : desiredValues) {
            actualValues.add(desiredValue.trim());
        }

        actualValues.retainAll(Arrays.asList(values));

        return actualValues.toArray(new String[0]);
    }

    public void inboundHandshake(ByteBuffer inBytes, long writeTimeout) throws IOException {
        startHandShake();
        ByteBuffer inboundBuffer = directBufferPool().provide(Math.max(inboundPacketSize, inBytes.remaining()));
        // Copy in the payload
        inboundBuffer.put(inBytes);
        // clear the inbound for reuse
        ((Buffer) inBytes).clear();
        doHandshakeLoop(inboundBuffer, inBytes, writeTimeout);
    }

    @Override
    public int read(ByteBuffer readBuffer) throws IOException {
        ByteBuffer inboundBuffer = reserveInboundBuffer();
        try {
            int bytesReadFromNetwork = super.read(inboundBuffer);
            if (bytesReadFromNetwork > 0) {
                ((Buffer) inboundBuffer).flip();
                // Unwrap until the whole packet is exhausted
                int startReadPosition = readBuffer.position();
                SSLEngineResult result = unwrapAll(inboundBuffer, readBuffer);
                int bytesReadFromUnwrap = readBuffer.position() - startReadPosition;
                if (bytesReadFromUnwrap != 0) {
                    // Even if the unwrap is closed, return the bytes read as the whole packet has been unwrapped
                    return bytesReadFromUnwrap;
                } else if (result.getStatus() == CLOSED) {
                    // If the unwrap consumed zero bytes and if it is closed, indicate the end-of-stream
                    return -1;
                }
                // The inboundBuffer content is not ready yet
                return 0;
            }
            // Nothing was read from the network
            return bytesReadFromNetwork;
        }
        finally {
            returnInboundBuffer(inboundBuffer);
            // If closed, we must release the buffer without reallocation
            if (!isOpen()) {
                releaseInboundBuffer();
            }
        }
    }

    /**
     * perform a handshake with the peer.
     *
     * @param handshakeEstablished data to be pushed through post handshake before notifying established
     * @param timeoutMs  the timeout in millis over which to try to flush
     */
    public void handShake(ByteBuffer handshakeEstablished, long timeoutMs) throws IOException {
        startHandShake();
        ByteBuffer inboundBuffer = directBufferPool().provide(this.inboundPacketSize);
        doHandshakeLoop(inboundBuffer, handshakeEstablished, timeoutMs);
    }

    /**
     * Start a Handshake.
     *
     * @throws IOException if we can't begin handshaking
     */
    void startHandShake() throws IOException {
        sslEngine.beginHandshake();
    }

    /**
     * @param inboundBuffer the buffer to be returned to the channel
     */
    void endHandShake(ByteBuffer inboundBuffer) {
        // Release the buffer if it's empty, otherwise keep it as the inbound buffer
        if (inboundBuffer.position() == 0) {
            directBufferPool().release(inboundBuffer);
        }
        else {
            if (!casInboundBuffer(NO_INBOUND_BUFFER, inboundBuffer)) {
                directBufferPool().release(inboundBuffer);
            }
        }
    }

    /**
     * do handshaking.
     *
     * @param  inboundBuffer the buffer to read from the socket.
     * @param handshakeEstablished data to be pushed through post handshake before notifying established
     * @param timeoutMs  timeout in Millis over which to complete the handshake
     * @throws IOException if we can't handshake
     */
    private void doHandshakeLoop(ByteBuffer inboundBuffer, ByteBuffer handshakeEstablished, long timeoutMs) throws IOException {
        if (thisIsTraceLogging) {
            LOG.trace("'{}:' doHandshake starting", this);
        }

        networkContext().getNetworkStatistics().updateNetworkInbound(handshakeEstablished.remaining());

        SSLEngineResult.HandshakeStatus hsStatus = sslEngine.getHandshakeStatus();
        try {
            while (hsStatus != FINISHED) {
                if (thisIsTraceLogging) {
                    LOG.trace("'{}:' doHandshake loop - status='{}'", this, hsStatus);
                }

                switch (hsStatus) {
                    case NEED_UNWRAP:
                        hsStatus = doHandshakeRead(inboundBuffer, handshakeEstablished);
                        break;
                    case NEED_WRAP:
                        hsStatus = doHandshakeWrite(timeoutMs);
                        break;
                    default:
                        throw new SSLException("Invalid Handshaking State: Handshake status: " + hsStatus);
                }
            }

            if (thisIsTraceLogging) {
                LOG.trace("'{}:' doHandshake finished '{}'", this, inboundBuffer);
            }
            // The handshake has succeeded: Before notifying the public channel,
            // decode the content present in the input buffer
            ((Buffer) inboundBuffer).flip();

            // Read any data received after the handshake
            unwrapAll(inboundBuffer, handshakeEstablished);

            // Notify the channel
            endHandShake(inboundBuffer);
        }
        catch (IOException e) {
            directBufferPool().release(inboundBuffer);
            throw e;
        }
    }

    /**
     * Handshakes after the SSL engine has indicated it needs some data.
     *
     * @param inboundBuffer may contain some data from previous reads.
     * @param postHandshake data to be pushed through post handshake before notifying established
     * @return next SSLEngine handshake status
     * @throws IOException if data can't be read.
     */
    HandshakeStatus doHandshakeRead(ByteBuffer inboundBuffer, ByteBuffer postHandshake) throws IOException {
        if (thisIsTraceLogging) {
            LOG.trace("'{}:' doHandshakeRead starting", this);
        }

        while (true) {
            ((Buffer) inboundBuffer).flip();
            SSLEngineResult result = unwrap(inboundBuffer, postHandshake);
            HandshakeStatus handshakeStatus = result.getHandshakeStatus();

            switch (result.getStatus()) {
                case OK:
                    switch (handshakeStatus) {
                        case NEED_WRAP:
                            return NEED_WRAP;
                        case NEED_TASK:
                            if (thisIsTraceLogging) {
                                LOG.trace("'{}:' execute delegated task '{}'", this, inboundBuffer);
                            }
                            executeDelegatedTask();
                            break;
                        case FINISHED:
                        case NOT_HANDSHAKING:
                            if (thisIsTraceLogging) {
                                LOG.trace("'{}:' doHandshake finished 1 '{}'", this, inboundBuffer);
                            }
                            return FINISHED;
                        default:
                            break;
                    }
                    break;
                case BUFFER_UNDERFLOW:
                    readHandshakeData(inboundBuffer);
                    break;
                case BUFFER_OVERFLOW:
                    throw new SSLException("SSL Buffer Overflow");
                case CLOSED:
                default:
                    throw new SSLException("SSL Handshake exception: Status: " + result.getStatus() + " Handshake status: " + handshakeStatus);
            }
        }
    }

    private int readHandshakeData(ByteBuffer buf) throws IOException {
        int read = 0;
        while (read == 0) {
            read = getSocketChannel().read(buf);
            if (thisIsTraceLogging) {
                LOG.trace("'{}:' read result='{}'", this, read);
            }
            if (read == -1) {
                throw new EOFException("End of stream reading handshake data");
            }
        }

        return read;
    }

    /**
     * Handshakes after the SSL engine has indicated it needs to write some data.
     *
     * @param timeoutMs time to wait for data to be sent.
     * @return next SSLEngine handshake status
     * @throws IOException if data can't be written.
     */
    HandshakeStatus doHandshakeWrite(long timeoutMs) throws IOException {
        if (thisIsTraceLogging) {
            LOG.trace("'{}:' doHandshakeWrite starting", this);
        }

        HandshakeStatus hsStatus = NEED_WRAP;

        ByteBuffer outboundBuffer = directBufferPool().provide(this.outboundPacketSize);
        try {
            do {
                SSLEngineResult result = wrap(EMPTY_BYTE_BUFFER, outboundBuffer);
                hsStatus = result.getHandshakeStatus();

                if (result.getStatus() != OK) {
                    throw new SSLException("Handshaking error: Status: " + result.getStatus() + " Handshake status: " + hsStatus);
                }
                if (hsStatus == HandshakeStatus.NEED_TASK) {
                    executeDelegatedTask();
                    hsStatus = sslEngine.getHandshakeStatus();
                }
                flush(outboundBuffer, timeoutMs);
                ((Buffer) outboundBuffer).clear();
            }
            while (hsStatus == NEED_WRAP);
        }
        finally {
            directBufferPool().release(outboundBuffer);
        }
        return hsStatus;
    }

    @Override
    public int write(ByteBuffer srcBuffer, long timeoutMs) throws IOException {
        int bytesProcessed = 0;

        // Zero length buffers are not wrapped, so no attempt will be made to write an empty
        // encrypted buffer as this makes the caller think everything is fine when it's not.
        while (srcBuffer.hasRemaining()) {
            ByteBuffer outboundBuffer = directBufferPool().provide(this.outboundPacketSize);
            try {
                SSLEngineResult result = wrap(srcBuffer, outboundBuffer);
                super.write(outboundBuffer, timeoutMs);
                bytesProcessed += result.bytesConsumed();
            }
            finally {
                directBufferPool().release(outboundBuffer);
            }
        }
        return bytesProcessed;
    }

    @Override
    public boolean nonBlockingWriteImmediate(ByteBuffer srcBuffer, DirectByteBufferPool pool) throws IOException {
        // Flush down what was left before this set of data.
        nonBlockingFlush(pool);

        // If it still has stuff then add the data to be written to that which was yet to be
        // encrypted already.
        if (remainingBuffer != null) {
            remainingBuffer = accumulateOverflowBuffer(srcBuffer, remainingBuffer);
            return false;
        }

        ByteBuffer outboundBuffer = pool.provide(this.outboundPacketSize);
        try {
            wrapAll(srcBuffer, outboundBuffer);
        }
        catch (IOException e) {
            pool.release(outboundBuffer);
            throw e;
        }

        // If there's data remaining in the srcBuffer then need to keep that around.
        if (srcBuffer.hasRemaining()) {
            remainingBuffer = srcBuffer;
        }

        return super.nonBlockingWriteImmediate(outboundBuffer, pool) && !srcBuffer.hasRemaining();
    }

    /**
     * Copy data from the newData buffer onto the accumulated buffer.
     * If the accumulated one has space then accumulate, if not then just allocate a new buffer to deal with it.
     *
     * @param newData the data that came in new just now
     * @param accumulatedData the existing carry forward data to be sent
     * @return the accumulated buffer.
     */
    private static ByteBuffer accumulateOverflowBuffer(ByteBuffer newData, ByteBuffer accumulatedData) {
        if (accumulatedData.capacity() - accumulatedData.limit() >= newData.remaining()) {
            // There is enough room in the remainingBuffer.
            // Use it and copy the bytes over.
            ((Buffer) accumulatedData).mark();
            ((Buffer) accumulatedData).position(accumulatedData.limit());
            ((Buffer) accumulatedData).limit(accumulatedData.capacity());
            accumulatedData.put(newData);
            ((Buffer) accumulatedData).limit(accumulatedData.position());
            ((Buffer) accumulatedData).reset();
            return accumulatedData;
        }
        else {
            // There is not enough room in remainingBuffer so make one up that will.
            ByteBuffer combinedBuffer = allocate(accumulatedData.remaining() + newData.remaining());
            combinedBuffer.put(accumulatedData);
            combinedBuffer.put(newData);
            ((Buffer) combinedBuffer).flip();
            return combinedBuffer;
        }
    }

    @Override
    protected boolean nonBlockingFlush(DirectByteBufferPool pool) throws IOException {
        // Flush any remaining encrypted bytes
        if (!super.nonBlockingFlush(pool)) {
            return false;
        }

        // Pick up any carry-forward buffers from non encrypted bytes and try and encrypt them
        ByteBuffer existingBuffer = remainingBuffer;

        // If there is nothing then no more need be done
        if (existingBuffer == null) {
            return true;
        }

        // Process the old stuff
        ByteBuffer outboundBuffer = pool.provide(this.outboundPacketSize);
        try {
            wrapAll(existingBuffer, outboundBuffer);
        }
        catch (IOException e) {
            pool.release(outboundBuffer);
            throw e;
        }

        // If there now isn't anything left lose the remainingBuffer
        if (!existingBuffer.hasRemaining()) {
            remainingBuffer = null;
        }

        return super.nonBlockingWriteImmediate(outboundBuffer, pool) && !existingBuffer.hasRemaining();
    }

    /**
     * Unwrap a received source buffer while the status is OK, until the source is exhausted or
     * BUFFER_UNDERFLOW, BUFFER_OVERFLOW, CLOSED or an unexpected status is retrieved.
     *
     * @param src -- the SSL source data buffer
     * @param dst -- the application data buffer
     * @return the SSLEngineResult
     */
    private SSLEngineResult unwrapAll(ByteBuffer src, ByteBuffer dst) throws SSLException {
        SSLEngineResult result;
        while (true) {
            result = unwrap(src, dst);
            switch (result.getStatus()) {
                case OK:
                    HandshakeStatus handshakeStatus = result.getHandshakeStatus();
                    if (handshakeStatus == HandshakeStatus.NEED_TASK) {
                        executeDelegatedTask();
                    }
                    if (src.position() == 0) {
                        return result;
                    }
                    ((Buffer) src).flip();
                    break;
                case CLOSED:
                    return result;
                case BUFFER_UNDERFLOW:
                    // Not enough encrypted data to extract an entire SSL packet
                    return result;
                case BUFFER_OVERFLOW:
                    if (thisIsDebugLogging) {
                        LOG.debug("SSL Buffer Full plain={} encrypted={} - try increasing input buffer size", dst, src);
                    }
                    return result;
                default:
                    throw new SSLException("Unwrap error: " + result.getStatus());
            }
        }
    }

    /**
     * Unwrap a received source buffer.
     *
     * @param src -- the SSL source data buffer
     * @param dst -- the application data buffer
     * @return the SSLEngineResult
     */
    private SSLEngineResult unwrap(ByteBuffer src, ByteBuffer dst) throws SSLException {
        if (thisIsTraceLogging) {
            LOG.trace("'{}:' start unwrap - src: '{}',  dst: '{}'", this, src, dst);
        }
        SSLEngineResult result;
        try {
            result = sslEngine.unwrap(src, dst);
            src.compact();
            // Log if needed
            if (thisIsTraceLogging && LOG.isTraceEnabled()) {
                int bytesProduced = result.bytesProduced();
                LOG.trace("'{}:' after unwrap - src: '{}' dst: '{}' consumed: '{}' produced: '{}' status: '{}' handshakeStatus: '{}'",
                    this, src, dst, result.bytesConsumed(), result.bytesProduced(), result.getStatus(), result.getHandshakeStatus());
                if (bytesProduced > 0) {
                    ((Buffer) dst).position(dst.position() - bytesProduced);
                    byte[] bytes = new byte[bytesProduced];
                    dst.get(bytes);
                    LOG.trace("{}: '{}'", this, CharsetUtils.bytesUTF8ToString(bytes));
                }
            }
        }
        catch (NullPointerException e) {
            // Report a failure inside the engine as an SSL error
            throw new SSLException(e);
        }

        return result;
    }

    /**
     * Wrap an application input buffer creating an encrypted output buffer.
     *
     * @param src the source buffer
     * @param dst the encrypted data buffer
     * @return the result of the wrap.
     * @throws SSLException if there is an error
     */
    private SSLEngineResult wrap(ByteBuffer src, ByteBuffer dst) throws SSLException {
        SSLEngineResult result = sslEngine.wrap(src, dst);
        if (result.getStatus() != OK) {
            throw new SSLException("SSL Wrap result [" + result + "]");
        }

        // Prime the dst for reading by the caller
        ((Buffer) dst).flip();

        return result;
    }

    private SSLEngineResult doWrap(ByteBuffer src, ByteBuffer dst) throws SSLException {
        SSLEngineResult res = sslEngine.wrap(src, dst);
        if (thisIsTraceLogging && LOG.isTraceEnabled()) {
            LOG.trace("'{}:' after wrap - src: '{}' dst: '{}' consumed: '{}' produced: '{}' status: '{}' handshakeStatus: '{}'",
                this, src, dst, res.bytesConsumed(), res.bytesProduced(), res.getStatus(), res.getHandshakeStatus());
        }

        return res;
    }

    private void wrapAll(ByteBuffer src, ByteBuffer dst) throws SSLException {
        SSLEngineResult result = doWrap(src, dst);
        while (src.hasRemaining() && (result.getStatus() == OK)) {
            result = doWrap(src, dst);
        }

        if (src.hasRemaining() && result.getStatus() == CLOSED) {
            // This is NOT expected, but if it occurs then we are hosed operationally
            throw new SSLException("SSLEngine was closed while trying to flush data");
        }

        // Prime the dst for reading by the caller
        ((Buffer) dst).flip();
    }

    private void executeDelegatedTask() {
        Runnable task;
        while ((task = sslEngine.getDelegatedTask()) != null) {
            task.run();
        }
    }

    @Override
    protected boolean hasRemainingOutputData() {
        return super.hasRemainingOutputData() || remainingBuffer != null;
    }

    @Override
    protected void doClose() {
        try {
            if (hasRemainingOutputData()) { // This may correspond to a fragmented SSL packet
                LOG.warn("IO_NIO_SSL_CLOSE_ERROR", this);
            }
            sslEngine.closeOutbound();
            sslEngine.closeInbound();
        }
        catch (SSLException e) {
            // Ignore
            LOG.debug("Error shutting down SSL engine {}", this, e);
        }
        finally {
            super.doClose();
            releaseInboundBuffer();
        }
    }

    @Override
    protected boolean doCloseOutbound(DirectByteBufferPool pool) throws IOException {
        try {
            if (hasRemainingOutputData() && !nonBlockingFlush(pool)) {
                return false;
            }
            sslEngine.closeOutbound();
            // Note that isOutboundDone() returns true when the engine is closed for some other reason
            if (!sslEngine.isOutboundDone() && isOpen()) {
                LOG.trace("Writing close handshake {}", this);
                if (!nonBlockingWriteImmediate(EMPTY_BYTE_BUFFER, pool)) {
                    LOG.trace("Could not fully flush close handshake {}", this);
                    return false;
                }
            }
            try {
                super.doCloseOutbound(pool);
            }
            catch (IOException e) {
                InterruptedError.ioException(e);
            }
            LOG.trace("SSL outbound connection closed normally {}", this);
            return true;
        }
        catch (IOException e) {
            super.doCloseOutbound(pool);
            throw e;
        }
    }

    @Override
    protected void doCloseInbound() {
        try {
            sslEngine.closeInbound();
            LOG.trace("SSL inbound connection closed normally {}", this);
        }
        catch (SSLException e) {
            LOG.trace("SSL inbound connection closed exceptionally {}", this, e);
        }
        super.doCloseInbound();
        releaseInboundBuffer();
    }

    @Override
    public ByteBuffer bufferForWriting(DirectByteBufferPool pool, int requested) {
        return allocate(requested);
    }

    @Override
    public ByteBuffer bufferForReading(int requested) {
        // Guarantee the buffer is at least the requested size
        // and can store a complete application buffer
        return allocate(Math.max(this.minimumReadBufferSize, requested));
    }

    @Override
    public int minimumReadBufferSize() {
        return minimumReadBufferSize;
    }

    /**
     * Returns the inbound buffer after a read.
     * If it still holds encrypted data it is kept for the next read,
     * otherwise it is released to the pool.
     *
     * @param inboundBuffer buffer to return
     */
    private void returnInboundBuffer(ByteBuffer inboundBuffer) {
        if (inboundBuffer.position() > 0) {
            // Leaving some data to decode, keep it for the next read
            INBOUND_BUFFER.lazySet(this, inboundBuffer);
        }
        else {
            // Release the buffer and switch to the default state
            directBufferPool().release(inboundBuffer);
            INBOUND_BUFFER.lazySet(this, NO_INBOUND_BUFFER);
        }
    }

    /**
     * Reserves the inbound buffer for reading, marking it as in use
     * until it is returned.
     *
     * @return the inboundBuffer for reading, never null
     * @throws ClosedChannelException if the channel has been closed
     */
    private ByteBuffer reserveInboundBuffer() throws ClosedChannelException {
        ByteBuffer reserved;
        do {
            reserved = encryptedInboundBuffer;
            if (reserved == null) {
                throw new ClosedChannelException();
            }

            else if (reserved == RESERVED) {
                // We are currently being used. Busy wait till it's released
            }

            // swap out the existing buffer for one that's marked as being in use.
            else if (casInboundBuffer(reserved, RESERVED)) {
                // we successfully reserved the buffer. Time to return our actual buffer
                return reserved == NO_INBOUND_BUFFER
                    ? directBufferPool().provide(inboundPacketSize)
                    : reserved;
            }
            // else we raced, so go round again
        }
        while (true);
    }

    /**
     * Releases the inbound buffer and marks the channel as closed, unless the
     * buffer is currently reserved.
     */
    private void releaseInboundBuffer() {
        ByteBuffer reserved;
        do {
            reserved = encryptedInboundBuffer;
            // if our marker buffer is there, then another thread is currently using the buffer
            if (reserved == RESERVED) {
                return;
            }
        }
        while (!casInboundBuffer(reserved, null));
        if (reserved != null && reserved != NO_INBOUND_BUFFER) {
            directBufferPool().release(reserved);
        }
    }

    /**
     * Perform a compare and set on the inbound buffer
     *
     * @param expected value expected
     * @param newValue new value
     * @return true if succeeded, false otherwise.
     */
    private boolean casInboundBuffer(ByteBuffer expected, ByteBuffer newValue) {
        return INBOUND_BUFFER.compareAndSet(this, expected, newValue);
    }

    @Override
    public boolean isSecure() {
        return true;
    }
}
