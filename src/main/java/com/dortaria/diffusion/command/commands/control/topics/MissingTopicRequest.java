package com.dortaria.diffusion.command.commands.control.topics;

import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.ThreadSafe;

/**
 * Represents a command to indicate to a master repository that an unknown
 * topic has been passed in by a downstream repository.
 *
 */
@ThreadSafe
public final class MissingTopicRequest extends AbstractContextInjectable {

    private final InternalSessionId sessionId;
    private final String selectorExpression;

    /**
     * Constructor which does not set the original conversation Id.
     *
     * @param sessionId the session id of the client connection reporting
     * a missing topic on a downstream repository
     * @param selectorExpression the expression used to reference the topic
     * that is missing from its routing table
     */
    public MissingTopicRequest(
        final InternalSessionId sessionId,
        final String selectorExpression) {
        // Passes a null conversation id, so the context is left unset.
        this(sessionId, selectorExpression, null);
    }

    /**
     * Constructor which sets the original conversation Id.
     *
     * @param sessionId the session id of the client connection reporting
     * a missing topic on a downstream repository
     * @param selectorExpression the expression used to reference the topic
     * that is missing from its routing table
     * @param conversationId the conversation id, or null
     */
    public MissingTopicRequest(
        final InternalSessionId sessionId,
        final String selectorExpression,
        final ConversationId conversationId) {
        super(conversationId);
        this.sessionId = sessionId;
        this.selectorExpression = selectorExpression;
    }

    /**
     * @return the session id of the downstream client issuing the command
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the expression that was used to attempt to match
     * a topic to the {@link MissingTopicRequest#sessionId} client
     */
    public String getSelectorExpression() {
        return selectorExpression;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the session id and selector, both of which must be
        // non-null.
        int result = super.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + selectorExpression.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The cast below relies on super.equals returning false for null and for objects of
        // another class.
        if (!super.equals(obj)) {
            return false;
        }

        final MissingTopicRequest other = (MissingTopicRequest) obj;
        return sessionId.equals(other.sessionId)
            && selectorExpression.equals(other.selectorExpression);
    }

    @Override
    public String toString() {
        return String.format(
            "%s(%s, %s, %s)",
            getClass().getSimpleName(),
            sessionId,
            selectorExpression,
            super.getContextUnchecked());
    }
}
