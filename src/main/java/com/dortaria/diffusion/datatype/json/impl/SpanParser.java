/*
 * Walks CBOR-encoded JSON bytes in successive spans and reports the byte range and JSON pointer of
 * each complete value, so callers can cut a document at chosen offsets. Each spanTo or spanToNext
 * call resumes where the previous one stopped, because the parser, the current accumulator and the
 * stack of enclosing accumulators persist between calls. Scalar and structure tokens feed
 * per-container accumulators that record ranges. At the end of a span, all pending ranges on the
 * stack are flushed to the ResultConsumer. A structure that closes in a later span than the one it
 * opened in is reported through splitStructureEnd instead of as a single value.
 */
package com.dortaria.diffusion.datatype.json.impl;

import com.dortaria.diffusion.datatype.internal.JacksonContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.dataformat.cbor.CBORParser;
import com.fasterxml.jackson.dataformat.cbor.CBORReadContext;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import net.jcip.annotations.NotThreadSafe;

@NotThreadSafe
final class SpanParser {
    private final CBORParser parser;
    private final JSONImpl json;
    /**
     * Absolute parser offset at construction; nextByte subtracts it, so every offset used here is
     * relative to the start of the JSON value.
     */
    private final int startOffset;

    /**
     * Accumulator for the innermost open structure; it starts as the root, which is never popped.
     */
    private StructureAccumulator structure = new RootAccumulator();
    /**
     * Enclosing accumulators, outermost first; its size is the nesting depth that spanTo compares
     * before and after a span.
     */
    private final Deque<StructureAccumulator> parentStack = new ArrayDeque<>();

    SpanParser(JSONImpl json) {
        this.parser = JacksonContext.createCBORParser(json.bytes(), json.offset(), json.length());
        this.json = json;
        this.startOffset = (int) parser.getCurrentLocation().getByteOffset();
    }

    public int spanTo(int nextOffset, ResultConsumer resultConsumer)
            throws IOException {
        return spanTo(nextOffset, resultConsumer, false);
    }

    /**
     * Unlike spanTo, a span that begins with structure start tokens keeps reading into them past
     * endOffset until it reaches a scalar or a structure end.
     */
    public int spanToNext(int nextOffset, ResultConsumer resultConsumer)
            throws IOException {
        return spanTo(nextOffset, resultConsumer, true);
    }

    /**
     * Returns the change in nesting depth caused by parsing up to the given offset.
     */
    private int spanTo(int endOffset, ResultConsumer resultConsumer, boolean atKnownStart)
            throws IOException {
        // When the parser already stands at or past endOffset, nothing is read, so repeating a
        // call with the same offset returns 0 and emits nothing.
        int spanStart = nextByte();

        if (spanStart >= endOffset) {
            return 0;
        }

        // The result is the depth after the span minus this value, e.g. 1 when the span stops
        // inside an array it opened, or -1 when it closes one opened by an earlier call.
        int startDepth = parentStack.size();
        // Offset before the current token; it becomes the start of any structure whose start token
        // is read next.
        int lastOffset = spanStart;

        while (true) {
            JsonToken token = parser.nextToken();
            // Forces the whole token payload to be consumed, so nextByte reports the offset just
            // past the complete token.
            parser.finishToken();
            int nextOffset = nextByte();

            // End of input is valid only at the top level; a structure that is still open means
            // the bytes are truncated or malformed.
            if (token == null) {
                if (!parentStack.isEmpty()) {
                    throw new IOException("Invalid structure");
                }

                break;
            } if (token.isScalarValue()) {
                // Records the range from the accumulator's next start, which is after a field name
                // or the previous entry, to the end of this scalar.
                structure.add(nextOffset);
                atKnownStart = false;
            } else if (token == JsonToken.START_ARRAY) {
                // The child's own range starts at lastOffset, before its start token, while its
                // first entry starts after the header at nextOffset.
                parentStack.addLast(structure);
                structure = structure.newArray(lastOffset, nextOffset);
            } else if (token == JsonToken.START_OBJECT) {
                parentStack.addLast(structure);
                structure = structure.newObject(lastOffset, nextOffset);
            } else if (token.isStructEnd()) {
                StructureAccumulator parent = parentStack.removeLast();

                // A structure that opened before this span and has entries was partly reported
                // already, so its remaining entries are flushed and its end is reported
                // separately, and the parent counts it through skip without a range. Otherwise the
                // whole structure, including an empty one such as [], becomes one entry of the
                // parent, and the child's pending ranges are dropped along with it.
                if (structure.notEmptyAndSplitBy(spanStart)) {
                    structure.takeAll(resultConsumer);
                    structure.splitStructureEnd(resultConsumer);
                    parent.skip();
                    parent.setNextStart(nextOffset);
                } else {
                    parent.add(nextOffset);
                }

                structure = parent;
                atKnownStart = false;
            } else {
                // Other tokens, such as a field name, only move the next start past themselves;
                // atKnownStart forces at least one more token, so a name is never left without its
                // value.
                structure.setNextStart(nextOffset);
                atKnownStart = true;
            }

            // Reading continues while a field value is pending, while the span end has not been
            // reached, or while the next byte closes the current structure, so trailing end tokens
            // are absorbed into this span; e.g. with endOffset 10 and a last array element ending
            // at 10, the loop goes on to read the array end.
            if (atKnownStart || nextOffset < endOffset || nextTokenIsStructEnd(nextOffset)) {
                lastOffset = nextOffset;
                continue;
            }

            break;
        }

        // Pending ranges are flushed from the outermost enclosing structure inward, then from the
        // innermost, because ArrayDeque iterates in addLast order.
        for (StructureAccumulator p: parentStack) {
            p.takeAll(resultConsumer);
        }

        structure.takeAll(resultConsumer);

        int endDepth = parentStack.size();

        return endDepth - startDepth;
    }

