package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.conversation.ConversationId;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Redirect subscription responses
 */
@Immutable 
public final class RoutingSubscriptionResponse {

    private final ConversationId cid;
    private final String topicPath;

    /**
     * Constructor
     *
     * @param cid the callback id of the original subscription request
     * @param topicPath the path of the topic to which the subscription should be
     * redirected.
     */
    private RoutingSubscriptionResponse(
        final ConversationId cid,
        final String topicPath) {
        this.cid = cid;
        this.topicPath = topicPath;
    }

    /**
     * @return true if this is a routing subscription.
     */
    public boolean isRouting() {
        // A null path is what marks a deferred response. Only createDeferredResponse produces it,
        // and createRoutingResponse rejects a null path.
        return topicPath != null;
    }

    /**
     * @return the target path for subscriptions that should be redirected. May
     *         be null if this is a {@link #createDeferredResponse(ConversationId) deferred} response.
     */
    public String getTargetTopicPath() {
        return topicPath;
    }

    /**
     * Get the callback id of the subscription that was sent from the client.
     *
     * @return callback id
     */
    public ConversationId getConversationId() {
        return cid;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null topicPath of a deferred response.
        return Objects.hash(cid, topicPath);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        RoutingSubscriptionResponse response = (RoutingSubscriptionResponse) obj;
        // cid is non-null in every instance, because both factories require it. Only topicPath
        // needs a null-aware comparison.
        return cid.equals(response.cid) &&
            ((topicPath != null) ? topicPath.equals(response.topicPath) : (response.topicPath == null));
    }

    @Override
    public String toString() {
        return String.format("%s[%s, %s]",
                             getClass().getSimpleName(),
                             cid,
                             ((topicPath != null) ? topicPath : "deferred"));
    }

    /**
     * Create response for a subscription that is routing.
     *
     * @param cid the callback id for the associated subscription
     * @param topicPath the new topic to which the subscription should be
     *        redirected
     *
     * @return new routing response
     */
    public static RoutingSubscriptionResponse createRoutingResponse(final ConversationId cid, final String topicPath) {
        // Both arguments must be non-null. A null path here would turn the response into a
        // deferred one by mistake.
        return new RoutingSubscriptionResponse(Objects.requireNonNull(cid), Objects.requireNonNull(topicPath));
    }

    /**
     * Create response for a subscription that was deferred.
     *
     * @param cid the callback id for the associated subscription
     *
     * @return new routing response
     */
    public static RoutingSubscriptionResponse createDeferredResponse(final ConversationId cid) {
        // A null path is what makes this response deferred rather than routing.
        return new RoutingSubscriptionResponse(Objects.requireNonNull(cid), null);
    }

}
