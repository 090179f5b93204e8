/*
 * Pairs an integer sequence with a string status; equality compares both values.
 */
package com.v9.app.data.services.model.response.euro.banner

data class PK(val sequence: Int, val status: String)
