/*
 * Groups four nullable weather readings, all held as strings rather than numbers.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class WeatherSummaryData(
    val weather: String?,
    val wind: String?,
    val humidity: String?,
    val temp: String?
)
