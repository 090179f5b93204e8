/*
 * Fetches one brand's service-domain map from CSDS. execute builds the URL from csdsDomain and
 * brandId, sends a PlainRequest through RequestDispatcher, and answers the callback from that
 * request's listener.
 */
package com.evdedex.monitoring.requests

import app.net.RequestDispatcher
import com.evdedex.infra.log.LPMobileLog
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import http.PlainRequest
import infra.DialogCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * Asks CSDS (on csdsDomain) for the brand's service domains: the answer's "baseURIs" entries, each a "service" and
 * its "baseURI", come to the callback as a map; an empty answer or list, or JSON that can't be read, is a
 * CSDS_ERROR.
 */
class CSDSRequest(
    private val csdsDomain: String?,
    private val brandId: String?,
    private val callback: IMonitoringCallback<HashMap<String?, String?>?, Exception?>
) : Command {

    private val TAG = "CSDSRequest"

    override fun execute() {
        val url = String.format(CSDS_URL, csdsDomain, brandId)
        val request = PlainRequest(url)
        request.listener = object : DialogCallback {
            override fun onSuccess(response: Any?) {
                try {
                    // optJSONArray gives null when "baseURIs" is missing or is not an array, so
                    // both cases fall into the brand-not-found error below.
                    val baseUris = JSONObject(response as String).optJSONArray("baseURIs")
                    if (baseUris == null || baseUris.length() == 0) {
                        callback.onError(MonitoringErrorType.CSDS_ERROR, Exception("CSDS response: Brand not found. url = $url"))
                        return
                    }
                    val domains = HashMap<String?, String?>()
                    for (i in 0 until baseUris.length()) {
                        val entry = baseUris.getJSONObject(i)
                        // optString turns a missing field into an empty string, and a later entry
                        // with the same service name replaces an earlier one in the map.
                        domains[entry.optString("service")] = entry.optString("baseURI")
                    }
                    callback.onSuccess(domains)
                } catch (e: JSONException) {
                    callback.onError(MonitoringErrorType.CSDS_ERROR, e)
                }
            }

            override fun onError(error: Throwable?) {
                LPMobileLog.e(TAG, "CSDS failed! url = $url")
                // The Throwable is cast to fit the callback's Exception type; a null error is
                // passed on as null.
                callback.onError(MonitoringErrorType.CSDS_ERROR, error as Exception?)
            }
        }
        RequestDispatcher.dispatch(request)
    }

    companion object {
        const val CSDS_URL = "https://%s/api/account/%s/csds"
    }
}
