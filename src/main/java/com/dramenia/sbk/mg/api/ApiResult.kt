package com.dramenia.sbk.mg.api

/**
 * What a sportsbook call came back with: the server's response when the call succeeded, or the response when the
 * server answered with an HTTP error (the launcher reads its code).
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class HttpError<out T>(val data: T) : ApiResult<T>()
}
