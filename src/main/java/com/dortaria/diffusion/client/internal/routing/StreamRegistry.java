package com.dortaria.diffusion.client.internal.routing;

import com.dortaria.diffusion.client.callbacks.Stream;
import com.dortaria.diffusion.client.features.TimeSeries;
import com.dortaria.diffusion.client.features.Topics;
import com.dortaria.diffusion.client.features.impl.InternalTopics;
import com.dortaria.diffusion.client.topics.TopicSelector;

/**
 * The streams a session delivers topic events to.
 */
public interface StreamRegistry {

    /**
     * @param selector the topics the stream receives
     * @param valueType the value type the stream wants
     * @param stream the stream
     * @param <V> the value type
     */
    <V> void addStream(TopicSelector selector, Class<? extends V> valueType, Topics.ValueStream<V> stream);

    /**
     * @param selector the topics the stream receives
     * @param stream the stream
     */
    void addStream(TopicSelector selector, InternalTopics.TopicStream stream);

    /**
     * @param valueType the value type the stream wants
     * @param stream a stream for topics that no other stream receives
     * @param <V> the value type
     */
    <V> void addFallbackStream(Class<? extends V> valueType, Topics.ValueStream<V> stream);

    /**
     * @param selector the time series topics the stream receives
     * @param eventValueType the event value type
     * @param stream the stream
     * @param <V> the event value type
     */
    <V> void addTimeSeriesStream(
        TopicSelector selector, Class<? extends V> eventValueType, Topics.ValueStream<TimeSeries.Event<V>> stream);

    /**
     * @param stream a stream to remove from every selector it was added for
     */
    void removeStream(Stream stream);
}
