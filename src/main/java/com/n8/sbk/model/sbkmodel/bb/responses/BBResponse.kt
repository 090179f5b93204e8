/*
 * Generic response envelope that pairs a status code, success flag and optional message with a
 * nullable payload of type T.
 */
package com.n8.sbk.model.sbkmodel.bb.responses

/**
 * Since T is declared out, a BBResponse of a subtype can be used as one of its supertype;
 * requestData is the only mutable field.
 */
data class BBResponse<out T>(
    val code: Int,
    val data: T?,
    val success: Boolean,
    val message: String?,

    var requestData:Any? = null
)
