/*
 * Ten constants naming remote events, from flow and connection through data receipt to 401, 403,
 * domain-change and exception errors.
 */
package com.dramenia.sbk.mg.mybet.model

enum class RemoteWhat {
    FLOWED,
    CONNECTED,
    RECEIVE_MY_BET_DATA,
    RECEIVE_MY_BET_CACHE,
    RECEIVE_MY_BET_CASHOUT_COUNT,
    RECEIVE_PARTIAL_MY_BET_DATA,
    RECEIVE_ERROR_403,
    RECEIVE_ERROR_401,
    RECEIVE_ERROR_CHANGE_DATA_DOMAIN,
    RECEIVE_EXCEPTION,
}
