/*
 * Models a list of announcements, each with link fields and a title for each locale held in nested
 * types.
 */
package com.v9.app.data.services.model.response

data class AnnouncementResponse(
    val announcements: List<Announcement>,
) {
    data class Announcement(
        val action :String,
        val enableLink:Int,
        val info:AnnouncementInfo,
        val link:String,
        val type: String,
        val path:String,
        val refNo:String,
    )

    /**
     * Three fixed locale slots, each a non-null title wrapper.
     */
    data class AnnouncementInfo (
        val engb:AnnouncementInfoTitle,
        val thth:AnnouncementInfoTitle,
        val vivn:AnnouncementInfoTitle,
    )

    data class AnnouncementInfoTitle(
        val title:String
    )
}
