/*
 * Holds one system announcement; its icon URL and background colour may be null.
 */
package com.v9.app.domain.entity

data class SystemAnnouncement(
    val announcementId: String,
    val message: String,
    val notificationDate: String,
    val iconUrl: String?,
    val backgroundColor: String?,
)
