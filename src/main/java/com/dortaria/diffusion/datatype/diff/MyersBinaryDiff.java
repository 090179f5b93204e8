package com.dortaria.diffusion.datatype.diff;

import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;
import com.dortaria.diffusion.utils.math.DiffusionMath;

import java.util.Arrays;

import java8.util.function.Supplier;

import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * A binary diff using the "middle snake" variant of Myers' algorithm. See
 * "An O(ND) Difference Algorithm and Its Variations", Algorithmica 1.
 *
 * <p>
 * We use the edit distance to identify slow progress through the middle
 * snake, and bail out to a cheaper, less precise recursion when progress is
 * too slow.
 *
 * <p>
 * In this implementation the buffers provided to the diff method are assumed to
 * be immutable (although the storage area will be reused after each separate
 * diff).
 */
@NotThreadSafe
public final class MyersBinaryDiff implements BinaryDiff {

    private static final Logger LOG = I18nLogger.getLogger(MyersBinaryDiff.class);
    /**
     * Read once at class load; 10 000 by default.
     */
    private static final int BAIL_OUT_FACTOR = Integer.getInteger("diffusion.binarydiff.bailoutfactor", 10_000);
    private static final StorageKeyFn FORWARD_KEY = StorageKeyFn.FORWARD;
    private static final StorageKeyFn REVERSE_KEY = StorageKeyFn.REVERSE;

    /**
     * Instances are not thread-safe and reuse their storage between diffs, so each thread gets its
     * own.
     */
    private static final FastThreadLocal<MyersBinaryDiff> THREAD_LOCAL =
        FastThreadLocal.withInitial((Supplier<MyersBinaryDiff>) MyersBinaryDiff::new);

    /**
     * @return The {@link MyersBinaryDiff} for this thread.
     */
    public static MyersBinaryDiff threadLocal() {
        return THREAD_LOCAL.get();
    }

    /**
     * Enumeration of last executed operation.
     */
    private enum Op {

        /** No operation since last flush. */
        NOOP,

        /** A match is pending. */
        MATCH {

            @Override
            boolean flush(EditScript script, int start, int length) {
                return script.match(start, length);
            }
        },

        /** An insert is pending. */
        INSERT {

            @Override
            boolean flush(EditScript script, int start, int length) {
                return script.insert(start, length);
            }
        };

        /**
         * NOOP has nothing pending, so flushing always succeeds.
         */
        boolean flush(EditScript script, int start, int length) {
            return true;
        }
    }

    /**
     * Coallescing {@link EditScript}.
     */
    @NotThreadSafe
    private static final class CoallescingScript {

        private final EditScript delegate;
        private final int aOffset;
        private final int bOffset;

        private Op pendingOp = Op.NOOP;
        private int pendingStart;
        private int pendingLength;
        private boolean neverFlushed = true;

        /**
         * Constructor.
         *
         * @param delegate
         *          the delegate edit script.
         * @param aOffset
         *          the offset from which we want all delegated output to be
         *          measured in the {@code a} buffer.
         * @param bOffset
         *          the offset from which we want all delegated output to be
         *          measured in the {@code b} buffer.
         */
        CoallescingScript(EditScript delegate, int aOffset, int bOffset) {
            this.delegate = delegate;
            this.aOffset = aOffset;
            this.bOffset = bOffset;
        }

        /**
         * Process insert operation.
         *
         * @param start
         *          the start index of the insert operation.
         * @param length
         *          the length of the region inserted.
         *
         * @return {@code true} if we can continue.
         */
        boolean insert(int start, int length) {
            return process(Op.INSERT, start - bOffset, length);
        }

        /**
         * Process match operation.
         *
         * @param start
         *          the start index of the match operation.
         * @param length
         *          the length of the region matched.
         *
         * @return {@code true} if we can continue.
         */
        boolean match(int start, int length) {
            return process(Op.MATCH, start - aOffset, length);
        }

