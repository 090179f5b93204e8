package com.dortaria.diffusion.client.internal.services.wills;

import com.dortaria.diffusion.client.callbacks.Registration;
import com.dortaria.diffusion.client.callbacks.TopicTreeHandler;

import java8.util.concurrent.CompletableFuture;

/**
 * A registration handle used to register session-scoped "will" callback
 * actions
 *
 */
public interface SessionWillRegistration {

    /**
     * set the action on the given topic path to remove the topics on the topic
     * path and those in any subscription topic spaces. The resulting future is
     * completed once the registration is in place. The result of the future is
     * a handle used to remove the registration.
     */
    CompletableFuture<Registration> registerRemoveTopics(String topicPath);

    /**
     * set the action on the given topic path to remove the topics on the topic
     * path and those in any subscription topic spaces. The
     * {@link TopicTreeHandler} will be provided with an {@link Registration}
     * that may be used to remove the registration. The handler can also be used
     * to notify the user when registration is complete, fails, or closes
     *
     */
    void registerRemoveTopics(String topicPath, TopicTreeHandler handler);
}
