package com.dortaria.diffusion.command.commands.control.subscription;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.ThreadSafe;

/**
 * Command to subscribe to a selector.
 */
@ThreadSafe
public final class SubscriptionRequest extends AbstractContextInjectable {

    private final String selectorExpression;
    private final InternalSessionId id;

    /**
     * Simple Subscription.
     *
     * @param id of the subscribing session.
     * @param selectorExpression is selector to subscribe.
     */
    public SubscriptionRequest(
        final InternalSessionId id,
        final String selectorExpression) {
        // Without a context, the request passes null to the superclass.
        this(id, selectorExpression, null);
    }

    /**
     * Simple Subscription
     *
     * @param id of the subscribing session.
     * @param selectorExpression is selector to subscribe.
     * @param context the context for the request.
     */
    public SubscriptionRequest(
        final InternalSessionId id,
        final String selectorExpression,
        final ConversationId context) {
        super(context);
        this.selectorExpression = selectorExpression;
        this.id = id;
    }

    /**
     * Gets the id of the subscribing session.
     *
     * @return session id.
     */
    public InternalSessionId getSessionId() {
        return id;
    }

    /**
     * @return The selector expression
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // This chains the superclass hash with the selector and then the session id, multiplying
        // by 31 at each step.
        hashCode = (hashCode * 31) + selectorExpression.hashCode();
        hashCode = (hashCode * 31) + id.hashCode();
        return hashCode;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        // The cast below relies on the superclass check having rejected null and objects of other
        // classes.
        if (!super.equals(obj)) {
            return false;
        }

        final SubscriptionRequest that = (SubscriptionRequest) obj;

        // The fields are compared without null checks, so the selector expression and session id
        // must be non-null.
        if (!this.selectorExpression.equals(that.selectorExpression)) {
            return false;
        }

        if (!this.id.equals(that.id)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // The context is not included in this text form.
        return String.format(
            "%s[%s, %s]",
            getClass().getSimpleName(),
            id,
            selectorExpression);
    }

}
