/*
 * Holds orderId and two parallel groups of String, Double and Int fields, one prefixed h_ and one
 * a_.
 */
package com.v9.app.data.services.model.response.euro.banner

data class AsianHandicap(
    val orderId: Int,
    val h_hd: String,
    val h_hd_o: Double,
    val h_hd_pc: Int,
    val a_hd: String,
    val a_hd_o: Double,
    val a_hd_pc: Int
)
