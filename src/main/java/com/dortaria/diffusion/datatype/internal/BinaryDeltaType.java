/*
 * Computes and applies binary deltas between two values by turning each value into an ArrayIBytes
 * with vToC and running a Myers diff over their byte ranges. A per-call DeltaBuilder owns a
 * Script, which buffers match and insert operations, merges them when that is cheaper, and writes
 * them through BinaryDeltaSerialiser into a lazily created output. A spending budget equal to the
 * new value's length limits how much the Script writes. build returns NO_CHANGE, a
 * ReplacementBinaryDelta holding the whole new value, or the written bytes, depending on the diff
 * result. apply casts the delta to InternalBinaryDelta and rebuilds a V from the result with
 * implementationFactory and cToV.
 */
package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.datatype.Bytes;
import com.dortaria.diffusion.datatype.DeltaType;
import com.dortaria.diffusion.datatype.diff.BinaryDiff;
import com.dortaria.diffusion.datatype.diff.MyersBinaryDiff;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;

import java.io.IOException;
import java.io.OutputStream;

import java8.util.function.Function;

import net.jcip.annotations.Immutable;

/**
 * A {@link DeltaType} implementation which handles binary data. This uses Myer's diff.
 *
 * @param <V> the data type
 * @param <C> the implementation type
 */
@Immutable
public final class BinaryDeltaType<V, C extends ArrayIBytes> implements DeltaType<V, BinaryDelta> {

    /**
     * Used only by apply, to wrap the bytes produced by applying a delta back into a C.
     */
    private final SupplierFromBytes<C> implementationFactory;
    private final Function<V, C> vToC;
    private final Function<C, V> cToV;

    /**
     * Constructor.
     *
     * @param implementationFactory the implementation factory
     * @param vToC                  maps a V to its implementing C
     * @param cToV                  maps a C to a V
     */
    public BinaryDeltaType(SupplierFromBytes<C> implementationFactory, Function<V, C> vToC, Function<C, V> cToV) {
        this.implementationFactory = implementationFactory;
        this.vToC = vToC;
        this.cToV = cToV;
    }

    @Override
    public InternalBinaryDelta diff(V oldValue, V newValue) {
        // A new builder is made for each call because it holds mutable output and budget state.
        return new DeltaBuilder(vToC.apply(oldValue), vToC.apply(newValue)).build();
    }

    @Override
    public V apply(V value, BinaryDelta delta) {
        // A delta without changes returns the same value instance, with no conversion or copying.
        if (!delta.hasChanges()) {
            return value;
        }
        final byte[] bytes = internalDelta(delta).
            apply(vToC.apply(value)).toByteArrayInternal();

        // The result array is wrapped whole, from offset 0 to its full length.
        return cToV.apply(implementationFactory.get(bytes, 0, bytes.length));
    }

    @Override
    public BinaryDelta noChange() {
        return BinaryDeltaImpl.NO_CHANGE;
    }

    @Override
    public boolean isValueCheaper(V value, BinaryDelta delta) {
        // Compares the value's byte length with the delta's encoded length, so a tie favours
        // sending the value.
        return vToC.apply(value).length() <= internalDelta(delta).length();
    }

    @Override
    public void writeDelta(BinaryDelta delta, OutputStream stream) throws IOException {
        // Writes the same encoding that toBytes returns.
        toBytes(delta).copyTo(stream);
    }

    @Override
    public IBytes toBytes(BinaryDelta delta) {
        // Any BinaryDelta passed here must be an InternalBinaryDelta, or the cast throws
        // ClassCastException.
        return internalDelta(delta).toIBytes();
    }

    @Override
    public BinaryDeltaImpl readDelta(byte[] bytes, int offset, int length) {
        // Wraps the given range as a delta without parsing or checking it.
        return new BinaryDeltaImpl(bytes, offset, length);
    }

    @Override
    public BinaryDeltaImpl readDelta(byte[] bytes) {
        return readDelta(bytes, 0, bytes.length);
    }

