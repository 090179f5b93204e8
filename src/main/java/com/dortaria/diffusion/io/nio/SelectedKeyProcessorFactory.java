/*
 * Builds the routine that handles a selector's ready keys once a select call returns. By default
 * the routine walks the selector's selected-key set, dispatches each key and then clears the set.
 * Otherwise it uses reflection to replace the selector's internal key sets with a set whose add
 * dispatches each key at once, so the routine only resets that set's counter. Both paths route
 * every key through notifyKeySelected: accept events go to the connector, and read or write events
 * go to the key's attachment after that interest is removed. If the reflection fails, the default
 * routine is used.
 */
package com.dortaria.diffusion.io.nio;

import static java.nio.channels.SelectionKey.OP_ACCEPT;
import static java.nio.channels.SelectionKey.OP_READ;
import static java.nio.channels.SelectionKey.OP_WRITE;

import com.dortaria.diffusion.logs.i18n.I18nLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import net.jcip.annotations.Immutable;
import net.jcip.annotations.NotThreadSafe;

import org.slf4j.Logger;

/**
 * Factory for {@link SelectedKeyProcessor}.
 */
@Immutable
final class SelectedKeyProcessorFactory {
    private static final Logger LOG = I18nLogger.getLogger(SelectedKeyProcessorFactory.class);

    private SelectedKeyProcessorFactory() {
        // Factory class
    }

    /**
     * Create a {@link SelectedKeyProcessor} for the given {@link Selector}.
     *
     * @param selector the selector
     * @param disableOptimisation disable running tasks immediately?
     * @return a processor for the keys of a {@link Selector}; not {@code null}
     */
    static SelectedKeyProcessor createKeyProcessor(Selector selector, boolean disableOptimisation) {
        if (disableOptimisation) {
            LOG.trace("Selector set optimisation disabled");
        } else {
            // Returns null when the reflective swap fails, which falls through to the iterating
            // routine below.
            ImmediatelyDispatchSelectedKey keys = createOptimisedSet(selector);
            if (keys != null) {
                // Keys were already dispatched while the selector added them during select, so the
                // routine ignores its selector argument and only resets the count held by the
                // captured set.
                return s -> keys.zeroSize();
            }
        }
        return SelectedKeyProcessorFactory::handleKeys;
    }

    private static void handleKeys(Selector selector) throws ClosedSelectorException {
        Set<SelectionKey> selected = selector.selectedKeys();
        for (SelectionKey key : selected) {
            notifyKeySelected(key);
        }
        // The selector never removes keys from this set itself, so without the clear every key
        // would be dispatched again after the next select.
        selected.clear();
    }

    private static void notifyKeySelected(SelectionKey key) {
        if (key.isValid()) {
            try {
                // Masking with interestOps skips an operation whose interest was already removed.
                // For example, if readyOps is READ|WRITE and interest is WRITE only, just the
                // write path runs.
                int readyOps = key.readyOps() & key.interestOps();

                // Accept keys are handled alone because their attachment is an NIOConnector, not a
                // KeyAttachment.
                if (isSet(readyOps, OP_ACCEPT)) {
                    onAcceptable(key);
                } else {
                    KeyAttachment attachment = (KeyAttachment) key.attachment();
                    if (isSet(readyOps, OP_READ)) {
                        onReadable(key, attachment);
                    }
                    if (isSet(readyOps, OP_WRITE)) {
                        onWritable(key, attachment);
                    }
                }
            }
            catch (CancelledKeyException e) {
                // The key can be cancelled after isValid passes, for example by another thread, so
                // readyOps or interestOps may throw; the key is then skipped.
                LOG.trace("Cancelled key", e);
            }
        }
    }

    private static void onAcceptable(SelectionKey key) {
        NIOConnector connector = (NIOConnector) key.attachment();
        final SocketChannel channel;
        try {
            channel = ((ServerSocketChannel) key.channel()).accept();
            // A non-blocking accept returns null when there is no pending connection.
            if (channel == null) {
                // no connection is pending
                return;
            }
            connector.channelSetup(channel);

        }
        catch (ClosedChannelException | NotYetBoundException e) {
            LOG.warn("IO_NIO_UNABLE_TO_ACCEPT_CONNECTION", connector, e, e);
        }
        catch (IOException e) {
            // Other I/O failures log only the message at error level and keep the full stack trace
            // for debug.
            if (LOG.isErrorEnabled()) {
                LOG.error("IO_NIO_UNABLE_TO_ACCEPT_CONNECTION", connector, e.getMessage());
            }
            LOG.debug("Connector '{}:' - Unable to accept connection", connector, e);
        }
    }

