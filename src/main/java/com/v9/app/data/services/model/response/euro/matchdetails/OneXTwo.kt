/*
 * Three nullable integers; toString prints each as name=value, with null shown as null.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class OneXTwo(
    val x_h_pc: Int?,
    val x_d_pc: Int?,
    val x_a_pc: Int?
) {
    override fun toString(): String {
        return "OneXTwo(x_h_pc=$x_h_pc, x_d_pc=$x_d_pc, x_a_pc=$x_a_pc)"
    }
}
