/*
 * Base for callbacks that publish errors into LiveData supplied by the caller: a thrown failure
 * becomes an ApiResponse built from the Throwable, and a server error one built from message and
 * code. Success handling is left to subclasses, and a null LiveData makes both error paths do
 * nothing. LiveData.setValue must run on the main thread, so these callbacks must be delivered
 * there.
 */
package com.selvenia.v9.repository;

import androidx.lifecycle.MutableLiveData;

import com.selvenia.v9.callback.IApiCallback;
import com.selvenia.v9.connection.ApiResponse;

import retrofit2.Call;

public abstract class ApiCallback<T> implements IApiCallback {

    private MutableLiveData<ApiResponse<T>> apiResponse;

    public ApiCallback(MutableLiveData<ApiResponse<T>> apiResponse){
        this.apiResponse = apiResponse;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        if(apiResponse != null) {
            apiResponse.setValue(new ApiResponse<>(t));
        }
    }

    @Override
    public void onFailed(Call call, String code, String reasonMsg) {

        if(apiResponse != null) {
            apiResponse.setValue(new ApiResponse<>(reasonMsg, code));
        }
    }
}
