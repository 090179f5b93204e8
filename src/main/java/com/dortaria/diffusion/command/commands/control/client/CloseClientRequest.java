package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * The command for closing a client session.
 */
@Immutable
public final class CloseClientRequest extends AbstractSessionIdRequest {

    private final String reason;

    /**
     * Construct request for a client session.
     *
     * @param id the session to be closed
     * @param reason the reason why the session was closed
     */
    /*package*/ CloseClientRequest(InternalSessionId id, String reason) {
        super(id);
        this.reason = reason;
    }

    /**
     * Construct request for a client session.
     *
     * @param id the session to be closed
     */
    public CloseClientRequest(InternalSessionId id) {
        // The public constructor always uses an empty reason. A non-empty reason requires the
        // package-private constructor.
        this(id, "");
    }

    /**
     * Get the reason for which the session is being closed.
     *
     * @return - The reason for which the session is being closed.
     */
    public String getReason() {
        return reason;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The reason takes part in hashCode and equals, so it must not be null.
        result = 31 * result + reason.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }
        // This cast relies on super.equals having returned true for o.
        CloseClientRequest that = (CloseClientRequest) o;
        return reason.equals(that.reason);
    }
}
