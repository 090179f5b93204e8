package com.dortaria.diffusion.utils;

/**
 * Basic Base64 encoding functionality.
 */
public final class Base64 {

    private Base64() {
        // prevent instantiation
    }

    /**
     * Base64 encoding.
     *
     * @param src Potentially binary data to be encoded
     * @return Base64 encoding of supplied data
     */
    public static String encode(byte[] src) {
        // NO_WRAP keeps the output on a single line with no line terminators, whatever the input
        // length.
        return android.util.Base64.encodeToString(src, android.util.Base64.NO_WRAP);
    }

    /**
     * Base64 decoding.
     *
     * @param src Base64 encoded data
     * @return The original data (potentially binary)
     */
    public static byte[] decode(String src) {

        return android.util.Base64.decode(src, android.util.Base64.NO_WRAP);
    }
}
