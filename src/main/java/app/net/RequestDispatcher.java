package app.net;

import app.sbk.util.SbkUtils;

import http.HttpRequest;

import app.net.HttpSendTask;

public abstract class RequestDispatcher {

    /**
     * Runs the request off the main thread, wrapped as an ActionTask of kind 5.
     */
    public static void dispatch(HttpRequest request) {
        SbkUtils.runOnBackground(new HttpSendTask(request));
    }

}
