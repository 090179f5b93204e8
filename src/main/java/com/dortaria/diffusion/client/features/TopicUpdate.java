package com.dortaria.diffusion.client.features;

import com.dortaria.diffusion.client.session.Feature;
import com.dortaria.diffusion.client.topics.details.TopicSpecification;

import java8.util.concurrent.CompletableFuture;

/**
 * Feature for managing topic content using unidirectional streams.
 *
 */
public interface TopicUpdate extends Feature {

    /**
     * Creates an {@link UpdateStream} bound to a topic path.
     * <P>
     * Update streams provide a highly efficient means of asynchronously
     * updating topics with typed content. The content type is bound into
     * generic parameters. Update
     * stream instances are lightweight, threadsafe proxies for interacting with
     * data of a known type.
     * <P>
     * Explicit closure of an update stream is optional. The server will remove
     * the update stream when the registering session closes.
     * <P>
     * Update streams cannot modify the topic type.
     * <P>
     * Update stream instances are equivalent if they share the same type
     * parameter and topic path.
     *
     * @param topicPath the topic path.
     * @param expectedType Create an update stream for a given type.
     * @return an {@link UpdateStream} bound to the topic path.
     * @param <T> the type of the content.
     */
    <T> UpdateStream<T> createUpdateStream(
        String topicPath,
        Class<T> expectedType);

    /**
     * Creates an {@link UpdateStream} bound to a topic path with the
     * provided {@link UpdateConstraint constraint}.
     * <P>
     * Update streams provide a highly efficient means of asynchronously
     * updating topics with typed content. The content type is bound into
     * generic parameters. Update
     * stream instances are lightweight, threadsafe proxies for interacting with
     * data of a known type.
     * <P>
     * Explicit closure of an update stream is optional. The server will remove
     * the update stream when the registering session closes.
     * <P>
     * Update streams cannot modify the topic type.
     * <P>
     * Update stream instances are equivalent if they share the same type
     * parameter, topic path and constraint.
     *
     * @param topicPath the topic path.
     * @param expectedType Create an update stream for a given type.
     * @param constraint the constraint
     * @return an {@link UpdateStream} bound to the topic path.
     * @param <T> the type of the content.
     */
    <T> UpdateStream<T> createUpdateStream(
        String topicPath,
        Class<T> expectedType,
        UpdateConstraint constraint);

    /**
     * Creates an {@link UpdateStream} bound to a topic path.
     * <P>
     * Update streams provide a highly efficient means of asynchronously
     * updating topics with typed content. The content type is bound into
     * generic parameters. Update
     * stream instances are lightweight, threadsafe proxies for interacting with
     * data of a known type.
     * <P>
     * Explicit closure of an update stream is optional. The server will remove
     * the update stream when the registering session closes.
     * <P>
     * Update streams cannot modify the topic type.
     * <P>
     * Update stream instances are equivalent if they share the same type
     * parameter and topic path.
     *
     * @param topicPath the topic path.
     * @param specification the topic specification.
     * @param expectedType Create an update stream for a given type.
     * @return an {@link UpdateStream} bound to the topic path.
     * @param <T> the type of the content.
     */
    <T> UpdateStream<T> createUpdateStream(
        String topicPath,
        TopicSpecification specification,
        Class<T> expectedType);

    /**
     * Creates an {@link UpdateStream} bound to a topic path with the
     * provided {@link UpdateConstraint constraint}.
     * <P>
     * Update streams provide a highly efficient means of asynchronously
     * updating topics with typed content. The content type is bound into
     * generic parameters. Update
     * stream instances are lightweight, threadsafe proxies for interacting with
     * data of a known type.
     * <P>
     * Explicit closure of an update stream is optional. The server will remove
     * the update stream when the registering session closes.
     * <P>
     * Update streams cannot modify the topic type.
     * <P>
     * Update stream instances are equivalent if they share the same type
     * parameter, topic path and constraint.
     *
     * @param topicPath the topic path.
     * @param specification the topic specification.
     * @param expectedType Create an update stream for a given type.
     * @param constraint the constraint
     * @return an {@link UpdateStream} bound to the topic path.
     * @param <T> the type of the content.
     */
    <T> UpdateStream<T> createUpdateStream(
        String topicPath,
        TopicSpecification specification,
        Class<T> expectedType,
        UpdateConstraint constraint);

    /**
     * Sets the value of a previously created topic.
     *
     * @param topicPath the topic path.
     * @param value the new value.
     * @param type the type of the update.
     * @return an asynchronous result of the set operation.
     * @param <T> the type of the value parameter.
     */
    <T> CompletableFuture<?> set(
        String topicPath,
        Class<T> type, T value);


    /**
     * Sets the value of a previously created topic, subject to the supplied
     * constraint.
     *
     * @param topicPath the topic path.
     * @param value the new value.
     * @param type the type of the update.
     * @param constraint the constraint
     * @return an asynchronous result of the set operation.
     * @param <T> the type of the value parameter.
     */
    <T> CompletableFuture<?> set(
        String topicPath,
        Class<T> type, T value,
        UpdateConstraint constraint);

    /**
     * Creates a new topic with the provided name and details with the
     * specified initial value applied to it.
     * <P>
     * If the topic already exists, the supplied value will be applied, and if
     * the topic specification and details of the existing topic match exactly,
     * the result is still considered to be successful. If the topic
     * specification or details differ, an error will be reported, and the
     * returned {@link CompletableFuture} will complete exceptionally.
     *
     * @param topicPath the topic path.
     * @param specification the topic specification.
     * @param type the type of the value parameter.
     * @param value the initial value of the topic.
     * @param <T> the type of the {@code value} parameter.
     * @return an asynchronous result of the add-and-set operation.
     */
    <T> CompletableFuture<TopicCreationResult> addAndSet(
        String topicPath,
        TopicSpecification specification,
        Class<T> type,
        T value);

    /**
     * Creates a new topic with the provided name and details with the
     * specified initial value applied to it.
     * <P>
     * If the topic already exists, the supplied value will be applied, and if
     * the topic specification and details of the existing topic match exactly,
     * the result is still considered to be successful. If the topic
     * specification or details differ, an error will be reported, and the
     * returned {@link CompletableFuture} will complete exceptionally.
     *
     * @param topicPath the topic path.
     * @param specification the topic specification.
     * @param type the type of the value parameter.
     * @param value the initial value of the topic.
     * @param constraint the constraint to add and set.
     *
     * @param <T> the type of the {@code value} parameter.
     * @return an asynchronous result of the add-and-set operation.
     */
    <T> CompletableFuture<TopicCreationResult> addAndSet(
        String topicPath,
        TopicSpecification specification,
        Class<T> type,
        T value,
        UpdateConstraint constraint);
}
