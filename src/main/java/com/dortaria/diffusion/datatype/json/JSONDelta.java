package com.dortaria.diffusion.datatype.json;

import java.util.Map;

/**
 * The structural change between two JSON values: the parts removed and the parts inserted, each
 * keyed by JSON pointer.
 */
public interface JSONDelta {

    /**
     * Parts of a JSON value keyed by JSON pointer.
     */
    interface ChangeMap extends Map<String, JSON> {

        /**
         * @param pointer a JSON pointer
         * @return the parts at or below the pointer
         */
        ChangeMap descendants(String pointer);

        /**
         * @param pointer a JSON pointer
         * @return the parts at, above or below the pointer
         */
        ChangeMap intersection(String pointer);
    }

    /**
     * @return the parts removed from the earlier value
     */
    ChangeMap removed();

    /**
     * @return the parts inserted into the later value
     */
    ChangeMap inserted();

    /**
     * @return false if the values are equal
     */
    boolean hasChanges();
}
