package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.conversation.ConversationId;

import java.util.Collections;
import java.util.Set;

import java8.util.Objects;

import net.jcip.annotations.Immutable;

/**
 * Request body for registering an interest in receiving change events for the requested properties.
 *
 */
@Immutable
public final class SessionPropertiesListenerRegistrationRequest {
    /**
     * The set of properties being requested. {@code null} indicates a de-registration request.
     */
    private final Set<String> theRequestedProperties;

    /**
     * The ConversationID.
     */
    private final ConversationId theConversationId;

    /**
     * Creates a registration request for the given properties and conversation ID.
     *
     * @param requestedProperties the requested properties.
     * @param conversationId the conversation ID.
     * @return the request.
     */
    public static SessionPropertiesListenerRegistrationRequest createRegistrationRequest(
        Set<String> requestedProperties,
        ConversationId conversationId) {
        // Wraps the set in an unmodifiable view without copying it, so later changes by the caller
        // to the original set still show through.
        return new SessionPropertiesListenerRegistrationRequest(
            Collections.unmodifiableSet(requestedProperties),
            conversationId);
    }

    /**
     * Creates a deregister request.
     *
     * @param conversationID the conversation ID to deregister.
     * @return the request.
     */
    public static SessionPropertiesListenerRegistrationRequest createDeregistrationRequest(ConversationId conversationID) {
        // A null property set is what marks a deregistration. Both the serialiser and toString
        // rely on this.
        return new SessionPropertiesListenerRegistrationRequest(null, conversationID);
    }

    /**
     * Internal Constructor.
     *
     * @param requestedProperties the set of requested properties.
     * @param conversationID the conversation ID.
     */
    private SessionPropertiesListenerRegistrationRequest(
        Set<String> requestedProperties,
        ConversationId conversationID) {
        theRequestedProperties = requestedProperties;
        theConversationId = conversationID;
    }

    /**
     * @return the requested properties.
     */
    public Set<String> getRequestedProperties() {
        // Null for a deregistration request. Otherwise this is an unmodifiable view.
        return theRequestedProperties;
    }

    /**
     * Returns the Conversation ID of the client being registered.
     * @return the Conversation ID.
     */
    public ConversationId getConversationID() {
        return theConversationId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The conversation id is assumed non-null here. A null id throws a NullPointerException.
        result = prime * result + theConversationId.hashCode();
        // Null properties hash to 0, so a deregistration and a registration for an empty set can
        // still be told apart by equals.
        result = prime * result + ((theRequestedProperties == null) ? 0 : theRequestedProperties.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SessionPropertiesListenerRegistrationRequest other =
            (SessionPropertiesListenerRegistrationRequest) obj;
        // Objects.equals lets two deregistration requests, each with null properties, compare
        // equal.
        return theConversationId.equals(other.theConversationId)
            && Objects.equals(theRequestedProperties, other.theRequestedProperties);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder(200);
        str.append(getClass().getSimpleName());
        str.append(':');
        str.append(theConversationId);
        str.append(' ');
        if (theRequestedProperties == null) {
            str.append("Deregister");
        } else {
            str.append("Register ");
            str.append(theRequestedProperties);
        }
        return str.toString();
    }
}
