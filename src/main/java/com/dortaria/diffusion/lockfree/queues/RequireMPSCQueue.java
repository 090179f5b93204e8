package com.dortaria.diffusion.lockfree.queues;

import org.jctools.queues.MpscArrayQueue;

/**
 * Supply MPSC Queue from JCTools repackaged.
 *
 */
public final class RequireMPSCQueue extends MpscArrayQueue<Object> {
    private RequireMPSCQueue() {
        // This constructor is private and never called, so the class cannot be instantiated.
        super(0);
    }
}
