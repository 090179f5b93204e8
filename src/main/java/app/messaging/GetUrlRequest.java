package app.messaging;

import app.request.RequestHandler;
import app.request.RequestMessage;
import app.request.TrackedRequest;
import app.response.ResponseHandler;
import app.urls.UrlCallback;
import controller.AppComponent;

/**
 * The messaging socket's request for a file server URL (BaseGetUrlRequest): the message asks for an
 * upload URL (UploadUrlRequest) or a download URL (DownloadUrlRequest); the reply's path and
 * signature, or the failure, go to the listener.
 */
public final class GetUrlRequest extends TrackedRequest {
    public final RequestMessage message;
    public final UrlCallback listener;
    public final long requestId;

    public GetUrlRequest(AppComponent component, String brandId, RequestMessage message, UrlCallback listener) {
        super(component.accounts.getConnectionUrl(brandId));
        this.message = message;
        this.listener = listener;
        this.requestId = uniqueId;
    }

    @Override
    public String getEventName() {
        return message.build(uniqueId);
    }

    @Override
    public String getCategory() {
        return "BaseGetUrlRequest";
    }

    @Override
    public ResponseHandler getMetadata() {
        return new RequestHandler(4, this);
    }
}
