package com.dortaria.diffusion.comms.websocket;

import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * A deserialiser which removes and ignores WebSocket framing data
 * and delegates to registered consumer.
 *
 */
@Immutable
public final class WebSocketFrameDeserialiser extends AbstractByteBufferDeserialiser {

    private static final byte MASK_FLAG = (byte)0x80; //equivalent to (byte)(1 << 7)
    /**
     * Caps fragments per message in proportion to the size limit. With the default 50 and a
     * 10000-byte maximum, a fifth continuation fragment is rejected once 50 * count exceeds 10000,
     * that is from 201 fragments on.
     */
    private static final int FRAGMENT_WEIGHT = Integer.getInteger("diffusion.ws.fragmentweight", 50);

    private final ByteBufferDeserialiser delegate;
    private final int maximumMessageSize;
    private final boolean isClient;

    /**
     * Constructor.
     *
     * @param delegate the deserialiser to decorate.
     * @param maximumMessageSize the maximum accepted message size in bytes
     * @param isClient whether this deserialiser reads frames sent by a server
     */
    public WebSocketFrameDeserialiser(
            ByteBufferDeserialiser delegate,
            int maximumMessageSize,
            boolean isClient) {
        this.delegate = delegate;
        this.maximumMessageSize = maximumMessageSize;
        this.isClient = isClient;
    }

    /**
     * Retrieve a version of this deserialiser that handles control frames.
     *
     * @param handler the handler to use
     * @return the new deserialiser
     */
    public ByteBufferDeserialiser with(ControlFrameHandler handler) {
        return new AbstractByteBufferDeserialiser() {

            @Override
            public Object doRead(ByteBuffer buffer) throws DeserialisationException {
                return internalRead(buffer, handler);
            }
        };
    }

    /**
     * Deserialises a message from the buffer.
     *
     * @param buffer input <code>ByteBuffer</code>
     * @return <code>Object</code> deserialised message
     * @throws DeserialisationException if an exception occurs during the
     *      deserialisation.
     */
    @Override
    public Object doRead(ByteBuffer buffer) throws DeserialisationException {
        return internalRead(buffer, ControlFrameHandler.IGNORE_CONTROL_FRAMES);
    }

    private Object internalRead(ByteBuffer buffer, ControlFrameHandler handler) throws DeserialisationException {
        // parseFrame reads the header without bounds checks, so a header that is cut short
        // surfaces as a buffer underflow rather than INSUFFICIENT_DATA. It returns null only when
        // the header is whole but the payload is not.
        WebSocketFrameData data = parseFrame(buffer);

        if (data == null) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }

        // Only the first frame of a message is opcode-checked here. A continuation opcode 0
        // arriving first is rejected as unknown.
        data.checkInitialOpcode();

        if (!data.isFin()) {
            return handleFragment(data, buffer, handler);
        }

        // Unmasks in place using absolute indices, so the position stays at the payload start for
        // the delegate or control handler.
        data.maskPayload(buffer);

