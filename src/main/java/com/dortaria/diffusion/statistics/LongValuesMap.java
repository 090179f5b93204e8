package com.dortaria.diffusion.statistics;

import java.util.HashMap;

/**
 * A map from keys to arrays of long values.
 *
 * @param <K> the key type
 */
public final class LongValuesMap<K> extends HashMap<K, long[]> {

    private static final long serialVersionUID = 1L;

    /**
     * An empty map.
     */
    public LongValuesMap() {
        super();
    }
}
