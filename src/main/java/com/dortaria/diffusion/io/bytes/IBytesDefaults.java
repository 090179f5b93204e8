package com.dortaria.diffusion.io.bytes;

import java.io.InputStream;

/**
 * Shared default implementations for {@link IBytes}.
 */
public final class IBytesDefaults {


    /**
     * Returns an input stream over the given bytes.
     *
     * @param bytes the bytes to read.
     * @return the created input stream.
     */
    public static InputStream asInputStream(
            IBytes bytes) {
        // IBytesInputStream is an InputStream, so the typed stream is returned as it is.
        return bytes.asIBytesInputStream();
    }

}