        int realLimit = buffer.limit();
        // Caps the limit at the frame end so the delegate cannot read into the next frame.
        buffer.limit(data.nextFrame());
        try {
            return handleControlFrame(data.opcode(), buffer, handler)
                    ? DeserialisationResult.DISCARDED
                    : delegate.read(buffer);
        }
        finally {
            // Make sure that we always return with the buffer positioned after the parsed frame,
            // and with the limit reset to the original buffer limit.
            buffer.position(buffer.limit()).limit(realLimit);
        }
    }

    /**
     * Returns true when the opcode is close, ping or pong and the handler consumed the payload.
     * Data opcodes return false and go to the delegate.
     */
    private static boolean handleControlFrame(byte opcode, ByteBuffer buffer,
            ControlFrameHandler handler) throws DeserialisationException {

        switch (opcode) {
            case 8:
                // Reads the two-byte status code first, so the handler receives the buffer
                // positioned at any reason text.
                handler.close(readResonseCode(buffer), buffer);
                return true;
            case 9:
                handler.ping(buffer);
                return true;
            case 10:
                handler.pong(buffer);
                return true;
            default:
                return false;
        }
    }

    /**
     * Collects a fragmented message frame by frame from the same buffer. Nothing is unmasked or
     * delivered until a FIN continuation is seen, so a partial read leaves the buffer contents
     * unchanged for a later retry.
     */
    private Object handleFragment(WebSocketFrameData data, ByteBuffer buffer,
            ControlFrameHandler handler) throws DeserialisationException {
        List<WebSocketFrameData> frames = new ArrayList<>();
        int length = data.length();

        frames.add(data);
        buffer.position(data.nextFrame());
        int fragmentCount = 1;

        // Each frame appended here, including interleaved control frames, is replayed in order
        // once the final fragment arrives.
        while (buffer.hasRemaining()) {
            data = parseFrame(buffer);
            if (data == null) {
                return DeserialisationResult.INSUFFICIENT_DATA;
            }
            frames.add(data);
            buffer.position(data.nextFrame());

            byte opcode = data.opcode();
            if (opcode == 0) {
                length += data.length();
                fragmentCount++;
                // The running total is checked as well as each frame, since every fragment can be
                // under the limit while their sum is not.
                if (length > maximumMessageSize) {
                    throw MaxMessageSizeException.logWithoutStackTrace(
                            "Received fragmented WebSocket data of "
                            + length + " bytes exceeding the configured maximum message size of "
                                + maximumMessageSize + " bytes");
                }

                // we set a limit on the number of fragments per message
                // which is proportional to the maximum size allowed for it.
                // NB: the weight value allows to calibrate that
                if (fragmentCount > 3 && FRAGMENT_WEIGHT * fragmentCount > maximumMessageSize) {
                    throw new DeserialisationException("Processed fragments exceed allowed complexity: "
                            + length + " bytes split into " + frames.size() + " fragments");
                }

                if (data.isFin()) {
                    return handleCompleteFragmentList(frames, buffer, handler);
                }
            }
            else if (!isControl(opcode)) {
                // Only control frames may be interleaved with the fragments of a message.
                throw new DeserialisationException(
                        "A frame of opcode " + Integer.toHexString(opcode) +
                        " has interleaved a fragmented frame message.");
            }
        }

        return DeserialisationResult.INSUFFICIENT_DATA;
    }

    /**
     * Compacts the payloads of all data fragments into one contiguous run at index 0, over bytes
     * already parsed. Each write lands at or before the read position, so no unread byte is
     * overwritten. Control frames are dispatched in their original order and left out of the run.
     */
    private Object handleCompleteFragmentList(List<WebSocketFrameData> frames, ByteBuffer buffer,
            ControlFrameHandler handler) throws DeserialisationException {
        ByteBuffer target = buffer.duplicate();
        // Index 0 is used because the channel compacts the input buffer before reading, so the
        // message's first frame starts there.
        target.position(0);

        ByteBuffer bufferCopy = buffer.duplicate();

        for (WebSocketFrameData data : frames) {
                    // Each frame is unmasked in place before its bytes are copied down, so the
                    // copy contains plain payload.
                    bufferCopy.limit(data.nextFrame()).position(data.payloadStart());
                    data.maskPayload(bufferCopy);

                    if (!handleControlFrame(data.opcode(), bufferCopy, handler)) {
                        target.put(bufferCopy);
                    }
                }
        target.flip();
        // The caller's buffer is left positioned after the last fragment by handleFragment, so the
        // next read starts at the next frame.
        return delegate.read(target);
    }

    private WebSocketFrameData parseFrame(ByteBuffer buffer) throws DeserialisationException {
        byte frameByte = buffer.get();
        byte msgLengthByte = buffer.get();
        // The length is read before the mask because the extended length bytes come first on the
        // wire.
        int messageLength = readMessageLength(buffer, (byte) (msgLengthByte & ~MASK_FLAG));
        byte opcode = (byte) (frameByte & 0xf);
        // A masked frame carries a four-byte key after the length. A zero key also means no
        // unmasking is applied.
        int mask = (msgLengthByte & MASK_FLAG) == 0 ? 0 : readMask(buffer);

        return buffer.remaining() < messageLength
                ? null
                : new WebSocketFrameData(frameByte, messageLength, opcode, mask, buffer.position());
    }

    private static int readResonseCode(ByteBuffer buffer) {
        if (buffer.remaining() >= 2) {
            // The status code is unsigned 16-bit, so it is masked to 0 to 65535.
            return buffer.getShort() & 0xffff;
        }

        // No status code present
        return 1005;
    }

    private int readMessageLength(ByteBuffer buffer, byte msgLengthByte) throws DeserialisationException {
        long len;
        if (msgLengthByte == (byte)126) {
            len = buffer.getShort() & 0xffff;
        }
        else if (msgLengthByte == (byte)127) {
            // 8 bytes ...
            len = buffer.getLong();
            // A negative long means the top bit was set, which an unsigned 64-bit length may not
            // use.
            if (len < 0) {
                throw new DeserialisationException("Invalid length");
            }
        }
        else {
            len = msgLengthByte;
        }

        // Frames of exactly maximumMessageSize are accepted. This check also keeps the cast
        // below within int range.
        if (len > maximumMessageSize) {
            throw MaxMessageSizeException.logWithoutStackTrace(
                    "Received WebSocket data frame of "
                    + len + " bytes exceeding the configured maximum message size of "
                        + maximumMessageSize + " bytes");
        }

        return (int) len;
    }

    private int readMask(ByteBuffer buffer) throws DeserialisationException {
        // Masking direction is fixed: only client-to-server frames may be masked.
        if (isClient) {
            throw new DeserialisationException("Received masked message from server");
        }
        return buffer.getInt();
    }

    private static boolean isControl(int opcode) {
        switch(opcode) {
            case 8:
            case 9:
            case 10:
                return true;
            default:
                return false;
        }
    }

    /**
     * Immutable container for a WebSocket frame info.
     */
    @Immutable
    private static final class WebSocketFrameData {
        private final byte frameByte;
        private final int length;
        private final byte opcode;
        private final int mask;
        private final int payloadStart;

        WebSocketFrameData(byte frameByte, int length, byte opcode, int mask, int payloadStart) {
            this.frameByte = frameByte;
            this.length = length;
            this.opcode = opcode;
            this.mask = mask;
            this.payloadStart = payloadStart;
        }

        int length() {
            return this.length;
        }

        byte opcode() {
            return this.opcode;
        }

        int payloadStart() {
            return this.payloadStart;
        }

        int nextFrame() {
            return payloadStart + length;
        }

        boolean isFin() {
            return (frameByte & 0x80) != 0;
        }

        void checkInitialOpcode() throws DeserialisationException {
            switch (opcode) {
                case 8:
                case 9:
                case 10:
                case 1:
                case 2:
                    return;
                default:
                    throw new DeserialisationException(
                        "A websocket frame ["
                        + Integer.toHexString(frameByte)
                        + "||"
                        + frameByte
                        + "] with unknown opcode " +
                        Integer.toHexString(opcode) +
                        " was received, likely data corruption");
            }
        }

        void maskPayload(ByteBuffer buffer) {
            if (mask != 0) {
                doMaskPayload(buffer);
            }
        }

        private void doMaskPayload(ByteBuffer buffer) {
            // Always transform the whole number of longs in the payload.
            // The following is ((length / 8) * 8).
            int alignedLength = length & (~7); // == (length >> 3) << 3 - faster but harder to read

            if (alignedLength > 0) {
                // Somewhat faster to do bulk long operations on longs in the native byte order.
                // Set the native byte order here,
                buffer.order(ByteOrder.nativeOrder());

                byte[] maskBytes = new byte[8];

                // decode the mask
                for (int i = 0; i < 4; i++) {
                    // Big-endian byte order of the key, repeated to fill eight bytes.
                    maskBytes[i] = (byte)(mask >>> (24 - (i << 3))); // '<<3' is '*8' - faster but harder to read
                    maskBytes[i + 4] = maskBytes[i];
                }

                // Read in native order to match the buffer's native-order longs, so each byte
                // lines up with its key byte.
                long maskBits = ByteBuffer.wrap(maskBytes).order(ByteOrder.nativeOrder()).getLong();

                int end = payloadStart + alignedLength;
                for (int i = payloadStart; i < end; i += 8) {
                    buffer.putLong(i, buffer.getLong(i) ^ maskBits);
                }

                // return buffer byte order to default (big-endian)
                buffer.order(ByteOrder.BIG_ENDIAN);
            }

            // The byte at offset i uses key byte i mod 4, counted from the most significant byte.
            for (int i = alignedLength; i < length; i++) {
                // '&3' is 'mod 4' - faster but harder to read
                byte b = (byte)(mask >> ((3 - (i & 3)) << 3)); // '<<3' is '*8' - faster but harder to read
                buffer.put(payloadStart + i, (byte)(b ^ buffer.get(payloadStart + i)));
            }
        }
    }
}
