/*
 * Common base for monitoring commands. execute gets the HTTP request from the subclass, attaches a
 * JSON body of identities and monitoring params, and dispatches it. A non-null response goes to
 * handleResponse, and a null one goes to callErrorCallback. Failures go to handleError, which
 * redispatches after a growing delay until the retry budget is spent and then calls
 * callErrorCallback. An error whose message contains internalCode 20 first stores the visitor id
 * found in the message in the shared paramsCache and rebuilds the request. The same paramsCache
 * also supplies the URL parts, session and visitor ids, brand and IDP domain.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.text.TextUtils

import app.crypto.Decryptor
import com.evdedex.infra.log.LPMobileLog
import android.os.Handler
import android.os.Looper
import app.auth3.PreferenceStore
import app.net.RequestDispatcher
import http.HttpRequest
import http.body.JsonBody
import infra.DialogCallback
import app.util2.EncryptionVersion
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.sdk.MonitoringParams

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This class defines the interface for our monitoring requests
 */
abstract class BaseMonitoringRequest(val context : Context,
                                     val identities : List<LPMonitoringIdentity>?,
                                     val monitoringParams : MonitoringParams?) : Command {

    private val TAG = "BaseMonitoringRequest"
    protected val NUM_OF_RETRIES = 4
    /**
     * Counts retries for this instance across all redispatches. Starting at 1 with NUM_OF_RETRIES
     * at 4, up to four retries occur, and the fifth failure reports the error.
     */
    private var retryCounter : Int = 1
    /**
     * Read from the monitoring singleton when the request object is constructed and may be null,
     * hence the safe calls throughout.
     */
    protected val paramsCache : MonitoringParamsCache? = MonitoringFactory.monitoring.paramsCache

    val DEFAULT_AUTH_ACR = "loa1"
    val DEFAULT_UNAUTH_ACR = "0"

    private val KEY_CONSUMER_ID = "consumerId"
    private val KEY_ENTRY_POINTS = "entryPoints"
    private val KEY_ENGAGEMENT_ATTRIBUTES = "engagementAttributes"
    private val KEY_IDENTITIES = "identities"

    val ISSUER = "iss"
    val ACR = "acr"
    val SUB = "sub"
    val KEY_CONSUMER_ID_ENC = "account_original_consumer_id_enc"

    /**
     * Appended to the URL with the visitor id first and the session id second.
     */
    private val baseSessionVisitorString = "&vid=%s&sid=%s"
    override fun execute()  {
        val httpRequest = getRequest()
        val body = buildRequestBody(identities, monitoringParams)
        httpRequest.body = JsonBody(1, body)
        LPMobileLog.d(TAG, "Sending body: ${body.toString(4)}")
        httpRequest.listener = object : DialogCallback {
            override fun onSuccess(response: Any?) {
                val value = response as String?
                try {
                    // Parsing here only serves logging. A parse failure is logged and does not
                    // stop the response from being handled.
                    val responseObject = JSONObject(value ?: "")
                    LPMobileLog.d(TAG, "Response: ${responseObject.toString(4)}")
                } catch (e: JSONException) {
                    LPMobileLog.w(TAG, "Error parsing response: $value")
                }

                // A null value goes to the error callback instead of handleResponse.
                if (value != null) {
                    // The Impl will handle the response
                    handleResponse(value)
                } else {
                    callErrorCallback(MonitoringErrorType.REQUEST_ERROR, null)
                }

            }

            override fun onError(error: Throwable?) {
                val exception = error as Exception?
                var retryRequest = httpRequest
                val errorMsg = exception?.message
                // Only the error message text is inspected, by substring, to detect this case.
                if(errorMsg != null && errorMsg.contains("internalCode\":20")) {
                    extractAndSetVid(errorMsg)
                    // The request is rebuilt through getRequest so it can pick up the visitor id
                    // just cached. The body and this same listener are copied, so the retry
                    // reports back here and shares the retry counter.
                    retryRequest = getRequest().also { it.body = httpRequest.body; it.listener = this }
                    LPMobileLog.d(TAG, "Account is not loaded yet. Retry...")
                } else {
                    LPMobileLog.w("Request error.", exception)
                }
                handleError(exception, retryRequest)
            }

        }

        // Execute the HttpRequest
        RequestDispatcher.dispatch(httpRequest)
    }

    /**
     * Expects the message to contain "body:" followed by a JSON object whose "message" field
     * includes "vid: ". Everything after that marker becomes the visitor id. For example, "...
     * vid: abc" stores "abc".
     */
    protected fun extractAndSetVid(errorMsg: String?) {
        val bodyPos = errorMsg?.substringAfter("body:")
        val body = JSONObject(bodyPos)
        val responseMsg = body.getString("message")
        val vid = responseMsg.substringAfter("vid: ")
        paramsCache?.visitorId = vid
    }

    /**
     * Example trace: with retryCounter at 1, the log shows retry 1, the counter becomes 2, and the
     * dispatch is posted with a 2,000 ms delay. The later delays are 3, 4 and 5 seconds. Once the
     * counter reaches 5, the next error goes to callErrorCallback.
     */
    protected open fun handleError(exception: Exception?, httpRequest: HttpRequest) {
        if (retryCounter <= NUM_OF_RETRIES) {
            LPMobileLog.d(TAG, "Retry No. ${retryCounter++}")
            Handler(Looper.getMainLooper()).postDelayed({ RequestDispatcher.dispatch(httpRequest) }, (retryCounter * 1000).toLong())
        } else {
            LPMobileLog.d(TAG, "Done with retries (retry number ${retryCounter}).")
            LPMobileLog.e("Error:", exception)
            callErrorCallback(MonitoringErrorType.REQUEST_ERROR, exception)
        }
    }
    protected abstract fun getRequest() : HttpRequest
    protected abstract fun getRequestUrl() : String
    protected abstract fun handleResponse(response: String)
    protected abstract fun callErrorCallback(monitoringErrorType: MonitoringErrorType, exception: Exception?)

    protected open fun buildRequestUrl(): String {
        // getRequestUrl supplies a format template whose placeholders are filled in order with the
        // shark domain, brand id and app install id.
        var url : String = String.format(getRequestUrl(),  paramsCache?.sharkDomain, paramsCache?.brandId, paramsCache?.appInstallId)
        // If either id is set, both parameters are appended, and a missing one becomes empty. For
        // example, a visitor id of v1 with no session id gives "&vid=v1&sid=".
        if(paramsCache?.sessionId != null ||paramsCache?.visitorId != null) {
            // If sessionId or visitorId exists, then pass them as request params
            LPMobileLog.d(TAG, "SessionId and VisitorId exist. Add them as request params (SessionId=${paramsCache?.sessionId}, VisitorId=${paramsCache?.visitorId})")
            val sessionVisitorParams = String
                .format(baseSessionVisitorString, paramsCache?.visitorId ?: "", paramsCache?.sessionId ?: "")
            url += sessionVisitorParams
        }
        return  url
    }

    /**
     * Each identity with a non-empty consumerId becomes an authenticated entry: iss if present,
     * acr loa1 and sub set to the consumerId. Any other identity becomes an anonymous entry with
     * acr "0", iss set to the IDP URL, and sub set to the stored original consumer id when it is
     * not blank. Null identities yield an empty identities array. Entry points and engagement
     * attributes are added only when non-null.
     */
    protected open fun buildRequestBody(identities : List<LPMonitoringIdentity>?,
                               monitoringParams : MonitoringParams?) : JSONObject {
        val bodyObj = JSONObject()
        // Create request body
        val identitiesArr = JSONArray()
        identities?.forEach { identity ->
            val identityObject = JSONObject()
            if(!TextUtils.isEmpty(identity.consumerId)) {
                // Authenticated User
                if(!TextUtils.isEmpty(identity.issuer)) {
                    identityObject.put(ISSUER, identity.issuer)
                }
                identityObject.put(ACR, DEFAULT_AUTH_ACR)
                identityObject.put(SUB, identity.consumerId)

            } else {
                // Anonymous user
                identityObject.put(ACR, DEFAULT_UNAUTH_ACR)
                val brandId = paramsCache?.brandId
                val iss = getIDPAnonymousUrl()
                identityObject.put(ISSUER, iss)
                val subAnonymous = getOriginalConsumerId(brandId)
                if(!subAnonymous.isNullOrBlank()) {
                    identityObject.put(SUB, subAnonymous)
                }
            }
            identitiesArr.put(identityObject)
        }
        bodyObj.put(KEY_IDENTITIES, identitiesArr)

        if(monitoringParams?.entryPoints != null) {
            bodyObj.put(KEY_ENTRY_POINTS, monitoringParams.entryPoints)
        }
        if(monitoringParams?.engagementAttributes != null) {
            bodyObj.put(KEY_ENGAGEMENT_ATTRIBUTES, monitoringParams.engagementAttributes)
        }

        return bodyObj
    }

    /**
     * Looks up the encrypted id stored for this brand under the account_original_consumer_id_enc
     * key. When present, it is decrypted with encryption version 1. Returns null when nothing is
     * stored.
     */
    private fun getOriginalConsumerId(brandId: String?): String? {
        val originalConsumerId =
            PreferenceStore.getString(KEY_CONSUMER_ID_ENC, brandId, null)
        return if(originalConsumerId != null) {
            Decryptor.decrypt(EncryptionVersion.VERSION_1, originalConsumerId)
        } else null
    }

    private fun getIDPAnonymousUrl() : String {
        // The issuer is the cached IDP domain prefixed with the https scheme.
        return "https://${paramsCache?.idpDomain}"
    }
}
