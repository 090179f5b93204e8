package com.dortaria.diffusion.message;

import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility to log messages to a string builder held in a thread local. Typical
 * use is to append all messages that constitute a single message write in a
 * task's execution to the thread local buffer and then use that thread local
 * value to log in one go. This prevents multiple internal messages sent down
 * the same pipe being logged independently.
 */
public final class MessageLogger {

    /** Logger for this class **/
    private static final Logger LOG =
        LoggerFactory.getLogger(MessageLogger.class);

    /** Initial size of the thread local buffer */
    private static final int INITIAL_BUFFER_SIZE = 1024;

    /** Maximum size of the buffer cached in thread local storage */
    private static final int MAXIMUM_BUFFER_SIZE = 1024 * 1024;

    /** Thread local key to the per-thread buffer */
    private static final FastThreadLocal<StringBuilder> STRING_BUILDER_THREAD_LOCAL =
        FastThreadLocal.withInitial(() -> new StringBuilder(INITIAL_BUFFER_SIZE));

    private MessageLogger() {
        // utility class
    }

    /**
     * Add newline to previous message, if any, and append message.
     *
     * @param message the message
     */
    public static void appendMessage(InternalMessage message) {
        // Nothing is appended unless debug is enabled. Each message is prefixed by a newline, so
        // the logged text starts on a new line.
        if (LOG.isDebugEnabled()) {
            // Add delimiting newline.
            final StringBuilder buffer = STRING_BUILDER_THREAD_LOCAL.get();
            buffer.append('\n').append(message.toString());
        }
    }

    /**
     * Log the write of messages to a sender. The buffer is re-initialised if
     * the string builder has grown beyond a certain size.
     *
     * @param sender sender instance
     * @param messageCount number of messages written
     */
    public static void logMessages(Object sender, int messageCount) {
        if (LOG.isDebugEnabled()) {
            final FastThreadLocal<StringBuilder> tl = STRING_BUILDER_THREAD_LOCAL;
            final StringBuilder messages = tl.get();
            // The buffer is logged and then emptied, so each appended message appears in exactly
            // one log line.
            LOG.debug("{} writing {}: {}", sender, messageCount, messages);

            // Reset the string builder
            if (messages.capacity() > MAXIMUM_BUFFER_SIZE) {
                // A builder whose capacity passed 1 MiB is removed rather than cleared, so the
                // thread does not keep the large array.
                tl.remove();
            }
            else {
                messages.setLength(0);
            }
        }
    }
}
