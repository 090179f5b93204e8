@file:JvmName("LiveDataLoading")

package app.common.livedata

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult

/**
 * Puts a request's holder into the loading state (ApiResult.Loading with [message]) before the call, so observers
 * show progress until the result replaces it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.setLoading(message: Any? = null) {
    value = ApiResult.Loading<Any?>(message) as T
}
