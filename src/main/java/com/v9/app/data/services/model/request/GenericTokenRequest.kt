/*
 * Immutable wrapper around one ssoToken string, equal whenever the tokens match.
 */
package com.v9.app.data.services.model.request

data class GenericTokenRequest(
    val ssoToken: String
)
