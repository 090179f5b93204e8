package com.dortaria.diffusion.io.bytebuffer.serialisation;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import net.jcip.annotations.Immutable;

/**
 * A deserialiser that is made up of a collection of delegate serialisers.
 */
@Immutable
public final class CompositeByteBufferDeserialiser extends AbstractByteBufferDeserialiser {

    /**
     * Composite {@link ByteBufferDeserialiser}
     *
     * @param deserialisers which are the delegate serialisers array
     * @return the composite {@link ByteBufferDeserialiser}
     */
    public static ByteBufferDeserialiser of(final ByteBufferDeserialiser... deserialisers) {
        return new CompositeByteBufferDeserialiser(deserialisers);
    }

    /**
     * Holds the array passed in, without copying it. Delegates are tried in this order.
     */
    private final ByteBufferDeserialiser[] delegates;

    private CompositeByteBufferDeserialiser(final ByteBufferDeserialiser[] delegates) {
        this.delegates = delegates;
    }

    /**
     * The first delegate that does not answer UNRECOGNISED decides the outcome, even with
     * INSUFFICIENT_DATA or DISCARDED. Only after UNRECOGNISED is the position rewound for the next
     * delegate. With no delegates the result is UNRECOGNISED.
     */
    @Override
    public Object doRead(final ByteBuffer buffer) throws DeserialisationException {
        // The position is captured before any delegate reads, so that each delegate starts from
        // the same place.
        final int position = buffer.position();
        for (final ByteBufferDeserialiser delegate : delegates) {
            final Object deserialised = delegate.read(buffer);
            final DeserialisationResult result = DeserialisationResult.decode(deserialised);
            if (result != DeserialisationResult.UNRECOGNISED) {
                return deserialised;
            } else {
                ((Buffer) buffer).position(position);
            }
        }
        // Reached only if every delegate answered UNRECOGNISED. The position has then been
        // restored to its starting point.
        return DeserialisationResult.UNRECOGNISED;
    }

}
