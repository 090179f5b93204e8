package com.dortaria.diffusion.messagequeue;

import net.jcip.annotations.Immutable;

/**
 * A factory for creating {@link OutboundMessageQueue}s for use with
 * clients.
 *
 */
@Immutable
public final class ClientOutboundMessageQueueFactoryImpl
    implements ClientOutboundMessageQueueFactory {

    @Override
    public OutboundMessageQueue create(
        OutboundQueueConfiguration configuration) {

        // Every queue is non-conflating, whatever configuration.isConflationEnabled() says. Each
        // call gets its own new underlying queue.
        return new OutboundMessageQueueImpl(
            configuration,
            new NonConflatingMessageQueue());
    }
}
