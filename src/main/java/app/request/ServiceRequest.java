package app.request;


/**
 * Abstract base class for ServiceRequest
 */
public abstract class ServiceRequest extends RequestMessage {
    public ServiceRequest() {
        super();
    }
}
