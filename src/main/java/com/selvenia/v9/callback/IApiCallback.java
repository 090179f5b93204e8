/*
 * Three outcomes of a Retrofit call: a JsonObject result, a thrown error, or an error code with a
 * message.
 */
package com.selvenia.v9.callback;

import com.google.gson.JsonObject;

import retrofit2.Call;

public interface IApiCallback<T> {

    void onSuccess(Call<T> call ,JsonObject jsonObject);
    void onFailure(Call<T> call ,Throwable t);
    void onFailed(Call<T> call, String errorCode, String errorMessage);

}
