/*
 * Enumerates biometric settings, with ENABLE_BIOMETRIC as the only constant.
 */
package com.v9.app.domain.type;

public enum BiometricType {
    ENABLE_BIOMETRIC
}
