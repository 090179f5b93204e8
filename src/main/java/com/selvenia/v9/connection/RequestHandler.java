package com.selvenia.v9.connection;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.model.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Gives one ApiRequestHelper its V9DataApi and reads each reply's envelope for the helper's callback: a JSON
 * object whose "code" is COMM0000 goes to onSuccess whole (the callers read its "body"); any other code goes to
 * onFailed with the envelope's "message" and the code; an HTTP error or a failed exchange goes to onFailure.
 * After destroy() nothing more is delivered.
 */
public class RequestHandler {

    private IApiCallback mCallback;
    private final V9DataApi<JsonElement> mApi = new V9DataApi<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public RequestHandler(Context context, IApiCallback callback) {
        mCallback = callback;
        mApi.callback(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                IApiCallback target = mCallback;
                if (target == null) {
                    return;
                }
                Object body = response.body();
                if (!response.isSuccessful() || !(body instanceof JsonObject)) {
                    target.onFailure(call, new HttpException(response));
                    return;
                }
                JsonObject envelope = (JsonObject) body;
                String code = text(envelope, "code");
                if (Constant.COMM_SUCCESS.equals(code)) {
                    target.onSuccess(call, envelope);
                } else {
                    target.onFailed(call, text(envelope, "message"), code);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                IApiCallback target = mCallback;
                if (target != null) {
                    target.onFailure(call, t);
                }
            }
        });
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public V9DataApi getAPI() {
        return mApi;
    }

    public void destroy() {
        mCallback = null;
    }
}
