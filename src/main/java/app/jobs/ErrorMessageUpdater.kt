/*
 * Runs action on text and posts a message to messageLiveData, which is empty when the result's
 * data equals expectedData and an error text otherwise.
 */
package app.jobs

import androidx.lifecycle.MutableLiveData
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ResponseError

class ErrorMessageUpdater(
    private val action: suspend (String) -> ApiResult<*>,
    private val text: String,
    private val expectedData: Boolean,
    private val messageLiveData: MutableLiveData<String?>,
    private val messageRes: Int?,
    private val registry: JobRegistry
) {

    suspend fun run() {
        val result = action(text)
        val data = when (result) {
            is ApiResult.Success<*> -> result.data
            is ApiResult.Failure<*> -> result.data
            else -> null
        }
        // The message is cleared when the result carries the expected data
        val msg = when {
            // Loading and other non-data results give null, which never equals a Boolean, so they
            // take the error branch.
            data != expectedData -> {
                val errRes = (result as? ApiResult.Failure<*>)?.error
                val generalError = errRes as? ResponseError.GeneralError
                // The order is the messageRes string if set, else a GeneralError's message, else
                // empty. For example, a Failure carrying a GeneralError with null messageRes posts
                // that error's message.
                messageRes?.let { registry.context.getString(it) } ?: generalError?.message ?: ""
            }
            else -> ""
        }
        messageLiveData.postValue(msg)
    }
}
