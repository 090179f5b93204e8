/*
 * Wraps an encoded delta as a byte range and interprets it. apply rebuilds a value from a source
 * by replaying match records, which copy a range of the source, and insert records, which copy
 * bytes carried in the delta itself. The inner parser walks the range one record per next call and
 * keeps its position and the previous match end to reject malformed sequences, so each pass needs
 * a fresh parser. A delta of the single byte 0xF6 means no change and bypasses parsing.
 */
package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.datatype.InvalidDataException;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.utils.string.StringUtils;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

/**
 * Implementation of delta.
 * <p>
 * The delta is a sequence of match and insert records, each introduced by a
 * CBOR-style unsigned integer header.
 *
 */
@Immutable
final class BinaryDeltaImpl extends AbstractBytes
    implements InternalBinaryDelta {

    /**
     * No change delta.
     */
    public static final BinaryDeltaImpl NO_CHANGE =
        new BinaryDeltaImpl(new byte[] {(byte) 0xF6}, 0, 1);

    /**
     * Constructor.
     *
     * @param bytes the source bytes
     * @param offset offset in the source
     * @param length length in the source
     */
    BinaryDeltaImpl(byte[] bytes, int offset, int length) {
        super(bytes, offset, length);
    }

    @Override
    public boolean hasChanges() {
        // A delta means no change only when it is exactly one byte equal to 0xF6, the content of
        // NO_CHANGE.
        return length() != 1 || toByteArrayInternal()[0] != (byte) 0xF6;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(length() + 40);
        sb.append("Binary Delta <");
        sb.append(Integer.toString(length()));
        sb.append(" bytes> ");
        if (hasChanges()) {
            BinaryDeltaParser parser = createParser();
            try {
                // Each match prints as [offset,length] and each insert as its hex between bars,
                // cut to 20 bytes with an ellipsis. Once the text passes 225 characters the loop
                // stops, so a long delta still yields a bounded summary.
                while (parser.next((offset, length) -> {
                    sb.append('[');
                    sb.append(offset);
                    sb.append(',');
                    sb.append(length);
                    sb.append(']');
                }, (bytes, offset, length) -> {
                    sb.append('|');
                    if (length < 20) {
                        StringUtils.appendHex(sb, bytes, offset, length);
                        sb.append('|');
                    }
                    else {
                        StringUtils.appendHex(sb, bytes, offset, 20);
                        sb.append("...|");
                    }
                })) {
                    if (sb.length() > 225) {
                        sb.append("...");
                        break;
                    }
                }
            }
            catch (InvalidDataException invalid) {
                // A malformed delta still gets a printable description instead of the parse error
                // escaping from toString.
                return "Invalid Binary Delta <" + length() + " bytes>";
            }
        }
        else {
            sb.append("NO CHANGE");
        }
        return sb.toString();
    }

    @Override
    public IBytes apply(ArrayIBytes bytes) {
        if (!hasChanges()) {
            // The source object itself is returned, not a copy.
            return bytes;
        }
        IBytesOutputStream target =
            new IBytesOutputStreamImpl(bytes.length() + this.length());
        // Records are applied in order until next returns false: each match appends source bytes
        // and each insert appends bytes from the delta. A parse error propagates as
        // InvalidDataException, and no result is returned.
        for (ParserImpl p = new ParserImpl(); p.next(
            (offset, length) -> copyRange(target, bytes, offset, length),
            target::write);) {
        }
        target.close();
        return target.toIBytes();
    }

    private static void copyRange(
        IBytesOutputStream target,
        ArrayIBytes bytes,
        int offset,
        int length) {
        try {
            // Match offsets are relative to the start of the source range, so the source's own
            // offset is added. An IndexOutOfBoundsException from the write is rethrown as invalid
            // data.
            target.write(bytes.bytes(), bytes.offset() + offset, length);
        }
        catch (IndexOutOfBoundsException ex) {
            throw new InvalidDataException(ex);
        }
    }

    @Override
    public BinaryDeltaParser createParser() {
        if (!hasChanges()) {
            return BinaryDeltaParser.NO_CHANGE_PARSER;
        }
        return new ParserImpl();
    }

    @Override
    public BinaryDeltaImpl toIBytes() {
        return this;
    }

    /**
     * Delta parser.
     */
    @NotThreadSafe
    private final class ParserImpl implements BinaryDeltaParser {
        /**
         * Position after end of delta
         */
        private final int end;
        /**
         * Parse position pointer
         */
        private int p;
        /**
         * Previous match end
         */
        private int lastMatchEnd;
        /**
         * Type of previous record
         */
        private int lastType;

        ParserImpl() {
            this.end = offset() + length();
            this.p = offset();
            this.lastMatchEnd = -1;
            this.lastType = 0;
        }

        @Override
        public boolean next(
            MatchConsumer matchConsumer,
            InsertConsumer insertConsumer)
            throws InvalidDataException {
            if (p >= end) {
                return false;
            }
            final byte b = bytes()[p];
            // The top three bits of the header byte select the record type: 0 is a match (headers
            // 0x00 to 0x1F) and 2 is an insert (0x40 to 0x5F). Anything else is rejected,
            // including 0xF6, whose type is 7.
            final int type = b >> 5 & 0x07;
            if (type == 0) {
                // match
                final int matchOffset = readUint();
                final int matchLength = readUint();
                // Matches must not start before the previous match end, and one starting exactly
                // at that end is rejected unless an insert came between. For example, after a
                // match at 0 of length 10, a following match at 10 is adjacent, one at 5 is
                // corrupt, and one at 12 is accepted.
                if (lastType == 0 && matchOffset == lastMatchEnd) {
                    throw new InvalidDataException("Adjacent matches");
                }
                if (matchOffset < lastMatchEnd) {
                    throw new InvalidDataException("Corrupt match sequence");
                }
                if (matchLength == 0) {
                    throw new InvalidDataException("Zero match length");
                }
                lastMatchEnd = matchOffset + matchLength;
                matchConsumer.accept(matchOffset, matchLength);
            }
            else if (type == 0x02) {
                // inserted byte array
                final int insertLength = readUint();
                if (insertLength == 0) {
                    throw new InvalidDataException("Zero insert length");
                }
                // readUint has already moved p past the length header, so the inserted bytes start
                // at p and must fit before end. A length from a four-byte header can be negative
                // as an int, and that case is caught here.
                if (insertLength < 0 || insertLength > end - p) {
                    throw new InvalidDataException("Incomplete byte array");
                }
                insertConsumer.accept(bytes(), p, insertLength);
                p += insertLength;
            }
            else {
                throw new InvalidDataException(
                    new StringBuilder()
                        .append("Unrecognized first byte: ")
                        .append(b)
                        .toString());
            }
            lastType = type;
            return true;
        }

        /**
         * Read unsigned integer in subset of CBOR range.
         * @return the integer
         */
        private int readUint() throws InvalidDataException {
            final byte[] bytes = bytes();
            try {
                final byte b0 = bytes[p];
                // The low five bits hold either the value itself, when below 24, or a code for how
                // many big-endian bytes follow: 24 means one, 25 means two and 26 means four. For
                // example, 0x19 0x01 0x2C decodes as 300 and advances p by 3.
                int value = b0 & 0x1F;
                if (value < 24) {
                    p++;
                }
                else if (value == 24) {
                    value = bytes[p + 1] & 0xFF;
                    p += 2;
                }
                else if (value == 25) {
                    value = ((bytes[p + 1] & 0xFF) << 8)
                        + (bytes[p + 2] & 0xFF);
                    p += 3;
                }
                else if (value == 26) {
                    value = ((bytes[p + 1] & 0xFF) << 24)
                        + ((bytes[p + 2] & 0xFF) << 16)
                        + ((bytes[p + 3] & 0xFF) << 8)
                        + (bytes[p + 4] & 0xFF);
                    p += 5;
                }
                else {
                    throw new InvalidDataException(
                        new StringBuilder()
                            .append("Unrecognized first byte: ")
                            .append(b0)
                            .toString());
                }
                return value;
            }
            catch (IndexOutOfBoundsException oob) {
                // Running past the array while reading the following bytes becomes invalid data
                // rather than an index error.
                throw new InvalidDataException("Incomplete uint");
            }
        }
    }
}
