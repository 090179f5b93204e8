/*
 * Keeps a session's message streams in two lock-guarded collections: a list of selector and stream
 * pairs, and an insertion-ordered set of fallback streams. getStreamsToNotify returns the streams
 * whose selectors match a path, or the fallbacks only when none match. remove and discardAll
 * change the collections under the lock but call onClose after releasing it.
 */
package com.dortaria.diffusion.client.internal.streams;

import com.dortaria.diffusion.client.features.Messaging.MessageStream;
import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.GuardedBy;
import net.jcip.annotations.ThreadSafe;

/**
 * A {@link MessageStreamRegistry}.
 */
@ThreadSafe
public final class MessageStreamRegistryImpl implements MessageStreamRegistry {

    /**
     * A list rather than a map, because the same stream may be added with several selectors and
     * each pair is kept as its own entry.
     */
    @GuardedBy("this")
    private final List<Map.Entry<TopicSelector, MessageStream>> streams = new ArrayList<>();
    @GuardedBy("this")
    private final Set<MessageStream> fallbacks = new LinkedHashSet<>();

    @Override
    public synchronized void add(TopicSelector selector, MessageStream stream) {
        streams.add(new java.util.AbstractMap.SimpleImmutableEntry<>(selector, stream));
    }

    @Override
    public synchronized void addFallback(MessageStream stream) {
        fallbacks.add(stream);
    }

    @Override
    public void remove(MessageStream stream) {
        boolean removed = false;
        synchronized (this) {
            final Iterator<Map.Entry<TopicSelector, MessageStream>> it = streams.iterator();
            while (it.hasNext()) {
                // Comparison is by identity, and the loop goes on, so every entry holding this
                // stream is removed.
                if (it.next().getValue() == stream) {
                    it.remove();
                    removed = true;
                }
            }
            removed |= fallbacks.remove(stream);
        }
        // onClose is called once even if the stream was in several entries and the fallbacks, and
        // not at all if it was absent.
        if (removed) {
            stream.onClose();
        }
    }

    @Override
    public void discardAll() {
        // A set, so a stream added many times is closed only once, in the order it was first
        // added.
        final Set<MessageStream> all = new LinkedHashSet<>();
        synchronized (this) {
            for (Map.Entry<TopicSelector, MessageStream> entry : streams) {
                all.add(entry.getValue());
            }
            all.addAll(fallbacks);
            streams.clear();
            fallbacks.clear();
        }
        for (MessageStream stream : all) {
            stream.onClose();
        }
    }

    @Override
    public synchronized Set<MessageStream> getStreamsToNotify(String path) {
        final Set<MessageStream> result = new LinkedHashSet<>();
        for (Map.Entry<TopicSelector, MessageStream> entry : streams) {
            if (entry.getKey().selects(path)) {
                result.add(entry.getValue());
            }
        }
        // If one selector stream matches a path, only it is returned, and no fallback is.
        if (result.isEmpty()) {
            result.addAll(fallbacks);
        }
        return result;
    }
}
