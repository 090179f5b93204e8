package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.io.bytes.IBytes;

import net.jcip.annotations.Immutable;

/**
 * Request object for forwarded command service requests
 */
@Immutable
public final class ForwardedCommandRequest {

    private final int serviceId;
    private final SessionDescription sessionDescription;
    /**
     * These are the serialised bytes of the target service's request, kept undecoded so this
     * wrapper does not need to know the request type.
     */
    private final IBytes request;

    /**
     * Constructor.
     *
     * @param serviceId the id of the target service
     * @param sessionDescription the description of the originating session
     * @param request the serialised request
     */
    public ForwardedCommandRequest(int serviceId, SessionDescription sessionDescription, IBytes request) {
        super();
        this.serviceId = serviceId;
        this.sessionDescription = sessionDescription;
        this.request = request;
    }

    /**
     * @return the serviceId
     */
    public int getServiceId() {
        return serviceId;
    }

    /**
     * @return the sessionDescription
     */
    public SessionDescription getSessionDescription() {
        return sessionDescription;
    }

    /**
     * @return the request
     */
    public IBytes getRequest() {
        return request;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison, with null treated as not equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ForwardedCommandRequest other = (ForwardedCommandRequest) object;
        if (serviceId != other.serviceId) {
            return false;
        }
        // The session description and request must not be null, or equals and hashCode throw
        // NullPointerException.
        if (!sessionDescription.equals(other.sessionDescription)) {
            return false;
        }
        return request.equals(other.request);
    }

    @Override
    public int hashCode() {
        // Example: service id 2 gives (31 * 2 + description hash) * 31 + request hash.
        int result = 31 * serviceId + sessionDescription.hashCode();
        return 31 * result + request.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + serviceId + "," + sessionDescription + "," + request + "]";
    }
}
