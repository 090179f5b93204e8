/*
 * Sends SDE data for the monitored identities and params, and adds a pageId to the base request
 * body when one is set. The URL comes from a string resource. handleResponse parses the reply into
 * EngagementWithSession, caches its session and visitor ids in paramsCache, and posts onSuccess
 * with an LPSdeResponse through postOnMainThread. Errors reach onError the same way. Unlike the
 * engagement request, no connectorId is read or required, so any reply that parses leads to
 * onSuccess.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.text.TextUtils

import http.DelegateRequest
import http.HttpRequest
import com.selvenia.v9.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.EngagementWithSession
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.sdk.MonitoringParams

import org.json.JSONException
import org.json.JSONObject

class SendSdeRequest(
        context: Context,
        identities: MutableList<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?,
        callback: SdeCallback) : BaseMonitoringRequest(context, identities, monitoringParams) {

    private val KEY_PAGE_ID = "pageId"

    val callback: SdeCallback = callback

    override fun getRequest(): HttpRequest {
        return DelegateRequest(buildRequestUrl())
    }

    override fun getRequestUrl(): String {
        return context.resources.getString(R.string.send_sde_url)
    }

    override fun handleResponse(response: String) {

        val engagementWithSession = EngagementWithSession(response)

        // Store the session id from the response.
        engagementWithSession.sessionId
        paramsCache?.sessionId = engagementWithSession.sessionId

        // Store the visitor id from the response.
        engagementWithSession.visitorId
        paramsCache?.visitorId = engagementWithSession.visitorId

        // The callback gets an LPSdeResponse built from the parsed reply, with no engagement
        // details attached.
        MonitoringFactory.monitoring.postOnMainThread(Runnable {
            callback.onSuccess(LPSdeResponse(engagementWithSession))
        })
    }

    @Throws(JSONException::class)
    override fun buildRequestBody(identities: List<LPMonitoringIdentity>?, monitoringParams: MonitoringParams?): JSONObject {
        val json = super.buildRequestBody(identities, monitoringParams)

        // Page ID
        if (!TextUtils.isEmpty(monitoringParams?.pageId) && monitoringParams?.pageId != null) {
            json.put(KEY_PAGE_ID, monitoringParams.pageId)
        }

        return json
    }

    override fun callErrorCallback(monitoringErrorType: MonitoringErrorType, exception: Exception?) {

        MonitoringFactory.monitoring.postOnMainThread(Runnable {
            callback.onError(monitoringErrorType, exception)
        })
    }

}
