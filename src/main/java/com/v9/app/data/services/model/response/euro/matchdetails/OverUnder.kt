/*
 * Seven nullable properties, including two BetResult lists; toString prints all seven in
 * declaration order, the lists via their own toString.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class OverUnder(
    val orderId: Int?,
    val h_ou: String?,
    val h_ou_pc: Int?,
    val a_ou: String?,
    val a_ou_pc: Int?,
    val h_ou_result: List<BetResult>?,
    val a_ou_result: List<BetResult>?
) {
    override fun toString(): String {
        return "OverUnder(orderId=$orderId, h_ou=$h_ou, h_ou_pc=$h_ou_pc, a_ou=$a_ou, a_ou_pc=$a_ou_pc" +
                ", h_ou_result=$h_ou_result, a_ou_result=$a_ou_result)"
    }
}
