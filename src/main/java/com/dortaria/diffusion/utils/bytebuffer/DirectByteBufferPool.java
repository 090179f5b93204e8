package com.dortaria.diffusion.utils.bytebuffer;

import java.nio.ByteBuffer;

/**
 * A pool of direct byte buffers.
 */
public interface DirectByteBufferPool {

    /**
     * @param size the number of bytes wanted
     * @return a cleared buffer whose limit is {@code size}
     */
    ByteBuffer provide(int size);

    /**
     * Returns a buffer to the pool. The caller must not use it afterwards.
     *
     * @param buffer the buffer; null is ignored
     */
    void release(ByteBuffer buffer);
}
