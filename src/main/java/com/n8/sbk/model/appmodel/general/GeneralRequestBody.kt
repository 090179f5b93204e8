/*
 * Request record whose payment option and transaction number are mutable, optional and default to
 * null.
 */
package com.n8.sbk.model.appmodel.general

data class GeneralRequestBody(
    var paymentOptionID: Int? = null,
    var transactionNumber: String? = null,
    val channelId:Int,
    val langCode:String,
    val ssoToken:String,
    val timeZone:String
)
