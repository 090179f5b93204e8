/*
 * Carries bet data as a string, together with a channel id and ssoToken.
 */
package com.n8.sbk.model.appmodel.product

data class BodySbkLordeToReq(
    val betData: String,
    val channelId: Int,
    val ssoToken: String
)
