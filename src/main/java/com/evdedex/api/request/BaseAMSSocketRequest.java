package com.evdedex.api.request;

import app.request.TrackedRequest;
import app.response.ResponseHandler;

import com.evdedex.infra.network.socket.BaseResponseHandler;

/**
 * A request of the messaging socket in the SDK's form (R: its reply, T: the request): the message it
 * sends, its name in the logs and the handler of its reply. It is sent as any TrackedRequest
 * (SocketManager.send): its name is the socket's URL, its event the message, and its handler the
 * socket's form of getResponseHandler().
 */
public abstract class BaseAMSSocketRequest<R, T> extends TrackedRequest {

    public BaseAMSSocketRequest(String socketUrl) {
        super(socketUrl);
    }

    protected abstract String getData();

    protected abstract String getRequestName();

    protected abstract BaseResponseHandler<R, T> getResponseHandler();

    /** The id the message carries and the reply names ("reqId"). */
    public long getRequestId() {
        return uniqueId;
    }

    @Override
    public final String getEventName() {
        return getData();
    }

    @Override
    public final String getCategory() {
        return getRequestName();
    }

    @Override
    public final ResponseHandler getMetadata() {
        BaseResponseHandler<R, T> handler = getResponseHandler();
        return handler == null ? null : handler.asSocketHandler();
    }
}
