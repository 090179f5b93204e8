/*
 * Turns one HttpRequest into an OkHttp call and starts it. The method and body come from the
 * request's type, each header is logged in sanitized form, and the client gets the request's
 * timeout and optional pins. The call is enqueued through the Firebase Performance OkHttp wrapper.
 * run() returns as soon as the call is enqueued, and HttpCallback receives the outcome.
 */
package app.net;

import android.text.TextUtils;
import android.util.Pair;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.UnboxedEnums;
import http.HttpRequest;
import logging.Logger;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends an HttpRequest with OkHttp off the main thread (RequestDispatcher.dispatch): method by the request's type,
 * its headers, one timeout for connect, write and read, the request host's certificate pins; the response goes to
 * HttpCallback.
 */
public final class HttpSendTask implements Runnable {
    public final HttpRequest target;

    public HttpSendTask(HttpRequest target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        HttpRequest httpRequest = (HttpRequest) obj;
        Request.Builder builder = new Request.Builder();
        builder.url(httpRequest.url);
        // Ordinals 0 to 3 select GET, HEAD, POST and PUT, and only POST and PUT get a body from
        // RequestBodyFactory. Any other ordinal matches no case and leaves the builder's default
        // method, GET.
        switch (UnboxedEnums.ordinal(httpRequest.type)) {
            case 0:
                builder.get();
                break;
            case 1:
                builder.head();
                break;
            case 2:
                builder.post(RequestBodyFactory.create(httpRequest));
                break;
            case 3:
                builder.put(RequestBodyFactory.create(httpRequest));
                break;
        }
        if (!httpRequest.headers.isEmpty()) {
            Iterator it = httpRequest.headers.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                StringBuilder stringBuilder = new StringBuilder("header.first ");
                stringBuilder.append((String) pair.first);
                stringBuilder.append(" header.second ");
                // Header values may carry credentials, so only the sanitized form is logged
                stringBuilder.append(pair.second != null ? Logger.sanitize((String) pair.second) : null);
                Logger.debug("HttpHandler", stringBuilder.toString());
                // A header with a null name or value is still logged but is not added to the
                // request.
                if (pair.first != null && pair.second != null) {
                    builder.addHeader((String) pair.first, (String) pair.second);
                }
            }
        }
        Request build = builder.build();
        // Each run gets a fresh builder carrying the server-redirect interceptor, so these
        // timeouts and pins apply to this call only.
        OkHttpClient.Builder builder2 = MessagingServerInterceptor.client();
        // One value in milliseconds covers the connect, write and read phases; for example, a
        // timeout of 30000 allows 30 s for each.
        builder2.connectTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
        builder2.writeTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
        builder2.readTimeout(httpRequest.timeout, TimeUnit.MILLISECONDS);
        builder2.followRedirects(true);
        Logger.info("HttpHandler", "URL: " + build.url().host());
        Iterator it2;
        // A null list means no pinner, so default certificate checks apply. A list whose keys all
        // fail isValidPinKey gives an empty pinner, which pins nothing.
        if (httpRequest.items != null) {
            CertificatePinner.Builder builder3 = new CertificatePinner.Builder();
            it2 = ((List<String>) httpRequest.items).iterator();
            while (it2.hasNext()) {
                String str = (String) it2.next();
                Logger.debug("HttpHandler", "Pinning Key: " + Logger.sanitize(str));
                if (app.messaging.util.AppConfig.isValidPinKey(str)) {
                    // Each accepted pin is bound to the host of the request's own URL.
                    builder3.add(build.url().host(), str);
                }
            }
            builder2.certificatePinner(builder3.build());
        }
        OkHttpClient build2 = builder2.build();
        StringBuilder stringBuilder2 = new StringBuilder("Sending http request: ");
        stringBuilder2.append(build.url());
        stringBuilder2.append(httpRequest.items != null ? "with Pinning Keys " + Logger.sanitize(TextUtils.join(",", httpRequest.items)) : " with no Pinning Keys");
        Logger.debug("HttpHandler", stringBuilder2.toString());
        // The call runs on OkHttp's dispatcher threads, not on the thread that runs this task.
        FirebasePerfOkHttpClient.enqueue(build2.newCall(build), new HttpCallback(httpRequest));
    }
}