    @Override
    public BinaryDeltaImpl readDelta(Bytes bytes) {
        return readDelta(ArrayIBytes.toByteArray(bytes));
    }

    public InternalBinaryDelta createReplacementDelta(V newValue) {
        // The delta carries the whole new value and does not depend on any old value.
        return new ReplacementBinaryDelta(vToC.apply(newValue));
    }

    public static boolean isReplacement(Object delta) {
        return delta instanceof ReplacementBinaryDelta;
    }

    private static InternalBinaryDelta internalDelta(BinaryDelta delta) {
        return (InternalBinaryDelta) delta;
    }

    /**
     * Decides whether a match of matchLength bytes should be written into the adjacent insert as
     * literal bytes instead of as its own instruction. Folding costs the match's bytes plus any
     * growth in the insert's length header, and this is compared with the cost of the match start
     * plus one. For example, if every integer here costs 1: a match at 10 of length 1 next to a
     * 3-byte insert gives 1 - 1 + 1 = 1, which is at most 1 + 1, so it is folded.
     */
    private static boolean conflatableMatch(int matchStart, int matchLength, int insertLength) {

        final int matchStartLength = AbstractDataType.cborIntegerCost(matchStart);

        final int conflatedMatchLength =
            AbstractDataType.cborIntegerCost(matchLength + insertLength)
                - AbstractDataType.cborIntegerCost(insertLength)
                + matchLength;

        // Don't accept two minimal instructions for one instruction unless the instruction is
        // very costly to express. This also catches the case where both changes are zero-length.
        return conflatedMatchLength <= matchStartLength + 1;
    }

    @Override
    public String getName() {
        return "binary";
    }

    @Immutable
    private static final class ReplacementBinaryDelta implements InternalBinaryDelta {
        private final ArrayIBytes value;

        ReplacementBinaryDelta(ArrayIBytes value) {
            this.value = value;
        }

        @Override
        public int length() {
            final int length = value.length();
            // Length header cost plus the content bytes, which is the size of a single insert
            // instruction.
            return AbstractDataType.cborIntegerCost(length) + length;
        }

        @Override
        public BinaryDeltaImpl toIBytes() {
            final IBytesOutputStream out = new IBytesOutputStreamImpl(value.length() + 9);
            BinaryDeltaSerialiser.writeInsert(out, value.bytes(), value.offset(), value.length());
            byte[] bytes = out.toByteArray();
            return new BinaryDeltaImpl(bytes, 0, bytes.length);
        }

        @Override
        public IBytes apply(ArrayIBytes base) {
            // The base is ignored because the delta replaces the value entirely.
            return value;
        }

        @Override
        public BinaryDeltaParser createParser() {
            return new BinaryDeltaParser() {
                private boolean inserted;

                @Override
                public boolean next(MatchConsumer mc, InsertConsumer ic) {
                    // The parser reports one insert of the whole value, then returns false on
                    // every later call.
                    if (!inserted) {
                        inserted = true;
                        ic.accept(value.bytes(), value.offset(), value.length());
                        return true;
                    }
                    return false;
                }
            };
        }

        @Override
        public boolean hasChanges() {
            // Reports a change even when the replacement value is empty.
            return true;
        }
    }

    private final class DeltaBuilder {
        private final C oldValue;
        private final C newValue;
        private IBytesOutputStream out;
        /**
         * Starts at the new value's length, and each written instruction subtracts its cost from
         * it.
         */
        private int spaceBudget;

        DeltaBuilder(C oldValue, C newValue) {
            this.oldValue = oldValue;
            this.newValue = newValue;
            spaceBudget = newValue.length();
        }

        private IBytesOutputStream getOutput() {
            if (out == null) {
                // Created only when the first instruction is written, so build can tell whether
                // anything was output.
                out = new IBytesOutputStreamImpl();
            }
            return out;
        }

