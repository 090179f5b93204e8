/*
 * Keeps the file's URI, its certificate pins and the callback, and does the work in execute. Each
 * call builds its own OkHttp client with 30 s connect and read timeouts, adds the pins when there
 * are any, then enqueues a single GET. The answer arrives on OkHttp's background thread, so
 * onSuccess and onError are not called on the main thread.
 */
package app.util;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.HttpResponseException;
import infra.DialogCallback;
import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a shared file from the file server: a GET of its signed URL, pinned to the brand's
 * certificates when it has any. The file's bytes go to the callback's onSuccess; a failed call or a
 * code from 300 up to onError.
 */
public final class SwiftDownload {
    public final Uri uri;
    /**
     * Pin strings for the URI's host; null or an empty list turns pinning off.
     */
    public final List certificates;
    public final DialogCallback callback;

    public SwiftDownload(Uri uri, List certificates, DialogCallback callback) {
        this.uri = uri;
        this.certificates = certificates;
        this.callback = callback;
    }

    public void execute() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS);
        if (certificates != null && !certificates.isEmpty()) {
            CertificatePinner.Builder pins = new CertificatePinner.Builder();
            for (Object pin : certificates) {
                // Each entry is cast to String and bound to the URI's host only.
                pins.add(uri.getHost(), (String) pin);
            }
            client.certificatePinner(pins.build());
        }
        Logger.debug("SwiftDownload", "downloading from " + uri.getHost());
        client.build().newCall(new Request.Builder().url(uri.toString()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try closes the body, which frees the connection, once bytes() or string()
                // has read it.
                try (ResponseBody body = response.body()) {
                    if (response.code() >= 300) {
                        callback.onError(new HttpResponseException(response.code(), body == null ? null : body.string()));
                    } else {
                        // A missing body gives an empty array rather than null.
                        callback.onSuccess(body == null ? new byte[0] : body.bytes());
                    }
                }
            }
        });
    }
}
