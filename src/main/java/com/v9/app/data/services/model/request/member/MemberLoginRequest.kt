/*
 * Holds blackbox, password and user identifier strings; the generated toString includes every
 * field.
 */
package com.v9.app.data.services.model.request.member

data class MemberLoginRequest(
    val blackbox: String,
    val password: String,
    val userIdentifier: String)
