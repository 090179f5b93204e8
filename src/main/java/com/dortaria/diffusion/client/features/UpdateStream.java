package com.dortaria.diffusion.client.features;

import java8.util.concurrent.CompletableFuture;

/**
 * Interface for setting and validating topic values.
 *
 * @param <T>
 *            The type of value to be used
 */
public interface UpdateStream<T> {

    /**
     * Set the value of the topic.
     *
     * @param update
     *            to apply to the topic
     * @return completes with the {@link TopicCreationResult} when the set operation completes.
     */
    CompletableFuture<TopicCreationResult> set(T update);

    /**
     * Validate the stream.
     *
     * @return completes with the {@link TopicCreationResult} when the validation completes.
     */
    CompletableFuture<TopicCreationResult> validate();

    /**
     * @return the current value of this stream.
     */
    T get();
}
