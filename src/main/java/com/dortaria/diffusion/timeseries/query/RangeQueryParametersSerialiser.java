/*
 * Encodes RangeQueryParameters as a query type byte, the view range, the edit range and then an
 * int64 limit, and reads them back in the same order. Each range is encoded as its anchor point
 * followed by its span point. Each point is encoded as an int64 value followed by a point type
 * byte. Reading checks each point against its type's validate rule and rejects a range whose
 * anchor is not absolute, throwing IOException in both cases. The field order in write and
 * readUnchecked must stay the same, because nothing else in the stream marks the fields.
 */
package com.dortaria.diffusion.timeseries.query;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link RangeQueryParameters}.
 *
 */
@CommandSerialiser(
    spec = "range-query-parameters",
    valueType = RangeQueryParameters.class
)
@Immutable
public class RangeQueryParametersSerialiser extends AbstractSerialiser<RangeQueryParameters> {

  /**
   * The byte codes here are the encoded form of each query type, so both ends must use the same
   * mapping; changing a code changes what earlier or other writers' bytes decode to.
   */
  private static final EnumConverter<RangeQueryParameters.QueryType> QUERY_TYPE_CONVERTER =
      new EnumConverter.Builder<>(RangeQueryParameters.QueryType.class)
          .bimap((byte) 0, RangeQueryParameters.QueryType.VALUES)
          .bimap((byte) 1, RangeQueryParameters.QueryType.ALL_EDITS)
          .bimap((byte) 2, RangeQueryParameters.QueryType.LATEST_EDITS)
          .build();

  /**
   * Point types take the codes 0 to 8, and each point carries one of them after its value.
   */
  private static final EnumConverter<RangeQueryParameters.Point.Type> POINT_TYPE_CONVERTER =
      new EnumConverter.Builder<>(RangeQueryParameters.Point.Type.class)
          .bimap((byte) 0, RangeQueryParameters.Point.Type.ABSOLUTE_START)
          .bimap((byte) 1, RangeQueryParameters.Point.Type.ABSOLUTE_SEQUENCE)
          .bimap((byte) 2, RangeQueryParameters.Point.Type.ABSOLUTE_TIME)
          .bimap((byte) 3, RangeQueryParameters.Point.Type.OFFSET_SEQUENCE)
          .bimap((byte) 4, RangeQueryParameters.Point.Type.OFFSET_TIME)
          .bimap((byte) 5, RangeQueryParameters.Point.Type.NEXT_COUNT)
          .bimap((byte) 6, RangeQueryParameters.Point.Type.NEXT_TIME)
          .bimap((byte) 7, RangeQueryParameters.Point.Type.PREVIOUS_COUNT)
          .bimap((byte) 8, RangeQueryParameters.Point.Type.PREVIOUS_TIME)
          .build();

  @Override
  public void write(OutputStream stream, RangeQueryParameters value) throws IOException {
    // The order here is query type, view range, edit range and limit, and readUnchecked consumes
    // the fields in exactly that order.
    EncodedDataCodec.writeByte(stream, QUERY_TYPE_CONVERTER.toByte(value.getQueryType()));
    writeRange(stream, value.getViewRange());
    writeRange(stream, value.getEditRange());
    EncodedDataCodec.writeInt64(stream, value.getLimit());
  }

  @Override
  protected RangeQueryParameters readUnchecked(InputStream stream) throws IOException {
    RangeQueryParameters.QueryType queryType = QUERY_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream));
    RangeQueryParameters.Range viewRange = readRange(stream);
    RangeQueryParameters.Range editRange = readRange(stream);
    long limit = EncodedDataCodec.readInt64(stream);
    return new RangeQueryParameters(queryType, viewRange, editRange, limit);
  }

  private static void writeRange(
      OutputStream stream,
      RangeQueryParameters.Range range) throws IOException {
    writePoint(stream, range.getAnchor());
    writePoint(stream, range.getSpan());
  }

  /**
   * The anchor is checked before the span is read, so a relative anchor fails with the stream left
   * just after the anchor; the span may be of any valid type.
   */
  private static RangeQueryParameters.Range readRange(InputStream stream) throws IOException {
    RangeQueryParameters.Point anchor = readPoint(stream);
    if (!anchor.isAbsolute()) {
      throw new IOException("Relative anchor point: " + anchor);
    }
    RangeQueryParameters.Point span = readPoint(stream);
    return new RangeQueryParameters.Range(anchor, span);
  }

  private static void writePoint(
      OutputStream stream,
      RangeQueryParameters.Point anchor) throws IOException {
    // The value comes before the type byte here, and readPoint reads them in that same order.
    EncodedDataCodec.writeInt64(stream, anchor.getValue());
    EncodedDataCodec.writeByte(stream, POINT_TYPE_CONVERTER.toByte(anchor.getType()));
  }

  private static RangeQueryParameters.Point readPoint(InputStream stream) throws IOException {
    long value = EncodedDataCodec.readInt64(stream);
    RangeQueryParameters.Point.Type type = POINT_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream));
    // Validation waits until both fields are read, because the rule that applies to the value
    // depends on the type.
    if (!type.validate(value)) {
      throw new IOException("Invalid " + type + " value: " + value);
    }
    return new RangeQueryParameters.Point(value, type);
  }
}
