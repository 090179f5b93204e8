package com.dramenia.sbk.mg.token

import android.util.Base64

/** Reads a segment of the sportsbook's authorization token: base64url (with or without padding) to its UTF-8 text. */
object TokenDecoder {

    fun decode(segment: String): String =
        String(Base64.decode(segment, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
}
