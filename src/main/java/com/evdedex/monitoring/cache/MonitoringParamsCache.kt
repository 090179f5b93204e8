package com.evdedex.monitoring.cache

/**
 * What the monitoring requests of one brand share: the brand and app installation ids, the domains CSDS gave
 * (the engagement service's and the IDP's, with the time they came) and the session, visitor and connector ids the
 * last answers carried.
 */
class MonitoringParamsCache(val brandId: String?, val appInstallId: String?) {
    var sharkDomain: String? = null
    var idpDomain: String? = null
    var lastCsdsUpdateTimestamp: Long = 0
    var sessionId: String? = null
    var visitorId: String? = null
    var connectorId: String? = null

    val isCsdsFilled: Boolean
        get() = !sharkDomain.isNullOrEmpty() && !idpDomain.isNullOrEmpty()

    fun updateCsdsDomains(csdsDomains: HashMap<String?, String?>) {
        sharkDomain = csdsDomains[CSDS_SHARK_DOMAIN_KEY]
        idpDomain = csdsDomains[CSDS_IDP_DOMAIN_KEY]
        lastCsdsUpdateTimestamp = System.currentTimeMillis()
    }

    companion object {
        const val CSDS_SHARK_DOMAIN_KEY = "shark"
        const val CSDS_IDP_DOMAIN_KEY = "idp"
    }
}
