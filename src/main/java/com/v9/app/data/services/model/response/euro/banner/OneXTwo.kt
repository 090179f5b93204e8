/*
 * Holds three integer values as an immutable data class that compares by value.
 */
package com.v9.app.data.services.model.response.euro.banner

data class OneXTwo(val x_h_pc: Int, val x_d_pc: Int, val x_a_pc: Int)
