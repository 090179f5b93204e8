/*
 * Holds one notification record as received; type code 1 marks an announcement.
 */
package com.v9.app.domain.entity

data class Notification(
    val announcementId: String,
    val announcementType: Int,
    val announcementSubType: Int,
    val message: String,
    val notificationDate: String,
    val isRead: Boolean
) {
    fun isAnnouncement(): Boolean {
        // Any other type code returns false.
        return this.announcementType == 1
    }
}
