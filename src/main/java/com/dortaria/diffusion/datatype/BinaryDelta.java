package com.dortaria.diffusion.datatype;

/**
 * A change between two values in binary form: a sequence of copies from the old value and
 * inserted bytes.
 */
public interface BinaryDelta {

    /**
     * @return the length of the delta in bytes
     */
    int length();

    /**
     * @return false if the delta describes no change
     */
    boolean hasChanges();
}
