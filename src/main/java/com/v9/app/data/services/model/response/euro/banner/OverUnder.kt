/*
 * Groups an order id with two matching sets of a string, a double and an integer, all read-only.
 */
package com.v9.app.data.services.model.response.euro.banner

data class OverUnder(
    val orderId: Int,
    val h_ou: String,
    val h_ou_o: Double,
    val h_ou_pc: Int,
    val a_ou: String,
    val a_ou_o: Double,
    val a_ou_pc: Int
)
