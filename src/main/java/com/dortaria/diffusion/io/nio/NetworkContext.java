package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;

import net.jcip.annotations.Immutable;

/**
 * What a network channel works with: its selector, its buffer pool and its statistics.
 */
@Immutable
public final class NetworkContext {
    private final SelectorOperations selector;
    private final DirectByteBufferPool bufferPool;
    private final NetworkStatisticsCollector networkStatistics;

    /**
     * @param selector the selector
     * @param bufferPool the buffer pool
     * @param networkStatistics the statistics
     */
    public NetworkContext(
        SelectorOperations selector,
        DirectByteBufferPool bufferPool,
        NetworkStatisticsCollector networkStatistics) {
        this.selector = selector;
        this.bufferPool = bufferPool;
        this.networkStatistics = networkStatistics;
    }

    /**
     * @return the selector
     */
    public SelectorOperations getSelector() {
        return selector;
    }

    /**
     * @return the buffer pool
     */
    public DirectByteBufferPool getBufferPool() {
        return bufferPool;
    }

    /**
     * @return the statistics
     */
    public NetworkStatisticsCollector getNetworkStatistics() {
        return networkStatistics;
    }
}
