/*
 * Encodes time series events as bytes and decodes them back, leaving the event values to another
 * data type. Each encoding starts with a type byte, 0 for an original event or 1 for an edit. An
 * edit then carries the original's metadata before its own, and the value bytes come last. One
 * private writeValue serves both byte conversion and streaming writes, and bytesToEvent reads the
 * fields in that same order before EventImpl.createEvent rebuilds the event.
 */
package com.dortaria.diffusion.timeseries.datatype;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.datatype.internal.AbstractDataType;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.timeseries.event.EventImpl;
import com.dortaria.diffusion.timeseries.event.EventMetadataImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import java8.util.function.Function;

import net.jcip.annotations.Immutable;

/**
 * byte[]-backed data type for {@link TimeSeries.Event time series events}.
 *
 * @param <V> the event value type
 */
@Immutable
public final class TimeSeriesEventDataType<V>
    extends AbstractDataType<TimeSeries.Event<V>, ArrayIBytes> {

    /**
     * These tags are written as the first byte, and bytesToEvent switches on them, so writer and
     * reader must use the same values.
     */
    private static final byte ORIGINAL_EVENT = 0;
    private static final byte EDIT_EVENT = 1;

    /**
     * Kept so the streaming writeValue can encode event values without going through the
     * conversion lambda given to the superclass.
     */
    private final Function<V, Bytes> valueToBytes;

    /**
     * Create a data type for time series events with values of the given data type.
     *
     * @param dataType the data type for the event values
     */
    public static <V> TimeSeriesEventDataType<V> create(DataType<V> dataType) {
        // The name is the value type's name with a prefix, so a value type named "json" gives
        // "timeseriesevent-json".
        return new TimeSeriesEventDataType<>(
            "timeseriesevent-" + dataType.getTypeName(),
            dataType::readValue,
            dataType::toBytes);
    }

    public TimeSeriesEventDataType(String name,
                                   Function<Bytes, V> valueReader,
                                   Function<V, Bytes> valueWriter) {

        super(name, TimeSeries.Event.class, ArrayIBytes.class, ArrayIBytes::new,
            v -> eventToBytes(valueWriter, v),
            bytes -> bytesToEvent(valueReader, bytes),
            Collections.emptyMap(), true);

        this.valueToBytes = valueWriter;
    }

    @Override
    public void writeValue(TimeSeries.Event<V> event, OutputStream stream) throws IOException {
        if (event == null) {
            throw new IllegalArgumentException(this + " cannot write null");
        }
        writeValue(valueToBytes, event, stream);
    }

    @Override
    public void validate(TimeSeries.Event<V> event) throws InvalidDataException {
        // No validation required
    }

    private static <V> ArrayIBytes eventToBytes(Function<V, Bytes> valueToBytes,
                                                TimeSeries.Event<V> e) {
        if (e == null) {
            throw new IllegalArgumentException("Cannot convert null event to Bytes");
        }
        final IBytesOutputStream stream = new IBytesOutputStreamImpl();
        try {
            // An IOException while writing to this byte stream is treated as impossible and
            // surfaces as an AssertionError, because the converter lambda cannot throw a checked
            // exception.
            writeValue(valueToBytes, e, stream);
        } catch (final IOException ex) {
            throw new AssertionError(ex);
        }
        return ArrayIBytes.toArrayIBytes(stream.toIBytes());
    }

    private static <V> void writeValue(Function<V, Bytes> valueToBytes,
                                       TimeSeries.Event<V> event,
                                       OutputStream stream) throws IOException {
        // An edit carries two metadata records: the original's first, then its own at the shared
        // call below; readEditEvent reads them back in that same order.
        if (event.isEditEvent()) {
            EncodedDataCodec.writeByte(stream, EDIT_EVENT);
            EventMetadataImpl.writeMetadata(stream, event.originalEvent());
        } else {
            EncodedDataCodec.writeByte(stream, ORIGINAL_EVENT);
        }
        EventMetadataImpl.writeMetadata(stream, event);
        EncodedDataCodec.writeByteArray(stream, ArrayIBytes.toByteArray(valueToBytes.apply(event.value())));
    }

    private static <V> TimeSeries.Event<V> bytesToEvent(Function<Bytes, V> valueReader,
                                                        ArrayIBytes bytes) {
        final ByteArrayInputStream stream = new ByteArrayInputStream(bytes.bytes());
        try {
            final byte type = EncodedDataCodec.readByte(stream);
            // Any tag other than 0 or 1 is rejected. InvalidDataException must be unchecked,
            // because this method declares no checked exceptions.
            switch (type) {
                case ORIGINAL_EVENT:
                    return readOriginalEvent(valueReader, stream);
                case EDIT_EVENT:
                    return readEditEvent(valueReader, stream);
                default:
                    throw new InvalidDataException("Unrecognized event type: " + type);
            }
        } catch (final IOException e) {
            // Read failures are also reported as invalid data, so callers see one exception type
            // for bad bytes.
            throw new InvalidDataException(e);
        }
    }

    private static <V> TimeSeries.Event<V> readOriginalEvent(Function<Bytes, V> valueReader,
                                                             InputStream stream) throws IOException {
        final EventMetadataImpl originalEvent = EventMetadataImpl.readMetadata(stream);
        // Passing the same metadata object twice makes the rebuilt event a non-edit, since
        // EventImpl.isEditEvent compares references.
        return EventImpl.createEvent(originalEvent, originalEvent,
            valueReader.apply(
                new ArrayIBytes(
                    EncodedDataCodec.readByteArray(stream))));
    }

    private static <V> TimeSeries.Event<V> readEditEvent(Function<Bytes, V> valueReader,
                                                         InputStream stream) throws IOException {
        final EventMetadataImpl originalEvent = EventMetadataImpl.readMetadata(stream);
        final EventMetadataImpl editEvent = EventMetadataImpl.readMetadata(stream);
        // The edit's metadata becomes the event's own. If it equals the original field by field,
        // createEvent merges the two and the result is not an edit.
        return EventImpl.createEvent(editEvent, originalEvent,
            valueReader.apply(
                new ArrayIBytes(
                    EncodedDataCodec.readByteArray(stream))));
    }
}
