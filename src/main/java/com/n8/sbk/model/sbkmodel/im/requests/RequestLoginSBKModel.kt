/*
 * Wraps a login body together with a string t, with no renamed keys.
 */
package com.n8.sbk.model.sbkmodel.im.requests

import com.n8.sbk.model.sbkmodel.BodyRequestLoginSBKModel

data class RequestLoginSBKModel(
    val body: BodyRequestLoginSBKModel,
    val t: String
)
