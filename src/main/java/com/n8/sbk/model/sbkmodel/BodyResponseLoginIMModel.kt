/*
 * Login response carrying a boolean result flag and a single string value.
 */
package com.n8.sbk.model.sbkmodel

data class BodyResponseLoginIMModel(
    val result: Boolean,
    val value: String
)
