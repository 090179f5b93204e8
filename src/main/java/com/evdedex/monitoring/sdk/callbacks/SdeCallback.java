package com.evdedex.monitoring.sdk.callbacks;

import com.evdedex.monitoring.sdk.responses.LPSdeResponse;

/**
 * The answer of a sent SDE (the session and visitor ids), or why it failed.
 */
public interface SdeCallback extends IMonitoringCallback<LPSdeResponse, Exception> {
}
