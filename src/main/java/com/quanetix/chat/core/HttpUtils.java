/*
 * Sends every request through one shared OkHttpClient and hands each result to a ResponseCallback
 * on the main thread through the delivery handler. doPost builds a form body and uploadFile a
 * multipart body whose file part reports its percentage; addUploadFileTask runs uploadFile with a
 * KFUploadTask as the callback. All of them end in enqueue, which reads the reply on OkHttp's
 * thread and then posts exactly one onSuccess or onFailure.
 */
package com.quanetix.chat.core;

import android.os.Handler;
import android.os.Looper;

import com.quanetix.chat.core.http.upload.KFUploadTask;
import com.v9.app.data.services.model.base.ProgressRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The KF SDK's HTTP client: form posts and file uploads to the KF chat server, answered on the main
 * thread through an ResponseCallback.
 */
public final class HttpUtils {

    /** The answer to one request. */
    public interface ResponseCallback {

        /**
         * Only uploads call this, with 0 to 100, and only when the whole percentage changes.
         */
        void onProgress(int progress);

        /** @param status the HTTP status of a refused request, or -1 when no reply came */
        void onFailure(Exception e, String message, int status);

        void onSuccess(String response);
    }

    /**
     * volatile keeps another thread from seeing a partly built instance through the unlocked check
     * in getInstance.
     */
    private static volatile HttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one client.
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /** The main-thread handler the answers are delivered on. */
    public Handler getDelivery() {
        return delivery;
    }

    public void doPost(Object tag, String url, Map<String, String> params, ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are left out of the request rather than sent empty; a
                // null map sends an empty form.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).tag(tag).post(form.build()).build(), callback);
    }

    public void uploadFile(Object tag, String url, Map<String, String> params, String filePath, ResponseCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        File file = new File(filePath);
        // Progress goes to the main thread each time its percentage changes.
        final int[] last = {-1};
        body.addFormDataPart("file", file.getName(), new ProgressRequestBody(
                RequestBody.create(file, MediaType.parse("application/octet-stream")), (written, total, done) -> {
                    // 50 of 200 bytes gives 25; when the length is 0 or unknown (negative) it
                    // reports 100 at once.
                    final int progress = total > 0 ? (int) (written * 100 / total) : 100;
                    if (progress != last[0]) {
                        last[0] = progress;
                        delivery.post(() -> callback.onProgress(progress));
                    }
                }));
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    /** Starts the upload of a file as a task that keeps its progress and reply. */
    public KFUploadTask addUploadFileTask(Object tag, String url, Map<String, String> params, String filePath, String extra) {
        KFUploadTask task = new KFUploadTask(tag, filePath, extra);
        // The task is the callback, so its fields are set on the main thread while the caller
        // already holds the returned task.
        uploadFile(tag, url, params, filePath, task);
        return task;
    }

    private void enqueue(Request request, final ResponseCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                delivery.post(() -> callback.onFailure(e, e.getMessage(), -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    // The body is read here, off the main thread, because string() blocks; the
                    // finally closes the response even when reading fails.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    delivery.post(() -> callback.onFailure(e, e.getMessage(), -1));
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    delivery.post(() -> callback.onSuccess(body));
                } else {
                    // A refused request gives the server's body text as the message and its
                    // status, for example 404.
                    delivery.post(() -> callback.onFailure(new IOException("HTTP " + code), body, code));
                }
            }
        });
    }
}
