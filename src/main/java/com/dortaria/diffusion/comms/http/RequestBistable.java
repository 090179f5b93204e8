package com.dortaria.diffusion.comms.http;

import java.util.concurrent.atomic.AtomicInteger;

import net.jcip.annotations.ThreadSafe;

/**
 * The state of one polling connection's request: ready for a request, busy with one, or closed
 * for good.
 */
@ThreadSafe
final class RequestBistable {
    private static final int READY = 0;
    private static final int BUSY = 1;
    private static final int CLOSED = 2;

    private final AtomicInteger state = new AtomicInteger(READY);

    /**
     * @return true if not closed, and so now ready
     */
    boolean setReady() {
        while (true) {
            final int current = state.get();
            if (current == CLOSED) {
                return false;
            }
            if (state.compareAndSet(current, READY)) {
                return true;
            }
        }
    }

    /**
     * @return true if this call moved the state from ready to busy
     */
    boolean setBusy() {
        return state.compareAndSet(READY, BUSY);
    }

    /**
     * @return true while a request is outstanding
     */
    boolean isBusy() {
        return state.get() == BUSY;
    }

    /**
     * @return true once closed
     */
    boolean isClosed() {
        return state.get() == CLOSED;
    }

    /**
     * @return true if this call closed it
     */
    boolean close() {
        return state.getAndSet(CLOSED) != CLOSED;
    }

    @Override
    public String toString() {
        switch (state.get()) {
        case READY:
            return "[READY]";
        case BUSY:
            return "[BUSY]";
        default:
            return "[CLOSED]";
        }
    }
}
