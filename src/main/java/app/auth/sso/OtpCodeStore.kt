package app.auth.sso

/**
 * The last OTP code the backend handed back with a send-OTP reply (it does so only where codes are not delivered by
 * SMS or mail); SendOtpUseCase stores it here.
 */
object OtpCodeStore {
    @Volatile
    var lastOtpCode: String? = null
        private set

    @JvmStatic
    fun storeOtpCode(code: String) {
        lastOtpCode = code
    }
}
