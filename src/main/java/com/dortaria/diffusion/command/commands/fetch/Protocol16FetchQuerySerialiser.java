/*
 * Encodes a FetchQuery in a fixed field order: selector string, two range limits, topic types as a
 * 64-bit bit set, the values and properties flags, then limit and maximum result size as 32-bit
 * ints. Each range limit is a flag byte, and a nonzero flag is followed by the limit's path and
 * includesPath flag. readUnchecked reads the same fields in the same order, so any change to one
 * side must be mirrored in the other.
 */
package com.dortaria.diffusion.command.commands.fetch;

import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readBoolean;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readByte;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readInt32;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readInt64;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readString;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeBoolean;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeByte;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeInt32;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeInt64;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeString;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.command.commands.fetch.FetchRange.Limit;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link FetchQuery} for version 16.
 */
@CommandSerialiser(spec = "protocol-16-fetch-query", valueType = FetchQuery.class)
@Immutable
public final class Protocol16FetchQuerySerialiser extends AbstractSerialiser<FetchQuery> {

    @Override
    public void write(OutputStream outputStream, FetchQuery query) throws IOException {
        writeString(outputStream, query.getSelector());
        writeRange(outputStream, query.getRange());
        // The type set travels as a bit set packed into a long, and longToSet turns it back into a
        // set on read.
        writeInt64(outputStream, TopicTypeCodes.TOPIC_TYPES.converter().setToLong(query.getTopicTypes()));

        writeBoolean(outputStream, query.isWithValues());
        writeBoolean(outputStream, query.isWithProperties());

        writeInt32(outputStream, query.getLimit());
        writeInt32(outputStream, query.getMaximumResultSize());
    }

    private void writeRange(OutputStream outputStream, FetchRange range) throws IOException {
        // A range equal to UNBOUNDED, which includes any range whose two limits are both null,
        // writes two zero flag bytes. writeLimit would produce the same bytes for two null limits.
        if (FetchRange.UNBOUNDED.equals(range)) {
            writeByte(outputStream, (byte) 0);
            writeByte(outputStream, (byte) 0);
        } else {
            writeLimit(outputStream, range.from());
            writeLimit(outputStream, range.to());
        }
    }

    private void writeLimit(OutputStream outputStream, Limit limit) throws IOException {
        // A null limit leaves that end of the range open.
        if (limit == null) {
            writeByte(outputStream, (byte) 0);
        } else {
            writeByte(outputStream, (byte) 1);
            writeString(outputStream, limit.path());
            writeBoolean(outputStream, limit.includesPath());
        }
    }

    @Override
    protected FetchQuery readUnchecked(InputStream inputStream) throws IOException {
        String selector = readString(inputStream);
        FetchRange range = readRange(inputStream);
        Set<TopicType> topicTypes =
            TopicTypeCodes.TOPIC_TYPES.converter().longToSet(readInt64(inputStream));

        boolean withValues = readBoolean(inputStream);
        boolean withProperties = readBoolean(inputStream);

        // The limit is passed through exactly as read, so a zero limit stays zero.
        int limit = readInt32(inputStream);

        int maximumResultSize = readInt32(inputStream);

        return new FetchQuery(
            selector,
            range,
            topicTypes,
            withValues,
            withProperties,
            limit,
            maximumResultSize);
    }

    private FetchRange readRange(InputStream inputStream) throws IOException {
        Limit from = readLimit(inputStream);
        Limit to = readLimit(inputStream);

        // Two absent limits return the shared UNBOUNDED constant instead of a new range, so an
        // unbounded range round-trips to the same instance.
        if (from == null && to == null) {
            return FetchRange.UNBOUNDED;
        }

        return new FetchRange(from, to);
    }

    private Limit readLimit(InputStream inputStream) throws IOException {
        if (readByte(inputStream) == 0) {
            return null;
        }
        // Java evaluates arguments left to right, so the path is read before the includesPath
        // flag, which matches writeLimit.
        return new Limit(readString(inputStream), readBoolean(inputStream));
    }
}
