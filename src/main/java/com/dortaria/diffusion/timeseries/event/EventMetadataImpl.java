package com.dortaria.diffusion.timeseries.event;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.java7.Java7;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Basic implementation of event metadata.
 *
 */
@Immutable
public final class EventMetadataImpl implements TimeSeries.EventMetadata {

    /**
     * Read event metadata from an input stream.
     *
     * @param stream the input stream
     * @return the metadata
     */
    public static EventMetadataImpl readMetadata(InputStream stream) throws IOException {
        // Field order must mirror writeMetadata: sequence, timestamp, then author.
        final long sequence = EncodedDataCodec.readInt64(stream);
        final long timestamp = EncodedDataCodec.readInt64(stream);
        final String author = EncodedDataCodec.readString(stream);
        return new EventMetadataImpl(sequence, timestamp, author);
    }

    /**
     * Write event metadata to an output stream.
     *
     * @param stream the output stream
     * @param event the event whose metadata is to be written
     */
    public static void writeMetadata(OutputStream stream, TimeSeries.EventMetadata event) throws IOException {
        // Each block holds two 64-bit values and a string, read back in this order by
        // readMetadata.
        EncodedDataCodec.writeInt64(stream, event.sequence());
        EncodedDataCodec.writeInt64(stream, event.timestamp());
        EncodedDataCodec.writeString(stream, event.author());
    }

    private final long sequence;
    private final long timestamp;
    private final String author;

    public EventMetadataImpl(long sequence,
                             long timestamp,
                             String author) {
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.author = author;
    }

    @Override
    public long sequence() {
        return sequence;
    }

    @Override
    public long timestamp() {
        return timestamp;
    }

    @Override
    public String author() {
        return author;
    }

    @Override
    public int hashCode() {
        // The same 31-based folding is used in EventImpl; author must not be null or this throws.
        return (Java7.longHashCode(sequence)
                * 31 + Java7.longHashCode(timestamp))
                * 31 + author.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventMetadataImpl)) {
            return false;
        }
        return equalMetadata(this, (EventMetadataImpl) obj);
    }

    /**
     * Return true if and only if the two metadata instances are equal.
     * @param o1 the first metadata instance to test
     * @param o2 the second metadata instance to test
     * @return true if and only if the two metadata instances are equal.
     */
    // CHECKSTYLE IGNORE CyclomaticComplexity FINE
    static boolean equalMetadata(TimeSeries.EventMetadata o1, TimeSeries.EventMetadata o2) {
        // This compares values only, so metadata of different classes can be equal; a null author
        // on o1 throws.
        return o1.sequence() == o2.sequence()
                && o1.timestamp() == o2.timestamp()
                && o1.author().equals(o2.author());
    }

    @Override
    public String toString() {
        return "sequence=" + sequence
            + " timestamp=" + timestamp
            + " author=" + author;
    }
}
