package app.net;

import app.sbk.util.SbkUtils;

import http.HttpRequest;
import http.PlainRequest;
import infra.DialogCallback;

import java.util.List;

import app.net.HttpSendTask;

public abstract class RequestDispatcher {

    /**
     * Runs the request off the main thread, wrapped as an ActionTask of kind 5.
     */
    public static void dispatch(HttpRequest request) {
        SbkUtils.runOnBackground(new HttpSendTask(request));
    }

    /** Sends a GET of the URL, pinned to the keys if any; the reply's text or the failure goes to the listener. */
    public static void get(String url, List<String> pinningKeys, DialogCallback listener) {
        PlainRequest request = new PlainRequest(url);
        request.items = pinningKeys;
        request.listener = listener;
        dispatch(request);
    }

}