        InternalBinaryDelta build() {

           switch (MyersBinaryDiff.threadLocal()
                .diff(oldValue.bytes(), oldValue.offset(), oldValue.length(), newValue.bytes(), newValue.offset(), newValue.length(), new Script())) {
                case NO_CHANGE:
                    return BinaryDeltaImpl.NO_CHANGE;
                case REPLACE:
                    return new ReplacementBinaryDelta(newValue);
                default:
                    // A diff that wrote nothing yields a delta read from empty bytes.
                    if (out == null) {
                        return readDelta(IBytes.EMPTY_BYTES);
                    } else {
                        return readDelta(out.toIBytes());
                    }
            }
        }

        private boolean blowsBudget(int deltaCost) {
            // The cost is subtracted before the check. For example, with a new value of length 10,
            // a 9-byte insert with a 1-byte header brings the budget to 0 and fails, so a written
            // delta always stays smaller than the value.
            spaceBudget -= deltaCost;
            return spaceBudget <= 0;
        }

        /**
         * Consumes edit script operations and issues change instructions.
         * <p>
         * At most one match instruction is buffered until the next operation is received; a
         * further match flushes it. A match immediately following or preceding an insert is
         * folded into the insert when its contents cost no more to encode than the match
         * instruction itself.
         * <p>
         * Inserts are buffered and extended until a flush writes them to the output. Writing
         * stops once the output would exceed the size of the new value.
         */
        private class Script implements BinaryDiff.EditScript {
            /**
             * A value of -1 in insertStart or matchStart means nothing is buffered; the paired
             * length is then stale and ignored.
             */
            private int insertStart = -1;
            private int insertLength;
            private int matchStart = -1;
            private int matchLength;

            @Override
            public boolean match(int start, int size) {
                // A second match flushes the pending insert and match before it is buffered; a
                // failed flush returns false and stops the script.
                if (matchStart != -1) {
                    // only ever want to buffer one match, so flush the previous one
                    if (!flush()) {
                        return false;
                    }
                } else if (insertStart != -1 && conflatableMatch(start, size, insertLength)) {
                    // The insert grows over the following bytes of the new value, which equal the
                    // matched bytes.
                    insertLength += size;
                    return true;
                }

                matchStart = start;
                matchLength = size;

                return true;
            }

            @Override
            public boolean insert(int start, int size) {
                if (matchStart != -1) {
                    // Folds the buffered match into this insert. The match directly precedes the
                    // insert in the new value, so the insert moves back by matchLength. For
                    // example, a 5-byte match followed by an insert at 12 of size 2 gives
                    // insertStart 7 and insertLength 7.
                    if (conflatableMatch(matchStart, matchLength, size)) {

                        matchStart = -1;

                        if (insertStart == -1) {
                            insertStart = start - matchLength;
                            insertLength = matchLength + size;
                        } else {
                            // An earlier insert, the match and this insert are contiguous in the
                            // new value, so one insert covers all three.
                            insertLength += matchLength + size;
                        }
                        return true;
                    } else {
                        if (!flush()) {
                            return false;
                        }
                    }
                }

                if (insertStart == -1) {
                    insertStart = start;
                    insertLength = size;
                } else {
                    insertLength += size;
                }

                return true;
            }

            @Override
            public boolean close() {
                return flush();
            }

            private boolean flush() {
                // The pending insert is written before the match, which keeps the output order; a
                // budget failure stops the flush before anything further is written.
                return (insertStart == -1 || writeInsert()) && (matchStart == -1 || writeMatch());
            }

            private boolean writeInsert() {
                if (blowsBudget(insertLength + AbstractDataType.cborIntegerCost(insertLength))) {
                    return false;
                }

                BinaryDeltaSerialiser.writeInsert(getOutput(), newValue.bytes(), newValue.offset() + insertStart, insertLength);

                insertStart = -1;
                return true;
            }

            private boolean writeMatch() {
                // A match costs the encoding of its start plus its length.
                if (blowsBudget(AbstractDataType.cborIntegerCost(matchStart) + AbstractDataType.cborIntegerCost(matchLength))) {
                    return false;
                }

                BinaryDeltaSerialiser.writeMatch(getOutput(), matchStart, matchLength);

                matchStart = -1;
                return true;
            }
        }
    }
}
