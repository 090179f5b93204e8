/*
 * Groups an integer auto-close timer with a list of Banner items.
 */
package com.v9.app.data.services.model.response

data class Settings(
    val autoCloseTimer: Int,
    val banners: List<Banner>,
)
