/*
 * Carries nullable win, defeat and streak counts for two sides, plus stadium and weather data.
 */
package com.v9.app.data.services.model.response.euro.matchdetails

data class Summary(
    val hWin: Int?,
    val hDefeat: Int?,
    val hWinStreak: Int?,
    val aWin: Int?,
    val aDefeat: Int?,
    val aWinStreak: Int?,
    val stadium: String?,
    val wData: WeatherSummaryData?
)
