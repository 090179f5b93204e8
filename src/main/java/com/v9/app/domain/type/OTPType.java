/*
 * Names the two OTP channels, and toString gives them in lower case, for example "mobile".
 */
package com.v9.app.domain.type;

import java.util.Locale;

public enum OTPType {
    MOBILE,
    EMAIL;

    @Override
    public String toString() {
        // Locale.ROOT keeps the result the same whatever the device's default locale is.
        String lowerCase = super.toString().toLowerCase(Locale.ROOT);

        return lowerCase;
    }
}
