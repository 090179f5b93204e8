package com.dortaria.diffusion.datatype.diff;

/**
 * Methods for the calculation of the difference between two instances of byte arrays.
 */
public interface BinaryDiff {

    /**
     * Enumeration for the result of a binary diff calculation
     */
    public static enum Result {
        /**
         * An edit script was produced through the EditScript callbacks.
         */
        SUCCESS,
        /**
         * The target should be sent whole instead of as edits.
         */
        REPLACE,
        /**
         * Source and target ranges are equal, so no edits are needed.
         */
        NO_CHANGE
    }

    /**
     * Interface for handling an edit script, as generated during calculation
     * of a {@link Result#SUCCESS}.
     */
    public static interface EditScript {

        /**
         * Indicates that there is a range of matching bytes between source and target.
         *
         * @param sourceIndex   Index into the source array, where the match begins
         * @param endIndex      Index into the source array, where the match ends (exclusive)
         * @return              {@code true} to continue, {@code false} if the routine can
         *                      abort without subsequent calls.
         */
        boolean match(int sourceIndex, int endIndex);

        /**
         * Indicates that there is a a point in the source where the
         * target should be inserted.
         *
         * @param sourceIndex   Index into the source array where the insert should go
         * @param endIndex      Index into the target array, where the insert ends (exclusive)
         * @return              {@code true} to continue, {@code false} if the routine can
         *                      abort without subsequent calls.
         */
        boolean insert(int sourceIndex, int endIndex);

        /**
         * Called when there are no further changes in the edit script.
         *
         * @return true to indicate that processing was successful.
         */
        boolean close();
    }

    /**
     * Calculates the differences between two byte arrays.
     *
     * @param source        Source array
     * @param sourceOffset  Offset into the source array where matching begins
     * @param sourceEnd     Offset into the source array where matching ends
     * @param target        Target array
     * @param targetOffset  Index into the target array where matching begins
     * @param targetEnd     Index into the target array where matching ends.
     * @param script        An edit script.
     * @return The result of the calculation.
     * @throws ArrayIndexOutOfBoundsException If the given offsets and
     *          lengths access locations outside the bounds of the given arrays.
     */
    public Result diff(byte[] source, int sourceOffset, int sourceEnd,
                       byte[] target, int targetOffset, int targetEnd,
                       EditScript script) throws ArrayIndexOutOfBoundsException;
}
