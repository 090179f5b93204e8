/*
 * Base type for outgoing HTTP requests. It holds the URL, a numeric type tag set by each subclass,
 * headers, an optional JSON body exposed through getBody, a timeout and a callback. The result
 * goes back through the callback, either from handleResponse with the response text or from fail
 * with the exception.
 */
package http;

import android.util.Pair;

import infra.DialogCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import okhttp3.Response;

import http.body.JsonBody;

public abstract class HttpRequest {
    public final int type;
    public final String url;
    /**
     * Index 0 is reserved for User-Agent: the constructor fills it, and addHeader replaces it in
     * place.
     */
    public final ArrayList headers;
    public DialogCallback listener;
    public List items;
    public JsonBody body;
    public int timeout;

    public HttpRequest(String url, int type) {
        // Each request starts with a timeout of 30000, which callers may overwrite through the
        // public field.
        this.timeout = 30000;
        this.url = url;
        this.type = type;
        ArrayList arrayList = new ArrayList();
        this.headers = arrayList;
        // The first header slot is always the User-Agent
        arrayList.add(Pair.create("User-Agent", "ANDROID"));
    }

    public final void addHeader(String name, String value) {
        // Setting User-Agent overwrites slot 0, so only one is ever present. Any other name is
        // appended, so a repeated name gives repeated headers.
        if (name.equals("User-Agent")) {
            this.headers.set(0, Pair.create("User-Agent", value));
        } else {
            this.headers.add(Pair.create(name, value));
        }
    }

    public abstract JsonBody getBody();

    public final void fail(Exception exc) {
        // The error is logged even when no listener is set. A null exception is allowed and is
        // passed to onError as null.
        if (exc != null) {
            Logger.logError("HttpRequest", " Error while sending http request : Error msg: " + exc.getMessage(), exc);
        } else {
            Logger.logError("HttpRequest", " Error while sending http request; no exception given");
        }
        DialogCallback dialogCallback = this.listener;
        if (dialogCallback != null) {
            dialogCallback.onError(exc);
        }
    }

    public void handleResponse(Response response) throws IOException {
        String responseText;
        if (response == null) {
            responseText = "";
        } else {
            // The response body is read fully into a string here and cannot be read again
            // afterwards. A null response is reported as an empty string.
            responseText = response.body().string();
        }
        // The listener must be set before this call, because it is used here without a null check.
        this.listener.onSuccess(responseText);
    }
}
