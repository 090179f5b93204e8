/*
 * Encodes a RangeQueryResult as the value type name, the selected count and a counted list of
 * tagged entries, and decodes it back into a result. The entries hold author codes, one metadata
 * offsets entry and then the events. To shorten the output, write first finds the smallest
 * sequence and timestamp over all events and their original metadata. Each sequence and timestamp
 * is then written as a difference from these minimums. Authors that calculateMinimums marks as
 * repeated get short byte codes in place of their names. readUnchecked handles the entries in
 * stream order and updates the offsets and the author map as they arrive, so each definition must
 * come before the events that use it.
 */
package com.dortaria.diffusion.timeseries.query;

import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.collections.ImmutableSortedSet;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.datatype.DataType;
import com.dortaria.diffusion.datatype.DataTypes;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.java7.Streams;
import com.dortaria.diffusion.timeseries.event.EventImpl;
import com.dortaria.diffusion.timeseries.event.EventMetadataImpl;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link RangeQueryResult}.
 *
 */
@CommandSerialiser(
    spec = "range-query-result",
    valueType = RangeQueryResult.class
)
@Immutable
public class RangeQueryResultSerialiser extends AbstractSerialiser<RangeQueryResult> {

  /**
   * These tags begin every entry after the count, and the readUnchecked switch decides what
   * follows from them.
   */
  private static final byte ORIGINAL_EVENT = 0;
  private static final byte EDIT_EVENT = 1;
  private static final byte METADATA_OFFSETS = 2;
  private static final byte AUTHOR_ENCODING = 3;

  private final DataTypes dataTypes;

  /**
   * Constructor.
   *
   * @param dataTypes the registered data types
   */
  public RangeQueryResultSerialiser(DataTypes dataTypes) {
    this.dataTypes = dataTypes;
  }

  @Override
  public void write(OutputStream stream, RangeQueryResult v) throws IOException {
    // Only the type name is written; on read it is looked up in the registered DataTypes.
    EncodedDataCodec.writeString(stream, v.valueDataType().getTypeName());
    EncodedDataCodec.writeInt64(stream, v.selectedCount());
    List<TimeSeries.Event<IBytes>> events = v.events();
    if (events.isEmpty()) {
      // An empty result writes no offsets and no author entries, and the reader keeps its default
      // zero offsets.
      EncodedDataCodec.writeInt32(stream, 0);
    }
    else {
      Minimums minimums = calculateMinimums(events);
      Offsets offsets = minimums.offsets();
      ImmutableSortedSet<String> repeatAuthors = minimums.repeatAuthors();
      // The count covers every tagged entry, not only the events. For example, 3 events with 2
      // repeated authors give 3 + 1 + 2 = 6.
      EncodedDataCodec.writeInt32(stream, events.size() + 1 + repeatAuthors.size());
      // Author codes and then the offsets are written before any event, so the reader has both
      // before the first metadata that needs them.
      Map<String, byte[]> authorEncodingMap = writeAuthorEncodings(stream, repeatAuthors);
      writeMetadataOffsets(stream, offsets);
      for (TimeSeries.Event<IBytes> event : events) {
        if (event.isEditEvent()) {
          EncodedDataCodec.writeByte(stream, EDIT_EVENT);
          // An edit writes the original event's metadata first and its own second, the order that
          // readEditEvent reads them back in.
          writeMetadata(stream, event.originalEvent(), offsets, authorEncodingMap);
        }
        else {
          EncodedDataCodec.writeByte(stream, ORIGINAL_EVENT);
        }
        writeMetadata(stream, event, offsets, authorEncodingMap);
        IBytes value = event.value();
        // The value is written as a length followed by its bytes, which readByteArray reads back
        // on the other side.
        EncodedDataCodec.writeInt32(stream, value.length());
        value.copyTo(stream);
      }
    }
  }

  @Override
  protected RangeQueryResult readUnchecked(InputStream stream) throws IOException {
    DataType<?> dataType = dataTypes.getByName(EncodedDataCodec.readString(stream));
    long selectedCount = checkNonNegative(EncodedDataCodec.readInt64(stream), "selectedCount");
    // With zero offsets, any event that comes before an offsets entry is read with its values
    // unchanged.
    Offsets offsets = new Offsets(0L, 0L);
    Map<IBytes, String> authorEncodingMap = new HashMap<>();
    int count = EncodedDataCodec.readInt32(stream);
    // A negative count is rejected before it is used to size the list.
    if (count < 0) {
      throw new IOException("Negative entry length: " + count);
    }
    List<TimeSeries.Event<IBytes>> events = new ArrayList<>(count);
    for (int i = 0; i < count; i++) {
      byte eventKind = EncodedDataCodec.readByte(stream);
      switch (eventKind) {
        case ORIGINAL_EVENT:
          events.add(readOriginalEvent(stream, offsets, authorEncodingMap));
          break;
        case EDIT_EVENT:
          events.add(readEditEvent(stream, offsets, authorEncodingMap));
          break;
        case METADATA_OFFSETS:
          // A later offsets entry replaces the current one for every event after it.
          offsets = readMetadataOffsets(stream);
          break;
        case AUTHOR_ENCODING:
          readAuthorEncoding(stream, authorEncodingMap);
          break;
        default:
          throw new IOException("Invalid event type: " + eventKind);
      }
    }
    return new RangeQueryResult(dataType, selectedCount, events);
  }

