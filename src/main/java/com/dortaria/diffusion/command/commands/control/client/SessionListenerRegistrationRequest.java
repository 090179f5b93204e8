package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.details.SessionDetails.DetailType;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.io.serialisation.Option;
import com.dortaria.diffusion.io.serialisation.Option.None;
import com.dortaria.diffusion.io.serialisation.Option.Some;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Information in a registration request from the user.
 *
 */
@Immutable
public final class SessionListenerRegistrationRequest {

    /**
     * Singleton {@link Option#None} instance.
     */
    static final Option<Set<DetailType>> NONE_SESSION_DETAILS = new None<Set<DetailType> >() {};

    /**
     * Creates a {@link SessionListenerRegistrationRequest} for a registration
     * using the specified parameters.
     *
     * @param sessionDetails required {@link SessionDetails}
     * @param cid the {@link ConversationId} to use for sending events and
     * acknowledging
     * @return the {@link SessionListenerRegistrationRequest}
     */
    public static SessionListenerRegistrationRequest createRegistrationRequest(Set<DetailType> sessionDetails,
                                                                               ConversationId cid) {
        // The caller's set is copied into an EnumSet and wrapped unmodifiable, so later changes to
        // the argument don't reach the request. EnumSet.copyOf throws IllegalArgumentException for
        // an empty collection that is not itself an EnumSet.
        return new SessionListenerRegistrationRequest(
            new Some<Set<DetailType> >(Collections.<DetailType> unmodifiableSet(EnumSet.copyOf(sessionDetails))),
            cid);
    }

    /**
     * Creates a {@link SessionListenerRegistrationRequest} for a
     * deregistration.
     *
     * @param cid the {@link ConversationId} to use for sending events and
     * acknowledging
     * @return the {@link SessionListenerRegistrationRequest}
     */
    public static SessionListenerRegistrationRequest createDeregistrationRequest(ConversationId cid) {
        // A None option marks a deregistration. The shared NONE_SESSION_DETAILS instance is reused
        // for every one.
        return new SessionListenerRegistrationRequest(NONE_SESSION_DETAILS, cid);
    }

    private final Option<Set<DetailType> > sessionDetails;

    private final ConversationId cid;

    SessionListenerRegistrationRequest(
        Option<Set<DetailType> > sessionDetails,
        ConversationId cid)
    {
        this.sessionDetails = sessionDetails;
        this.cid = cid;
    }

    /**
     * Retrieve the requested session details.
     *
     * @return the {@link SessionDetails}
     */
    public Option<Set<DetailType> > getSessionDetails() {
        return sessionDetails;
    }

    /**
     * Retrieve the {@link ConversationId}.
     *
     * @return the {@link ConversationId}
     */
    public ConversationId getConversationID() {
        return cid;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so equal requests hash alike. Both fields
        // must be non-null here and in equals, which the constructor does not check.
        return sessionDetails.hashCode() * 31 + cid.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SessionListenerRegistrationRequest other =
            (SessionListenerRegistrationRequest) obj;
        return cid.equals(other.cid) &&
            sessionDetails.equals(other.sessionDetails);
    }

    @Override
    public String toString() {
        return String.format(
            "%s(%s, %s)",
            getClass().getSimpleName(),
            sessionDetails,
            cid);
    }

}
