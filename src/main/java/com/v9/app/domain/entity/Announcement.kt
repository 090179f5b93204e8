/*
 * Immutable data holder for announcement fields, with no behavior or validation.
 */
package com.v9.app.domain.entity

data class Announcement(
    val action: String,
    val enableLink: Int,
    val title: String,
    val link: String,
    val path: String,
    val refNo: String
)
