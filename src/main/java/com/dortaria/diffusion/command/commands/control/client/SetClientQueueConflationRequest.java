package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * A {@link SessionIdRequest} implementation with a conflation state.
 *
 */
@Immutable
public final class SetClientQueueConflationRequest extends AbstractSessionIdRequest {

    private final boolean conflate;

    /**
     * Constructor.
     *
     * @param sessionId the session identifier.
     * @param conflate {@code true} if the conflation should be turned on.
     */
    public SetClientQueueConflationRequest(InternalSessionId sessionId, boolean conflate) {
        super(sessionId);
        this.conflate = conflate;
    }

    /**
     * Returns the conflation state.
     *
     * @return conflation state.
     */
    public boolean getConflate() {
        return conflate;
    }

    @Override
    public int hashCode() {
        // Folds the flag in as 1 or 0 on top of the session id request hash.
        return super.hashCode() * 31 + (conflate ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // The cast relies on super.equals having already rejected objects of another class.
        return super.equals(obj) && conflate == ((SetClientQueueConflationRequest) obj).conflate;
    }

    @Override
    protected void appendStringDetails(StringBuilder builder) {
        super.appendStringDetails(builder);
        // Adds the conflation flag after the session id details.
        builder.append(", ").append(conflate);
    }
}