    /**
     * Predicts whether the next token ends the current structure without consuming it: either an
     * empty definite-length container was just opened, or an indefinite-length one has the break
     * byte next, or a definite-length one has reached its declared entry count.
     */
    private boolean nextTokenIsStructEnd(int nextOffset) {
        CBORReadContext parsingContext = parser.getParsingContext();

        // Right after a start token, the context is already the new container, which ends at once
        // only when its declared length is zero.
        if (parser.getCurrentToken().isStructStart()) {
            return parsingContext.getExpectedLength() == 0;
        }

        // 0xff is the CBOR break marker ending an indefinite-length structure
        return (parsingContext.acceptsBreakMarker() && nextOffset < json.length() && json.bytes()[json.offset() + nextOffset] == (byte) 0xff)
                || parsingContext.getEntryCount() == parsingContext.getExpectedLength();

    }

    /**
     * Parser position relative to startOffset; after finishToken this is the byte just past the
     * last token read.
     */
    public int nextByte() {
        return (int) parser.getCurrentLocation().getByteOffset() - startOffset;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder((parentStack.size() + 1) * 20);
        builder.append(getClass().getSimpleName());
        builder.append(" next=");
        builder.append(nextByte());
        builder.append(" [");

        for (StructureAccumulator p : parentStack) {
            builder.append(p);
            builder.append(',');
        }
        return builder
                .append(structure)
                .append(']')
                .toString();
    }

    /**
     * Packs the start into the low 32 bits and the end into the high 32 bits, e.g. (5, 12) gives
     * 12 * 2^32 + 5; takeAll unpacks with an int cast and a right shift by 32.
     */
    private static long rangeToLong(int startOffset, int nextOffset) {
        return startOffset + (((long) nextOffset) << 32);
    }

    /**
     * Collects the entries of one open structure, or of the root, until they are flushed as
     * results.
     */
    private interface StructureAccumulator {
        void add(int nextOffset) throws IOException;

        StructureAccumulator newArray(int startOffset, int nextOffset) throws IOException;

        StructureAccumulator newObject(int startOffset, int nextOffset) throws IOException;

        boolean notEmptyAndSplitBy(int nextOffset);

        void setNextStart(int nextOffset);

        void skip();

        void takeAll(ResultConsumer resultConsumer) throws IOException;

        void splitStructureEnd(ResultConsumer resultConsumer);
    }

    /**
     * Ranges are held per structure until takeAll flushes them; accumulated counts the pending
     * ranges, while total counts every entry so far and supplies array indexes and child pointers.
     */
    private abstract class AbstractAccumulator implements StructureAccumulator {
        private final JSONPointer base;
        /**
         * Offset of this structure's start token, compared with a span start to tell whether the
         * structure opened in an earlier span.
         */
        private final int startOffset;
        /**
         * True for indefinite-length structures, whose end carries an extra break byte.
         */
        private final boolean expectBreak;

        /**
         * Where the next entry begins: after the previous entry, after the header, or after a
         * field name.
         */
        private int nextOffset;

        // Start and end offsets of each token, packed by rangeToLong
        private long[] tokenRange;

        // Number of tokens caught since last split
        private int accumulated = 0;

        // Total number of tokens
        private int total = 0;

        protected AbstractAccumulator(JSONPointer base, int startOffset, int nextOffset, boolean expectBreak) {
            this.base = base;
            this.startOffset = startOffset;
            this.nextOffset = nextOffset;
            this.expectBreak = expectBreak;
        }

        @Override
        public final ArrayAccumulator newArray(int startOffset, int nextOffset) throws IOException {
            // total is the index of the entry about to be added, e.g. an array holding 3 entries
            // opens a child at index 3.
            return new ArrayAccumulator(currentPointer(base, total), startOffset, nextOffset);
        }

        @Override
        public final ObjectAccumulator newObject(int startOffset, int nextOffset) throws IOException {
            return new ObjectAccumulator(currentPointer(base, total), startOffset, nextOffset);
        }

        @Override
        public final boolean notEmptyAndSplitBy(int nextOffset) {
            return startOffset < nextOffset && total != 0;
        }

