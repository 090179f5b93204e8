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
 * Serialiser for {@link FetchQuery}.
 * <p>
 * Format
 * <table border="1" class="doc" summary="">
 * <tr>
 * <th>Group</th>
 * <th>Format</th>
 * <th>Description</th>
 * </tr>
 * <tr>
 * <td>selector</td>
 * <td>string</td>
 * <td>The query selector</td>
 * </tr>
 * <tr>
 * <td>rangeFrom</td>
 * <td>byte</td>
 * <td>The limit from the range or zero</td>
 * </tr>
 * <tr>
 * <td>rangeFrom.path</td>
 * <td>string</td>
 * <td>The path for the range from</td>
 * </tr>
 * <tr>
 * <td>rangeFrom.includesPath</td>
 * <td>byte</td>
 * <td>Whether the range includes the path</td>
 * </tr>
 * <tr>
 * <td>rangeTo</td>
 * <td>byte</td>
 * <td>The limit from the range or zero</td>
 * </tr>
 * <tr>
 * <td>rangeTo.path</td>
 * <td>string</td>
 * <td>The path for the range to</td>
 * </tr>
 * <tr>
 * <td>rangeTo.includesPath</td>
 * <td>byte</td>
 * <td>Whether the range includes the path</td>
 * </tr>
 * <tr>
 * <td>topictypes</td>
 * <td>int64</td>
 * <td>The topic types bit-set</td>
 * </tr>
 * <tr>
 * <td>withValues</td>
 * <td>byte</td>
 * <td>Whether or not values are required</td>
 * </tr>
 * <tr>
 * <td>withProperties</td>
 * <td>byte</td>
 * <td>Whether or not properties are required</td>
 * </tr>
 * <tr>
 * <td>limit</td>
 * <td>int</td>
 * <td>The limit</td>
 * </tr>
 * <tr>
 * <td>maximumResultSize</td>
 * <td>int</td>
 * <td>The maximum number of results in a single response message</td>
 * </tr>
 * </table>
 *
 */
@CommandSerialiser(spec = "protocol-15-fetch-query", valueType = FetchQuery.class)
@Immutable
public final class Protocol15FetchQuerySerialiser extends AbstractSerialiser<FetchQuery> {

    @Override
    public void write(OutputStream outputStream, FetchQuery query) throws IOException {
        writeString(outputStream, query.getSelector());
        writeRange(outputStream, query.getRange());
        // The topic type set is packed into a 64-bit mask using the TOPIC_TYPES codes, unlike the
        // one-byte codes that allow unknown types.
        writeInt64(outputStream, TopicTypeCodes.TOPIC_TYPES.converter().setToLong(query.getTopicTypes()));

        writeBoolean(outputStream, query.isWithValues());
        writeBoolean(outputStream, query.isWithProperties());

        writeInt32(outputStream, query.getLimit());
        writeInt32(outputStream, query.getMaximumResultSize());
    }

    private void writeRange(OutputStream outputStream, FetchRange range) throws IOException {
        // An unbounded range is written as two zero bytes, the same as two null limits. readRange
        // maps that back to the UNBOUNDED instance.
        if (FetchRange.UNBOUNDED.equals(range)) {
            writeByte(outputStream, (byte) 0);
            writeByte(outputStream, (byte) 0);
        } else {
            // Each limit is written independently, so a range open at only one end keeps its null
            // side as a zero byte.
            writeLimit(outputStream, range.from());
            writeLimit(outputStream, range.to());
        }
    }

    private void writeLimit(OutputStream outputStream, Limit limit) throws IOException {
        // Layout: one flag byte, 0 for none or 1 for present. When present, the path string and
        // the includesPath boolean follow.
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

        // A zero limit is read as unlimited
        int rawLimit = readInt32(inputStream);
        // For example, a wire limit of 0 becomes Integer.MAX_VALUE, while 5 stays 5. write sends
        // the stored limit unchanged, so MAX_VALUE goes out again as MAX_VALUE, not 0.
        int limit = (rawLimit == 0) ? Integer.MAX_VALUE : rawLimit;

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

        // Returning the shared constant keeps equality with UNBOUNDED true after decoding.
        if (from == null && to == null) {
            return FetchRange.UNBOUNDED;
        }

        return new FetchRange(from, to);
    }

    private Limit readLimit(InputStream inputStream) throws IOException {
        // Any nonzero flag byte means a limit follows.
        if (readByte(inputStream) == 0) {
            return null;
        }

        // The path is read before the flag, which matches the order in writeLimit.
        return new Limit(readString(inputStream), readBoolean(inputStream));
    }
}
