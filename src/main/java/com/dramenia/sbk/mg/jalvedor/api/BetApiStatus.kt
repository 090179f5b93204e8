/*
 * Classifies an API call's outcome, splitting HTTP failures into 401, 403, 5XX and others.
 */
package com.dramenia.sbk.mg.jalvedor.api

/**
 * api response status
 */
enum class BetApiStatus {
    Success,
    Exception,
    Timeout,
    HttpError,
    HttpError401,
    HttpError403,
    HttpError5XX,
    Null
}
