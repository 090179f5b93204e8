package com.dortaria.diffusion.multiplexer.messageclient;

import com.dortaria.diffusion.flowcontrol.FlowMeasurement;
import com.dortaria.diffusion.flowcontrol.PendingOperations;
import com.dortaria.diffusion.flowcontrol.PressureCalculator;
import com.dortaria.diffusion.messagequeue.OutboundMessageQueueNumbers;

/**
 * Measures an outbound queue: the messages queued plus the sends waiting for the multiplexer,
 * against the queue's maximum size.
 */
public final class MultiplexerFlowMeasurement implements FlowMeasurement {
    private final OutboundMessageQueueNumbers queue;
    private final PendingOperations pending;

    /**
     * @param queue the queue
     * @param pending the sends not yet queued
     */
    public MultiplexerFlowMeasurement(OutboundMessageQueueNumbers queue, PendingOperations pending) {
        this.queue = queue;
        this.pending = pending;
    }

    @Override
    public double toPressure(PressureCalculator pressureCalculator) {
        final int max = queue.getMaximumSize();
        if (max < 1) {
            return 0.0;
        }
        return pressureCalculator.toPressure(queue.size() + pending.get(), max);
    }

    @Override
    public String toString() {
        return "queue size=" + queue.size() + ", " + pending + ", max=" + queue.getMaximumSize();
    }
}
