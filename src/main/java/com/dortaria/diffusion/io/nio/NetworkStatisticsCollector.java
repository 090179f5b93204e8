package com.dortaria.diffusion.io.nio;

/**
 * Counts the bytes that channels read and write.
 */
public interface NetworkStatisticsCollector {

    /**
     * @param bytes bytes read
     */
    void updateNetworkInbound(int bytes);

    /**
     * @param bytes bytes written
     */
    void updateNetworkOutbound(int bytes);
}
