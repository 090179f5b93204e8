/*
 * Singleton that reads each successful response's "body" as a boolean and publishes it through the
 * inherited LiveData. It adds no request method, so it only answers requests sent through its
 * inherited helper, which is bound to this instance.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvenia.v9.connection.ApiResponse;

import retrofit2.Call;

public class CheckStatusRespository extends BaseRepository {

    private static CheckStatusRespository mCheckStatusRespository;

    public static synchronized CheckStatusRespository getInstance(Context context) {
        // The shared context is replaced on every call, even when the instance already exists.
        mContext = context;
        if (mCheckStatusRespository == null) {
            mCheckStatusRespository = new CheckStatusRespository(mContext);
        }

        return mCheckStatusRespository;
    }

    public CheckStatusRespository(Context context) {
        super(context);
    }


    @Override
    public void onSuccess(Call call, JsonObject result){
        Gson gson = new Gson();
        // Gson converts the body element to Boolean, so a body of true publishes true.
        boolean status = gson.fromJson(result.get("body"), Boolean.class);
        apiResponse.setValue(new ApiResponse<>(status));
    }
}
