/*
 * Shared base for repositories that own one ApiRequestHelper registered with themselves as its
 * callback and that publish results into a BusLiveData. Failures and server errors become error
 * ApiResponse values; onSuccess does nothing here, so a subclass must override it to publish data.
 */
package com.selvenia.v9.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiRequestHelper;
import com.selvenia.v9.connection.ApiResponse;
import com.selvenia.v9.viewmodel.BusLiveData;

import retrofit2.Call;

public class BaseRepository<T> implements IApiCallback {

    /**
     * Static, so one context is shared by every subclass; each constructor, and several
     * subclasses' getInstance methods, overwrite it.
     */
    protected static Context mContext;
    protected BusLiveData<ApiResponse<T>> apiResponse = new BusLiveData<>();
    protected ApiRequestHelper mApiRequestHelper;

    public BaseRepository(Context context){
        mContext = context;
        mApiRequestHelper = new ApiRequestHelper(mContext, this);
    }

    public void clearLiveData(){
        // Publishes an empty ApiResponse rather than null, so observers receive a reset value.
        apiResponse.setValue(new ApiResponse<>());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        apiResponse.setValue(new ApiResponse<>(t));
    }

    @Override
    public void onSuccess(Call call, JsonObject result){

    }

    @Override
    public void onFailed(Call call, String code, String reasonMsg) {
        apiResponse.setValue(new ApiResponse<>(reasonMsg, code));
    }
}
