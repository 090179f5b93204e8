package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * Abstract superclass for requests to clients.
 */
@Immutable
abstract class AbstractSessionIdRequest {

    /**
     * The ID of the session being managed.
     */
    private final InternalSessionId sessionId;

    /**
     * Creates a new instance.
     *
     * @param sessionId the ID of the session to be managed.
     */
    protected AbstractSessionIdRequest(InternalSessionId sessionId) {
        // Must be non-null, because hashCode and equals dereference it.
        this.sessionId = sessionId;
    }

    /**
     * Returns the (non-<code>null</code>) session ID.
     *
     * @return the (non-<code>null</code>) session ID.
     */
    public final InternalSessionId getSessionId() {
        return sessionId;
    }

    /**
     * Hashes only the session ID. Subclasses that add fields fold them in on top, so equal
     * requests keep equal hashes.
     */
    @Override
    public int hashCode() {
        return sessionId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so two request types for the same session are
        // never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final AbstractSessionIdRequest other = (AbstractSessionIdRequest) obj;

        return sessionId.equals(other.sessionId);
    }

    /**
     * Final, so every request prints as "SimpleName [details]". Subclasses change only
     * appendStringDetails.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(50);
        sb.append(getClass().getSimpleName());
        sb.append(" [");

        appendStringDetails(sb);

        sb.append(']');
        return sb.toString();
    }

    /**
     * Appends string details to the {@link StringBuilder}. Subclasses should override and append all relevant details
     * through chaining.
     *
     * @param sb the {@link StringBuilder} to which details are appended.
     */
    protected void appendStringDetails(StringBuilder sb) {
        sb.append(sessionId);
    }

}