  private static long checkNonNegative(long value, String message) throws IOException {
    if (value < 0) {
      throw new IOException("Negative " + message + ": " + value);
    }
    return value;
  }

  private static EventImpl<IBytes> readOriginalEvent(
      InputStream stream,
      Offsets offsets,
      Map<IBytes, String> authorEncodingMap) throws IOException {
    EventMetadataImpl metadata = readMetadata(stream, offsets, authorEncodingMap);
    return EventImpl.createEvent(metadata, metadata, new ArrayIBytes(EncodedDataCodec.readByteArray(stream)));
  }

  private static EventImpl<IBytes> readEditEvent(
      InputStream stream,
      Offsets offsets,
      Map<IBytes, String> authorEncodingMap) throws IOException {
    EventMetadataImpl originalMetadata = readMetadata(stream, offsets, authorEncodingMap);
    EventMetadataImpl metadata = readMetadata(stream, offsets, authorEncodingMap);
    return EventImpl.createEvent(metadata, originalMetadata, new ArrayIBytes(EncodedDataCodec.readByteArray(stream)));
  }

  private static void writeMetadata(
      OutputStream stream,
      TimeSeries.EventMetadata metadata,
      Offsets offsets,
      Map<String, byte[]> authorEncodingMap) throws IOException {
    // The offsets are minimums over every event and every original metadata, so these differences
    // are never negative.
    EncodedDataCodec.writeInt64(stream, metadata.sequence() - offsets.sequence());
    EncodedDataCodec.writeInt64(stream, metadata.timestamp() - offsets.timestamp());
    // A repeated author is written as its short code; any other author is written as its name
    // string.
    byte[] authorEncoding = authorEncodingMap.get(metadata.author());
    if (authorEncoding != null) {
      EncodedDataCodec.writeByteArray(stream, authorEncoding);
    }
    else {
      EncodedDataCodec.writeString(stream, metadata.author());
    }
  }

  private static EventMetadataImpl readMetadata(
      InputStream stream,
      Offsets offsets,
      Map<IBytes, String> authorEncodingMap) throws IOException {
    // addOffset restores each value, so a corrupt delta or offset fails here and does not wrap
    // round.
    long sequence = addOffset(EncodedDataCodec.readInt64(stream), offsets.sequence());
    long timestamp = addOffset(EncodedDataCodec.readInt64(stream), offsets.timestamp());
    byte[] authorBytes = EncodedDataCodec.readByteArray(stream);
    // Both forms arrive as a byte array. The bytes are looked up as a code first and are decoded
    // as a UTF-8 name only when no code matches.
    String author = authorEncodingMap.get(new ArrayIBytes(authorBytes));
    if (author == null) {
      author = CharsetUtils.bytesUTF8ToString(authorBytes);
    }
    return new EventMetadataImpl(sequence, timestamp, author);
  }

  private static long addOffset(long value, long offset) throws IOException {
    long sum = value + offset;
    // An overflow happens only when value and offset share a sign and the sum's sign differs, and
    // then both XORs are negative. For example, Long.MAX_VALUE + 1 sums to Long.MIN_VALUE, so the
    // check throws.
    if (((value ^ sum) & (offset ^ sum)) < 0) {
      throw new IOException(new ArithmeticException("long overflow"));
    }
    return sum;
  }

  private static void writeMetadataOffsets(
      OutputStream stream,
      Offsets offsets) throws IOException {
    EncodedDataCodec.writeByte(stream, METADATA_OFFSETS);
    EncodedDataCodec.writeInt64(stream, offsets.sequence());
    EncodedDataCodec.writeInt64(stream, offsets.timestamp());
  }

  private static Offsets readMetadataOffsets(InputStream stream) throws IOException {
    // Only the sequence offset has to be non-negative; the timestamp offset is accepted as read.
    return new Offsets(
        checkNonNegative(EncodedDataCodec.readInt64(stream), "offset sequence"),
        EncodedDataCodec.readInt64(stream));
  }

  private static Map<String, byte[]> writeAuthorEncodings(
      OutputStream stream,
      ImmutableSortedSet<String> authors) throws IOException {
    Map<String, byte[]> authorEncodingMap = new HashMap<>();
    // Codes are handed out in sorted author order, starting from the empty array and moving on
    // through nextAuthorCode.
    byte[] authorCode = new byte[0];
    for (String author : authors) {
      authorEncodingMap.put(author, authorCode);
      EncodedDataCodec.writeByte(stream, AUTHOR_ENCODING);
      EncodedDataCodec.writeByteArray(stream, authorCode);
      EncodedDataCodec.writeString(stream, author);
      authorCode = nextAuthorCode(authorCode);
    }
    return authorEncodingMap;
  }

