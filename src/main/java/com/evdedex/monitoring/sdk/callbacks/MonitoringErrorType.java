package com.evdedex.monitoring.sdk.callbacks;

/**
 * Why a monitoring request failed: the CSDS domains could not be had, a needed value was missing, or the request
 * itself failed.
 */
public enum MonitoringErrorType {
    CSDS_ERROR,
    PARAMETER_MISSING,
    REQUEST_ERROR
}
