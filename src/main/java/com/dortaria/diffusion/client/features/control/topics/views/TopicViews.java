package com.dortaria.diffusion.client.features.control.topics.views;

import com.dortaria.diffusion.client.session.Feature;

import java.util.List;

import java8.util.concurrent.CompletableFuture;

/**
 * An interface providing functionality which repacks topic data for many
 * topics into a single compound topic.
 *
 * <p>The control client values appropriate for creating sources and views.</p>
 */
public interface TopicViews extends Feature {

    /**
     * Create a new topic view using the topic view registered string.
     *
     * @param name the registered string to identify a topic view name.
     * @param viewString the topic view string.
     * @return a future to determine the success or failure of the operation.
     */
    CompletableFuture<TopicView> createTopicView(String name, String viewString);

    /**
     * Returns a future contain a List of topic views.
     * @return a future which contains a List of topic views.
     */
    CompletableFuture<List<TopicView>> listTopicViews();

    /**
     * Removes a topic view.
     * @param name the topic view name.
     * @return a future to determine the success or failure of the operation.
     */
    CompletableFuture<?> removeTopicView(String name);
}
