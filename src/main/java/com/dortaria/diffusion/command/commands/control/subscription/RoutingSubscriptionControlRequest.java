package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.ThreadSafe;

/**
 * Command to control the subscription.
 */
@ThreadSafe
public final class RoutingSubscriptionControlRequest extends AbstractContextInjectable {

    private final ConversationId callbackId;
    private final InternalSessionId sessionId;
    private final String topicPath;

    /**
     * @param callbackId the callback id
     * @param sessionId of the subscribing session.
     * @param topicPath is topic to subscribe.
     */
    public RoutingSubscriptionControlRequest(
            final ConversationId callbackId,
            final InternalSessionId sessionId,
            final String topicPath) {
        // Without a context, the request passes null to the superclass.
        this(callbackId, sessionId, topicPath, null);
    }

    /**
     * @param callbackId the callback id
     * @param sessionId of the subscribing session.
     * @param topicPath is topic to subscribe.
     * @param context is the context for the request
     */
    public RoutingSubscriptionControlRequest(
            final ConversationId callbackId,
            final InternalSessionId sessionId,
            final String topicPath,
            final ConversationId context) {

        // The context is held by the superclass, so equality and hashing also depend on it through
        // super.equals and super.hashCode.
        super(context);
        this.callbackId = callbackId;
        this.sessionId = sessionId;
        this.topicPath = topicPath;
    }

    /**
     * Gets the id of the subscribing client session.
     *
     * @return session id.
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * Gets the path of the topic to subscribe to.
     *
     * @return topic path.
     */
    public String getTopicPath() {
        return topicPath;
    }

    /**
     * Gets the callback conversation id.
     *
     * @return callbackId
     */
    public ConversationId getCallbackId() {
        return callbackId;
    }

    /**
     * Create deferred response
     *
     * @return a new routing response
     */
    public RoutingSubscriptionResponse createDeferredResponse() {
        // Either response is keyed by callbackId, which lets the reply be matched to the original
        // subscription request.
        return RoutingSubscriptionResponse.createDeferredResponse(callbackId);
    }

    /**
     * Create routing response
     *
     * @param newTopic the new topic to subscribe to
     * @return a new routing response
     */
    public RoutingSubscriptionResponse createRoutingResponse(final String newTopic) {
        // A null newTopic makes createRoutingResponse fail, because it requires a non-null path.
        // Use createDeferredResponse when there is no target.
        return RoutingSubscriptionResponse.createRoutingResponse(callbackId, newTopic);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // This requires an exact class match, so it holds only between instances of this class.
        // The superclass must also agree.
        if (!(getClass().equals(obj.getClass())) || !super.equals(obj)) {
            return false;
        }


        RoutingSubscriptionControlRequest response = (RoutingSubscriptionControlRequest) obj;
        // The fields are compared without null checks, so callbackId, sessionId and topicPath must
        // all be non-null for equals and hashCode.
        return callbackId.equals(response.callbackId) &&
            sessionId.equals(response.sessionId) &&
            topicPath.equals(response.topicPath);
    }

    @Override
    public int hashCode() {
        // Each term is multiplied by 31 and then summed, so the fields are not weighted by
        // position. Swapping equal-hash values between fields leaves the hash unchanged.
        return (callbackId.hashCode() * 31) +
            (sessionId.hashCode() * 31) +
            (topicPath.hashCode() * 31) +
            (super.hashCode() * 31);
    }

    @Override
    public String toString() {
        // The order shown is session id, callback id, topic path and then context, which differs
        // from the constructor's argument order.
        return String.format(
            "%s[%s, %s, %s, %s]",
            getClass().getSimpleName(),
            sessionId,
            callbackId,
            topicPath,
            getContextUnchecked());
    }

}
