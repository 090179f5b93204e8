package app.request;

import m0.DatabaseTable;

/**
 * Abstract base class for ServiceRequest
 */
public abstract class ServiceRequest extends DatabaseTable {
    public ServiceRequest() {
        // This fixes the same constructor value of 10 as ConversationRequest uses.
        super(10);
    }
}
