package com.dortaria.diffusion.command.commands.fetch;

import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readBoolean;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readByte;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readByteArray;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readInt32;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.readString;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeBoolean;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeByte;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeByteArray;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeInt32;
import static com.dortaria.diffusion.io.encoding.EncodedDataCodec.writeString;

import com.dortaria.diffusion.client.topics.details.TopicType;
import com.dortaria.diffusion.client.topics.details.impl.TopicTypeCodes;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for query responses.
 * <p>
 * Format:
 * <table border="1" class="doc" summary="">
 * <tr>
 * <th>Group</th>
 * <th>Format</th>
 * <th>Description</th>
 * </tr>
 * <tr>
 * <td>properties</td>
 * <td>Collection&lt;Map&lt;String, String&gt;&gt;</td>
 * <td>The deferred properties</td>
 * </tr>
 * <tr>
 * <td>results</td>
 * <td>Collection&lt;TopicResult&gt;</td>
 * <td>The resulting topics</td>
 * </tr>
 * <tr>
 * <td>hasMore</td>
 * <td>bool</td>
 * <td>The hasMore flag</td>
 * </tr>
 * </table>
 */
@CommandSerialiser(spec = "fetch-query-result", valueType = FetchQueryResult.class)
@Immutable
public final class FetchQueryResultSerialiser extends AbstractSerialiser<FetchQueryResult> {

    @Override
    public void write(OutputStream outputStream, FetchQueryResult queryResult) throws IOException {
        List<IBytes> serialisedProperties = queryResult.serialisedProperties();

        // Both branches write the same layout: an int32 count followed by the entries. Each
        // pre-serialised entry must therefore already hold exactly the bytes writeStringMap would
        // produce.
        if (serialisedProperties.isEmpty()) {
            writeCollection(outputStream, AbstractSerialiser::writeStringMap, queryResult.properties());
        } else {
            writeInt32(outputStream, serialisedProperties.size());
            // collection is pre-serialised
            for (IBytes serialisedProperty : serialisedProperties) {
                // The raw bytes are copied with no length prefix, so the reader sees an ordinary
                // string-map collection.
                outputStream.write(serialisedProperty.toByteArrayInternal());
            }
        }

        writeCollection(outputStream, FetchQueryResultSerialiser::writeResult, queryResult.results());
        writeBoolean(outputStream, queryResult.hasMore());
    }

    /**
     * Format:
     * <table border="1" class="doc" summary="">
     * <tr>
     * <th>Group</th>
     * <th>Format</th>
     * <th>Description</th>
     * </tr>
     * <tr>
     * <td>path</td>
     * <td>string</td>
     * <td>The resulting topic path</td>
     * </tr>
     * <tr>
     * <td>type</td>
     * <td>byte</td>
     * <td>The topic type</td>
     * </tr>
     * <tr>
     * <td>hasValue</td>
     * <td>byte</td>
     * <td>Whether or not a value is present</td>
     * </tr>
     * <tr>
     * <td>value</td>
     * <td>byte_wrapped_array</td>
     * <td>The topic value. This is omitted if hasValue is zero</td>
     * </tr>
     * <tr>
     * <td>propertiesIndex</td>
     * <td>int32</td>
     * <td>The index into the package level deferred properties</td>
     * </tr>
     * </table>
     *
     * @param result the query result
     */
    private static void writeResult(OutputStream outputStream, FetchTopicResult result) throws IOException {
        writeString(outputStream, result.path());
        // The type is written as one byte. The converter that allows an unknown code is used here
        // and in readResult, so both sides map the same codes.
        writeByte(outputStream, TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter().toByte((result.type())));
        IBytes value = result.value();

        // A null value is sent as a 0 marker byte with no array. Any other value is sent as a 1
        // marker byte followed by the byte array.
        if (value == null) {
            writeByte(outputStream, (byte) 0);
        } else {
            writeByte(outputStream, (byte) 1);
            writeByteArray(outputStream, value.toByteArrayInternal());
        }

        writeInt32(outputStream, result.propertiesIndex());
    }

    @Override
    protected FetchQueryResult readUnchecked(InputStream inputStream) throws IOException {
        // Properties always come back as maps, never as serialised bytes. A round trip of a server
        // result therefore gives an object that is not equal to the original.
        List<Map<String, String>> properties = readList(inputStream, AbstractSerialiser::readStringMap);
        List<FetchTopicResult> results = readList(inputStream, FetchQueryResultSerialiser::readResult);
        final boolean hasMore = readBoolean(inputStream);

        return new FetchQueryResult(properties, results, hasMore);
    }

    private static FetchTopicResult readResult(InputStream inputStream) throws IOException {
        String path = readString(inputStream);
        TopicType type =
                TopicTypeCodes.TOPIC_TYPES_WITH_UNKNOWN_CODE.converter().fromByte(readByte(inputStream));

        // Any nonzero marker byte means a value follows, not only 1.
        ArrayIBytes value = readByte(inputStream) == 0 ? null : new ArrayIBytes(readByteArray(inputStream));
        int propertiesIndex = readInt32(inputStream);

        return new FetchTopicResult(path, type, value, propertiesIndex);
    }
}
