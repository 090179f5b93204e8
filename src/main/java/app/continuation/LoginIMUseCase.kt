/*
 * Logs in to the IM service with an SSO token and a language code and, when the server accepts,
 * saves the returned IM token under "tokenIM" in preferences, the key the cash-out and bet-list
 * calls read before each request. The result is a Resource whose first field is 1 or 3 on the
 * accepted path and 2 on any failure.
 */
package app.continuation

import android.os.Handler
import android.os.Looper
import app.api.holder.ApiHelperRef
import app.koin.AppGlobals
import app.util.ApiConstants
import app.util.AppConfig
import app.util.BetPreferences
import app.util.Resource
import timezone.TimeZoneUtil
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.BodyRequestLoginSBKModel
import com.n8.sbk.model.sbkmodel.im.requests.RequestLoginSBKModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref.ObjectRef

class LoginIMUseCase(
    private val sbkIMRepository: ApiHelperRef,
    private val prefUtils: BetPreferences
) {
    suspend fun login(token: String, languageCode: String): Resource {
        AppGlobals.serviceLocator.getViewModel().putString("ssoToken", token)
        AppGlobals.serviceLocator.getViewModel().putString("langCode", languageCode)
        // Clears the cached AppConfig.langCode before the request.
        AppConfig.langCode = null
        return try {
            // The request reads "ssoToken" and "langCode" back from prefs rather than using the
            // parameters directly; a missing key becomes an empty string.
            val requestBody = RequestLoginSBKModel(
                BodyRequestLoginSBKModel(
                    3,
                    prefUtils.prefs.getString("ssoToken", null) ?: "",
                    TimeZoneUtil.getTimeZoneOffset(),
                    prefUtils.prefs.getString("langCode", null) ?: ""
                ),
                System.currentTimeMillis().toString()
            )
            val response = sbkIMRepository.apiHelper.api.loginIm(
                ApiConstants.BASE_URL + "/Product/loginim",
                requestBody
            )
            if (response.code == "GNR00001") {
                // The token is stored only when body.result is true, but the accepted path
                // continues either way.
                if (response.body.result) {
                    prefUtils.putString("tokenIM", response.body.value)
                }
                val uiResult = ObjectRef<Any?>()
                // Hand the result to the main thread
                Handler(Looper.getMainLooper()).post(
                    UiTaskRunner(
                        uiResult,
                        0,
                        null
                    )
                )
                // Status 1 if uiResult.element is still null when checked, otherwise 3.
                if (uiResult.element == null) {
                    Resource(1, null, null, null)
                } else {
                    Resource(3, null, null, null)
                }
            } else {
                // The response code itself becomes the error message.
                val errorMessage = response.code
                Resource(2, null, errorMessage, null)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a status-2 Resource.
            throw e
        } catch (e: Exception) {
            Resource(2, null, e.message ?: "", null)
        }
    }
}
