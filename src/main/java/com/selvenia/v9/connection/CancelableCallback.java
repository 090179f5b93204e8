/*
 * Forwards Retrofit responses and failures to a wrapped callback until cancel is called; after
 * that, results are dropped and the delegate reference is cleared.
 */
package com.selvenia.v9.connection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelableCallback<T> implements Callback<T> {
    private Callback mCallback;
    private boolean mIsCancle = false;

    /**
     * Private, so a wrapper can't be created without the delegate that onResponse and onFailure
     * call.
     */
    private CancelableCallback() {
    }

    /**
     * 進行初始化
     */
    public CancelableCallback(Callback<T> callback) {
        mCallback = callback;
        mIsCancle = false;
    }

    /**
     * 進行Callback取消動作
     */
    public void cancel() {
        // The guards test this flag, so the delegate reference nulled next is never called.
        mIsCancle = true;
        mCallback = null;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!mIsCancle) {
            mCallback.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!mIsCancle) {
            mCallback.onFailure(call, t);
        }
    }
}
