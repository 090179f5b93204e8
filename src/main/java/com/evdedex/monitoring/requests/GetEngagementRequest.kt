/*
 * Requests engagements for the given identities and monitoring params, and adds a clientProperties
 * object describing the device and app to the base request body. The URL comes from a string
 * resource. handleResponse parses the reply into EngagementWithSession and caches its session,
 * visitor and connector ids in paramsCache. It then reports to the EngagementCallback through
 * postOnMainThread, and errors reach onError the same way.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import http.ResultRequest
import http.HttpRequest
import com.selvenia.v9.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.EngagementWithSession
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

import org.json.JSONException
import org.json.JSONObject

class GetEngagementRequest(
        context: Context,
        identities: MutableList<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?,
        callback: EngagementCallback) : BaseMonitoringRequest(context, identities, monitoringParams) {

    private val TAG = "GetEngagementRequest"
    private val OS_ANDROID = "ANDROID"
    private val DEVICE_FAMILY_MOBILE = "MOBILE"
    private val KEY_OS = "os"
    private val KEY_OS_VERSION = "osVersion"
    private val KEY_APP_VERSION = "appVersion"
    private val KEY_DEVICE_FAMILY = "deviceFamily"
    private val KEY_CLIENT_PROPERTIES = "clientProperties"

    /**
     * Receives onSuccess with the parsed engagement or onError with a MonitoringErrorType. In this
     * class both are reached only through postOnMainThread, never called directly.
     */
    val callback: EngagementCallback = callback

    override fun getRequest(): HttpRequest {
        return ResultRequest(buildRequestUrl())
    }

    override fun getRequestUrl(): String {
        return context.resources.getString(R.string.get_engagement_url)
    }

    override fun handleResponse(response: String) {

        val engagementWithSession = EngagementWithSession(response)
        // Session and visitor ids are cached before the connectorId check below, so they stay
        // stored even when that check ends in an error.
        paramsCache?.sessionId = engagementWithSession?.sessionId
        paramsCache?.visitorId = engagementWithSession?.visitorId

        try {
            // Only the first entry's connectorId is kept. A null or empty list or a null first entry
            // lands in the catch, which reports PARAMETER_MISSING, and onSuccess is then not called.
            val details = engagementWithSession.engagementDetailsList?.firstOrNull()
            paramsCache?.connectorId = details!!.connectorId
        } catch (e: NullPointerException) {
            callErrorCallback(MonitoringErrorType.PARAMETER_MISSING,
                    IllegalArgumentException("No connecterid because EngagementDetails is null"))
            return
        }

        // The success value is an LPEngagementResponse, which copies the page, session and visitor
        // ids and the whole details list, not just the first entry used above.
        MonitoringFactory.monitoring.postOnMainThread(Runnable {
            callback.onSuccess(LPEngagementResponse(engagementWithSession))
        })
    }

    override fun callErrorCallback(monitoringErrorType: MonitoringErrorType, exception: Exception?) {

        MonitoringFactory.monitoring.postOnMainThread(Runnable {
            callback.onError(monitoringErrorType, exception)
        })
    }

    @Throws(JSONException::class)
    override fun buildRequestBody(identities: List<LPMonitoringIdentity>?, monitoringParams: MonitoringParams?): JSONObject {
        // The base body is extended, not replaced, and clientProperties sits beside the fields the
        // base class wrote.
        val json: JSONObject = super.buildRequestBody(identities, monitoringParams)

        json.put(KEY_CLIENT_PROPERTIES, buildClientProperties())

        return json
    }

    @Throws(JSONException::class)
    private fun buildClientProperties(): JSONObject {
        // The result always has four keys: os is "ANDROID", osVersion is Build.VERSION.RELEASE,
        // appVersion is the package versionName, and deviceFamily is "MOBILE".
        val json = JSONObject()

        // Android OS.
        json.put(KEY_OS, OS_ANDROID)

        // Android OS version.
        json.put(KEY_OS_VERSION, Build.VERSION.RELEASE)

        // Android application version.
        var versionName = "Unavailable"
        // If the package lookup throws NameNotFoundException, the exception is dropped and
        // appVersion keeps the default "Unavailable".
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
        }
        json.put(KEY_APP_VERSION, versionName)

        // Device family.
        json.put(KEY_DEVICE_FAMILY, DEVICE_FAMILY_MOBILE)

        return json
    }
}
