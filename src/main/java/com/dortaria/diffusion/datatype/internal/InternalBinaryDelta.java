package com.dortaria.diffusion.datatype.internal;

import com.dortaria.diffusion.datatype.BinaryDelta;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.bytes.IBytes;

/**
 * Binary delta that can be applied, serialised and parsed.
 */
public interface InternalBinaryDelta extends BinaryDelta {

    /**
     * @return bytes
     */
    IBytes toIBytes();

    /**
     * Apply the delta to the provided value.
     *
     * @param source the source
     * @return the application result
     */
    IBytes apply(ArrayIBytes source);

    /**
     * @return a parser for the delta
     */
    BinaryDeltaParser createParser();
}
