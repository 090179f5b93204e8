package com.dortaria.diffusion.io.bytes;

/**
 * Thrown when using a closed stream.
 */
public class IBytesStreamClosedException
        extends IllegalStateException {

    /**
     * Unchecked as an IllegalStateException, so write methods need not declare it.
     */
    private static final long serialVersionUID = -5086237232774022272L;

}
