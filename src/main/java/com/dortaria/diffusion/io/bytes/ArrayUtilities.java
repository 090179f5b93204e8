package com.dortaria.diffusion.io.bytes;

/**
 * Utility methods
 */
final class ArrayUtilities {

    private ArrayUtilities() {
        // Uninstantiable
    }

    /**
     * Verify that offsets are within bounds for the array length; throw
     * an exception if they are not.
     *
     * @param bytes byte array
     * @param offset offset within array
     * @param length length of area
     * @throws IndexOutOfBoundsException if outside the bounds of the array
     */
    public static void checkBounds(byte[] bytes, int offset, int length) {
        // Written as offset > bytes.length - length so that offset + length cannot overflow int.
        // For example, with offset 2, length 3 and an array of 4, 2 > 1 throws.
        if (offset < 0
            || length < 0
            || offset > bytes.length - length) {

            throw new IndexOutOfBoundsException("offset=" + offset +
                                                " length=" + length +
                                                " array length=" + bytes.length);
        }
    }
}
