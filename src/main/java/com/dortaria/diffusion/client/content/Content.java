package com.dortaria.diffusion.client.content;

import com.dortaria.diffusion.datatype.Bytes;

/**
 * Represents content received from or to be published to a server.
 *
 */
@Deprecated
public interface Content extends Bytes {

    /**
     * Converts the content to a {@link String}.
     *
     * @return this content represented as a {@link String}.
     */
    String asString();

    /**
     * Converts the content to a byte array.
     *
     * @return this content represented as a byte array.
     */
    byte[] toBytes();
}
