package com.dortaria.diffusion.io.nio;

import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import java.io.IOException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.Selector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Memoized selector for use in this thread only.
 */
final class ThreadTemporarySelector {
    private static final Logger LOG = LoggerFactory.getLogger(ThreadTemporarySelector.class);
    /**
     * One selector per thread, opened lazily and kept for reuse until returnSelector finds it
     * unusable.
     */
    private static final FastThreadLocal<Selector> SELECTORS = new FastThreadLocal<>();

    private ThreadTemporarySelector() {
        // Private constructor for factory class
    }

    /**
     * Get a thread-local selector for use.
     *
     * @return the selector
     * @throws IOException if no selector can be opened
     */
    static Selector getSelector() throws IOException {
        FastThreadLocal<Selector> selectors = SELECTORS;
        Selector selector = selectors.get();
        if (selector != null) {
            return selector;
        }
        Selector newSelector = Selector.open();
        selectors.set(newSelector);
        return newSelector;
    }

    /**
     * Finish with the selector. If this selector is not healthy, it is discarded.
     *
     * @param selector the selector
     */
    static void returnSelector(Selector selector) {
        try {
            // selectNow flushes deregistration of cancelled keys so the next user starts with no
            // stale registrations; if it throws, the selector is dropped from the thread-local.
            selector.selectNow();
            return;
        }
        catch (ClosedSelectorException e) {
            LOG.trace("Selector closed", e);
        }
        catch (IOException e) {
            LOG.trace("Discarding temporary selector", e);
        }
        /* The selector can now be re-initialized as it is no longer being used. */
        SELECTORS.remove();
    }
}
