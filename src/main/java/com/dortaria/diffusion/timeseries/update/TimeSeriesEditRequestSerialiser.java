/*
 * Converts a time series edit request to and from a byte stream in a fixed field order: topic
 * path, data type name, the original sequence number, then the value's length and bytes. Reading
 * takes the fields in exactly that order, so a change to write needs the same change to
 * readUnchecked. The data type is rebuilt by looking up its name in the DataTypes registry given
 * to the constructor.
 */
package com.dortaria.diffusion.timeseries.update;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link TimeSeriesEditRequest} objects.
 *
 */
@Immutable
@CommandSerialiser(
        spec = "time-series-edit-request",
        valueType = TimeSeriesEditRequest.class)
public final class TimeSeriesEditRequestSerialiser
extends AbstractSerialiser<TimeSeriesEditRequest> {

    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param dataTypes - the server's {@link DataTypes}.
     */
    public TimeSeriesEditRequestSerialiser(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, TimeSeriesEditRequest value)
            throws IOException {
        EncodedDataCodec.writeString(out, value.getTopicPath());
        EncodedDataCodec.writeString(out, value.getDataType().getTypeName());
        // Written as a 64-bit integer, so the whole range of the request's long sequence number
        // survives the round trip.
        EncodedDataCodec.writeInt64(out, value.getOriginalSequence());
        IBytes bytes = value.getValue();
        EncodedDataCodec.writeInt32(out, bytes.length());
        bytes.copyTo(out);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TimeSeriesEditRequest readUnchecked(InputStream in)
            throws IOException {
        String topicPath = EncodedDataCodec.readString(in);
        DataType<?> dataType =
                dataTypes.getByName(EncodedDataCodec.readString(in));
        // Read between the type name and the value, at the same position that write gives it.
        long originalSequence = EncodedDataCodec.readInt64(in);
        IBytes value = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
        return new TimeSeriesEditRequest(
                topicPath, dataType, originalSequence, value);
    }

}
