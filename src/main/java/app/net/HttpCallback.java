/*
 * OkHttp callback that reports a call's outcome to an HttpRequest. Transport failures are logged
 * and always passed to fail. Successful responses go to handleResponse, and other statuses go to
 * fail, either with null or wrapped in HttpResponseException with the body text. Except for
 * transport failures, the request's listener decides whether anything is delivered.
 */
package app.net;

import http.HttpRequest;

import java.io.IOException;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallback implements Callback {

    public final HttpRequest handler;

    public HttpCallback(HttpRequest handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.error("HttpHandler", "onFailure ", e);
        handler.fail(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Logger.debug("HttpHandler", "onResponse from URL: " + response.request().url());

        HttpRequest handler = this.handler;

        try {
            if (response.isSuccessful()) {
                Logger.debug("HttpRequest", "onSuccess! " + response.code());
                // Without a listener the response is only logged and closed unread.
                if (handler.listener != null) {
                    // The response is handed over still open, with its body unread.
                    handler.handleResponse(response);
                } else {
                    response.close();
                }
            } else {
                Logger.debug("HttpRequest", "onResponseFailure " + response);
                // When there is no listener, the error response is only logged.
                if (handler.listener != null) {
                    int code = response.code();
                    // isSuccessful is false only outside 200–299, so this range catches 300–399;
                    // the response is closed and fail gets null instead of an exception.
                    if ((200 <= code && code < 400)) {
                        response.close();
                        handler.fail(null);
                    } else {
                        String content = null;

                        ResponseBody respBody = response.body();

                        if (respBody != null) {
                            // string() reads the whole body; an IOException while reading goes to
                            // the catch below and then to fail.
                            content = respBody.string();
                        }

                        handler.fail(new HttpResponseException(response.code(), content));
                    }
                }
            }
        } catch (IOException ioe) {
            handler.fail(ioe);
        }
    }

}