        /**
         * Process delete operation.
         *
         * @return {@code true} if we can continue.
         */
        boolean delete() {
            // Deletions are never sent to the delegate; they are implied by the gap before the
            // next match. A pending insert stays pending, so inserts on both sides of a deletion
            // merge into one. Otherwise the pending match is flushed and the state reset to NOOP,
            // so the next match, which starts past the skipped bytes, is not added onto it.
            if (pendingOp == Op.INSERT) {
                // coallesce inserts and deletes is like a no-op.
                return true;
            }

            boolean flushed = flushPending();
            pendingOp = Op.NOOP;
            return flushed;
        }

        /**
         * Closes this edit script. Performs the necessary calculations to
         * convert the results to a {@link BinaryDiff.Result}.
         *
         * @param aLength
         *          the total length of the source buffer.
         * @param bLength
         *          the total length of the target buffer.
         *
         * @return the result of the operation.
         */
        BinaryDiff.Result close(int aLength, int bLength) {
            // Nothing has reached the delegate yet. A lone pending insert reuses no byte of a. One
            // match covering all of a means the buffers are equal, and two empty buffers also end
            // as NO_CHANGE.
            if (neverFlushed) {
                if (pendingOp == Op.INSERT) {
                    return Result.REPLACE;
                }

                if (pendingStart == 0 && pendingLength == aLength) {
                    return Result.NO_CHANGE;
                }
            }

            return flushPending() && delegate.close() ? Result.SUCCESS : Result.REPLACE;
        }

        private boolean flushPending() {
            // Cleared by the first flush of a real operation; a NOOP flush writes nothing and
            // leaves it set.
            neverFlushed &= pendingOp == Op.NOOP;
            return pendingOp.flush(delegate, pendingStart, pendingLength);
        }

        private boolean process(Op op, int newStart, int newLength) {
            if (newLength > 0) {
                if (pendingOp != op) {
                    if (!flushPending()) {
                        return false;
                    }

                    pendingOp = op;
                    pendingStart = newStart;
                    pendingLength = newLength;

                } else {
                    // Operations of the same kind are merged by length alone, with no check that
                    // the regions touch. Callers must separate non-adjacent matches with delete().
                    pendingLength += newLength;
                }
            }

            return true;
        }
    }

    /**
     * Key functions to the storage vectors.
     *
     * The furthest reaching x values of the forward and reverse paths for each
     * diagonal are interleaved in a single storage vector.
     *
     * The array is filled with -1/MAX values beyond these boundaries so that
     * leaking the end of the array doesn't cause array boundary exceptions.
     */
    private enum StorageKeyFn {

        /**
         * Forward key function.
         */
        FORWARD {

            @Override
            protected int key(int d) {
                // Forward and reverse values share one array in groups of four. Forward diagonals
                // 0, -1, 1, -2, 2 map to 0, 3, 4, 7, 8, and reverse adds 2 (2, 5, 6, 9, 10). Slot
                // 1 is never used.
                return d < 0 ? d * -4 - 1 : d * 4;
            }

            @Override
            int getNext(int[] v, int k) {
                int down = get(v, k + 1);
                int right = get(v, k - 1);
                // Diagonal k holds points with y = x + k. Coming from k+1 adds one to x; coming
                // from k-1 keeps x. Ties take k+1, and the -1 fill makes a missing neighbour lose.
                return (down < right) ? right : down + 1;
            }
        },

        /**
         * Reverse key function.
         */
        REVERSE {

            @Override
            protected int key(int d) {
                return FORWARD.key(d) + 2;
            }

            @Override
            int getNext(int[] v, int k) {
                int coming_from_down = get(v, k + 1);
                int coming_from_right = get(v, k - 1);
                // Mirror of the forward step, walking back from (aLength, bLength). The smaller x
                // wins, a move from k-1 lowers x by one, and the MAX_VALUE fill makes a missing
                // neighbour lose.
                return (coming_from_down < coming_from_right) ? coming_from_down : coming_from_right - 1;
            }
        };

        /**
         * Retrieve and element from the storage vector.
         *
         * @param vector
         *           The storage vector.
         * @param d
         *           The index.
         *
         * @return The value.
         */
        int get(int[] vector, int d) {
            return vector[key(d)];
        }

