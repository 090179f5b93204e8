package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy;
import com.dortaria.diffusion.command.commands.control.AbstractContextInjectable;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * Message queue event request pushed to the client
 *
 *
 */
@Immutable
public final class QueueEventRequest extends AbstractContextInjectable {

    private final QueueEvent queueEvent;
    private final InternalSessionId sessionId;
    private final MessageQueuePolicy messageQueuePolicy;

    /**
     * Constructor.
     *
     * @param queueEvent
     *            the event
     * @param sessionId
     *            the session id
     * @param messageQueuePolicy
     *            the message queue policy
     */
    public QueueEventRequest(
        final QueueEvent queueEvent,
        final InternalSessionId sessionId,
        final MessageQueuePolicy messageQueuePolicy) {
        // No conversation id is given, so a null context goes to the superclass.
        this(queueEvent, sessionId, messageQueuePolicy, null);
    }

    /**
     * Constructor with conversation id.
     *
     * @param queueEvent
     *            the event
     * @param sessionId
     *            the session id
     * @param messageQueuePolicy
     *            the message queue policy
     * @param context
     *            the conversation id
     */
    public QueueEventRequest(
        final QueueEvent queueEvent,
        final InternalSessionId sessionId,
        final MessageQueuePolicy messageQueuePolicy,
        final ConversationId context) {

        super(context);
        this.queueEvent = queueEvent;
        this.sessionId = sessionId;
        this.messageQueuePolicy = messageQueuePolicy;
    }

    /**
     * @return get the message queue event type.
     */
    public QueueEvent getQueueEvent() {
        return queueEvent;
    }

    /**
     * @return the target session id
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the message queue policy
     */
    public MessageQueuePolicy getMessageQueuePolicy() {
        return messageQueuePolicy;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash so the context takes part. The three fields are
        // dereferenced directly, so they must be non-null before this is called.
        int result = super.hashCode();
        result = 31 * result + queueEvent.hashCode();
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + messageQueuePolicy.hashCode();
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!super.equals(obj)) {
            return false;
        }

        // The cast relies on super.equals having returned false for any object that is not a
        // QueueEventRequest; otherwise it throws ClassCastException.
        final QueueEventRequest other = (QueueEventRequest) obj;
        // Two requests are equal only when the context and all three fields match.
        return queueEvent.equals(other.queueEvent)
            && sessionId.equals(other.sessionId)
            && messageQueuePolicy.equals(other.messageQueuePolicy);
    }

    @Override
    public String toString() {
        // Fields are listed in constructor order, with the context last.
        return String.format("%s : %s : %s : %s : %s",
            getClass().getSimpleName(),
            queueEvent,
            sessionId,
            messageQueuePolicy,
            getContextUnchecked());
    }
}
