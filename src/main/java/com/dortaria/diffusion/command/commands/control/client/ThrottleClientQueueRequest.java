package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.MessageQueuePolicy.ThrottlerType;
import com.dortaria.diffusion.session.impl.InternalSessionId;

import net.jcip.annotations.Immutable;

/**
 * The server-side data object for a throttler request.
 *
 */
@Immutable
public final class ThrottleClientQueueRequest
        extends AbstractSessionIdRequest {
    private final ThrottlerType throttlerType;
    private final int throttlingLimit;

    /**
     * Construct a request.
     *
     * @param sessionId
     *            the session that should be throttled.
     * @param throttlerType
     *            the type of throttling.
     * @param throttlingLimit
     *            the limit used for throttling.
     */
    public ThrottleClientQueueRequest(
            final InternalSessionId sessionId,
            final ThrottlerType throttlerType,
            final int throttlingLimit) {
        super(sessionId);
        this.throttlerType = throttlerType;
        this.throttlingLimit = throttlingLimit;
    }

    /**
     * @return the type of throttling.
     */
    public ThrottlerType getThrottlerType() {
        return throttlerType;
    }

    /**
     * @return the limit used for throttling.
     */
    public int getThrottlingLimit() {
        return throttlingLimit;
    }

    @Override
    public int hashCode() {
        // This combines the superclass hash with the type and the limit, multiplying by 31 at each
        // step.
        int hashCode = super.hashCode();
        hashCode = hashCode * 31 + throttlerType.hashCode();
        hashCode = hashCode * 31 + throttlingLimit;
        return hashCode;
    }

    @Override
    public boolean equals(final Object o) {
        // The cast below relies on the superclass check having rejected null and objects of other
        // classes.
        if (!super.equals(o)) {
            return false;
        }
        final ThrottleClientQueueRequest that =
                (ThrottleClientQueueRequest) o;
        // Both fields are compared directly, with no null check, so throttlerType must be non-null
        // whenever equals or hashCode is used.
        return this.throttlingLimit == that.throttlingLimit
                && this.throttlerType.equals(that.throttlerType);
    }

    @Override
    protected void appendStringDetails(final StringBuilder sb) {
        super.appendStringDetails(sb);
        sb.append(", ");
        sb.append(throttlerType);
        sb.append(", ");
        sb.append(throttlingLimit);
    }
}
