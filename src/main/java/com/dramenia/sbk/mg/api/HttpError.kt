/*
 * Enumerates four error outcomes that callers can switch on by name.
 */
package com.dramenia.sbk.mg.api

enum class HttpError {
    ERROR_401,
    ERROR_403,
    ERROR_CHANGE_DOMAIN,
    ERROR_NO_ACTION,
}
