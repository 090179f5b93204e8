package com.dramenia.sbk.mg.api

/**
 * api response status
 */
enum class Status {
    /**
     * Coarse state of an api call; ERROR_CODE is kept separate from ERROR.
     */
    SUCCESS,
    ERROR_CODE,
    ERROR,
    LOADING
}
