/*
 * Holds a balance amount as a Double alongside a Boolean result flag.
 */
package com.v9.app.data.services.model.response.member

data class GetMemberBalanceResponse (
    val balance: Double,
    val result: Boolean
)