        /**
         * Sets and value in the storage vector.
         *
         * @param vector
         *           The storage vector.
         * @param d
         *           The index.
         * @param value
         *           The value.
         */
        void set(int[] vector, int d, int value) {
            vector[key(d)] = value;
        }

        /**
         * Retrieve the endpoint of the next furthest reaching path in diagonal
         * k.
         *
         * @param v
         *           The storage vector.
         * @param k
         *           The diagonal number.
         *
         * @return The next furthest reaching path in diagonal k.
         */
        abstract int getNext(int[] v, int k);

        /**
         * Returns the key for the index.
         *
         * @param d
         *           The index.
         * @return The key.
         */
        protected abstract int key(int d);
    }

    /**
     * Reusable storage for the intermediate history tuples.
     *
     * Provides functions for boundary fill and initialisation for a
     * specific edit distance calculation.
     */
    private static final class Storage {

        private final int maximum;
        private final int maximumD;

        /**
         * 15 slots is exactly what initialise(1) needs: used = 11 plus one group of 4.
         */
        private int[] vector = new int[15];
        private int used;

        Storage(int maximum) {
            super();
            this.maximum = maximum;
            maximumD = (maximum - 3) / 4;
        }

        private void fill(int start, int[] v) {
            // Group i covers forward and reverse diagonals of magnitude (i - 3) / 4 + 1. After
            // ensure(d) the last group starts at used and covers d + 2, one past the d + 1 that
            // getNext reads in round d.
            for (int i = start; i < used + 4; i += 4) {
                v[i + 0] = -1;
                v[i + 1] = -1;
                v[i + 2] = Integer.MAX_VALUE;
                v[i + 3] = Integer.MAX_VALUE;
            }
        }

        private int[] ensure(int d) {
            // Example: d = 1 gives used = 11, and the fill writes up to index used + 3 = 14.
            // Growth doubles to used * 2.
            used = 3 + (d + 1) * 4;
            return (vector.length >= used + 4) ? vector : (vector = Arrays.copyOf(vector, used << 1));
        }

        /**
         * Initialise the storage area for an edit distance of d.
         *
         * @param d
         * @return the storage area.
         */
        int[] initialise(int d) {
            int[] v = ensure(d);
            fill(3, v);
            return v;
        }

        /**
         * Extend an existing storage area for the edit distance.
         *
         * @param d
         *          the new maximum edit distance.
         *
         * @return the storage area or {@code null}.
         */
        int[] extend(int d) {
            // Beyond maximumD = (maximum - 3) / 4 the storage will not grow. The null makes
            // middleSnake, and so the whole diff, report REPLACE.
            if (d > maximumD) {
                LOG.info("BINARY_DIFF_INSUFFICIENT_STORAGE", maximum);
                return null;
            }

            // Only groups from the old used index onward are refilled; lower groups keep their
            // values.
            int start = used;
            int[] v = ensure(d);
            fill(start, v);
            return v;
        }
    }

    /**
     * Converts a diagonal number to a high-water mark.
     *
     * @param d
     *      The index.
     * @param max
     *      The maximum high-water mark.
     *
     * @return The high-water.
     */
    private static int corner(int d, int max) {
        // Once d passes max, the bound is reflected so the diagonal range stays in the grid and
        // keeps the parity of d. Example: max = 3, d = 5 gives 1.
        return d <= max ? d : max * 2 - d;
    }

    /**
     * Merges two values to a long.
     *
     * @param x
     *      The low-order bits.
     * @param y
     *      The high-order bits.
     *
     * @return the merged value.
     */
    private static long intsToLong(int x, int y) {
        // x is sign-extended when added, so it must be non-negative for y() to read y back.
        // Example: x = 3, y = 5 gives 5 * 2^32 + 3.
        return x + ((long) y << 32);
    }

    /**
     * Return the {@code x} component of a long.
     *
     * @param l
     *          the long value.
     *
     * @return the {@code x} component.
     */
    private static int x(long l) {
        return (int) l;
    }

    /**
     * Return the {@code y} component of a long.
     *
     * @param l
     *          the long value.
     *
     * @return the {@code y} component.
     */
    private static int y(long l) {
        return (int) (l >> 32);
    }

