/*
 * Holds one session's answer to a request sent through a filter: the conversation, the session id,
 * and either a response or an error reason. The fields are set once in the constructor and any of
 * them may be null; FilterResponseSerialiser leaves whichever of response and errorReason is
 * unused as null. equals, hashCode and toString all use the four fields and handle nulls.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.callbacks.ErrorReason;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import net.jcip.annotations.Immutable;

/**
 * The response of one session to a request sent to a filter: its response or its error.
 */
@Immutable
public final class FilterResponse {
    private final ConversationId context;
    private final InternalSessionId sessionId;
    private final MessagingResponse response;
    /**
     * When this is non-null, FilterResponseSerialiser writes the error form and ignores response.
     */
    private final ErrorReason errorReason;

    /**
     * @param context the context
     * @param sessionId the sessionId
     * @param response the response
     * @param errorReason the errorReason
     */
    public FilterResponse(ConversationId context, InternalSessionId sessionId, MessagingResponse response, ErrorReason errorReason) {
        this.context = context;
        this.sessionId = sessionId;
        this.response = response;
        this.errorReason = errorReason;
    }

    /**
     * @return the context
     */
    public ConversationId getContext() {
        return context;
    }

    /**
     * @return the sessionId
     */
    public InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * @return the response
     */
    public MessagingResponse getResponse() {
        return response;
    }

    /**
     * @return the errorReason
     */
    public ErrorReason getErrorReason() {
        return errorReason;
    }

    @Override
    public int hashCode() {
        // Seed 17, then multiply by 31 and add each field's hash, with 0 for null. For example,
        // all four null gives 17 × 31⁴ = 15699857.
        int result = 17;
        result = 31 * result + (context == null ? 0 : context.hashCode());
        result = 31 * result + (sessionId == null ? 0 : sessionId.hashCode());
        result = 31 * result + (response == null ? 0 : response.hashCode());
        result = 31 * result + (errorReason == null ? 0 : errorReason.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another FilterResponse can be equal.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        final FilterResponse other = (FilterResponse) obj;
        // A null field equals only a null field, which matches the 0 it adds to the hash.
        return (context == null ? other.context == null : context.equals(other.context))
            && (sessionId == null ? other.sessionId == null : sessionId.equals(other.sessionId))
            && (response == null ? other.response == null : response.equals(other.response))
            && (errorReason == null ? other.errorReason == null : errorReason.equals(other.errorReason));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + context + ", " + sessionId + ", " + response + ", " + errorReason + "]";
    }
}
