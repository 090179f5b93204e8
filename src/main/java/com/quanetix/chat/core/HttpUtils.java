package com.quanetix.chat.core;

import android.os.Handler;
import android.os.Looper;

import com.quanetix.chat.core.http.upload.KFUploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
import okio.BufferedSink;

/**
 * The KF SDK's HTTP client: form posts and file uploads to the KF chat server, answered on the main
 * thread through an ResponseCallback.
 */
public final class HttpUtils {

    /** The answer to one request. */
    public interface ResponseCallback {

        void onProgress(int progress);

        /** @param id the HTTP status of a refused request, or -1 when no reply came */
        void onFailure(Exception e, String message, int id);

        void onSuccess(String response);
    }

    private static volatile HttpUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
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
        body.addFormDataPart("file", file.getName(),
                progressBody(file, MediaType.parse("application/octet-stream"), callback));
        enqueue(new Request.Builder().url(url).tag(tag).post(body.build()).build(), callback);
    }

    private RequestBody progressBody(final File file, final MediaType type, final ResponseCallback callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long written = 0;
                int last = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        written += read;
                        final int progress = total > 0 ? (int) (written * 100 / total) : 100;
                        if (progress != last) {
                            last = progress;
                            delivery.post(() -> callback.onProgress(progress));
                        }
                    }
                }
            }
        };
    }

    /** Starts the upload of a file as a task that keeps its progress and reply. */
    public KFUploadTask addUploadFileTask(Object tag, String url, Map<String, String> params, String filePath, String extra) {
        KFUploadTask task = new KFUploadTask(tag, filePath, extra);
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
                    delivery.post(() -> callback.onFailure(new IOException("HTTP " + code), body, code));
                }
            }
        });
    }
}