    /**
     * Read interest is cleared before the task is scheduled, so later selects do not queue the
     * same read again until read interest is restored.
     */
    private static void onReadable(SelectionKey key, KeyAttachment attachment) {
        // Disable read for this key
        key.interestOps(key.interestOps() & ~OP_READ);
        // start a task to service the read event
        attachment.getReadTask().schedule();
    }

    private static void onWritable(SelectionKey key, KeyAttachment attachment) {
        LOG.trace("Notifying key is ready: {}", key);
        // Disable write for this key
        key.interestOps(key.interestOps() & ~OP_WRITE);
        // start a task to service the write event
        attachment.getWriteCallback().notifyReady();
    }

    /**
     * Replace the set of keys in a selector with one which dispatches tasks immediately.
     *
     * @param selector  the selector; not {@code null}
     * @return the new set, or {@code null} if it could not be created
     */
    private static ImmediatelyDispatchSelectedKey createOptimisedSet(Selector selector) {
        try {
            // Any ReflectiveOperationException or RuntimeException raised while finding or setting
            // the internal fields makes this method return null instead of failing.
            final Class<?> selectorImplClass =
                    Class.forName("sun.nio.ch.SelectorImpl", false,
                            AccessController.doPrivileged(new PrivilegedAction<ClassLoader>() {
                                @Override
                                public ClassLoader run() {
                                    return ClassLoader.getSystemClassLoader();
                                }
                            }));

            Field selectedKeysField = selectorImplClass.getDeclaredField("selectedKeys");
            Field publicSelectedKeysField = selectorImplClass.getDeclaredField("publicSelectedKeys");

            selectedKeysField.setAccessible(true);
            publicSelectedKeysField.setAccessible(true);

            ImmediatelyDispatchSelectedKey keys = new ImmediatelyDispatchSelectedKey();

            // Both fields get the same instance, so keys the selector adds and the set returned by
            // selectedKeys() are one object.
            selectedKeysField.set(selector, keys);
            publicSelectedKeysField.set(selector, keys);
            LOG.trace("Applied selector set optimisation to {}", selector);
            return keys;
        }
        catch (ReflectiveOperationException | RuntimeException e) {
            LOG.trace("Selector set optimisation could not be applied to {}", selector, e);
            return null;
        }
    }

    /**
     * @return {@code true} if the value has the bit set
     */
    private static boolean isSet(int value, int bit) {
        return (value & bit) != 0;
    }

    /**
     * A set which dispatches tasks immediately.
     */
    @NotThreadSafe
    private static final class ImmediatelyDispatchSelectedKey extends AbstractSet<SelectionKey> {
        /**
         * Counts adds since the last zeroSize. No key is stored, so a key added twice is
         * dispatched twice and counted twice.
         */
        private int size = 0;

        /**
         * {@inheritDoc}
         *
         * @see AbstractSet#add(Object)
         */
        @Override
        public boolean add(SelectionKey key) {
            // Invoke the task

            notifyKeySelected(key);
            size++;
            // Always reports the key as newly added, whether or not it was seen before.
            return true;
        }

        void zeroSize() {
            size = 0;
        }

        /**
         * {@inheritDoc}
         *
         * @see AbstractSet#size()
         */
        @Override
        public int size() {
            return size;
        }

        /**
         * {@inheritDoc}
         *
         * @see AbstractSet#iterator()
         */
        @Override
        public Iterator<SelectionKey> iterator() {
            // Nothing is kept to iterate, so the iterating routine must never run against this
            // set.
            throw new UnsupportedOperationException();
        }

        /**
         * {@inheritDoc}
         *
         * @see AbstractSet#contains(Object)
         */
        @Override
        public boolean contains(Object o) {
            // With no stored keys, nothing is reported as contained, and remove likewise never
            // finds anything.
            return false;
        }

        /**
         * {@inheritDoc}
         *
         * @see AbstractSet#remove(Object)
         */
        @Override
        public boolean remove(Object o) {
            return false;
        }
    }
}
