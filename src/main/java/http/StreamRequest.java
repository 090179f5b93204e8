package http;

import infra.DialogCallback;

import okhttp3.Response;

/**
 * Passes the response object itself instead of its body text.
 */
public final class StreamRequest extends PlainRequest {
    public StreamRequest(String url) {
        super(url);
    }

    @Override
    public final void handleResponse(Response response) {
        // With no listener, the response is neither consumed nor reported.
        DialogCallback dialogCallback = this.listener;
        if (dialogCallback != null) {
            if (response == null) {
                // A missing response becomes a failure here, whereas the base class treats it as
                // an empty success.
                fail(new Exception("No Stream Available!"));
            } else {
                // The raw response is handed over so the caller can read the stream itself
                dialogCallback.onSuccess(response);
            }
        }
    }
}
