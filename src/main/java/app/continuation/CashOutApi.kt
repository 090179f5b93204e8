package app.continuation

import android.os.Handler
import android.os.Looper
import app.api.holder.ApiHelperRef
import app.sbk.util.SbkUtils
import app.util.AppConfig
import app.util.BetPreferences
import app.util.Resource
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.im.requests.RequestSubmitBuyBackModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref.ObjectRef

class CashOutApi(
    private val sbkIMRepository: ApiHelperRef,
    private val loginIMUseCase: LoginIMUseCase,
    private val prefUtils: BetPreferences
) {
    /**
     * token is the credential passed to login, not the stored "tokenIM".
     */
    suspend fun submitBuyBack(
        loginId: String,
        wagerId: String,
        buyBackAmount: Double,
        token: String,
        languageCode: String
    ): Resource {
        // Step 1: Ensure we have a valid IM token
        var imToken = prefUtils.prefs.getString("tokenIM", null)
        val freshLogin = imToken.isNullOrEmpty()
        // A failed login (status 4 or 2) aborts here, so the retry below ends; a success goes on to the request.
        if (imToken.isNullOrEmpty()) {
            val loginResponse = loginIMUseCase.login(token, languageCode)
            if (loginResponse.status == 4 || loginResponse.status == 2) {
                return Resource(2, null, loginResponse.message ?: "", null)
            }
        }

        // Step 2: Build request and execute with retry on token/auth failure
        return try {
            // The stored token is read here, after any login above, so a newly saved token is
            // sent.
            val requestBody = RequestSubmitBuyBackModel(
                buyBackAmount,
                AppConfig.getLangCode(),
                prefUtils.prefs.getString("loginName", null) ?: "",
                wagerId,
                SbkUtils.buildEncryptedToken(),
                prefUtils.prefs.getString("tokenIM", null) ?: "",
                loginId
            )
            val response = sbkIMRepository.apiHelper.api.submitBuyBack("3.0", requestBody)

            if (response.statusCode == 100) {
                val uiResult = ObjectRef<Any?>()
                // Hand the result to the main thread
                Handler(Looper.getMainLooper()).post(
                    UiTaskRunner(
                        uiResult,
                        0,
                        null
                    )
                )
                if (uiResult.element == null) {
                    Resource(1, null, null, null)
                } else {
                    Resource(3, null, null, null)
                }
            } else if ((response.statusCode != 102 && response.statusCode != 202) || freshLogin) {
                Resource(2, null, response.statusDesc, null)
            } else {
                // Clear the stored token and retry, which logs in again
                prefUtils.putString("tokenIM", "")
                submitBuyBack(loginId, wagerId, buyBackAmount, token, languageCode)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure becomes status 2. A null message becomes an empty string.
            Resource(2, null, e.message ?: "", null)
        }
    }
}
