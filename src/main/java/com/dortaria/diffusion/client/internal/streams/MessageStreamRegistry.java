package com.dortaria.diffusion.client.internal.streams;

import com.dortaria.diffusion.client.features.Messaging.MessageStream;
import com.dortaria.diffusion.client.topics.TopicSelector;

import java.util.Set;

/**
 * The message streams of a session, by the paths they receive messages for.
 */
public interface MessageStreamRegistry {

    /**
     * @param selector the paths
     * @param stream the stream
     */
    void add(TopicSelector selector, MessageStream stream);

    /**
     * @param stream a stream for messages no other stream receives
     */
    void addFallback(MessageStream stream);

    /**
     * @param stream a stream to remove, for every selector it was added with
     */
    void remove(MessageStream stream);

    /**
     * Closes and removes every stream.
     */
    void discardAll();

    /**
     * @param path a message path
     * @return the streams selecting the path, or the fallback streams if none does
     */
    Set<MessageStream> getStreamsToNotify(String path);
}
