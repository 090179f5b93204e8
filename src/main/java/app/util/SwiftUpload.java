/*
 * Keeps the target, payload, pins, callback, bytes and one timeout, and sends in execute. The URL
 * comes from payload.toUrl(host, path), the client starts from the builder
 * MessagingServerInterceptor.client() returns, pins are added when there are any, and the bytes go
 * as one octet-stream PUT. The call is enqueued, so the callback runs later on OkHttp's background
 * thread.
 */
package app.util;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.files.FilePayload;
import app.net.HttpResponseException;
import infra.DialogCallback;
import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Uploads a file's bytes to the file server (swift): a PUT to https://host + path with the get-url
 * reply's signature as query, pinned to the brand's certificates when it has any. The HTTP code goes
 * to the callback's onSuccess; a failed call or a code from 300 up to onError.
 */
public final class SwiftUpload {
    public final String host;
    public final String path;
    public final FilePayload payload;
    public final List certificates;
    public final DialogCallback callback;
    public final byte[] data;
    public final int timeoutMs;

    /**
     * The Integer timeout is unboxed here, so a null timeout throws NullPointerException when the
     * object is built.
     */
    public SwiftUpload(String host, String path, FilePayload payload, List certificates, DialogCallback callback,
                       byte[] data, Integer timeoutMs) {
        this.host = host;
        this.path = path;
        this.payload = payload;
        this.certificates = certificates;
        this.callback = callback;
        this.data = data;
        this.timeoutMs = timeoutMs;
    }

    public void execute() {
        String url = payload.toUrl(host, path);
        // One timeout covers connect, write and read: with 30000, each step may take up to 30 s.
        OkHttpClient.Builder client = app.net.MessagingServerInterceptor.client()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        if (certificates != null && !certificates.isEmpty()) {
            CertificatePinner.Builder pins = new CertificatePinner.Builder();
            for (Object pin : certificates) {
                // Pins are bound to the host field, so they take effect only when the URL that
                // toUrl builds points at that host.
                pins.add(host, (String) pin);
            }
            client.certificatePinner(pins.build());
        }
        // The whole array is the body, sent with a Content-Length equal to data.length.
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(data, MediaType.parse("application/octet-stream"))).build();
        Logger.debug("SwiftUpload", "uploading " + data.length + " bytes to " + host);
        client.build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (response.code() >= 300) {
                        callback.onError(new HttpResponseException(response.code(), body == null ? null : body.string()));
                    } else {
                        // Success reports the status code, for example 201, and the reply body is
                        // discarded.
                        callback.onSuccess(response.code());
                    }
                }
            }
        });
    }
}