    private final Storage storage;
    private final int bailOutFactor;

    /**
     * Constructor.
     *
     * @param maximum
     *          the maximum size of the storage used by this diff.
     * @param bailOutFactor
     *          the bail out factor.
     */
    public MyersBinaryDiff(int maximum, int bailOutFactor) {
        super();
        storage = new Storage(maximum);
        this.bailOutFactor = bailOutFactor;
    }

    /**
     * Constructor with unlimited storage and the default bail out factor.
     */
    /* package private */ MyersBinaryDiff() {
        this(Integer.MAX_VALUE, BAIL_OUT_FACTOR);
    }

    @Override
    public BinaryDiff.Result diff(byte[] a, int aStart, int aLength, byte[] b, int bStart, int bLength,
        BinaryDiff.EditScript script) {

        checkBounds(a, aStart, aLength);
        checkBounds(b, bStart, bLength);

        // Positions reach the delegate relative to aStart and bStart.
        CoallescingScript wrappedScript = new CoallescingScript(script, aStart, bStart);

        // A false result from any step, such as a delegate refusing an operation or storage
        // running out, ends the diff as REPLACE.
        if (!new Execution(a, b, wrappedScript).diff(aStart, aLength, bStart, bLength)) {
            return Result.REPLACE;
        }

        return wrappedScript.close(aLength, bLength);
    }

    private static void checkBounds(byte[] buffer, int offset, int length) {
        if (offset < 0) {
            throw new ArrayIndexOutOfBoundsException("offset " + offset + " < 0");
        }

        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException("length " + length + " < 0");
        }

