/*
 * Creates a fixed set of client-side network contexts, each wrapping a selector thread that is
 * started as soon as it is made, and hands them out in rotation. The number of contexts is read
 * from a system property. All contexts share the given buffer pool and a statistics collector that
 * drops all counts. The method next picks a context through an atomic counter, and dispose stops
 * each selector with a 20000 ms timeout.
 */
package com.dortaria.diffusion.io.client;

import com.dortaria.diffusion.comms.connection.NetworkContextPool;
import com.dortaria.diffusion.io.nio.NetworkContext;
import com.dortaria.diffusion.io.nio.NetworkStatisticsCollector;
import com.dortaria.diffusion.io.nio.UnifiedSelector;
import com.dortaria.diffusion.io.selector.UnifiedSelectorFactory;
import com.dortaria.diffusion.utils.bytebuffer.DirectByteBufferPool;
import org.picocontainer.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

import net.jcip.annotations.Immutable;

@Immutable
public final class ClientNetworkContextPool implements NetworkContextPool, Disposable {

    /**
     * Both update methods do nothing, so traffic on client contexts is never counted.
     */
    private static final NetworkStatisticsCollector NULL_NETWORK_STATISTICS = new NetworkStatisticsCollector() {

        @Override
        public void updateNetworkInbound(int bytes) {
        }

        @Override
        public void updateNetworkOutbound(int bytes) {
        }
    };

    private final AtomicInteger selectorIndex = new AtomicInteger();
    private final NetworkContext[] selectors;

    public ClientNetworkContextPool(UnifiedSelectorFactory processorFactory, DirectByteBufferPool byteBufferPool) {
        // Integer.getInteger returns the default of 1 when the property is missing or is not a
        // parsable integer; next needs at least one selector.
        int selectorCount = Integer.getInteger("diffusion.outbound.selectors.count", 1);
        selectors = new NetworkContext[selectorCount];

        for (int i = 0; i < selectorCount; i++) {
            UnifiedSelector selector = processorFactory.createUnifiedSelector("ClientSelector Thread_" + i);
            selector.start();
            selectors[i] = new NetworkContext(selector, byteBufferPool, NULL_NETWORK_STATISTICS);
        }
    }

    /**
     * Round-robin over the selectors.
     */
    @Override
    public NetworkContext next() {
        // floorMod keeps the index non-negative after the counter wraps past Integer.MAX_VALUE;
        // with 3 selectors, counter values 1, 2, 3, 4 pick indexes 1, 2, 0, 1, so the first call
        // gets index 1.
        return selectors[Math.floorMod(selectorIndex.incrementAndGet(), selectors.length)];
    }

    @Override
    public void dispose() {
        for (NetworkContext selector : selectors) {
            ((UnifiedSelector) selector.getSelector()).stop(20000);
        }
    }

}
