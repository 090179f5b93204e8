/*
 * Wraps one Settings object, which holds the timer and the banners.
 */
package com.v9.app.data.services.model.response

data class SplashImageResponse(
    val settings: Settings,
)
