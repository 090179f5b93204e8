/*
 * Response model carrying a single validationToken string from phone validation.
 */
package com.v9.app.data.services.model.response

data class ValidateMemberPhoneResponse(
    val validationToken: String
)
