/*
 * Converts a time series append request to and from a byte stream. It writes the topic path, the
 * data type's name and then the value's length and bytes, and reads them back in that same order.
 * The data type travels only by its name, so reading needs the DataTypes registry given to the
 * constructor to turn that name back into a DataType.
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
 * Serialiser for {@link TimeSeriesAppendRequest} objects.
 *
 */
@Immutable
@CommandSerialiser(
        spec = "time-series-append-request",
        valueType = TimeSeriesAppendRequest.class)
public final class TimeSeriesAppendRequestSerialiser
extends AbstractSerialiser<TimeSeriesAppendRequest> {

    /**
     * Used only when reading, to look up the data type from its encoded name.
     */
    private final DataTypes dataTypes;

    /**
     * Constructor.
     *
     * @param dataTypes - the server's {@link DataTypes}.
     */
    public TimeSeriesAppendRequestSerialiser(DataTypes dataTypes) {
        this.dataTypes = dataTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(OutputStream out, TimeSeriesAppendRequest value)
            throws IOException {
        EncodedDataCodec.writeString(out, value.getTopicPath());
        EncodedDataCodec.writeString(out, value.getDataType().getTypeName());
        IBytes bytes = value.getValue();
        // The length goes before the raw bytes so that the reader can tell where the value ends.
        EncodedDataCodec.writeInt32(out, bytes.length());
        bytes.copyTo(out);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected TimeSeriesAppendRequest readUnchecked(InputStream in)
            throws IOException {
        String topicPath = EncodedDataCodec.readString(in);
        // The writer's data type and the one returned here are matched only by type name, so the
        // name must resolve in this registry.
        DataType<?> dataType =
                dataTypes.getByName(EncodedDataCodec.readString(in));
        IBytes value = new ArrayIBytes(EncodedDataCodec.readByteArray(in));
        return new TimeSeriesAppendRequest(topicPath, dataType, value);
    }

}
