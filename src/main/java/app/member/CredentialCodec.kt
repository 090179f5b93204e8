package app.member

import android.util.Base64

/**
 * The sign-in name and password kept for biometric and automatic sign-in are stored Base64-encoded
 * (UTF-8, no line breaks); LoginUseCase encodes them, the login screen and AutoLoginAction decode them.
 */
fun String.encodeCredential(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** Null for a null value or one that is not Base64. */
fun String?.decodeCredential(): String? = this?.let {
    try {
        String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
