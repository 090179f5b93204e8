package mutation;

import app.ui.util.WriteTime;

import markets.MarketsViewHolder;

/**
 * Computes new values from previous ones.
 */
public interface ValueCombiner {
    /**
     * Computes a value from the given one.
     */
    MarketsViewHolder normalize(MarketsViewHolder value);

    /**
     * Combines two values.
     */
    MarketsViewHolder combine(MarketsViewHolder value, MarketsViewHolder body);

    /**
     * Computes a value from a write time and a value.
     */
    MarketsViewHolder apply(WriteTime value, MarketsViewHolder body);
}
