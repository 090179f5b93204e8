/*
 * Product id and SSO token are required; every other field may be null.
 */
package com.v9.app.data.services.model.request.product

data class GetProductURLRequest(
    val productId: Int,
    val gameId: Int?,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val slotPlayForFun: Boolean?,
    val ssoToken: String
)