        int end = offset + length;
        // end < 0 catches offset + length overflowing int.
        if (end > buffer.length || end < 0) {
            throw new ArrayIndexOutOfBoundsException("offset " + offset + " + " + length + " > " + buffer.length);
        }
    }

    /**
     * Per-execution context.
     */
    private class Execution {

        /**
         * Per-call state; as an inner class it reads the instance's storage and bailOutFactor.
         */
        private final byte[] a;
        private final byte[] b;
        private final CoallescingScript script;

        Execution(byte[] a, byte[] b, CoallescingScript script) {
            this.a = a;
            this.b = b;
            this.script = script;
        }

        private boolean diff(int aPos, int aLength, int bPos, int bLength) {
            return diff(aPos, aLength, bPos, bLength, bailOutFactor);
        }

        /**
         * The main Myers algorithm implementation.
         *
         * @param aPos
         * @param aLength
         * @param bPos
         * @param bLength
         * @param bailOut
         *
         * @return true if diff completed.
         */
        private boolean diff(int aPos, int aLength, int bPos, int bLength, int bailOut) {
            // Find and write the common prefix lengths to the script.
            int prefixLength = afterCommonPrefix(aPos, aLength, bPos, bLength);

            // Find and write the suffix lengths to the script.
            int suffixLength = beforeCommonSuffix(aPos, aLength, bPos, bLength, prefixLength);

            // suffixLength is the a-relative index where the common suffix starts, not its length,
            // and newLength is the same index in b. Example: a = "abcXdef", b = "abcYYdef" give
            // prefix 3, suffixLength 4, newLength 5, so middleSnake sees a[3..4) and b[3..5) and
            // "def" is matched from a index 4. If prefix and suffix meet in a, the rest of b is a
            // pure insert; if they meet in b, the rest of a is deleted.
            int newLength = bLength + suffixLength - aLength;

            // The following diff will handle the exposed prefixes and suffixes
            // as no prefix or suffix regions.
            return script.match(aPos, prefixLength)
                && (prefixLength == suffixLength
                    ? script.insert(bPos + prefixLength, newLength - prefixLength)
                    : (prefixLength == newLength
                        ? script.delete()
                        : middleSnake(aPos + prefixLength, suffixLength - prefixLength,
                            bPos + prefixLength, newLength - prefixLength, bailOut)))
                && script.match(aPos + suffixLength, aLength - suffixLength);
        }

        /**
         * @param aPos
         * @param aLength
         * @param bPos
         * @param bLength
         *
         * @return the length of the common prefix.
         */
        private int afterCommonPrefix(int aPos, int aLength, int bPos, int bLength) {
            int min = Math.min(aLength, bLength);

            for (int i = 0; i < min; i++) {
                if (a[aPos + i] != b[bPos + i]) {
                    return i;
                }
            }

            // A negative length gives 0, not a negative count.
            return Math.max(0, min);
        }

        /**
         * @param aPos
         * @param aLength
         * @param bPos
         * @param bLength
         *
         * @return the length of the common suffix.
         */
        private int beforeCommonSuffix(int aPos, int aLength, int bPos, int bLength, int afterPrefix) {
            // The scan stops at min so the suffix never overlaps the prefix in either buffer. The
            // result is the a-relative start of the common suffix, and at most aLength.
            int newLength = bLength - aLength;
            int min = Math.max(0, -newLength) + afterPrefix;

            for (int i = aLength; i > min; i--) {
                if (a[aPos + i - 1] != b[bPos + (i + bLength - aLength) - 1]) {
                    return i;
                }
            }

            return Math.min(aLength, min);
        }

        /**
         * Restarts with the full bailOutFactor, not the caller's reduced budget.
         */
        private boolean diffNoPrefix(int aPos, int aLength, int bPos, int bLength) {
            return diffNoPrefix(aPos, aLength, bPos, bLength, bailOutFactor);
        }

        /**
         * Skips the prefix scan. Any common prefix left in place is still found by middleSnake's
         * forward pass, which extends each snake with afterCommonPrefix.
         */
        private boolean diffNoPrefix(int aPos, int aLength, int bPos, int bLength, int bailOut) {
            int suffixLength = beforeCommonSuffix(aPos, aLength, bPos, bLength, 0);
            int newLength = bLength + suffixLength - aLength;

            return (suffixLength == 0
                    ? script.insert(bPos, newLength)
                    : (newLength == 0
                        ? script.delete()
                        : middleSnake(aPos, suffixLength, bPos, newLength, bailOut)))
                && script.match(aPos + suffixLength, aLength - suffixLength);
        }

        private boolean diffNoSuffix(int aPos, int aLength, int bPos, int bLength) {
            return diffNoSuffix(aPos, aLength, bPos, bLength, bailOutFactor);
        }

        /**
         * No suffix scan. A common suffix is still found by middleSnake's reverse pass.
         */
        private boolean diffNoSuffix(int aPos, int aLength, int bPos, int bLength, int bailOut) {
            // Find and write the common prefix lengths to the script.
            int prefixLength = afterCommonPrefix(aPos, aLength, bPos, bLength);

            return script.match(aPos, prefixLength)
                && (prefixLength == aLength
                    ? script.insert(bPos + prefixLength, bLength - prefixLength)
                    : (prefixLength == bLength
                        ? script.delete()
                        : middleSnake(aPos + prefixLength, aLength - prefixLength,
                            bPos + prefixLength, bLength - prefixLength, bailOut)));
        }

        private boolean middleSnake(int aPos, int aLength, int bPos, int bLength, int bailOut) {
            int newLength = aLength - bLength;
            // The parity of the length difference decides which pass can meet the other first: odd
            // checks in the forward pass, even in the reverse pass. & 1 also gives 1 for odd
            // negative differences.
            boolean odd = (newLength & 1) == 1;

            // The storage is shared by every call on this instance and is reset here, so v must
            // not be read once a nested diff starts. recurse and bail read it only before
            // recursing.
            int[] v = storage.initialise(1);
            FORWARD_KEY.set(v, 0, 0);
            REVERSE_KEY.set(v, 0, aLength);

            for (int d = 1;; d++) {
                int aHighwater = corner(d, aLength);
                int bHighwater = corner(d, bLength);

                for (int k = -aHighwater; k <= bHighwater; k += 2) {
                    int origX = FORWARD_KEY.getNext(v, k);
                    // Extends the snake along diagonal k, bounded by what is left of both buffers.
                    int x = origX + afterCommonPrefix(
                        aPos + origX, aLength - origX,
                        bPos + origX + k, bLength - k - origX);

                    // Reverse diagonal newLength + k is the same line as forward k and has had
                    // only d - 1 rounds, hence the bound. A forward x at or past the reverse x
                    // means the paths overlap, so origX..x is the middle snake.
                    if (odd && Math.abs(newLength + k) <= d - 1 && x >= REVERSE_KEY.get(v, newLength + k)) {
                        return recurse(aPos, aLength, bPos, bLength, origX, x, k);
                    }

                    FORWARD_KEY.set(v, k, x);
                }

                for (int k = -bHighwater; k <= aHighwater; k += 2) {
                    int reverseX = REVERSE_KEY.getNext(v, k);
                    // Forward diagonal of reverse diagonal k; reverse diagonal 0 starts at the end
                    // corner.
                    int reverseY = k - newLength;
                    int suffixLength = beforeCommonSuffix(
                        aPos, reverseX,
                        bPos, reverseX + reverseY, 0);
                    int x = suffixLength;

                    if (!odd && Math.abs(reverseY) <= d && x <= FORWARD_KEY.get(v, reverseY)) {
                        return recurse(aPos, aLength, bPos, bLength, x, reverseX, reverseY);
                    }

                    REVERSE_KEY.set(v, k, x);
                }

                // Every 64 rounds a slow-progress check takes 48 off the budget, so the cut-off
                // comes sooner; that round skips the cut-off test. Once d exceeds the budget (at
                // least 4), bail with half of it.
                if (((d & 63) == 0) && slowProgress(v, aLength, bLength, aHighwater, bHighwater, d)) {
                    bailOut -= 48;
                } else if (d > Math.max(4, bailOut)) {
                    return bail(v, aPos, aLength, bPos, bLength, aHighwater, bHighwater, bailOut / 2);
                }

                // Grow the storage for the next edit distance.
                v = storage.extend(d + 1);
                if (v == null) {
                    return false;
                }
            }
        }

        private boolean slowProgress(int[] v, int aLength, int bLength, int aHighwater, int bHighwater, int d) {
            long forwardBest = bestForward(v, aLength, bLength, aHighwater, bHighwater);
            long reverseBest = bestReverse(v, aLength, bLength, aHighwater, bHighwater);

            // Progress counts cells covered from the start by the best forward point plus cells
            // covered from the end by the best reverse point. Example: at d = 64, with a square
            // root near 8, the limit is about 512.
            return x(forwardBest) + y(forwardBest) + (aLength + bLength - x(reverseBest) - y(reverseBest))
                < DiffusionMath.approximateSquareRoot(d) * d;
        }

        private long bestForward(int[] v, int aLength, int bLength, int aHighwater, int bHighwater) {
            int bestX = 0;
            int bestY = 0;

            for (int k = -aHighwater; k <= bHighwater; k += 2) {
                // Clamp to the grid: x at most aLength, and y = x + k at most bLength.
                int origX = Math.min(Math.min(FORWARD_KEY.get(v, k), aLength), bLength - k);
                int origY = origX + k;

                if (origX + origY > bestX + bestY) {
                    bestX = origX;
                    bestY = origY;
                }
            }

            return intsToLong(bestX, bestY);
        }

        private long bestReverse(int[] v, int aLength, int bLength, int aHighwater, int bHighwater) {
            int bestX = aLength;
            int bestY = bLength;

            for (int k = -bHighwater; k <= aHighwater; k += 2) {
                int reverseOriginY = k - (aLength - bLength);
                // Clamp so both x and y = x + reverseOriginY are non-negative.
                int reverseOriginX = Math.max(Math.max(REVERSE_KEY.get(v, k), 0), -reverseOriginY);
                int x = reverseOriginX;
                int y = reverseOriginY + reverseOriginX;

                if (x + y < bestX + bestY) {
                    bestX = x;
                    bestY = y;
                }
            }

            return intsToLong(bestX, bestY);
        }

        /**
         * x and y are the a-relative start and end of the middle snake on diagonal reverseY, not a
         * point. Positions in b add reverseY.
         */
        private boolean recurse(int aPos, int aLength, int bPos, int bLength, int x, int y, int reverseY) {
            // The first part of edit script will be from the section before the
            // snake.
            if (!diffNoPrefix(aPos, x,
                bPos, x + reverseY)) {
                return false;
            }

            // Then the best-matching section from the middle snake
            if (!script.match(aPos + x, y - x)) {
                return false;
            }

            // And finally the second part from the section after the snake.
            return diffNoSuffix(aPos + y, aLength - y,
                bPos + y + reverseY, bLength - y - reverseY);
        }

        private boolean bail(int[] v, int aPos, int aLength, int bPos, int bLength, int aHighwater, int bHighwater,
            int bailOut) {

            long forwardBest = bestForward(v, aLength, bLength, aHighwater, bHighwater);
            int x1 = x(forwardBest);
            int y1 = y(forwardBest);

            long reverseBest = bestReverse(v, aLength, bLength, aHighwater, bHighwater);
            int rx1 = x(reverseBest);
            int ry1 = y(reverseBest);

            // If the best forward point lies strictly before the best reverse point, the gap
            // between them is diffed with the reduced budget. Otherwise split at whichever point
            // covered more, and both halves restart with the full bailOutFactor.
            if (x1 < rx1 && y1 < ry1) {
                // substitute forward and reverse best
                return diffNoPrefix(aPos, x1, bPos, y1)
                    && boundedDiff(aPos + x1, rx1 - x1, bPos + y1, ry1 - y1, aLength, bLength, bailOut)
                    && diffNoSuffix(aPos + rx1, aLength - rx1, bPos + ry1, bLength - ry1);

            } else if ((aLength + bLength - rx1 - ry1) > (x1 + y1)) {
                return splitDiff(aPos, rx1, aLength, bPos, ry1, bLength);

            } else {
                return splitDiff(aPos, x1, aLength, bPos, y1, bLength);
            }
        }

        private boolean boundedDiff(int aPos, int aLength, int bPos, int bLength, int originalALength,
            int originalBLength, int bailOut) {
            // Long products avoid int overflow. A gap of at least half the original area plus 2^24
            // cells is too big for another middle snake.
            if (((long) aLength) * bLength >= ((long) originalALength) * originalBLength / 2 + (1 << 24)) {
                // Out of budget: the outer quarters of b are inserted whole, the matching parts of
                // a dropped, and only the middle halves diffed. Example: aLength 100 and bLength
                // 10 diff a[25..75) against b[2..7).
                if (bailOut <= 0) {
                    int aPart1 = aLength / 4;
                    int aPart2 = aPart1 + aLength / 2;
                    int bPart1 = bLength / 4;
                    int bPart2 = bPart1 + bLength / 2;

                    return noDiff(bPos, bPart1)
                        && diff(aPos + aPart1, aPart2 - aPart1, bPos + bPart1, bPart2 - bPart1, bailOut)
                        && noDiff(bPos + bPart2, bLength - bPart2);
                } else {
                    return splitDiff(aPos, aLength / 2, aLength,
                        bPos, bLength / 2, bLength, bailOut);
                }
            } else {
                return middleSnake(aPos, aLength, bPos, bLength, bailOut);
            }
        }

        private boolean splitDiff(int aPos, int aLength1, int aLength2, int bPos, int bLength1, int bLength2) {
            return diffNoPrefix(aPos, aLength1, bPos, bLength1)
                && diffNoSuffix(aPos + aLength1, aLength2 - aLength1, bPos + bLength1, bLength2 - bLength1);
        }

        private boolean splitDiff(int aPos, int aLength1, int aLength2, int bPos, int bLength1, int bLength2,
            int bailOut) {

            return diffNoPrefix(aPos, aLength1, bPos, bLength1, bailOut)
                && diffNoSuffix(aPos + aLength1, aLength2 - aLength1, bPos + bLength1, bLength2 - bLength1, bailOut);
        }

        private boolean noDiff(int bPos, int bLength) {
            // The delete keeps this insert pending, so any a bytes skipped around it count as
            // deleted.
            return script.insert(bPos, bLength) && script.delete();
        }
    }
}
