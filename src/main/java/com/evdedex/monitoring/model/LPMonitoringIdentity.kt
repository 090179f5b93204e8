package com.evdedex.monitoring.model

/**
 * One identity of a monitoring request: an authenticated consumer's id with its issuer, or none of them for an
 * anonymous visitor (the request body then sends the anonymous identity).
 */
class LPMonitoringIdentity @JvmOverloads constructor(val consumerId: String? = null, val issuer: String? = null)
