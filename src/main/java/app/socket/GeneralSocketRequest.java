/*
 * A TrackedRequest with the fixed category GeneralSocketRequest, whose event is an
 * EmptyBodyRequest built with code 1 and this.uniqueId; getMetadata returns null, so no response
 * handler is supplied.
 */
package app.socket;

import app.request.EmptyBodyRequest;
import app.request.TrackedRequest;

import app.response.ResponseHandler;

public final class GeneralSocketRequest extends TrackedRequest {

    @Override
    public final String getEventName() {
        return new EmptyBodyRequest(1).build(this.uniqueId);
    }

    @Override
    public final String getCategory() {
        return "GeneralSocketRequest";
    }

    @Override
    public final ResponseHandler getMetadata() {
        return null;
    }

    public GeneralSocketRequest(String uniqueId) {
        super(uniqueId);
    }
}
