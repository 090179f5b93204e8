/*
 * Parcelable response holding a public key, token and result flag, so @Parcelize lets it travel in
 * a Bundle or Intent.
 */
package com.v9.app.data.services.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyOTPResponse(val publicKey: String, val token: String, val result: Boolean) : Parcelable
