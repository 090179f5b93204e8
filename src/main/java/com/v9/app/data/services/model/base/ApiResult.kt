/*
 * Models a network call's outcome as Loading, Success or Failure, with inline extension helpers
 * that either run callbacks for the matching state or rebuild the result with new data. The
 * callback helpers return the same result, so calls can be chained. Loading never triggers a
 * callback.
 */
package com.v9.app.data.services.model.base

import androidx.lifecycle.MutableLiveData

sealed class ApiResult<out T> {
    data class Loading<out T>(val message: Any? = null) : ApiResult<T>()
    data class Success<out T>(val data: T? = null, val message: String? = "", val code: String? = "") : ApiResult<T>()
    data class Failure<out T>(val error: ResponseError, val data: T? = null) : ApiResult<T>()
}

/**
 * Returns the maintenance data only when this is a Failure whose error is the Maintenance variant;
 * any other state or error gives null.
 */
inline fun <T> ApiResult<T>.getMaintenance(): Maintenance? {
    return if (this is ApiResult.Failure &&
        error is ResponseError.Maintenance
    ) {
        error.data
    } else {
        null
    }
}

suspend inline fun <T> ApiResult<T>.whenError(crossinline l: (ApiResult<T>) -> Unit): ApiResult<T> {
    if (this is ApiResult.Failure) l(this)
    return this
}

suspend inline fun <T> ApiResult<T>.whenSuccess(onSuccess: suspend (T?) -> Unit): ApiResult<T> {
    if (this is ApiResult.Success) onSuccess(data)
    return this
}

suspend inline fun <T> ApiResult<T>.whenStatus(
    onSuccess: suspend (T?) -> Unit,
    failureLiveData: MutableLiveData<ApiResult<T>>? = null,
): ApiResult<T> {
    if (this is ApiResult.Success) {
        onSuccess(data)
    } else if (this is ApiResult.Failure && failureLiveData != null) {
        // Hands the failed result itself to the observer holder
        failureLiveData.postValue(this)
    }
    return this
}

suspend inline fun <T> ApiResult<T>.whenStatus(
    onSuccess: suspend (T?) -> Unit,
    noinline onFailure: (suspend (String?) -> Unit)? = null,
): ApiResult<T> {
    if (this is ApiResult.Success) {
        onSuccess(data)
    } else if (this is ApiResult.Failure && onFailure != null) {
        // Only the error's message reaches onFailure, not the result itself, and a null message is
        // passed through as null.
        onFailure(error.message)
    }
    return this
}

inline fun <T, V> ApiResult<T>.toNewResponse(data: V?): ApiResult<V> {
    // Loading's message is dropped, and Success carries data and message but resets code to its
    // default.
    return when (this) {
        is ApiResult.Loading -> ApiResult.Loading()
        is ApiResult.Success -> ApiResult.Success(data, message)
        is ApiResult.Failure -> ApiResult.Failure(error, data)
    }
}

inline fun <T, V : Any> ApiResult<T>.toNullResponse(): ApiResult<V> {
    return this.toNewResponse(null)
}

inline fun <T> ApiResult<T>.toUnitResponse(): ApiResult<Unit> {
    return this.toNewResponse(Unit)
}

suspend inline fun <T, V> ApiResult<T>.mapSuccess(crossinline mapper: suspend (T?) -> V?): ApiResult<V> {
    // Unlike toNewResponse, a Failure here keeps only its error and discards its data.
    return when (this) {
        is ApiResult.Loading -> ApiResult.Loading()
        is ApiResult.Success -> {
            val data = mapper(data)
            ApiResult.Success(data, message)
        }
        is ApiResult.Failure -> ApiResult.Failure(error)
    }
}
