package app.continuation

import android.os.Handler
import android.os.Looper
import app.api.holder.ApiHelperRef
import app.koin.AppGlobals
import app.sbk.util.SbkUtils
import app.util.AppConfig
import app.util.BetPreferences
import app.util.Resource
import app.util.UiTaskRunner
import com.n8.sbk.model.sbkmodel.im.requests.RequestGetBetListModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref.ObjectRef

class GetIMCashOutStatementUseCase(
    private val sportBookIMRepository: ApiHelperRef,
    private val loginIMUseCase: LoginIMUseCase,
    private val prefUtils: BetPreferences
) {
    /**
     * Status 100 is success. 102 and 202 reset the stored token and retry, unless this call already
     * logged in fresh, in which case they return error status 2 like any other status. Any other status
     * returns error status 2 with the server's description.
     */
    suspend fun fetchBetList(username: String, passkey: String, language: String): Resource {
        // Step 1: Ensure we have a valid IM token
        var token = prefUtils.prefs.getString("tokenIM", null)
        val freshLogin = token.isNullOrEmpty()
        // A failed login (status 4 or 2) aborts here, so the retry below ends; a success goes on to the request.
        if (token.isNullOrEmpty()) {
            val loginResponse = loginIMUseCase.login(passkey, language)
            if (loginResponse.status == 4 || loginResponse.status == 2) {
                return Resource(2, null, loginResponse.message ?: "", null)
            }
        }

        // Step 2: Store the member code as login name
        AppGlobals.serviceLocator.getViewModel().putString("loginName", username)

        // Step 3: Build request and execute with retry on token/auth failure
        return try {
            val rType = listOf(1, 2)

            val langCode = AppConfig.getLangCode()
            val loginId = prefUtils.prefs.getString("loginName", null) ?: ""
            val builtToken = SbkUtils.buildEncryptedToken()
            // Read again rather than reusing the token from step 1, so a token saved by the login
            // above is sent.
            val storedToken = prefUtils.prefs.getString("tokenIM", null) ?: ""
            val requestBody = RequestGetBetListModel(
                rType,
                3,
                "",
                langCode,
                loginId,
                "",
                builtToken,
                storedToken
            )
            val response = sportBookIMRepository.apiHelper.api.getBetList("3.0", requestBody)

            if (response.statusCode == 100) {
                val betList = response.wagerList
                val uiResult = ObjectRef<Any?>()
                // Hand the result to the main thread
                Handler(Looper.getMainLooper()).post(
                    UiTaskRunner(
                        uiResult,
                        0,
                        betList
                    )
                )
                if (uiResult.element == null) {
                    // Status 1 carries the bet list; status 2 elsewhere carries an error message.
                    Resource(1, betList, null, null)
                } else {
                    Resource(3, null, null, null)
                }
            } else if ((response.statusCode != 102 && response.statusCode != 202) || freshLogin) {
                Resource(2, null, response.statusDesc, null)
            } else {
                // Clear the stored token and retry, which logs in again
                prefUtils.putString("tokenIM", "")
                fetchBetList(username, passkey, language)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, network errors included, becomes status 2. A null message becomes an
            // empty string.
            Resource(2, null, e.message ?: "", null)
        }
    }
}