  /**
   * Adds one to the code as a little-endian number, carrying into the next byte whenever a byte
   * wraps to zero. Once every byte has wrapped, it returns a zero-filled code one byte longer. For
   * example: {} becomes {0}, {0} becomes {1}, {255} becomes {0,0}, and {0,0} becomes {1,0}, so
   * each code is distinct from all the codes before it.
   */
  static byte[] nextAuthorCode(byte[] authorCode) {
    byte[] nextAuthorCode = Arrays.copyOf(authorCode, authorCode.length);
    for (int i = 0; i < nextAuthorCode.length; i++) {
      byte nextCode = (byte) (nextAuthorCode[i] + 1);
      nextAuthorCode[i] = nextCode;
      if (nextCode != 0) {
        return nextAuthorCode;
      }
    }
    return new byte[nextAuthorCode.length + 1];
  }

  private static void readAuthorEncoding(
      InputStream stream,
      Map<IBytes, String> authorEncodingMap) throws IOException {
    // The code is read before the name, mirroring the order in writeAuthorEncodings.
    authorEncodingMap.put(new ArrayIBytes(EncodedDataCodec.readByteArray(stream)), EncodedDataCodec.readString(stream));
  }

  private static Minimums calculateMinimums(List<TimeSeries.Event<IBytes>> events) {
    // The stream is sequential, so the combiner is never used.
    return Streams.stream(events).reduce(
        Minimums.IDENTITY,
        Minimums::accumulateMinimums,
        (a, b) -> null);
  }

  @Immutable
  private static final class Minimums {

    /**
     * The starting state has the largest offsets and no authors, so any event lowers the offsets.
     */
    private static final Minimums IDENTITY =
        new Minimums(Offsets.IDENTITY, ImmutableSortedSet.empty(), ImmutableSortedSet.empty());

    private final Offsets offsets;
    private final ImmutableSortedSet<String> authors;
    /**
     * This holds authors that came up at least twice among the author slots seen by
     * accumulateMinimums; only these get codes.
     */
    private final ImmutableSortedSet<String> repeatAuthors;

    Minimums(
        Offsets offsets,
        ImmutableSortedSet<String> authors,
        ImmutableSortedSet<String> repeatAuthors) {
      this.offsets = offsets;
      this.authors = authors;
      this.repeatAuthors = repeatAuthors;
    }

    Offsets offsets() {
      return offsets;
    }

    ImmutableSortedSet<String> repeatAuthors() {
      return repeatAuthors;
    }

    /**
     * The first time an author comes up, it goes into authors; the second time, into
     * repeatAuthors. The code relies on the set's with returning the same instance when the author
     * is already present, and returns this when nothing changes.
     */
    Minimums withAuthor(String author) {
      ImmutableSortedSet<String> newAuthors = authors.with(author);
      if (newAuthors == authors) {
        ImmutableSortedSet<String> newRepeatAuthors = repeatAuthors.with(author);
        if (newRepeatAuthors == repeatAuthors) {
          return this;
        }
        return new Minimums(offsets, newAuthors, newRepeatAuthors);
      }
      return new Minimums(offsets, newAuthors, repeatAuthors);
    }

    Minimums withOffsets(Offsets newOffsets) {
      if (newOffsets.equals(offsets)) {
        return this;
      }
      return new Minimums(newOffsets, authors, repeatAuthors);
    }

    /**
     * Both the event's author and its original event's author are counted, since writeMetadata
     * writes an author for each of them.
     */
    Minimums accumulateMinimums(TimeSeries.Event<?> event) {
      return withOffsets(offsets.accumulateMinimums(event))
          .withAuthor(event.author())
          .withAuthor(event.originalEvent().author());
    }
  }

  @Immutable
  private static final class Offsets {

    /**
     * Starting at Long.MAX_VALUE means that any real sequence or timestamp becomes the minimum.
     */
    private static final Offsets IDENTITY = new Offsets(Long.MAX_VALUE, Long.MAX_VALUE);

    private final long sequence;
    private final long timestamp;

    Offsets(long sequence, long timestamp) {
      this.sequence = sequence;
      this.timestamp = timestamp;
    }

    long sequence() {
      return sequence;
    }

    long timestamp() {
      return timestamp;
    }

    Offsets with(long newSequence, long newTimestamp) {
      if (newSequence == sequence && newTimestamp == timestamp) {
        return this;
      }
      return new Offsets(newSequence, newTimestamp);
    }

    /**
     * The original metadata is included because edit events write it relative to the same offsets.
     * For example, events with sequences 10 and 12, where the second has original sequence 7, give
     * an offset of 7 and write the deltas 3, 0 and 5.
     */
    Offsets accumulateMinimums(TimeSeries.Event<?> event) {
      TimeSeries.EventMetadata originalMetadata = event.originalEvent();
      return with(
          Math.min(sequence, Math.min(event.sequence(), originalMetadata.sequence())),
          Math.min(timestamp, Math.min(event.timestamp(), originalMetadata.timestamp())));
    }
  }
}
