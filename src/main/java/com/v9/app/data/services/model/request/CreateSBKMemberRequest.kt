/*
 * Immutable pair of langCode and ssoToken strings, both required at construction.
 */
package com.v9.app.data.services.model.request

data class CreateSBKMemberRequest(
    val langCode: String,
    val ssoToken: String
)