        @Override
        public void add(int nextOffset) throws IOException {
            // The buffer is created lazily with 16 slots and doubled when full, e.g. the 17th
            // pending entry grows it to 32.
            if (tokenRange == null) {
                tokenRange = new long[16];
            } else if (accumulated == tokenRange.length) {
                tokenRange = Arrays.copyOfRange(tokenRange, 0, accumulated * 2);
            }

            tokenRange[accumulated] = rangeToLong(this.nextOffset, nextOffset);

            this.nextOffset = nextOffset;
            accumulated += 1;
            total += 1;
        }

        @Override
        public final void setNextStart(int nextOffset) {
            this.nextOffset = nextOffset;
        }

        @Override
        public final void skip() {
            // Counts a split child as one entry without a range and clears the pending count, so
            // later entries still index from total.
            total += 1;
            accumulated = 0;
        }

        @Override
        public final void takeAll(ResultConsumer resultConsumer) throws IOException {
            // Index of the first pending entry, e.g. total 7 with 3 pending gives indexes 4, 5 and
            // 6.
            int startTotal = total - accumulated;

            for (int i = 0; i < accumulated; i += 1) {
                long value = tokenRange[i];
                int start = (int) value;
                int end = (int) (value >> 32);

                take(resultConsumer, base, startTotal, startTotal + i, start, end - start);
            }

            accumulated = 0;
        }

        protected final int accumulated() {
            return accumulated;
        }

        protected final int total() {
            return total;
        }

        protected abstract void take(ResultConsumer resultConsumer, JSONPointer base, int startTotal, int outputTotal, int start, int length) throws IOException;

        @Override
        public final void splitStructureEnd(ResultConsumer resultConsumer) {
            int start = startOffset;
            // Covers the start token through the end of the last entry, plus one byte for the
            // break marker of an indefinite-length structure, e.g. start 20, next 31 and a break
            // give length 12.
            int length = nextOffset - startOffset + (expectBreak ? 1 : 0);
            resultConsumer.splitStructureEnd(base, total, start, length);
        }

        protected abstract JSONPointer currentPointer(JSONPointer base, int index) throws IOException;

        @Override
        public final String toString() {
            return base.toString();
        }
    }

    private final class RootAccumulator extends AbstractAccumulator {
        RootAccumulator() {
            // Start -1 lies before any span start, and next 0 is the first byte of the value.
            super(JSONPointer.ROOT, -1, 0, false);
        }

        @Override
        protected void take(ResultConsumer resultConsumer, JSONPointer base, int startTotal, int outputTotal, int start, int length) throws IOException {
            // Uses the running total, so flushing throws as soon as a second top-level value has
            // been counted.
            if (total() > 1) {
                throw new IOException("Invalid JSON: multiple values found");
            }
            resultConsumer.accept(base, start, length);
        }

        @Override
        public JSONPointer currentPointer(JSONPointer base, int index) {
            return base;
        }
    }

    private final class ObjectAccumulator extends AbstractAccumulator {
        private String[] keys;

        /**
         * The parser context is already the new container at this point; when it has no declared
         * length, it ends with a break byte.
         */
        ObjectAccumulator(JSONPointer base, int startOffset, int nextOffset) {
            super(base, startOffset, nextOffset, !parser.getParsingContext().hasExpectedLength());
        }

        @Override
        public void add(int nextOffset) throws IOException {
            // keys is filled at the same index as tokenRange and grows in step with it, and the
            // name is read before super.add advances accumulated, so keys[i] names the i-th
            // pending range.
            int i = accumulated();
            if (keys == null) {
                keys = new String[16];
            } else if (i == keys.length) {
                keys = Arrays.copyOfRange(keys, 0, i * 2);
            }
            keys[i] = parser.getCurrentName();
            super.add(nextOffset);
        }

        @Override
        protected void take(ResultConsumer resultConsumer, JSONPointer base, int startTotal, int outputTotal, int start, int length) {
            // outputTotal - startTotal is the position within the pending batch, which matches the
            // index where add stored the key.
            resultConsumer.accept(base.withKey(keys[outputTotal - startTotal]), start, length);
        }

        @Override
        public JSONPointer currentPointer(JSONPointer base, int index) throws IOException {
            // The parser's current field name is the name under which the new child structure is
            // stored.
            return base.withKey(parser.getCurrentName());
        }
    }

    private final class ArrayAccumulator extends AbstractAccumulator {
        ArrayAccumulator(JSONPointer base, int startOffset, int nextOffset) {
            super(base, startOffset, nextOffset, !parser.getParsingContext().hasExpectedLength());
        }

        @Override
        protected void take(ResultConsumer resultConsumer, JSONPointer base, int startTotal, int outputTotal, int start, int length) {
            resultConsumer.accept(base.withIndex(outputTotal), start, length);
        }

        @Override
        public JSONPointer currentPointer(JSONPointer base, int index) {
            return base.withIndex(index);
        }
    }

    /**
     * Receives each complete value as a pointer and a byte range; for a structure split across
     * spans, it receives the pointer, the entry count and the structure's full byte range.
     */
    public interface ResultConsumer {
        void accept(JSONPointer path, int startOffset, int length);

        void splitStructureEnd(JSONPointer path, int count, int startOffset, int length);
    }
}
