/*
 * Carries two id lists and a token, and the lists may be empty or differ in length.
 */
package com.v9.app.data.services.model.request.announcement

data class UpdateReadStatusRequest(
    val announcementId: List<String>,
    val notificationId: List<String>,
    val ssoToken: String
)
